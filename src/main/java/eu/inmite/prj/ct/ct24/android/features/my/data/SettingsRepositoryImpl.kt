/*
 * Exposes the app's stored user settings as flows and forwards every save to a
 * SettingsLocalDataSource, which holds all the state. Reads and writes meet only in that data
 * source, and this class keeps no fields or caches of its own. Most members pass values through
 * unchanged. The exceptions are the overview and important notification flows, which derive
 * narrower lists from the single all-topics flow. No call order is required, because each member
 * delegates on its own.
 */
package eu.inmite.prj.ct.ct24.android.features.my.data

import eu.inmite.prj.ct.ct24.android.features.my.domain.NotificationTopic
import eu.inmite.prj.ct.ct24.android.features.my.domain.NotificationTopicState
import eu.inmite.prj.ct.ct24.android.features.my.domain.SettingsRepository
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.DarkMode
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.NotificationUiOption
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.TextSize
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.VideoQuality
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Every member delegates to localDataSource, so the stored values and their defaults are decided
 * there.
 */
class SettingsRepositoryImpl(private val localDataSource: SettingsLocalDataSource) :
    SettingsRepository {

    /**
     * Each access to the getter returns the data source's flow as it is, with no mapping,
     * buffering or caching added.
     */
    override val darkModeSettingFlow: Flow<DarkMode>
        get() {
            return localDataSource.darkModeSettingFlow
        }

    override suspend fun saveDarkModeSetting(darkMode: DarkMode) {
        localDataSource.saveDarkModeSetting(darkMode)
    }

    override val videoQualitySettingFlow: Flow<VideoQuality>
        get() {
            return localDataSource.videoQualitySettingFlow
        }

    override suspend fun saveVideoQualitySetting(videoQuality: VideoQuality) {
        localDataSource.saveVideoQualitySetting(videoQuality)
    }

    override val textSizeSettingFlow: Flow<TextSize>
        get() {
            return localDataSource.textSizeSettingFlow
        }

    override suspend fun saveTextSizeSetting(textSize: TextSize) {
        localDataSource.saveTextSizeSetting(textSize)
    }

    override val isEnabledNotificationsFlow: Flow<Boolean>
        get() {
            return localDataSource.notificationsEnabledFlow
        }

    /**
     * Stores the flag through saveNotificationsEnabled, whose value is then read back through
     * isEnabledNotificationsFlow.
     */
    override suspend fun saveIsEnabledNotificationsFlow(enabled: Boolean) {
        localDataSource.saveNotificationsEnabled(enabled)
    }

    override val onboardingCompletedFlow: Flow<Boolean>
        get() {
            return localDataSource.onboardingCompletedFlow
        }

    override suspend fun saveOnboardingCompleted(completed: Boolean) {
        localDataSource.saveOnboardingCompleted(completed)
    }

    /**
     * This is the one source list; the two filtered flows below map over it instead of reading
     * separate storage.
     */
    override val allNotificationSettingsFlow: Flow<List<NotificationTopicState>>
        get() {
            return localDataSource.allNotificationSettingsFlow
        }

    override val overviewNotificationSettingsFlow: Flow<List<NotificationTopicState>>
        get() {
             // Keeps only DAILY_SUMMARY entries. For example, a list of [BREAKING, DAILY_SUMMARY]
             // emits [DAILY_SUMMARY], and a list without that topic emits an empty list.
             return localDataSource.allNotificationSettingsFlow
                .map { list -> list.filter { it.notificationTopic == NotificationTopic.DAILY_SUMMARY } }
        }

    override val importantNotificationSettingsFlow: Flow<List<NotificationTopicState>>
        get() {
            // Keeps BREAKING and OTHER entries in their source order. For example, [OTHER,
            // DAILY_SUMMARY, BREAKING] emits [OTHER, BREAKING].
            return localDataSource.allNotificationSettingsFlow
                .map { list ->
                    list.filter { it.notificationTopic in listOf(NotificationTopic.BREAKING, NotificationTopic.OTHER) }
                }
        }

    override suspend fun saveNotificationPreference(
        topic: NotificationTopic,
        enabled: Boolean
    ) {
        localDataSource.saveNotificationPreference(topic, enabled)
    }

    override val savedApplicationVersionFlow: Flow<String>
        get() {
            return localDataSource.savedApplicationVersionFlow
        }

    override suspend fun saveApplicationVersion(version: String) {
        localDataSource.saveApplicationVersion(version)
    }

    /**
     * A null value passes through unchanged, so consumers must handle the absent case.
     */
    override val oldNotificationSettingsFlow: Flow<NotificationUiOption?>
        get() {
            return localDataSource.oldNotificationSettingsFlow
        }

    override suspend fun clearOldNotificationSettings() {
        localDataSource.clearOldNotificationSettings()
    }

    override val appOpenCountFlow: Flow<Int>
        get() {
            return localDataSource.appOpenCountFlow
        }

    /**
     * Writes the count exactly as given. Any incrementing is left to the caller, who reads
     * appOpenCountFlow first.
     */
    override suspend fun saveAppOpenCount(count: Int) {
        localDataSource.saveAppOpenCount(count)
    }

    override val autoPlayEnabledFlow: Flow<Boolean>
        get() {
            return localDataSource.autoPlayEnabledFlow
        }

    override suspend fun saveAutoPlayEnabled(enabled: Boolean) {
        localDataSource.saveAutoPlayEnabled(enabled)
    }
}
