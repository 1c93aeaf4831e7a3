/*
 * Extension that applies a list of user properties by calling setUserProperty for each one in list
 * order.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.services

import eu.inmite.prj.ct.ct24.android.shared.analytics.properties.AnalyticsUserProperty

/**
 * Set user properties in bulk.
 */
fun AnalyticsService.setUserProperties(properties: List<AnalyticsUserProperty>) {
    // An empty list makes no calls.
    for (property: AnalyticsUserProperty in properties) {
        setUserProperty(property)
    }
}
