/*
 * Builds the analytics parameters for a picture-in-picture icon click: three fixed values, plus
 * start or stop depending on whether PiP was enabled.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.analytics

import eu.inmite.prj.ct.ct24.android.shared.analytics.events.GeneralCustomEventParams

class PipChangeEventParams(
    private val isEnabled: Boolean
) : GeneralCustomEventParams {
    override fun toAnalyticsParameters(): Map<String, String> {
        return mapOf(
            "custom_param1" to "click",
            "custom_param2" to "icon",
            "custom_param3" to "pip",
            "custom_param4" to if (isEnabled) "start" else "stop",
        )
    }
}
