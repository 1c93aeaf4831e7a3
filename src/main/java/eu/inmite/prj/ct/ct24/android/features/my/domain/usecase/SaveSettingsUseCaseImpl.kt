/*
 * Writes a partial Settings to SettingsRepository. Each non-null field gets its own save call, in
 * the order listed, and null fields make no call, so their stored values stay as they were.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.my.domain.SettingsRepository
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.Settings

class SaveSettingsUseCaseImpl
    (
    private val settingsRepository: SettingsRepository
): SaveSettingsUseCase {
    override suspend fun invoke(settings: Settings){
        settings.darkMode?.let { settingsRepository.saveDarkModeSetting(it) }
        settings.videoQuality?.let { settingsRepository.saveVideoQualitySetting(it) }
        settings.textSize?.let { settingsRepository.saveTextSizeSetting(it) }
        settings.notificationsEnabled?.let { settingsRepository.saveIsEnabledNotificationsFlow(it) }
        settings.onboardingCompleted?.let { settingsRepository.saveOnboardingCompleted(it) }
        // Each topic and enabled pair is saved in its own call. An empty list makes no calls, and
        // a repeated topic is saved once per entry, in list order.
        settings.notificationOptions?.forEach { item ->
            settingsRepository.saveNotificationPreference(item.notificationTopic, item.enabled)
        }
        settings.appVersion?.let { settingsRepository.saveApplicationVersion(it) }
        settings.autoPlayEnabled?.let { settingsRepository.saveAutoPlayEnabled(it) }
    }
}
