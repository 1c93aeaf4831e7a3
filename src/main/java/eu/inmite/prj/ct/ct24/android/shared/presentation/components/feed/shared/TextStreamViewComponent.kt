/*
 * Renders a text stream as a feed card: a loading placeholder list, then a preview of its newest
 * messages with a button that opens the full detail. TextStreamView reads the component's message
 * state and chooses one of two layouts: a standard card with a title, or a dark-themed
 * super-opener variant. Both layouts put pinned messages first and can insert a date header
 * wherever the day changes in TIMESTAMP mode. While messages are loaded, the card asks the
 * listener for a new-message count every minute. When that count is positive, it shows a refresh
 * button over the list that asks the listener to load the new messages.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared

import android.webkit.WebView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.TextStreamComponent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getLongFullDate
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isOnSameDayAs
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isToday
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.toDp
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStream
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamMessage
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.TextStreamMessageShimmerPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.FeedComponentInteractionListener
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared.textstream.FlashNewsRefreshButton
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared.textstream.TextStreamHeader
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared.textstream.TextStreamMessageComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.opener.superopener.SuperOpenerTextStreamMessageComponent
import eu.inmite.prj.ct.ct24.android.ui.theme.ColorModeForceType
import eu.inmite.prj.ct.ct24.android.ui.theme.ColorModeOverride
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.views.PrimaryButtonWithIcon
import kotlinx.coroutines.delay

/**
 * Picks the layout from forceSuperOpenerType and recomposes whenever the messages or
 * new-message-count flows emit. The WebView getter and setter and the analytics callbacks are
 * passed unchanged to each message row.
 */
@Composable
fun TextStreamView(
    modifier: Modifier = Modifier,
    textStreamComponent: TextStreamComponent,
    textStream: TextStream,
    feedComponentInteractionListener: FeedComponentInteractionListener,
    onShowDetailClick: () -> Unit,
    getWebViewState: (String) -> WebView?,
    setWebViewState: (Pair<String, WebView?>) -> Unit,
    scrollable: Boolean = false,
    analyticsOnItemClick: (ItemInteractionEvent) -> Unit,
    analyticsOnItemViewed: (ItemInteractionEvent) -> Unit,
    forceSuperOpenerType: Boolean = false,
    superOpenerBackground: Color = CtTheme.colors.surface
) {
    // Collecting here subscribes this composable to the flow, so every new State triggers
    // recomposition and a switch between loading, loaded and error content.
    val messagesState = textStreamComponent.messages.collectAsState().value
    Box(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
    ) {
        // The super-opener variant takes its background from the caller; the standard card always
        // uses the theme surface.
        Column(
            Modifier.background(
                if (forceSuperOpenerType) superOpenerBackground else CtTheme.colors.surface,
            )
                .fillMaxWidth()
        ) {
            // The title and divider appear only on the standard card, including while loading or
            // after an error.
            if (!forceSuperOpenerType) {
                Text(
                    text = textStream.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    color = CtTheme.colors.onBg,
                    style = CtTheme.typography.header21,
                )
                HorizontalDivider()
            }
            // Forces dark colours for everything below in the super-opener variant; otherwise the
            // normal colour mode applies.
            ColorModeOverride(
                if (forceSuperOpenerType) ColorModeForceType.DARK
                else ColorModeForceType.DEFAULT
            ) {
                when (messagesState) {
                    is State.Loading -> {
                        // Uses the same row count as the loaded preview, so the card keeps roughly
                        // the same height when content arrives. For example, with
                        // displayedMessages null on a standard card, 5 placeholders are drawn.
                        repeat(if (forceSuperOpenerType) 8 else (textStreamComponent.displayedMessages ?: 5)) {
                            TextStreamMessageShimmerPlaceholder()
                        }
                    }
                    is State.Loaded -> {

                        // Periodically asks for the number of new messages while the stream is shown
                        LaunchedEffect(Unit) {
                            // The effect is keyed on Unit, so it starts once when the Loaded
                            // branch enters composition and is cancelled when the state leaves
                            // Loaded. The delay comes first, so the first request is sent 60
                            // seconds after loading, not immediately.
                            while (true) {
                                delay(60_000L)
                                feedComponentInteractionListener.getTextStreamNewMessagesNumber(
                                    textStreamComponent
                                )
                            }
                        }

                        // Drives only the visibility of the refresh overlay below; the message
                        // list itself changes only through messagesState.
                        val newMessagesNumber = textStreamComponent.newMessagesNumber.collectAsState().value

                        // Caps the preview at 8 rows in the super opener, or at displayedMessages
                        // (default 5) otherwise. take returns the whole list when it is shorter,
                        // so a list of 3 shows 3.
                        val messagesToDisplay =
                            if (forceSuperOpenerType) 8 else (textStreamComponent.displayedMessages
                                ?: 5)

                        // The Box stacks the refresh button on top of the message column instead
                        // of pushing the messages down.
                        Box {
                            // zIndex 5 keeps the button drawn above the list, 31 dp from the top,
                            // and the fades avoid a sudden jump when the count changes between
                            // zero and positive.
                            AnimatedVisibility(
                                visible = newMessagesNumber > 0,
                                modifier = Modifier
                                    .padding(top = 31.dp)
                                    .align(Alignment.TopCenter)
                                    .zIndex(5f),
                                enter = fadeIn(),
                                exit = fadeOut(),
                            ) {
                                // Clicking asks the listener to fetch the new messages; the
                                // button's own link callback does nothing here.
                                FlashNewsRefreshButton(
                                    modifier = Modifier,
                                    onRefreshClick = {
                                        feedComponentInteractionListener.loadTextStreamNewMessage(
                                            textStreamComponent
                                        )
                                    },
                                    count = textStreamComponent.newMessagesNumber.collectAsState().value,
                                    onLinkClick = {}
                                )
                            }
                            Column {
                                if (forceSuperOpenerType) {
                                    // The super-opener preview receives the enclosing ColumnScope
                                    // as its first argument, unlike the standard preview.
                                    MessagesPreviewSuperOpener(
                                        this,
                                        textStream.mode,
                                        messagesState.data.take(messagesToDisplay),
                                        feedComponentInteractionListener,
                                        onShowDetailClick,
                                        getWebViewState,
                                        setWebViewState,
                                        scrollable,
                                        textStreamComponent.height,
                                        analyticsOnItemClick,
                                        analyticsOnItemViewed
                                    )
                                } else {
                                    MessagesPreview(
                                        textStream.mode,
                                        messagesState.data.take(messagesToDisplay),
                                        feedComponentInteractionListener,
                                        onShowDetailClick,
                                        getWebViewState,
                                        setWebViewState,
                                        scrollable,
                                        textStreamComponent.height,
                                        analyticsOnItemClick,
                                        analyticsOnItemViewed
                                    )
                                }
                            }
                        }
                    }
                    is State.Error -> {}

                    else -> {}
                }
            }
        }
    }
}

