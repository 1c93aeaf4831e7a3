/*
 * Renders a full text stream of live messages as a pull-to-refresh screen. The outer composable
 * checks the refresh load state of the paged unpinned messages and shows one of three things:
 * shimmer placeholders, an error panel with a retry button, or the message list. It also overlays
 * a floating button that counts new messages. The message list is one LazyColumn built in a fixed
 * order: optional title, authors line, perex text and opening media, pinned messages, then paged
 * messages with date headers or separators between them, and finally an append-loading indicator.
 * The caller's onRefreshClick is used by pull-to-refresh, by the retry button and, after the list
 * has scrolled, by the floating button.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.textstream

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.ArticleDetailComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.PhotoComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.Author
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.Perex
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.AnalyticsEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ButtonClickEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ButtonMetadata
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalMessagePaddingFlashNews
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getLongFullDate
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isOnSameDayAs
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isTablet
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.ComponentAnalyticsInteractionListener
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.StateComponentInteractionListener
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStream
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamMessage
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavigator
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.TextStreamMessageShimmerPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.other.PerexOpeningComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.other.PullToRefreshBoxWithIndicator
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.views.PrimaryButton
import eu.inmite.prj.ct.ct24.android.utils.article.ArticleUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Entry composable for the stream screen; it owns no state itself and relies on the caller for
 * isRefreshing, newMessageNumber and the paging items. lazyListState and coroutineScope default to
 * remembered instances, but a caller can pass its own so the same list position is shared outside
 * this composable.
 */
@Composable
fun TextStreamFullStreamComponent(
    modifier: Modifier = Modifier,
    streamMode: TextStream.StreamMode,
    streamTitle: String,
    pinnedMessagesState: List<TextStreamMessage>?,
    unpinnedMessages: LazyPagingItems<TextStreamMessage>?,
    isRefreshing: Boolean,
    newMessageNumber: Int?,
    onRefreshClick: () -> Unit,
    lazyListState: LazyListState = rememberLazyListState(),
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    onLogPageViewEvent:(AnalyticsEvent) -> Unit,
    perex: Perex?,
    authors: List<Author>?,
    showTitleInBody: Boolean = true,
    standardNavigator: StandardNavigator,
    componentAnalyticsInteractionListener: ComponentAnalyticsInteractionListener,
    stateComponentInteractionListener: StateComponentInteractionListener
) {
    PullToRefreshBoxWithIndicator(
        modifier = modifier.fillMaxSize(),
        isRefreshing = isRefreshing,
        onRefresh = onRefreshClick
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Only the refresh state picks the branch; prepend and append states are handled
            // inside MessageContent. When unpinnedMessages is null, loadState is null and falls
            // through to the else branch, so the list is still built from the perex and pinned
            // messages.
            val loadState = unpinnedMessages?.loadState?.refresh

            when (loadState) {
                is LoadState.Loading -> {
                    // Placeholders use the same horizontal padding as real messages, so the
                    // shimmer lines up with the content that replaces it.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                horizontal = CtTheme.windowSize.getHorizontalMessagePaddingFlashNews()
                            )
                    ) {
                        // A fixed count of 20 placeholders is drawn whatever the expected page
                        // size, enough to fill the screen while the first page loads.
                        repeat(20) {
                            TextStreamMessageShimmerPlaceholder()
                        }
                    }
                }

                is LoadState.Error -> {
                    // The retry button reuses the same refresh callback as pull-to-refresh, so
                    // both paths trigger the same reload.
                    ErrorLoadingMessages(
                        modifier = Modifier.fillMaxSize(),
                        onTryAgainClick = onRefreshClick
                    )
                }

                else -> {
                    // Keyed on Unit, so the effect runs once each time this branch enters
                    // composition. A Loading state removes the branch, and the next non-loading
                    // state adds it back, so every completed refresh logs the page view again.
                    LaunchedEffect(Unit) {
                        logShortNewsPageView(onLogPageViewEvent, streamTitle)
                    }

                    MessageContent(
                        lazyListState = lazyListState,
                        streamMode = streamMode,
                        pinnedMessagesState = pinnedMessagesState,
                        unpinnedMessages = unpinnedMessages,
                        streamTitle = streamTitle,
                        perex = perex,
                        authors = authors,
                        showTitleInBody = showTitleInBody,
                        standardNavigator = standardNavigator,
                        componentAnalyticsInteractionListener = componentAnalyticsInteractionListener,
                        stateComponentInteractionListener = stateComponentInteractionListener
                    )
                }
            }

            // Shown whenever the caller supplies any count, including 0. The 31dp top padding
            // keeps the button below the top edge of the list.
            AnimatedVisibility(
                visible = newMessageNumber != null,
                modifier = Modifier
                    .padding(top = 31.dp)
                    .align(Alignment.TopCenter),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // During the fade-out newMessageNumber is already null, so this block renders
                // nothing while the exit animation runs.
                newMessageNumber?.let {
                    FlashNewsRefreshButton(
                        modifier = Modifier,
                        onRefreshClick = {
                            coroutineScope.launch {
                                // The scroll runs in the coroutine first. invokeOnCompletion fires
                                // only after that job ends, normally or by cancellation, so the
                                // refresh starts after the list has moved rather than during the
                                // scroll.
                                scrollToTop(lazyListState)
                            }.invokeOnCompletion {
                                onRefreshClick()
                            }
                        },
                        newMessageCount = it,
                        analyticsOnItemClick = componentAnalyticsInteractionListener::analyticsOnItemClick
                    )
                }
            }
        }
    }
}

