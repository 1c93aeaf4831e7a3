/*
 * Collects the user's app preferences into one value in which every field is nullable and defaults
 * to null, so a Settings can be built with only some fields set and readers must handle null for
 * each.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain.model

import eu.inmite.prj.ct.ct24.android.features.my.domain.NotificationTopicState

data class Settings(
    val darkMode: DarkMode? = null,
    val videoQuality: VideoQuality? = null,
    val textSize: TextSize? = null,
    val notificationsEnabled: Boolean? = null,
    val onboardingCompleted: Boolean? = null,
    val notificationOptions: List<NotificationTopicState>? = null,
    val appVersion: String? = null,
    val oldNotificationSettings: NotificationUiOption? = null,
    val autoPlayEnabled: Boolean? = null,
    val hasSeenWhatsNewDialog: Boolean? = null
)
