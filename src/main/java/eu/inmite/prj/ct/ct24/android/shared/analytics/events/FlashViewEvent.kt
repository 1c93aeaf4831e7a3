/*
 * Reports a short news view. The caller's interaction flag is passed to the base event, which
 * separates user-driven views from automatic ones.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

data class FlashViewEvent(
    override val pageMetadata: PageMetadata,
    /**
     * True when the view was caused by a user interaction.
     */
    val interaction: Boolean,
) : AnalyticsEvent("short_news_view", interaction = interaction) {

    /**
     * Only page metadata parameters are sent.
     */
    override fun getCustomParameters(): Map<String, String?> {
        return pageMetadata.toAnalyticsParameters()
    }
}