/**
 * Builds every row of the stream inside one LazyColumn driven by the shared lazyListState. Items
 * are emitted strictly top to bottom, so the order of the blocks below is the on-screen order.
 */
@Composable
private fun MessageContent(
    lazyListState: LazyListState,
    streamMode: TextStream.StreamMode,
    pinnedMessagesState: List<TextStreamMessage>?,
    unpinnedMessages: LazyPagingItems<TextStreamMessage>?,
    streamTitle: String,
    perex: Perex?,
    authors: List<Author>?,
    showTitleInBody: Boolean,
    standardNavigator: StandardNavigator,
    componentAnalyticsInteractionListener: ComponentAnalyticsInteractionListener,
    stateComponentInteractionListener: StateComponentInteractionListener
) {
    // Read once per composition and passed to PerexOpeningComponent so the opening media can
    // choose a tablet layout.
    val isTablet = isTablet(LocalContext.current)

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState
    ) {
        if (showTitleInBody && streamTitle != null) {
            // The fixed key lets the list keep the title item's identity when the rows below it
            // change.
            item(key = "title") {
                Text(
                    text = streamTitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = CtTheme.windowSize.getHorizontalMessagePaddingFlashNews())
                        .padding(top = 8.dp)
                        .semantics {
                            // Marks the title as a heading for accessibility services.
                            heading()
                        }
                        .testTag("text_stream_title"),
                    color = CtTheme.colors.onBg,
                    style = CtTheme.typography.header28
                )

                Spacer(modifier = Modifier.height(8.dp))
            }
        }

        val openingComponent: ArticleDetailComponent? = perex?.openingComponent
        // The safe cast gives null for any opening component that is not a gallery, and null
        // compares unequal to OPEN. So isOpenGallery is true only for a gallery whose type is
        // OPEN; a photo, a video or a closed gallery gives false.
        val isOpenGallery = with(openingComponent as? GalleryComponent) {
            this?.galleryType == GalleryComponent.GalleryType.OPEN
        }

        if (perex != null) {
            // The authors line appears only if the perex has non-empty text or an opening
            // component and the authors list is non-null. A perex with empty text and no media
            // shows no byline.
            if (perex.text?.isNotEmpty() == true || perex.openingComponent != null) {
                authors?.let { authors ->
                    item {
                        // When the title item is absent, this 16dp spacer gives the byline the top
                        // gap the title would otherwise provide.
                        if (!showTitleInBody) {
                            Spacer(Modifier.height(16.dp))
                        }

                        Text(
                            text = ArticleUtil.getAuthorsAndCuratorsString(authors, null),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = CtTheme.windowSize.getHorizontalMessagePaddingFlashNews()),
                            color = CtTheme.colors.accent,
                            style = CtTheme.typography.body14semibold
                        )
                    }
                }
            }

            // For an open gallery the perex text is placed above the opening component. The
            // matching block after the component handles every other case, so the text appears
            // exactly once, either before or after the media.
            if (isOpenGallery) {
                perex.text?.let { text ->
                    item {
                        Text(
                            text = text,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = CtTheme.windowSize.getHorizontalMessagePaddingFlashNews()),
                            color = CtTheme.colors.onBg,
                            style = CtTheme.typography.body18semibold
                        )

                        // The 12dp spacer sits inside the same item as the text, so it scrolls
                        // with it and does not count as a separate list item.
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                }
            }

            if (perex.openingComponent != null) {
                // Click events are forwarded to the state listener. Gallery clicks reach it
                // through onClosedGalleryClick.
                item {
                    PerexOpeningComponent(
                        perex = perex,
                        previewImage = null,
                        isTablet = isTablet,
                        onVideoClick = { video: VideoDefinition ->
                            stateComponentInteractionListener.onVideoClick(video)
                        },
                        onPhotoClick = { photoComponent: PhotoComponent ->
                            stateComponentInteractionListener.onPhotoClick(photoComponent)
                        },
                        onGalleryClick = { galleryComponent: GalleryComponent ->
                            stateComponentInteractionListener.onClosedGalleryClick(galleryComponent)
                        },
                        onPlayFromStartClick = { video: VideoDefinition ->
                            video.timeshiftStartTime?.let { timeshiftStartTime ->
                                stateComponentInteractionListener.onPlayFromStartClick(video, timeshiftStartTime)
                            }
                        },
                        horizontalPadding = CtTheme.windowSize.getHorizontalMessagePaddingFlashNews()
                    )
                }
            }

            if (!isOpenGallery) {
                perex.text?.let { text ->
                    item {
                        Text(
                            text = text,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = CtTheme.windowSize.getHorizontalMessagePaddingFlashNews()),
                            color = CtTheme.colors.onBg,
                            style = CtTheme.typography.body18semibold
                        )

                        Spacer(modifier = Modifier.height(12.dp))
                    }
                }
            }
        }

        // Pinned messages are not added while earlier pages are being prepended. Once that load
        // finishes they come back at the top of the list.
        if (unpinnedMessages?.loadState?.prepend != LoadState.Loading) {
            pinnedMessagesState?.let { messages ->
                items(messages.size) { index ->
                    TextStreamMessageComponent(
                        mode = streamMode,
                        message = messages[index],
                        componentAnalyticsInteractionListener = componentAnalyticsInteractionListener,
                        standardNavigator = standardNavigator,
                        stateComponentInteractionListener = stateComponentInteractionListener
                    )
                }

                // The separator is added only after a non-empty pinned list, so an empty list adds
                // no line before the paged messages.
                if (messages.isNotEmpty()) {
                    item {
                        pinnedMessagesSeparator()
                    }
                }
            }
        }

        // Holds the customDate of the previous paged message so each iteration can spot a day
        // boundary. It starts as null and is updated after every message, including messages whose
        // date is null.
        var prevMessageDate: Int? = null
        // The loop runs over every loaded index at composition time, adding one to three items per
        // message. A null paging object yields zero iterations.
        for (i in 0 until (unpinnedMessages?.itemCount ?: 0)) {
            // peek reads the cached item without telling the pager that this index was accessed,
            // so building headers for all indices does not trigger page loads by itself.
            val currentMessageDate = unpinnedMessages?.peek(i)?.customDate

            // In timestamp mode a date header starts every new day
            if (!prevMessageDate.isOnSameDayAs(currentMessageDate) && streamMode == TextStream.StreamMode.TIMESTAMP) {
                // No separator goes above the first header. For example, with dates day A, day A,
                // day B in TIMESTAMP mode, index 0 gets only a sticky header. Index 1 gets no
                // header. Index 2 gets a timestamp separator followed by a new header.
                if (i != 0) {
                    item {
                        timestampSeparator()
                    }
                }

                // The sticky header pins the day's date to the top while that day's messages
                // scroll under it, until the next day's header pushes it away.
                stickyHeader {
                    TextStreamHeader(
                        date = currentMessageDate.getLongFullDate()
                    )
                }
            } else if (unpinnedMessages?.peek(i)?.design == TextStreamMessage.MessageDesign.BASIC) {
                item {
                    basicMessageSeparator()
                }
            }

            item {
                TextStreamMessageComponent(
                    mode = streamMode,
                    message = unpinnedMessages!![i]!!,
                    componentAnalyticsInteractionListener = componentAnalyticsInteractionListener,
                    standardNavigator = standardNavigator,
                    stateComponentInteractionListener = stateComponentInteractionListener
                )
            }

            // Updated after the message is emitted, so the next iteration compares against this
            // message's date.
            prevMessageDate = currentMessageDate
        }

        // The loading indicator goes last, below the final message, while the next page is being
        // appended.
        if (unpinnedMessages?.loadState?.append == LoadState.Loading) {
            item {
                appendLoadingIndicator()
            }
        }
    }
}

