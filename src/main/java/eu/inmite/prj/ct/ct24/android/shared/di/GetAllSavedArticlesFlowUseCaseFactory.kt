/*
 * Builds GetAllSavedArticlesFlowUseCaseImpl over the saved-articles repository taken from the Koin
 * scope; resolution goes by the constructor parameter's type, so that type needs a registered
 * definition.
 */
package eu.inmite.prj.ct.ct24.android.shared.di

import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetAllSavedArticlesFlowUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetAllSavedArticlesFlowUseCaseFactory: Function2<Scope, ParametersHolder, Any> {
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	) = GetAllSavedArticlesFlowUseCaseImpl(savedArticlesRepository = scope.get())
}
