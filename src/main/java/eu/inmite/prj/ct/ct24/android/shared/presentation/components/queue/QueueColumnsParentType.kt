/*
 * Lists two parent kinds for queue columns: news and section detail.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue

enum class QueueColumnsParentType {
    NEWS,
    SECTION_DETAIL,
}
