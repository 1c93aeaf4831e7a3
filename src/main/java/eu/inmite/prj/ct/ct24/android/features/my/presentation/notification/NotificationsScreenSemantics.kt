/*
 * Groups constant string tags for notification screen elements, so the code that sets a tag and
 * the code that looks it up share one value.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.notification

object NotificationsScreenSemantics {

    const val NotificationsItemSwitchTag = "notifications_item_switch"
    const val NotificationsItemTitleTag = "notifications_item_title"
    const val NotificationsOptionsTag = "notifications_options_switch"
    const val MainNotificationsSwitchTag = "breaking_news_switch"
    const val BreakingNewsSettingsTag = "breaking_news"
}
