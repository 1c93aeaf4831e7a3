/*
 * Enumerates three parent kinds, QUEUE, COLUMN_BIG and COLUMN_SMALL, without properties.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.components

enum class MultiLinkParentType {
    QUEUE, COLUMN_BIG, COLUMN_SMALL
}
