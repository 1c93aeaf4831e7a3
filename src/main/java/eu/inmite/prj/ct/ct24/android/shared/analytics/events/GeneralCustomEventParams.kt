/*
 * Parameter source whose map GeneralCustomEvent reports as its custom parameters.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

interface GeneralCustomEventParams {
    fun toAnalyticsParameters(): Map<String, String?>
}
