/*
 * Increments the stored app-open count by one through the settings repository.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.my.domain.SettingsRepository
import kotlinx.coroutines.flow.first

class IncreaseAppOpenCountUseCaseImpl(
   private val settingsRepository: SettingsRepository
) : IncreaseAppOpenCountUseCase {

   override suspend operator fun invoke() {
      // first() suspends until the flow emits, takes that single value and stops collecting, so a
      // stored 4 is read and 5 is saved.
      val currentOpenCount = settingsRepository.appOpenCountFlow.first()
      return settingsRepository.saveAppOpenCount(currentOpenCount + 1)
   }
}
