/*
 * Tag strings for one-line and two-line settings items and for the app design options.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation

object SharedSettingsComponentsSemantics {
    const val OneLineItemTag = "one_line_item"
    const val TwoLinesItemTag = "two_line_item"
    const val AppDesignOptionsTag = "app_design"
}
