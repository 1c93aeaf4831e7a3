/*
 * Creates GetArticlesByIdsUseCaseImpl backed by the saved-articles repository from the Koin scope,
 * returning it as Any; the ParametersHolder argument is ignored.
 */
package eu.inmite.prj.ct.ct24.android.shared.di

import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetArticlesByIdsUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetArticlesByIdsUseCaseFactory: Function2<Scope, ParametersHolder, Any> {
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	): Any = GetArticlesByIdsUseCaseImpl(savedArticlesRepository = scope.get())
}
