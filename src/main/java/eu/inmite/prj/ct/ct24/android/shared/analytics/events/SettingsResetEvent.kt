/*
 * Builds the settings_reset analytics event, naming the reset setting and using a default
 * PageMetadata() when no page is given.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

data class SettingsResetEvent(
    val interaction: Boolean,
    override val pageMetadata: PageMetadata = PageMetadata(),
    val settingsName: String
) : AnalyticsEvent(
    name = "settings_reset",
    interaction = true
) {
    override fun getCustomParameters(): Map<String, String> {
        // The settings_name pair is added last, so it overrides any settings_name key the page
        // parameters produce.
        return pageMetadata.toAnalyticsParameters() + ("settings_name" to settingsName)
    }
}
