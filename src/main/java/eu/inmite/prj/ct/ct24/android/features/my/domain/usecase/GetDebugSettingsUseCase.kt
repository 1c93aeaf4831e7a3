/*
 * Declares a non-suspending call that returns the bundle of debug setting streams.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.my.domain.model.DebugSettingsStreams

interface GetDebugSettingsUseCase {

   operator fun invoke(): DebugSettingsStreams

}
