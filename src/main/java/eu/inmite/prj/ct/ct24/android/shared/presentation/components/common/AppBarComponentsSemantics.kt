/*
 * String constants naming the top app bar, its plain and collapsible page titles and its toolbar
 * icon.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.common

object AppBarComponentsSemantics {

    const val TAG = "top_app_bar"
    const val PageTitleTag = "page_title"
    const val PageCollapsibleTitleTag = "collapsible_page_title"
    const val ToolbarIconTag = "toolbar_icon"

}
