/*
 * Reports a page view for the short news stream by building a FlashViewEvent from the stream title
 * and the fixed label "Short news".
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.textstream

import eu.inmite.prj.ct.ct24.android.shared.analytics.events.AnalyticsEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.FlashViewEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata

internal fun logShortNewsPageView(
    onLogPageViewEvent: (AnalyticsEvent) -> Unit,
    streamTitle: String,
) {
    // A new event is built on each call and passed straight to the callback; nothing is returned
    // or kept.
    onLogPageViewEvent(
        FlashViewEvent(
            PageMetadata(
                streamTitle,
                "Short news",
            ),
            true,
        )
    )
}
