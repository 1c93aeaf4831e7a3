/*
 * Constructs SaveArticleUseCaseImpl with the saved-articles repository from the Koin scope and
 * hands it back as Any; the invocation parameters play no part.
 */
package eu.inmite.prj.ct.ct24.android.shared.di

import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.SaveArticleUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SaveArticleUseCaseFactory: Function2<Scope, ParametersHolder, Any> {

	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	): Any = SaveArticleUseCaseImpl(
		savedArticlesRepository = scope.get(),
	)
}
