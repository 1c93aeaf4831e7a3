/*
 * Live TV screen view event whose only parameters come from the page metadata; the interaction
 * flag passes through unchanged.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

/**
 * Sent as "live_view" when the live TV tab is shown.
 */
data class TelevisionViewEvent(
    override val pageMetadata: PageMetadata,
    val interaction: Boolean,
) : AnalyticsEvent(name = "live_view", interaction = interaction) {
    /**
     * Unset page fields add no key, so an empty PageMetadata sends no parameters.
     */
    override fun getCustomParameters(): Map<String, String> = pageMetadata.toAnalyticsParameters()
}
