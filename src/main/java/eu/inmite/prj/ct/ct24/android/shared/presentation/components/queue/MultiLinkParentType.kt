/*
 * Lists three parent kinds: a queue, a big column and a small column.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue

enum class MultiLinkParentType {
    QUEUE,
    COLUMN_BIG,
    COLUMN_SMALL,
}
