/*
 * Wraps a ComponentAnalyticsInteractionListener as a plain function, so anything taking an
 * (AnalyticsEvent) -> Unit callback can report item clicks to that listener.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.textstream

import eu.inmite.prj.ct.ct24.android.shared.analytics.events.AnalyticsEvent
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.ComponentAnalyticsInteractionListener

private class AnalyticsOnItemClick(
    private val listener: ComponentAnalyticsInteractionListener
) : (AnalyticsEvent) -> Unit {

    override fun invoke(analyticsEvent: AnalyticsEvent) {
        // The listener is the receiver here, so analyticsOnItemClick is called on it with the
        // event unchanged.
        with(listener) {
            analyticsOnItemClick(analyticsEvent)
        }
    }
}
