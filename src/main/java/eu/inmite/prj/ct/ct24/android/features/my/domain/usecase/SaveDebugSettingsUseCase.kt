/*
 * Declares a suspending save of a DebugSettings value, leaving the handling of each field to
 * implementations.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.my.domain.model.DebugSettings

interface SaveDebugSettingsUseCase {

   suspend operator fun invoke(debugSettings: DebugSettings)

}
