/*
 * Constructs GetRemoteConfigQuestionaryUseCaseImpl from the remote configuration source in the
 * Koin scope; if no definition exists for that type, Koin's get throws when invoke runs.
 */
package eu.inmite.prj.ct.ct24.android.shared.di

import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetRemoteConfigQuestionaryUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetRemoteConfigQuestionaryUseCaseFactory: Function2<Scope, ParametersHolder, Any> {

	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	): Any = GetRemoteConfigQuestionaryUseCaseImpl(
		remoteConfigurationSource = scope.get(),
	)
}