/**
 * Full-area error panel shown when the first page fails to load. It draws an opaque background
 * colour, and its column is capped at 372dp wide and centred, so on wide screens the text and
 * button do not stretch across the whole width.
 */
@Composable
private fun ErrorLoadingMessages(
    modifier: Modifier,
    onTryAgainClick: () -> Unit
) {
    Box(
        modifier = modifier.background(CtTheme.colors.bg)
    ) {
        Column(
            modifier = Modifier
                .widthIn(max = 372.dp)
                .padding(horizontal = 44.dp)
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.text_stream_loading_not_successful),
                modifier = Modifier.fillMaxWidth(),
                color = CtTheme.colors.onBg,
                style = CtTheme.typography.header21,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(22.dp))

            Text(
                text = stringResource(R.string.text_stream_loading_not_successful),
                modifier = Modifier.fillMaxWidth(),
                color = CtTheme.colors.onBg,
                style = CtTheme.typography.body16regular,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(31.dp))

            // The button text uses the background colour so it contrasts with the primary button
            // fill.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.general_try_again),
                onClick = onTryAgainClick,
                textColor = CtTheme.colors.bg
            )
        }
    }
}

/**
 * Floating button that shows how many new messages are waiting. Tapping it runs the refresh
 * callback first and then reports a ButtonClickEvent. The count picks one of three plural strings:
 * 1 uses the single-message text, 2 to 4 use the second form, and every other value, including 0
 * and 5 or more, uses the third.
 */
