/*
 * Declares a local settings store in which each preference pairs a Flow for reading with a suspend
 * function for writing, so callers observe values as a stream and change them from a coroutine.
 */
package eu.inmite.prj.ct.ct24.android.features.my.data

import eu.inmite.prj.ct.ct24.android.features.my.domain.NotificationTopic
import eu.inmite.prj.ct.ct24.android.features.my.domain.NotificationTopicState
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.DarkMode
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.NotificationUiOption
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.TextSize
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.VideoQuality
import kotlinx.coroutines.flow.Flow

interface SettingsLocalDataSource {
    val textSizeSettingFlow: Flow<TextSize>
    suspend fun saveTextSizeSetting(textSize: TextSize)

    val darkModeSettingFlow: Flow<DarkMode>
    suspend fun saveDarkModeSetting(darkMode: DarkMode)

    val videoQualitySettingFlow: Flow<VideoQuality>
    suspend fun saveVideoQualitySetting(videoQuality: VideoQuality)

    val autoPlayEnabledFlow: Flow<Boolean>
    suspend fun saveAutoPlayEnabled(enabled: Boolean)

    val notificationsEnabledFlow: Flow<Boolean>
    suspend fun saveNotificationsEnabled(isEnabled: Boolean)

    /**
     * The whole topic list is read as one stream, but writes go one topic at a time through
     * saveNotificationPreference.
     */
    val allNotificationSettingsFlow: Flow<List<NotificationTopicState>>
    suspend fun saveNotificationPreference(topic: NotificationTopic, enabled: Boolean)

    /**
     * Nullable, and paired only with a clear function, so this interface offers no way to write
     * it.
     */
    val oldNotificationSettingsFlow: Flow<NotificationUiOption?>
    suspend fun clearOldNotificationSettings()

    val appOpenCountFlow: Flow<Int>
    /**
     * Takes the new total, not an increment, so callers must read the current count first.
     */
    suspend fun saveAppOpenCount(count: Int)

    val savedApplicationVersionFlow: Flow<String>
    suspend fun saveApplicationVersion(version: String)

    val onboardingCompletedFlow: Flow<Boolean>
    suspend fun saveOnboardingCompleted(completed: Boolean)
}
