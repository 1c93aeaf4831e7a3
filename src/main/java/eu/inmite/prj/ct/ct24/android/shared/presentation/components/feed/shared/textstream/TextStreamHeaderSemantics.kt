/*
 * Holds one constant string, DateTag, for tagging the date.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared.textstream

internal object TextStreamHeaderSemantics {
    const val DateTag = "current_date"
}
