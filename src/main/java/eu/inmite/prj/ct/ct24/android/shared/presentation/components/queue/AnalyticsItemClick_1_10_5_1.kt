/*
 * Adapts a ComponentAnalyticsInteractionListener into an (AnalyticsEvent) -> Unit function, so an
 * item click can be handed on as a plain callback.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue

import eu.inmite.prj.ct.ct24.android.shared.analytics.events.AnalyticsEvent
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.ComponentAnalyticsInteractionListener

private class AnalyticsItemClick_1_10_5_1(
    private val listener: ComponentAnalyticsInteractionListener,
) :
    (AnalyticsEvent) -> Unit {
    /**
     * Passes the event unchanged to analyticsOnItemClick; the listener is the only state, so every
     * call reaches the same listener.
     */
    override fun invoke(it: AnalyticsEvent) = listener.analyticsOnItemClick(it)
}
