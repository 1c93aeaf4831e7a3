/*
 * Saves a DebugSettings value field by field, writing each of its four ids to the debug settings
 * repository only when that id is non-null.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.my.domain.DebugSettingsRepository
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.DebugSettings

class SaveDebugSettingsUseCaseImpl(
   private val debugSettingsRepository: DebugSettingsRepository,
) : SaveDebugSettingsUseCase {

   override suspend operator fun invoke(debugSettings: DebugSettings) {
      // A null field leaves the stored value untouched instead of clearing it. The saves run in
      // sequence, so an exception stops the later ones.
      debugSettings.lastArticleId?.let {
         debugSettingsRepository.saveLastArticleId(it)
      }
      debugSettings.lastSectionId?.let {
         debugSettingsRepository.saveLastSectionId(it)
      }
      debugSettings.lastTagId?.let {
         debugSettingsRepository.saveLastTagId(it)
      }
      debugSettings.lastFlashNewsId?.let {
         debugSettingsRepository.saveLastFlashNewsId(it)
      }
   }
}
