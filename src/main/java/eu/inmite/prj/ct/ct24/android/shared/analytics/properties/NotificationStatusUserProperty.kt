package eu.inmite.prj.ct.ct24.android.shared.analytics.properties

/**
 * Whether the app may show notifications.
 */
class NotificationStatusUserProperty(enabled: Boolean) : AnalyticsUserProperty(name = "notification_status", value = enabled.toPropertyValue())
