/*
 * Adapts a ComponentAnalyticsInteractionListener into an (ItemInteractionEvent) -> Unit function,
 * so an item view can be reported through a plain callback.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue

import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.ComponentAnalyticsInteractionListener

private class AnalyticsItemViewed_1_10_4_1(
    private val listener: ComponentAnalyticsInteractionListener,
) :
    (ItemInteractionEvent) -> Unit {
    /**
     * Passes the event unchanged to analyticsOnItemViewed; no filtering or deduplication happens
     * here, so repeated calls are all forwarded.
     */
    override fun invoke(it: ItemInteractionEvent) = listener.analyticsOnItemViewed(it)
}
