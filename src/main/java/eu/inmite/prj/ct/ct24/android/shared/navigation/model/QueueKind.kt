/*
 * Carried inside the QueueDetail route, where kotlinx serialization writes it by constant name.
 */
package eu.inmite.prj.ct.ct24.android.shared.navigation.model

/**
 * What a QueueDetail route shows: a section's queue or a tag's queue.
 */
enum class QueueKind {
    SECTION,
    TAG,
}
