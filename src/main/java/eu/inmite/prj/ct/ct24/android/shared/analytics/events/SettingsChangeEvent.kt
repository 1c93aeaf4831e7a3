/*
 * Builds the settings_change analytics event from the changed setting and the page it happened on;
 * the caller decides the interaction flag, and the page defaults to an empty PageMetadata().
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.SettingsMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

data class SettingsChangeEvent(
    val interaction: Boolean,
    override val pageMetadata: PageMetadata = PageMetadata(),
    val settingMetadata: SettingsMetadata
) : AnalyticsEvent(
    name = "settings_change",
    interaction = interaction
) {
    override fun getCustomParameters(): Map<String, String> {
        // Page parameters are added last, so a key present in both maps keeps the page value.
        return settingMetadata.toAnalyticsParameters() + pageMetadata.toAnalyticsParameters()
    }
}
