/*
 * Reports an error as a non-interaction general_error event, with parameters taken entirely from
 * the params object.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

data class GeneralErrorEvent(
    val params: GeneralErrorEventParams
) : AnalyticsEvent("general_error", interaction = false) {

    override fun getCustomParameters(): Map<String, String?> {
        return params.toAnalyticsParameters()
    }
}
