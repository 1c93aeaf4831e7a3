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
 * Every method delegates directly to localDataSource with no caching, so reads and writes always
 * reflect that source.
 */
class SettingsRepositoryImpl(private val localDataSource: SettingsLocalDataSource) :
    SettingsRepository {

    override fun getDarkModeSettingFlow(): Flow<DarkMode> {
        return localDataSource.getDarkModeSettingFlow()
    }

    override suspend fun saveDarkModeSetting(darkMode: DarkMode) {
        localDataSource.saveDarkModeSetting(darkMode)
    }

    override fun getVideoQualitySettingFlow(): Flow<VideoQuality> {
        return localDataSource.getVideoQualitySettingFlow()
    }

    override suspend fun saveVideoQualitySetting(videoQuality: VideoQuality) {
        localDataSource.saveVideoQualitySetting(videoQuality)
    }

    override fun getTextSizeSettingFlow(): Flow<TextSize> {
        return localDataSource.getTextSizeSettingFlow()
    }

    override suspend fun saveTextSizeSetting(textSize: TextSize) {
        localDataSource.saveTextSizeSetting(textSize)
    }

    override fun isEnabledNotificationsFlow(): Flow<Boolean> {
        return localDataSource.getNotificationsEnabledFlow()
    }

    /**
     * Despite the name, this is a one-shot write of the flag, not a flow.
     */
    override suspend fun saveIsEnabledNotificationsFlow(enabled: Boolean) {
        localDataSource.saveNotificationsEnabled(enabled)
    }

    override fun getOnboardingCompletedFlow(): Flow<Boolean> {
        return localDataSource.getOnboardingCompletedFlow()
    }

    override suspend fun saveOnboardingCompleted(completed: Boolean) {
        localDataSource.saveOnboardingCompleted(completed)
    }

    override fun getAllNotificationSettingsFlow(): Flow<List<NotificationTopicState>> {
        return localDataSource.getAllNotificationSettingsFlow()
    }

    /**
     * Filters the full list down to DAILY_SUMMARY entries. Because it maps the shared source flow,
     * it re-emits whenever any topic changes, even if the daily summary entry did not.
     */
    override fun getOverviewNotificationSettingsFlow(): Flow<List<NotificationTopicState>> {
         return localDataSource.getAllNotificationSettingsFlow()
            .map { list -> list.filter { it.notificationTopic == NotificationTopic.DAILY_SUMMARY } }
    }

    /**
     * Keeps BREAKING and OTHER entries in their source order, reading the same stored list as the
     * overview flow. A topic outside these two and DAILY_SUMMARY appears only in
     * getAllNotificationSettingsFlow. An empty list comes out when neither is stored.
     */
    override fun getImportantNotificationSettingsFlow(): Flow<List<NotificationTopicState>> {
        return localDataSource.getAllNotificationSettingsFlow()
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

    override fun getSavedApplicationVersionFlow(): Flow<String> {
        return localDataSource.getSavedApplicationVersionFlow()
    }

    override suspend fun saveApplicationVersion(version: String) {
        localDataSource.saveApplicationVersion(version)
    }

    override fun getOldNotificationSettingsFlow(): Flow<NotificationUiOption> {
        return localDataSource.getOldNotificationSettingsFlow()
    }

    override suspend fun clearOldNotificationSettings() {
        localDataSource.clearOldNotificationSettings()
    }

    override fun getAppOpenCountFlow(): Flow<Int> {
        return localDataSource.getAppOpenCountFlow()
    }

    /**
     * Stores the count exactly as given and never increments it, so a caller counting app opens
     * must read the current value and pass the new total.
     */
    override suspend fun saveAppOpenCount(count: Int) {
        localDataSource.saveAppOpenCount(count)
    }

    override fun getAutoPlayEnabledFlow(): Flow<Boolean> {
        return localDataSource.getAutoPlayEnabledFlow()
    }

    override suspend fun saveAutoPlayEnabled(enabled: Boolean) {
        localDataSource.saveAutoPlayEnabled(enabled)
    }
}
