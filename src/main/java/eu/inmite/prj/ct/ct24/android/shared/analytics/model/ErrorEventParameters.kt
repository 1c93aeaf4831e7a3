/*
 * Error code and message exposed as the parameters of a general error event.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.model

import eu.inmite.prj.ct.ct24.android.shared.analytics.events.GeneralErrorEventParams

/**
 * Parameters of a general error event from an error's code and message.
 */
data class ErrorEventParameters(
    val code: Int?,
    val message: String?,
) : GeneralErrorEventParams {
    /**
     * Both keys are always present, and a null code gives a null error_code value.
     */
    override fun toAnalyticsParameters(): Map<String, String?> = mapOf(
        "error_code" to code?.toString(),
        "error_message" to message,
    )
}
