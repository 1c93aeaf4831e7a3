/*
 * Declares a suspending call that receives a complete Settings value to save.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.my.domain.model.Settings

/**
 * Interface for managing application settings.
 */
interface SaveSettingsUseCase {

   suspend operator fun invoke(settings: Settings)

}
