package eu.inmite.prj.ct.ct24.android.shared.analytics.events

/**
 * Parameters of a general error event.
 */
interface GeneralErrorEventParams {
    /**
     * Returned map becomes the error event's parameters unchanged; nulls allowed.
     */
    fun toAnalyticsParameters(): Map<String, String?>
}
