/*
 * Enumerates the two queue resolver kinds, NEWS and SECTION_DETAIL.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue

enum class QueueResolverType {
    NEWS,
    SECTION_DETAIL
}
