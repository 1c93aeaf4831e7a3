package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

data class DeeplinkOpenEvent(
    override val pageMetadata: PageMetadata,
    /**
     * Full deeplink url
     */
    val url: String,
    /**
     * Action identifier parsed from the deeplink url
     */
    val action: String,
    /**
     * Title of the widget, sent only when present
     */
    val widgetTitle: String? = null,
) : AnalyticsEvent("app_open_deeplink", interaction = true) {

    override fun getCustomParameters(): Map<String, String?> {
        return buildMap {
            // Page parameters go in first, so deeplink_url, action and widget_title replace any
            // page entry with the same key.
            putAll(pageMetadata.toAnalyticsParameters())
            put("deeplink_url", url)
            put("action", action)
            // An absent title adds no key at all rather than a null value.
            if (widgetTitle != null) {
                put("widget_title", widgetTitle)
            }
        }
    }
}
