/*
 * Holds the fixed semantics tag string for the header's current date.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.textstream

object TextStreamHeaderSemantics {
    const val DateTag = "current_date"
}
