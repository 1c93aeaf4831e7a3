package eu.inmite.prj.ct.ct24.android.shared.analytics.properties

/**
 * Whether the notifications of one topic are on; one property per topic.
 */
class NotificationSettingUserProperty(
    enabled: Boolean,
    topicName: String,
) : AnalyticsUserProperty(name = "notification_$topicName", value = enabled.toPropertyValue())
