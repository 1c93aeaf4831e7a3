/*
 * Enumerates three column sizes, big, medium and small, as plain constants.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue

enum class ColumnSize {
    BIG,
    MEDIUM,
    SMALL,
}
