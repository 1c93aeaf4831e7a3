/*
 * Turns rendering of messages from a plain list into a callable object, so a lazy list can draw
 * one item by invoking it with an index. The constructor captures the stream mode, the interaction
 * listener, the WebView state getter and setter, and both analytics callbacks once. Each call then
 * passes them unchanged to TextStreamMessageComponent, together with the message at the given
 * index.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared.textstream

import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.AnalyticsEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStream
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamMessage
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.FeedComponentInteractionListener
import kotlin.Pair

internal class TextStreamMessageItem(
    private val streamMode: TextStream.StreamMode,
    private val messages: List<TextStreamMessage>,
    private val feedComponentInteractionListener: FeedComponentInteractionListener,
    private val getWebViewState: (String) -> WebView,
    private val setWebViewState: (Pair<String, WebView>) -> Unit,
    private val analyticsOnItemClick: (AnalyticsEvent) -> Unit,
    private val analyticsOnItemViewed: (ItemInteractionEvent) -> Unit
) {
    /**
     * index must lie in 0 until messages.size; for example, index 2 renders the third message.
     */
    @Composable
    operator fun invoke(scope : LazyItemScope, index: Int) {
        TextStreamMessageComponent(
            streamMode = streamMode,
            textStreamMessage = messages[index],
            feedComponentInteractionListener = feedComponentInteractionListener,
            getWebViewState = getWebViewState,
            setWebViewState = setWebViewState,
            onClick = analyticsOnItemClick,
            onViewed = analyticsOnItemViewed
        )
    }
}
