/*
 * Analytics event named article_read that passes its interaction flag to AnalyticsEvent; its
 * custom parameters are exactly the map built from its page metadata.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

data class ArticleReadEvent(
    override val pageMetadata: PageMetadata,
    val interaction: Boolean,
) : AnalyticsEvent(name = "article_read", interaction = interaction) {
    override fun getCustomParameters(): Map<String, String> =
            pageMetadata.toAnalyticsParameters()
}
