/*
 * Constructs ClearOldNotificationsSettingsUseCaseImpl with a settings repository resolved from the
 * Koin scope, returned typed as Any, the declared result of the Function2 it implements.
 */
package eu.inmite.prj.ct.ct24.android.shared.di

import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.ClearOldNotificationsSettingsUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ClearOldNotificationsSettingsUseCaseFactory: Function2<Scope, ParametersHolder, Any> {

	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	): Any = ClearOldNotificationsSettingsUseCaseImpl(
		settingsRepository = scope.get(),
	)
}
