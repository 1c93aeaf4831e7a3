/*
 * Assembles a SettingsStreams value by mapping ten flows from the settings repository onto its
 * fields, without reading or combining them. Callers collect only the streams they need.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.my.domain.SettingsRepository
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.SettingsStreams

class GetSettingsStreamsUseCaseImpl(
   private val settingsRepository: SettingsRepository
) : GetSettingsStreamsUseCase {

   override operator fun invoke(): SettingsStreams {
      // Some field names differ from the repository names: for example,
      // enableBreakingNotifications takes isEnabledNotificationsFlow and
      // oldNotificationUiOptionStream takes oldNotificationSettingsFlow, so check both sides when
      // adding or renaming a stream.
      return SettingsStreams(
         darkModeStream = settingsRepository.darkModeSettingFlow,
         videoQualityStream = settingsRepository.videoQualitySettingFlow,
         textSizeStream = settingsRepository.textSizeSettingFlow,
         enableBreakingNotifications = settingsRepository.isEnabledNotificationsFlow,
         onboardingCompletedStream = settingsRepository.onboardingCompletedFlow,
         notificationSettingsStream = settingsRepository.allNotificationSettingsFlow,
         oldNotificationUiOptionStream = settingsRepository.oldNotificationSettingsFlow,
         appVersionStream = settingsRepository.savedApplicationVersionFlow,
         appOpenCountStream = settingsRepository.appOpenCountFlow,
         autoPlaySettingStream = settingsRepository.autoPlayEnabledFlow
      )
   }
}
