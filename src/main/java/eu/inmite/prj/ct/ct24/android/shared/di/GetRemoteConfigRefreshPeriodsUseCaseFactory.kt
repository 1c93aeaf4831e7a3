/*
 * Builds GetRemoteConfigRefreshPeriodsUseCaseImpl on the remote configuration source resolved from
 * the Koin scope, ignoring the ParametersHolder and returning the instance typed as Any.
 */
package eu.inmite.prj.ct.ct24.android.shared.di

import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetRemoteConfigRefreshPeriodsUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetRemoteConfigRefreshPeriodsUseCaseFactory: Function2<Scope, ParametersHolder, Any> {

	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	): Any = GetRemoteConfigRefreshPeriodsUseCaseImpl(
		remoteConfigurationSource = scope.get(),
	)
}