/**
 * Emits a column of messages followed by a spacer, the show-all button and another spacer as
 * siblings. All of them land in the caller's Column, so the footer sits directly under the list.
 */
@Composable
private fun MessagesPreview(
    mode: TextStream.StreamMode,
    messages: List<TextStreamMessage?>,
    listener: FeedComponentInteractionListener,
    onShowDetailClick: () -> Unit,
    getWebViewState: (String) -> WebView?,
    setWebViewState: (Pair<String, WebView?>) -> Unit,
    scrollable: Boolean = false,
    height: Int? = null,
    analyticsOnItemClick: (ItemInteractionEvent) -> Unit,
    analyticsOnItemViewed: (ItemInteractionEvent) -> Unit
) {
    // Null entries match neither filter, so they are dropped here; pinned messages keep their
    // relative order and are drawn before all others.
    val pinnedMessages = messages.filter { it?.pinned == true }
    val unpinnedMessages = messages.filter { it?.pinned == false }

    // When scrollable, the list gets a fixed height (the component's height converted to dp, or
    // 350 dp if absent) and scrolls inside it; otherwise it grows to fit every row.
    Column(
        modifier = if (scrollable) Modifier
            .height(height?.toDp() ?: 350.dp)
            .verticalScroll(rememberScrollState())
        else Modifier
    ) {
        pinnedMessages.forEach {
            it?.let {
                // Every row, pinned or not, is passed lastMessage = true.
                TextStreamMessageComponent(
                    mode = mode,
                    message = it,
                    lastMessage = true,
                    feedComponentInteractionListener = listener,
                    getWebViewState = getWebViewState,
                    setWebViewState = setWebViewState,
                    analyticsOnItemClick = analyticsOnItemClick,
                    analyticsOnItemViewed = analyticsOnItemViewed
                )
            }
        }

        // Holds the day of the previous unpinned message; it starts null, so the first message in
        // TIMESTAMP mode gets a header when isOnSameDayAs treats null as a different day.
        var lastDate: Int? = null
        unpinnedMessages.forEachIndexed { index, textStreamMessage ->
            val messagesDate = textStreamMessage?.customDate
            // In TIMESTAMP mode, a header goes above each message that starts a new day. With days
            // A, A, B, headers appear before the first and third messages.
            if (!lastDate.isOnSameDayAs(messagesDate) && mode == TextStream.StreamMode.TIMESTAMP) {
                // index counts only unpinned messages, so the first header never gets a 20 dp gap
                // above it.
                if (index != 0) {
                    Spacer(modifier = Modifier.height(20.dp))
                }
                TextStreamHeader(text = messagesDate.getLongFullDate(), Color.Transparent, simplified = true)
            }
            textStreamMessage?.let {
                TextStreamMessageComponent(
                    mode = mode,
                    message = it,
                    lastMessage = true,
                    feedComponentInteractionListener = listener,
                    getWebViewState = getWebViewState,
                    setWebViewState = setWebViewState,
                    analyticsOnItemClick = analyticsOnItemClick,
                    analyticsOnItemViewed = analyticsOnItemViewed
                )
            }
            // Updated after drawing, so the next message is compared with this one's day.
            lastDate = messagesDate
        }
    }
    Spacer(
        modifier = Modifier
            .height(16.dp)
            .fillMaxWidth()
    )
    // The label is fixed text, and the button only forwards to onShowDetailClick.
    PrimaryButtonWithIcon(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        text = "Zobrazit všechny",
        onClick = { onShowDetailClick() }
    )
    Spacer(
        modifier = Modifier
            .height(16.dp)
            .fillMaxWidth()
    )
}

