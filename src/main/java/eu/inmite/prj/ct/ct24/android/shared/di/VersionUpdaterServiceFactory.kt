/*
 * Creates a VersionUpdaterService from three use cases resolved out of the Koin scope, covering
 * settings streams, clearing old notification settings and saving settings; the class is public.
 */
package eu.inmite.prj.ct.ct24.android.shared.di

import eu.inmite.prj.ct.ct24.android.utils.VersionUpdaterService
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class VersionUpdaterServiceFactory: Function2<Scope, ParametersHolder, Any> {
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	) = VersionUpdaterService(
		getSettingsStreamsUseCase = scope.get(),
		clearOldNotificationsSettingsUseCase = scope.get(),
		saveSettingsUseCase = scope.get(),
	)
}
