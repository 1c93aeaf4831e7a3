/*
 * Reports a homepage view, adding the user's selected sections to the page parameters. The
 * interaction flag is passed to the base event.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

data class HomepageViewEvent(
    override val pageMetadata: PageMetadata,
    /**
     * User selected section ids
     */
    val userSections: String,
    val interaction: Boolean,
) : AnalyticsEvent("homepage_view", interaction = interaction) {

    override fun getCustomParameters(): Map<String, String?> {
        val userSectionsParam = mapOf("user_sections" to userSections)

        // With Map plus, user_sections replaces any entry with the same key from the page
        // metadata.
        return pageMetadata.toAnalyticsParameters() + userSectionsParam
    }
}
