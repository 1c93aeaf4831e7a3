/*
 * Builds GetRemoteConfigForceUpdateUseCaseImpl from the remote configuration source held in the
 * Koin scope; the result is declared as Any, matching the Function2 signature this class
 * implements.
 */
package eu.inmite.prj.ct.ct24.android.shared.di

import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetRemoteConfigForceUpdateUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetRemoteConfigForceUpdateUseCaseFactory: Function2<Scope, ParametersHolder, Any> {

	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	): Any = GetRemoteConfigForceUpdateUseCaseImpl(
		remoteConfigurationSource = scope.get(),
	)
}
