/*
 * Builds the "other_view" event. Only page metadata goes into its parameters, and the caller sets
 * the interaction flag.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

data class OtherViewEvent(
    override val pageMetadata: PageMetadata,
    val interaction: Boolean
) : AnalyticsEvent(
    name = "other_view",
    interaction = interaction
) {
    override fun getCustomParameters(): Map<String, String?> =
        pageMetadata.toAnalyticsParameters()
}
