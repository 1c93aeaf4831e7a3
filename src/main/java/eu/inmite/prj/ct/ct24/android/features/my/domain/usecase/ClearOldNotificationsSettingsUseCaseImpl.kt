/*
 * Delegates the clearing of old notification settings to the settings repository in one suspending
 * call, with no checks and no result.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.my.domain.SettingsRepository

class ClearOldNotificationsSettingsUseCaseImpl(
   private val settingsRepository: SettingsRepository
) : ClearOldNotificationsSettingsUseCase {

   override suspend operator fun invoke() {
      return settingsRepository.clearOldNotificationSettings()
   }
}
