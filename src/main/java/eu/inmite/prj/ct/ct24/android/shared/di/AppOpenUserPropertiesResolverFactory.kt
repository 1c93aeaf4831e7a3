/*
 * Builds an AppOpenUserPropertiesResolver whose five constructor dependencies all come from the
 * Koin scope; the ParametersHolder argument is ignored.
 */
package eu.inmite.prj.ct.ct24.android.shared.di

import eu.inmite.prj.ct.ct24.android.shared.analytics.events.AppOpenUserPropertiesResolver
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AppOpenUserPropertiesResolverFactory: Function2<Scope, ParametersHolder, Any> {

	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	): AppOpenUserPropertiesResolver = AppOpenUserPropertiesResolver(
		context = scope.get(),
		analyticsService = scope.get(),
		logAnalyticsUserPropertiesUseCase = scope.get(),
		getSettingsStreamsUseCase = scope.get(),
		getAllSavedArticlesFlowUseCase = scope.get(),
	)
}
