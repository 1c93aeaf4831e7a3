/*
 * Logs item impressions at most once per item id, using a set each implementer provides, while
 * clicks are logged on every call through the shared analytics service.
 */
package eu.inmite.prj.ct.ct24.android.shared.core.presentation

import eu.inmite.prj.ct.ct24.android.shared.analytics.events.AnalyticsEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent

interface ComponentAnalyticsInteractionListener : HasAnalytics {
    fun analyticsOnItemViewed(event: ItemInteractionEvent) {
        analyticsCheckImpressionEvent(event)
    }

    // Logs an impression only once per item id
    private fun analyticsCheckImpressionEvent(event: ItemInteractionEvent) {
        val itemId = event.id
        // Items with a null id are never logged as impressions.
        if (!recordedImpressions.contains(itemId) && itemId != null) {
            recordedImpressions.add(itemId)
            logEvent(event)
        }
    }

    val recordedImpressions: MutableSet<String>

    fun analyticsOnItemClick(event: AnalyticsEvent) {
        analytics.logEvent(event)
    }
}
