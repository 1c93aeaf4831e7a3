/*
 * Sends each analytics call to every wrapped service in list order. It also keeps the latest view
 * event so that later ordinary events carry that view's parameters.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics

import eu.inmite.prj.ct.ct24.android.shared.analytics.events.AnalyticsEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.properties.AnalyticsUserProperty
import eu.inmite.prj.ct.ct24.android.shared.analytics.services.AnalyticsService

class AnalyticsManager(
    private val analyticsServices: List<AnalyticsService>
) : AnalyticsService {

    /**
     * Only logViewEvent sets this, and it stays null until the first view event.
     */
    private var lastViewEvent: AnalyticsEvent? = null

    override fun setUserId(value: String?) {
        analyticsServices.forEach { it.setUserId(value) }
    }

    override fun setUserProperty(property: AnalyticsUserProperty) {
        analyticsServices.forEach { it.setUserProperty(property) }
    }

    override fun logEvent(event: AnalyticsEvent) {
        // Before any view event nothing is added; after one, the event gets the last view's
        // parameters before any service sees it.
        lastViewEvent?.let { event.enhanceWithViewParameters(it.parameters) }

        analyticsServices.forEach { it.logEvent(event) }
    }

    override fun logViewEvent(event: AnalyticsEvent) {
        // View events reach each service through logEvent and are not enriched themselves.
        lastViewEvent = event

        analyticsServices.forEach { it.logEvent(event) }
    }

    override fun logException(event: Exception) {
        analyticsServices.forEach { it.logException(event) }
    }

    override fun refreshAnalyticsConsent(analyticsEnabled: Boolean, marketingEnabled: Boolean) {
        analyticsServices.forEach { it.refreshAnalyticsConsent(analyticsEnabled, marketingEnabled) }
    }

    override fun getLastViewEventType(): String? {
        return lastViewEvent?.pageMetadata?.type
    }
}
