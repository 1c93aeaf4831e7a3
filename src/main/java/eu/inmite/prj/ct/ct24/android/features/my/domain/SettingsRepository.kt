/*
 * Defines the user settings store: every setting is read as a Flow and written by a matching
 * suspend save function, so readers collect the Flow and see later saves. Notification preferences
 * are saved per topic and read back through three Flows of topic states. Old notification settings
 * are only read and cleared, never saved.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain

import eu.inmite.prj.ct.ct24.android.features.my.domain.model.DarkMode
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.NotificationUiOption
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.TextSize
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.VideoQuality
import kotlinx.coroutines.flow.Flow

interface SettingsRepository {

    val textSizeSettingFlow: Flow<TextSize>
    suspend fun saveTextSizeSetting(textSize: TextSize)

    val darkModeSettingFlow: Flow<DarkMode>
    suspend fun saveDarkModeSetting(darkMode: DarkMode)

    val videoQualitySettingFlow: Flow<VideoQuality>
    suspend fun saveVideoQualitySetting(videoQuality: VideoQuality)

    val autoPlayEnabledFlow: Flow<Boolean>
    suspend fun saveAutoPlayEnabled(enabled: Boolean)

    val appOpenCountFlow: Flow<Int>
    suspend fun saveAppOpenCount(count: Int)

    val savedApplicationVersionFlow: Flow<String>
    suspend fun saveApplicationVersion(version: String)

    val onboardingCompletedFlow: Flow<Boolean>
    suspend fun saveOnboardingCompleted(completed: Boolean)

    /**
     * The value is nullable, and it is removed by clearOldNotificationSettings rather than
     * overwritten, unlike every other setting here.
     */
    val oldNotificationSettingsFlow: Flow<NotificationUiOption?>
    suspend fun clearOldNotificationSettings()

    /**
     * All three lists are written through the single saveNotificationPreference, and the interface
     * does not say which topics each list holds.
     */
    val allNotificationSettingsFlow: Flow<List<NotificationTopicState>>
    val importantNotificationSettingsFlow: Flow<List<NotificationTopicState>>
    val overviewNotificationSettingsFlow: Flow<List<NotificationTopicState>>
    suspend fun saveNotificationPreference(topic: NotificationTopic, enabled: Boolean)

    /**
     * This enabled flag is saved separately from the per-topic flags, so turning it off leaves
     * each topic's saved preference unchanged.
     */
    val isEnabledNotificationsFlow : Flow<Boolean>
    suspend fun saveIsEnabledNotificationsFlow(enabled: Boolean)
}
