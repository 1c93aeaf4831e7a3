/*
 * Sends caller-supplied parameters as a non-interaction event named general_custom_event.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

data class GeneralCustomEvent(
    val params: GeneralCustomEventParams
) : AnalyticsEvent("general_custom_event", interaction = false) {

    /**
     * The params map is returned unchanged.
     */
    override fun getCustomParameters(): Map<String, String?> {
        return params.toAnalyticsParameters()
    }
}
