/*
 * Reports opening a custom notification as an interaction event named custom_notification_open.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import eu.inmite.prj.ct.ct24.android.shared.notifications.NotificationMetadata
import eu.inmite.prj.ct.ct24.android.shared.notifications.toAnalyticsParameters

data class CustomNotificationOpenEvent(
    val notificationMetadata: NotificationMetadata
) : AnalyticsEvent("custom_notification_open", interaction = true) {

    /**
     * The imported toAnalyticsParameters extension on the notification metadata builds the whole
     * parameter map.
     */
    override fun getCustomParameters(): Map<String, String?> {
        return notificationMetadata.toAnalyticsParameters()
    }
}