@Composable
fun FlashNewsRefreshButton(
    modifier: Modifier,
    onRefreshClick: () -> Unit,
    newMessageCount: Int,
    analyticsOnItemClick: (AnalyticsEvent) -> Unit
) {
    // Computed outside the Crossfade so the analytics event records the label for the count at the
    // time of the click, for example the 2 to 4 form when the count is 3.
    val buttonText = when {
        newMessageCount == 1 -> stringResource(
            R.string.flash_news_refresh_button_1_message,
            newMessageCount
        )

        newMessageCount in 2..4 -> stringResource(
            R.string.flash_news_refresh_button_2_to_4_messages,
            newMessageCount
        )

        else -> stringResource(
            R.string.flash_news_refresh_button_5_and_more_messages,
            newMessageCount
        )
    }

    // The refresh callback runs before the analytics event is sent. The "float-button" type marks
    // the event as coming from this floating control.
    ElevatedButton(
        onClick = {
            onRefreshClick.invoke()
            analyticsOnItemClick.invoke(ButtonClickEvent(
                buttonMetadata = ButtonMetadata(
                    text = buttonText,
                    type = "float-button"
                )
            ))
        },
        modifier = modifier.shadow(
            elevation = 4.dp,
            shape = ButtonDefaults.shape
        ),
        colors = ButtonDefaults.buttonColors(
            containerColor = CtTheme.colors.accent
        ),
        contentPadding = PaddingValues(
            start = 16.dp,
            end = 8.dp
        )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each count value gets its own text composition, so when the count changes the old
            // label fades out while the new one fades in. The same three-way plural choice is
            // repeated here for the animated value.
            Crossfade(
                targetState = newMessageCount,
                label = ""
            ) { messageCount ->
                Text(
                    text = when {
                        messageCount == 1 -> stringResource(
                            R.string.flash_news_refresh_button_1_message,
                            messageCount
                        )

                        messageCount in 2..4 -> stringResource(
                            R.string.flash_news_refresh_button_2_to_4_messages,
                            messageCount
                        )

                        else -> stringResource(
                            R.string.flash_news_refresh_button_5_and_more_messages,
                            messageCount
                        )
                    },
                    color = CtTheme.colors.bg,
                    style = CtTheme.typography.header14
                )
            }

            Spacer(modifier = Modifier.width(6.dp))

            // The empty content description makes screen readers skip the icon; the label text
            // already describes the action.
            Image(
                painter = painterResource(R.drawable.ic_refresh),
                contentDescription = "",
                colorFilter = ColorFilter.tint(CtTheme.colors.bg),
                modifier = Modifier
            )
        }
    }
}
