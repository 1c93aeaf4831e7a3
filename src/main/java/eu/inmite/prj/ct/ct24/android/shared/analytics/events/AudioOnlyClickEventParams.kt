package eu.inmite.prj.ct.ct24.android.shared.analytics.events

/**
 * This class contains parameters for Audio Only click event.
 *
 *     "custom_param1" = "click"
 *     "custom_param2" = "button"
 *     "custom_param3" = "Pouze zvuk"
 */
class AudioOnlyClickEventParams : GeneralCustomEventParams {

    /**
     * The values are constant, so every instance yields an equal map with no per-click data.
     */
    override fun toAnalyticsParameters(): Map<String, String> = mapOf(
        "custom_param1" to "click",
        "custom_param2" to "button",
        "custom_param3" to "Pouze zvuk",
    )
}
