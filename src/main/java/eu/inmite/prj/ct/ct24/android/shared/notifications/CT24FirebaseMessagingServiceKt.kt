/*
 * Flattens NotificationMetadata into string analytics parameters: a null id, title or topic is
 * left out, the body is never included, and appLink is always present.
 */
package eu.inmite.prj.ct.ct24.android.shared.notifications

fun NotificationMetadata.toAnalyticsParameters(): Map<String, String> {
    return buildMap {
        this@toAnalyticsParameters.id?.let { put("notification_id", it) }
        this@toAnalyticsParameters.title?.let { put("notification_title", it) }
        this@toAnalyticsParameters.topic?.let { put("notification_topic", it) }
        put("notification_app_link", this@toAnalyticsParameters.appLink)
    }
}
