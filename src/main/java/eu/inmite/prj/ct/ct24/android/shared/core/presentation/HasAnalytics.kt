/*
 * Lets any implementer log regular and view events by supplying only an analytics service; both
 * default methods delegate straight to it.
 */
package eu.inmite.prj.ct.ct24.android.shared.core.presentation

import eu.inmite.prj.ct.ct24.android.shared.analytics.events.AnalyticsEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.services.AnalyticsService

interface HasAnalytics {
    fun logEvent(
        event: AnalyticsEvent
    ) {
        analytics.logEvent(event)
    }

    fun logViewEvent(
        event: AnalyticsEvent
    ) {
        analytics.logViewEvent(event)
    }

    val analytics: AnalyticsService
}
