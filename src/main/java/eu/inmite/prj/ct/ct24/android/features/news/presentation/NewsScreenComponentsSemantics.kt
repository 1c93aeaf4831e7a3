/*
 * String constants tagging news screen parts, namely buttons, section menu and items, toolbars and
 * logo, with separate mobile and tablet tags.
 */
package eu.inmite.prj.ct.ct24.android.features.news.presentation

object NewsScreenComponentsSemantics {
    const val MoreNewsButtonTag: String = "more_news_button"
    const val SettingsButtonTag: String = "settings_button"
    const val SectionMenuTag: String = "section_menu"
    const val SectionItemTag: String = "section_item"
    const val MobileToolbarTag: String = "mobile_toolbar"
    const val TabletToolbarTag: String = "tablet_toolbar"
    const val MobileCTImageTag: String = "ct_24_image_mobile"
    const val TabletCTImageTag: String = "ct_24_image_tablet"
    /**
     * Marks the screen as a whole rather than one component.
     */
    const val Tag: String = "news_screen"
}
