/*
 * Renders a full text stream screen inside a pull-to-refresh box and chooses its body from the
 * paging refresh state: 20 shimmer placeholders, an error panel with a retry button, or the
 * message list. The list shows, in order, an optional title, authors, the perex text and opening
 * component, the non-paged messages, the paged messages with date headers or spacers between them,
 * and a row shown while more pages load. A floating button that shows the new-message count
 * scrolls the list to the top, and only after that scroll ends does it call the refresh callback.
 * The LazyListState and CoroutineScope given to the top composable are shared by the list and that
 * button, so both act on the same scroll position.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared.textstream

import android.webkit.WebView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.Author
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.Perex
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.AnalyticsEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ButtonClickEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.FlashViewEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ButtonMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalMessagePaddingFlashNews
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isOnSameDayAs
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isTablet
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStream
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamMessage
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.TextStreamMessageShimmerPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.FeedComponentInteractionListener
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.views.PrimaryButton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.Pair

/**
 * Puts the body, the refresh indicator and the new-message button in one Box, later children drawn
 * over earlier ones. The default lazyListState and coroutineScope are remembered inside this
 * composition, so a caller that must scroll the list from outside has to pass its own.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TextStreamFullStreamComponent(
    modifier: Modifier = Modifier,
    streamMode: TextStream.StreamMode,
    streamTitle: String,
    pullRefreshState: PullRefreshState,
    messages: List<TextStreamMessage>?,
    items: LazyPagingItems<TextStreamMessage>?,
    isRefreshing: Boolean,
    newMessageNumber: Int?,
    onRefreshClick: () -> Unit,
    lazyListState: LazyListState = rememberLazyListState(),
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    feedComponentInteractionListener: FeedComponentInteractionListener,
    getWebViewState: (key: String) -> WebView?,
    setWebViewState: (Pair<String, WebView>) -> Unit,
    analyticsOnItemClick: (AnalyticsEvent) -> Unit,
    analyticsOnItemViewed: (ItemInteractionEvent) -> Unit,
    onLogPageViewEvent: (AnalyticsEvent) -> Unit,
    perex: Perex?,
    authors: List<Author>?,
    showTitle: Boolean = true,
) {
    Box(
        modifier = modifier
            .pullRefresh(pullRefreshState)
            .fillMaxSize()
    ) {
        // When items is null the subject is null and the else branch runs, so a stream without
        // paging still shows its perex and non-paged messages.
        when (items?.loadState?.refresh) {
            is LoadState.Loading -> {
                Column(modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = getHorizontalMessagePaddingFlashNews(CtTheme.windowSize),
                    )) {
                    // Always 20 placeholders, whatever the screen height; any that fall outside
                    // the column are cut off because the Column does not scroll.
                    for (index in 0 until 20) {
                        TextStreamMessageShimmerPlaceholder()
                    }
                }
            }
            is LoadState.Error -> {
                // Retry goes to the same onRefreshClick as the floating button, so both paths
                // reload the stream the same way.
                ErrorLoadingMessages(
                    modifier = Modifier.fillMaxSize(),
                    onTryAgainClick = onRefreshClick,
                )
            }
            else -> {
                // Keyed on Unit, the effect runs once each time this branch enters composition.
                // Leaving it for Loading or Error and coming back relaunches it, so a second
                // page-view event is logged after each full reload.
                LaunchedEffect(key1 = Unit) {
                    onLogPageViewEvent(
                        FlashViewEvent(
                            pageMetadata = PageMetadata(
                                title = streamTitle,
                                type = "Short news",
                            ),
                            hasAuthBarAndNavBar = true,
                        )
                    )
                }
                MessageContent(
                    lazyListState = lazyListState,
                    streamMode = streamMode,
                    pullRefreshState = pullRefreshState,
                    messages = messages,
                    items = items,
                    listener = feedComponentInteractionListener,
                    getWebViewState = getWebViewState,
                    setWebViewState = setWebViewState,
                    analyticsOnItemClick = analyticsOnItemClick,
                    analyticsOnItemViewed = analyticsOnItemViewed,
                    streamTitle = streamTitle,
                    showTitle = showTitle,
                    perex = perex,
                    authors = authors,
                )
            }
        }
        // Placed after the body so the indicator draws above the list; it shows isRefreshing from
        // the caller, not the paging load state.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
        // The button area appears only while newMessageNumber is non-null and fades in and out at
        // the top, 31 dp below the top edge.
        AnimatedVisibility(
            visible = newMessageNumber != null,
            modifier = Modifier
                .padding(top = 31.dp)
                .align(Alignment.TopCenter),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            newMessageNumber?.let {
                FlashNewsRefreshButton(
                    modifier = Modifier,
                    onRefreshClick = {
                        coroutineScope.launch {
                            // The scroll runs first so that the refreshed content appears with the
                            // list already at its first item.
                            lazyListState.animateScrollToItem(index = 0)
                        }.invokeOnCompletion {
                            // invokeOnCompletion fires whenever the launched job ends, including
                            // when it is cancelled, so the refresh is still requested if the
                            // scroll is interrupted.
                            onRefreshClick()
                        }
                    },
                    newMessageCount = newMessageNumber,
                    analyticsOnItemClick = analyticsOnItemClick,
                )
            }
        }
    }
}

/**
 * Fills one LazyColumn in a fixed order; the items added here are the only children of the list,
 * so a change in that order changes what the user sees first.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Suppress("LongParameterList")
@Composable
private fun MessageContent(
    lazyListState: LazyListState,
    streamMode: TextStream.StreamMode,
    pullRefreshState: PullRefreshState,
    messages: List<TextStreamMessage>?,
    items: LazyPagingItems<TextStreamMessage>?,
    listener: FeedComponentInteractionListener,
    getWebViewState: (key: String) -> WebView?,
    setWebViewState: (Pair<String, WebView>) -> Unit,
    analyticsOnItemClick: (AnalyticsEvent) -> Unit,
    analyticsOnItemViewed: (ItemInteractionEvent) -> Unit,
    streamTitle: String?,
    perex: Perex?,
    authors: List<Author>?,
    showTitle: Boolean,
) {
    val context = LocalContext.current
    val tablet = context.isTablet()
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
        state = lazyListState,
    ) {
        // The full-stream caller always passes a non-null title, so there showTitle alone decides
        // whether the title row is added.
        if (showTitle && streamTitle != null) {
            item(key = "title") {
                MessageContentTitle(
                    streamTitle = streamTitle,
                )
            }
        }
        val openingComponent = perex?.openingComponent
        // True only for a GalleryComponent whose type is OPEN; a null opening component or any
        // other component type gives false.
        val isOpenGallery =
            (openingComponent as? GalleryComponent)?.galleryType == GalleryComponent.GalleryType.OPEN
        // Authors are listed only if the perex has non-empty text or an opening component; a null
        // perex fails both tests, so no authors row is added.
        if (perex?.text.isNullOrEmpty().not() || perex?.openingComponent != null) {
            if (authors != null) {
                item {
                    MessageContentAuthors(
                        showTitle = showTitle,
                        authors = authors,
                    )
                }
            }
        }
        // With an open gallery the text goes above it, giving authors, text, gallery; in every
        // other case the text follows the opening component. An empty but non-null text still adds
        // a row, since let checks only for null.
        if (isOpenGallery) {
            perex?.text?.let {
                item {
                    PerexTextBeforeGallery(text = it)
                }
            }
        }
        perex?.openingComponent?.let {
            item {
                PerexOpeningComponent(
                    perex = perex,
                    tablet = tablet,
                    listener = listener,
                )
            }
        }
        if (!isOpenGallery) {
            perex?.text?.let {
                item {
                    PerexTextAfterGallery(text = it)
                }
            }
        }
        // The non-paged messages are hidden while paging prepends; with null items the load state
        // is null, which is not Loading, so they are shown.
        val shouldShowMessageHistoryButton = items?.loadState?.prepend != LoadState.Loading
        if (shouldShowMessageHistoryButton && messages != null) {
            // Rows are added by index without keys, and each row gets the whole list plus its
            // index.
            items(messages.size) { index ->
                MessageListItem(
                    streamMode = streamMode,
                    messages = messages,
                    index = index,
                    listener = listener,
                    getWebViewState = getWebViewState,
                    setWebViewState = setWebViewState,
                    analyticsOnItemClick = analyticsOnItemClick,
                    analyticsOnItemViewed = analyticsOnItemViewed,
                )
            }
            // The divider is added only after at least one non-paged message, so an empty list
            // leaves no stray line.
            if (messages.isNotEmpty()) {
                item {
                    MessagesDivider()
                }
            }
        }
        // Carries the date of the previous paged message through the loop, so each message is
        // compared with the one directly above it.
        var previousDate: Int? = null
        // With null items the count is 0 and the loop below adds nothing.
        val itemCount = items?.itemCount ?: 0
        // peek reads a message without telling paging it was accessed, so building the headers for
        // every index does not trigger page loads.
        for (i in 0 until itemCount) {
            val message = items?.peek(i)
            // peek returns null for an index that is not loaded yet, so the date and design checks
            // below get null for such slots.
            val customDate = message?.customDate
            // In timestamp mode a new day starts with a sticky date header
            if (!isOnSameDayAs(previousDate, customDate) && streamMode == TextStream.StreamMode.TIMESTAMP) {
                // The first paged message gets no separator, so a header at the top of the paged
                // block is not preceded by a line.
                if (i != 0) {
                    item {
                        DateSeparator()
                    }
                }
                stickyHeader {
                    DateStickyHeader(customDate = customDate)
                }
            } else if (message?.design == TextStreamMessage.MessageDesign.BASIC) {
                item {
                    BasicMessageSpacer()
                }
            }
            // Updated after the check so that the next message is compared with this one.
            previousDate = customDate
            item {
                // Gets the paging items and the index instead of the peeked message, so the row
                // reads its own message when it is composed.
                PagedMessageItem(
                    streamMode = streamMode,
                    items = items,
                    index = i,
                    listener = listener,
                    getWebViewState = getWebViewState,
                    setWebViewState = setWebViewState,
                    analyticsOnItemClick = analyticsOnItemClick,
                    analyticsOnItemViewed = analyticsOnItemViewed,
                )
            }
        }
        // A loading row is appended at the end only while the next page is loading.
        if (items?.loadState?.append == LoadState.Loading) {
            item {
                LoadingAppendIndicator()
            }
        }
    }
}

/**
 * Picks the label form by count: 1 uses the one-message string, 2 to 4 (for example 3) the
 * two-to-four string, and every other value, including 5 and above, 0 or a negative, the
 * five-and-more string. A click first runs onRefreshClick and then logs a ButtonClickEvent
 * carrying the shown label and the type float-button.
 */
