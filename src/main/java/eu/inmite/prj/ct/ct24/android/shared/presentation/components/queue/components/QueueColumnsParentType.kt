/*
 * Enumerates two parent kinds, NEWS and SECTION_DETAIL, as plain constants without data.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.components

enum class QueueColumnsParentType {
    NEWS, SECTION_DETAIL
}
