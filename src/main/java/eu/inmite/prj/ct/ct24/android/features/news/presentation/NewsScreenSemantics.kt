/*
 * Constant tags for the main content: mobile, tablet, and layout-independent.
 */
package eu.inmite.prj.ct.ct24.android.features.news.presentation

object NewsScreenSemantics {
    const val MobileContentTag: String = "mobile_main_page_content"
    const val TabletContentTag: String = "tablet_main_page_content"
    const val ContentTag: String = "main_page_content"
}
