/*
 * Builds the listing_view analytics event, with the interaction flag supplied by the caller and
 * the page metadata as its only custom parameters.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

data class SectionViewEvent(
    override val pageMetadata: PageMetadata,
    val interaction: Boolean
) : AnalyticsEvent(
    name = "listing_view",
    interaction = interaction
) {
    override fun getCustomParameters(): Map<String, String> {
        return pageMetadata.toAnalyticsParameters()
    }
}
