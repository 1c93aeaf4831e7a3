/*
 * Builds RemoveArticleUseCaseImpl over the saved-articles repository resolved from the Koin scope;
 * the inferred return type is the concrete implementation rather than Any.
 */
package eu.inmite.prj.ct.ct24.android.shared.di

import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.RemoveArticleUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RemoveArticleUseCaseFactory: Function2<Scope, ParametersHolder, Any> {
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	) = RemoveArticleUseCaseImpl(savedArticlesRepository = scope.get())
}
