package eu.inmite.prj.ct.ct24.android.shared.di

import eu.inmite.prj.ct.ct24.android.shared.analytics.services.ChartbeatAnalyticsService
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ChartbeatAnalyticsServiceSingle: Function2<Scope, ParametersHolder, Any> {
	/**
	 * Receives a context resolved from scope by type; parameters are not used.
	 */
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	) = ChartbeatAnalyticsService(context = scope.get())
}