@Composable
fun FlashNewsRefreshButton(
    modifier: Modifier,
    onRefreshClick: () -> Unit,
    newMessageCount: Int,
    analyticsOnItemClick: (AnalyticsEvent) -> Unit,
) {
    val buttonText = when {
        newMessageCount == 1 -> stringResource(
            id = R.string.flash_news_refresh_button_1_message,
            newMessageCount,
        )
        newMessageCount in 2..4 -> stringResource(
            id = R.string.flash_news_refresh_button_2_to_4_messages,
            newMessageCount,
        )
        else -> stringResource(
            id = R.string.flash_news_refresh_button_5_and_more_messages,
            newMessageCount,
        )
    }
    ElevatedButton(
        onClick = {
            onRefreshClick()
            analyticsOnItemClick(
                ButtonClickEvent(
                    buttonMetadata = ButtonMetadata(
                        buttonText,
                        type = "float-button",
                    ),
                )
            )
        },
        colors = ButtonDefaults.buttonColors(containerColor = CtTheme.colors.accent),
        contentPadding = PaddingValues(start = 16.dp, end = 8.dp),
        modifier = modifier.shadow(
            elevation = 4.dp,
            shape = ButtonDefaults.shape,
        ),
    ) {
        // The count text and the refresh icon sit in one row, centred vertically and 6 dp apart.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Crossfade(targetState = newMessageCount, label = "") {
                NewMessageCountText(newMessageCount = newMessageCount)
            }
            Spacer(modifier = Modifier.width(6.dp))
            // The icon is tinted with the background color so it stands out on the accent-colored
            // button.
            Image(
                painter = painterResource(id = R.drawable.ic_refresh),
                contentDescription = "",
                colorFilter = ColorFilter.tint(CtTheme.colors.bg),
            )
        }
    }
}