/**
 * Builds the preview as a LazyColumn with the spacer, show-all button and spacer inside its own
 * Column, so the footer stays below the list. Unlike MessagesPreview, it draws no header for
 * messages dated today.
 */
@Composable
private fun MessagesPreviewSuperOpener(
    scope: ColumnScope,
    mode: TextStream.StreamMode,
    messages: List<TextStreamMessage?>,
    listener: FeedComponentInteractionListener,
    onShowDetailClick: () -> Unit,
    getWebViewState: (String) -> WebView?,
    setWebViewState: (Pair<String, WebView?>) -> Unit,
    scrollable: Boolean = false,
    height: Int? = null,
    analyticsOnItemClick: (ItemInteractionEvent) -> Unit,
    analyticsOnItemViewed: (ItemInteractionEvent) -> Unit
) {
    val pinnedMessages = messages.filter { it?.pinned == true }
    val unpinnedMessages = messages.filter { it?.pinned == false }
    Column(
        modifier = Modifier,
    ) {
        // weight(1f, fill = false) lets the list take at most the height left in a bounded parent
        // without being stretched to fill it, so the footer is not pushed out.
        LazyColumn(
            modifier = if (scrollable) {
                Modifier
                    .weight(1f, fill = false)
                    .fillMaxWidth()
            } else {
                // When not scrollable, user scrolling is disabled and clipToBounds cuts off rows
                // that do not fit instead of letting them draw outside the list.
                Modifier
                    .weight(1f, fill = false)
                    .fillMaxWidth()
                    .clipToBounds()
            },
            userScrollEnabled = scrollable
        ) {
            // Each pinned message becomes its own lazy item without a key, so items are identified
            // by position.
            pinnedMessages.forEach {
                it?.let {
                    item {
                        SuperOpenerTextStreamMessageComponent(
                            mode = mode,
                            message = it,
                            feedComponentInteractionListener = listener,
                            getWebViewState = getWebViewState,
                            setWebViewState = setWebViewState,
                            analyticsOnItemClick = analyticsOnItemClick,
                            analyticsOnItemViewed = analyticsOnItemViewed,
                            isInFeed = true
                        )
                    }
                }
            }

            // The builder lambda computes this date bookkeeping eagerly, while building the item
            // list; only the item contents are composed lazily.
            var lastDate: Int? = null
            unpinnedMessages.forEachIndexed { index, textStreamMessage ->
                val messagesDate = textStreamMessage?.customDate

                // The extra isToday check skips headers for today's messages. With days today,
                // today, yesterday, only the third message gets a header, and since its index is
                // 2, a spacer item goes before it.
                if (!lastDate.isOnSameDayAs(messagesDate) && mode == TextStream.StreamMode.TIMESTAMP && !messagesDate.isToday()) {
                    if (index != 0) {
                        item {
                            Spacer(modifier = Modifier.height(20.dp))
                        }
                    }
                    item {
                        TextStreamHeader(
                            text = messagesDate.getLongFullDate(),
                            Color.Transparent,
                            simplified = true
                        )
                    }
                }
                // Each message becomes a separate lazy item after any header items for its day,
                // which keeps headers and rows in order.
                textStreamMessage?.let {
                    item {
                        SuperOpenerTextStreamMessageComponent(
                            mode = mode,
                            message = it,
                            feedComponentInteractionListener = listener,
                            getWebViewState = getWebViewState,
                            setWebViewState = setWebViewState,
                            analyticsOnItemClick = analyticsOnItemClick,
                            analyticsOnItemViewed = analyticsOnItemViewed,
                            isInFeed = true
                        )
                    }
                }
                // Records this message's day for the next comparison, even when no header was
                // emitted.
                lastDate = messagesDate
            }
        }
        // The footer is part of this Column, below the weighted list, not a sibling emitted into
        // the caller.
        Spacer(
            modifier = Modifier
                .height(16.dp)
                .fillMaxWidth()
        )
        // The label is fixed text, and the button only forwards to onShowDetailClick.
        PrimaryButtonWithIcon(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = "Zobrazit všechny",
            onClick = { onShowDetailClick() }
        )
        Spacer(
            modifier = Modifier
                .height(16.dp)
                .fillMaxWidth()
        )
    }
}
