/*
 * Builds the constant analytics parameters for a play-button click, returning the same three
 * custom parameters on every call.
 */
package eu.inmite.prj.ct.ct24.android.features.tv.presentation

import eu.inmite.prj.ct.ct24.android.shared.analytics.events.GeneralCustomEventParams

class TvPlayEventParams : GeneralCustomEventParams {
    override fun toAnalyticsParameters(): Map<String, String> {
        return mapOf(
            "custom_param1" to "click",
            "custom_param2" to "button",
            "custom_param3" to "Přehrát",
        )
    }
}