/**
 * Fills the given area with the background color and centres a column no wider than 372 dp, with
 * 44 dp of padding on each side, holding a heading, a body text and a button that spans the
 * column.
 */
@Composable
private fun ErrorLoadingMessages(
    modifier: Modifier,
    onTryAgainClick: () -> Unit,
) {
    Box(modifier = modifier.background(CtTheme.colors.bg)) {
        Column(
            modifier = Modifier
                .widthIn(max = 372.dp)
                .padding(horizontal = 44.dp)
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = R.string.text_stream_loading_not_successful),
                modifier = Modifier.fillMaxWidth(),
                color = CtTheme.colors.onBg,
                textAlign = TextAlign.Center,
                style = CtTheme.typography.header21,
            )
            Spacer(modifier = Modifier.height(22.dp))
            Text(
                text = stringResource(id = R.string.text_stream_loading_not_successful),
                modifier = Modifier.fillMaxWidth(),
                color = CtTheme.colors.onBg,
                textAlign = TextAlign.Center,
                style = CtTheme.typography.body16regular,
            )
            Spacer(modifier = Modifier.height(31.dp))
            // The button only forwards the click; in this file it receives onRefreshClick from the
            // error branch.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.general_try_again),
                onClick = onTryAgainClick,
                backgroundColor = CtTheme.colors.bg,
            )
        }
    }
}
