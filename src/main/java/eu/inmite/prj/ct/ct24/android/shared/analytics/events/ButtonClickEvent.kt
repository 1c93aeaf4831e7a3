/*
 * Records a button click as an interaction event named short_news_click. The page metadata is
 * optional and defaults to null.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ButtonMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata

data class ButtonClickEvent(
    val buttonMetadata: ButtonMetadata,
    override val pageMetadata: PageMetadata? = null
) : AnalyticsEvent("short_news_click", interaction = true) {

    /**
     * Parameters come only from the button metadata.
     */
    override fun getCustomParameters(): Map<String, String?> {
        return buttonMetadata.toAnalyticsParameters()
    }
}
