/*
 * Builds a DebugSettingsStreams value from four flows exposed by the debug settings repository,
 * without suspending and without reading any value from them.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.my.domain.DebugSettingsRepository
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.DebugSettingsStreams

class GetDebugSettingsUseCaseImpl(
   private val debugSettingsRepository: DebugSettingsRepository
) : GetDebugSettingsUseCase {

   override operator fun invoke(): DebugSettingsStreams {
      // The flows are not collected here, so collection and its timing are left to whoever
      // receives the holder.
      return DebugSettingsStreams(
         lastArticleIdFlow = debugSettingsRepository.lastArticleIdFlow,
         lastSectionIdFlow = debugSettingsRepository.lastSectionIdFlow,
         lastTagIdFlow = debugSettingsRepository.lastTagIdFlow,
         lastFlashNewsIdFlow = debugSettingsRepository.lastFlashNewsIdFlow
      )
   }
}
