/*
 * Declares a suspending, parameterless action for clearing old notification settings.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain.usecase

interface ClearOldNotificationsSettingsUseCase {

   suspend operator fun invoke()

}
