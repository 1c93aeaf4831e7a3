/*
 * Names three column sizes, BIG, MEDIUM and SMALL, visible only within this module.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.components

internal enum class ColumnSize {
    BIG,
    MEDIUM,
    SMALL;
}
