/*
 * Renders one message from a paged list. Unlike TextStreamMessageItem, its position is fixed in
 * the constructor, and it reads from LazyPagingItems rather than a plain list. Each call looks up
 * that position and forwards the message, the stream mode, the listener and the WebView and
 * analytics callbacks to TextStreamMessageComponent.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared.textstream

import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.AnalyticsEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStream
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamMessage
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.FeedComponentInteractionListener
import kotlin.Pair

internal class TextStreamUnpinnedMessageItem(
    private val streamMode: TextStream.StreamMode,
    private val unpinnedMessages: LazyPagingItems<TextStreamMessage>?,
    private val index: Int,
    private val feedComponentInteractionListener: FeedComponentInteractionListener,
    private val getWebViewState: (String) -> WebView,
    private val setWebViewState: (Pair<String, WebView>) -> Unit,
    private val analyticsOnItemClick: (AnalyticsEvent) -> Unit,
    private val analyticsOnItemViewed: (ItemInteractionEvent) -> Unit
) {
    @Composable
    operator fun invoke(scope : LazyItemScope) {
        // Both unpinnedMessages and the item at index are asserted non-null with !!, so the caller
        // must invoke this only for positions that are already loaded. Reading a LazyPagingItems
        // index also signals access to the paging library, which may load nearby pages.
        TextStreamMessageComponent(
            streamMode = streamMode,
            textStreamMessage = unpinnedMessages!![index]!!,
            feedComponentInteractionListener = feedComponentInteractionListener,
            getWebViewState = getWebViewState,
            setWebViewState = setWebViewState,
            onClick = analyticsOnItemClick,
            onViewed = analyticsOnItemViewed
        )
    }
}
