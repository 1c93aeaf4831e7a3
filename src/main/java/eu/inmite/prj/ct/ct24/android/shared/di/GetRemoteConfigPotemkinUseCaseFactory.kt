/*
 * Creates GetRemoteConfigPotemkinUseCaseImpl with a remote configuration source resolved from the
 * Koin scope; this class is public, and the passed parameters are never read.
 */
package eu.inmite.prj.ct.ct24.android.shared.di

import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetRemoteConfigPotemkinUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetRemoteConfigPotemkinUseCaseFactory: Function2<Scope, ParametersHolder, Any> {
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	): Any = GetRemoteConfigPotemkinUseCaseImpl(
		remoteConfigurationSource = scope.get(),
	)
}
