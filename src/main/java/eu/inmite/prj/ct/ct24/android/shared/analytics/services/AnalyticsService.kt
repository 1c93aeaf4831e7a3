/*
 * Contract for an analytics backend: user id and properties, event and view logging, exception
 * reporting, and consent updates.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.services

import eu.inmite.prj.ct.ct24.android.shared.analytics.events.AnalyticsEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.properties.AnalyticsUserProperty

interface AnalyticsService {

    fun getLastViewEventType(): String?

    fun setUserId(value: String?)
    fun setUserProperty(property: AnalyticsUserProperty)

    fun logEvent(event: AnalyticsEvent)

    fun logViewEvent(event: AnalyticsEvent)

    fun logException(event: Exception)
    /**
     * FirebaseAnalyticsService maps the two flags to separate consent types, so callers pass them
     * independently.
     */
    fun refreshAnalyticsConsent(analyticsEnabled: Boolean, marketingEnabled: Boolean)
}
