/*
 * Bundles the observable settings values into one immutable object, so a consumer can collect each
 * setting as its own flow while passing them around together.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain.model

import eu.inmite.prj.ct.ct24.android.features.my.domain.NotificationTopicState
import kotlinx.coroutines.flow.Flow

data class SettingsStreams(
    val darkModeStream: Flow<DarkMode>,
    val videoQualityStream: Flow<VideoQuality>,
    val textSizeStream: Flow<TextSize>,
    val enableBreakingNotifications: Flow<Boolean>,
    val onboardingCompletedStream: Flow<Boolean>,
    val notificationSettingsStream: Flow<List<NotificationTopicState>>,
    val oldNotificationUiOptionStream: Flow<NotificationUiOption?>,
    val appVersionStream: Flow<String>,
    val appOpenCountStream: Flow<Int>,
    val autoPlaySettingStream: Flow<Boolean>,
)
