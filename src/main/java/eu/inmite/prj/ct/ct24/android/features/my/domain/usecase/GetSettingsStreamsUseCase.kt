/*
 * Declares a non-suspending call that returns the grouped streams of app settings.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.my.domain.model.SettingsStreams

interface GetSettingsStreamsUseCase {

   operator fun invoke(): SettingsStreams

}
