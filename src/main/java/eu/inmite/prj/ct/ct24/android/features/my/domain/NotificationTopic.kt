/*
 * Defines the notification topics a user can switch on or off, each carrying a topic string, title
 * and description resources, a DataStore boolean key for its saved state and a name for analytics.
 * NotificationTopicState pairs a topic with its enabled flag, and SettingsRepository saves a
 * topic's flag with saveNotificationPreference.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain

import androidx.annotation.StringRes
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import eu.inmite.prj.ct.ct24.android.R

/**
 * Each constant's prefKey names a value already stored on the device, so renaming a key string
 * makes the stored setting unreadable under the new key.
 */
enum class NotificationTopic(
    val topicString: String,
    @StringRes val resIdTitle: Int,
    @StringRes val resIdDescription: Int,
    val prefKey: Preferences.Key<Boolean>,
    val analyticsName: String,
) {
    /**
     * The topicString and analyticsName values are plain strings passed on as they stand, so they
     * must stay unique across the three constants.
     */
    BREAKING(
        topicString = "breaking",
        resIdTitle = R.string.settings_notifications_breaking_title,
        resIdDescription = R.string.settings_notifications_breaking_description,
        prefKey = booleanPreferencesKey("breaking_notifications"),
        analyticsName = "user_ntf_breaking_news",
    ),
    OTHER(
        topicString = "other",
        resIdTitle = R.string.settings_notifications_other_title,
        resIdDescription = R.string.settings_notifications_other_description,
        prefKey = booleanPreferencesKey("other_notifications"),
        analyticsName = "user_ntf_others",
    ),
    DAILY_SUMMARY(
        topicString = "daily_summary",
        resIdTitle = R.string.settings_notifications_daily_summary_title,
        resIdDescription = R.string.settings_notifications_daily_summary_description,
        prefKey = booleanPreferencesKey("daily_summary_notifications"),
        analyticsName = "user_ntf_daily_summary",
    )
}
