/*
 * Builds the "listing_filter" interaction event from filter metadata and page metadata. Page
 * metadata is required here, with no default.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import eu.inmite.prj.ct.ct24.android.shared.analytics.model.FilterMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

data class ListingFilterEvent(
    val filterMetadata: FilterMetadata,
    override val pageMetadata: PageMetadata,
) : AnalyticsEvent(
    name = "listing_filter",
    interaction = true
) {
    /**
     * On a shared key, the page parameter replaces the filter parameter, because the later map
     * wins.
     */
    override fun getCustomParameters(): Map<String, String?> =
        filterMetadata.toAnalyticsParameters() + pageMetadata.toAnalyticsParameters()
}
