/*
 * Resolves an AnalyticsService from the Koin scope tied to the given ComponentCallbacks on every
 * invoke, passing the optional qualifier and parameters through, so it can be handed anywhere a ()
 * -> AnalyticsService factory is expected.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.presentation

import android.content.ComponentCallbacks
import eu.inmite.prj.ct.ct24.android.shared.analytics.services.AnalyticsService
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal class AnalyticsServiceProvider(val callbacks: ComponentCallbacks, val qualifier: Qualifier?, val parameters: (() -> ParametersHolder)?) : Function0<AnalyticsService> {
    override fun invoke(): AnalyticsService {
        return callbacks.getKoinScope().get(AnalyticsService::class, qualifier, parameters)
    }
}
