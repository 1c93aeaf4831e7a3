/*
 * Renders a text stream from a TextStreamComponent in either a standard card layout or a
 * super-opener layout, chosen by forceSuperOpenerType. TextStreamView collects the component's
 * messages state and shows shimmer placeholders while loading. Once the state is loaded, it trims
 * the list and passes it to MessagesPreview or MessagesPreviewSuperOpener. Both previews put
 * pinned messages first, then unpinned ones with day headers in TIMESTAMP mode, and end with a
 * button that navigates to the full stream by its id. While the messages are loaded, the view asks
 * the interaction listener for the new-message count every minute and shows a refresh button when
 * that count is positive.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.TextStreamComponent
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getLongFullDate
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isOnSameDayAs
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isToday
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.toDp
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.ComponentAnalyticsInteractionListener
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.StateComponentInteractionListener
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStream
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamMessage
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavigator
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.TextStreamMessageShimmerPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.textstream.FlashNewsRefreshButton
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.textstream.TextStreamHeader
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.textstream.TextStreamMessageComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.opener.superopener.SuperOpenerTextStreamMessageComponent
import eu.inmite.prj.ct.ct24.android.ui.theme.ColorModeForceType
import eu.inmite.prj.ct.ct24.android.ui.theme.ColorModeOverride
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.views.PrimaryButtonWithIcon

import kotlinx.coroutines.delay

/**
 * Entry point for one text stream. The caller-owned textStreamComponent supplies the messages and
 * newMessagesNumber flows that drive the display, and the listener is asked to update them.
 * forceSuperOpenerType hides the title and divider, swaps the background and caps the preview at 8
 * messages. Otherwise displayedMessages sets the cap, and a null value falls back to 5.
 */
@Composable
fun TextStreamView(
    modifier: Modifier = Modifier,
    textStreamComponent: TextStreamComponent,
    textStream: TextStream,
    scrollable: Boolean = false,
    forceSuperOpenerType: Boolean = false,
    superOpenerBackgroundColor: Color = CtTheme.colors.bg,
    standardNavigator: StandardNavigator,
    stateComponentInteractionListener: StateComponentInteractionListener,
    componentAnalyticsInteractionListener: ComponentAnalyticsInteractionListener,
) {
    // Collecting here recomposes the whole view whenever the component's messages state changes,
    // for example from Loading to Loaded.
    val messages = textStreamComponent.messages.collectAsState().value

    // animateContentSize smooths the height change between states, such as shimmer rows being
    // replaced by a message list of a different size.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(),
        contentAlignment = Alignment.TopStart
    ) {

        // The super-opener uses the caller-supplied background; the standard layout always uses
        // surface.
        Column(
            modifier = if (forceSuperOpenerType) {
                Modifier
                    .background(
                        superOpenerBackgroundColor
                    )
            } else {
                Modifier
                    .background(
                        CtTheme.colors.surface
                    )
            }
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            /*Header*/
            if (!forceSuperOpenerType) {
                // The title and the divider below appear only in the standard layout, so the
                // super-opener starts directly with its messages.
                Text(
                    text = textStream.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    color = CtTheme.colors.onBg,
                    style = CtTheme.typography.header21
                )
            }

            /*Divider*/
            if (!forceSuperOpenerType) {
                HorizontalDivider()
            }

            // Passes DARK for the super-opener and DEFAULT otherwise. Only the state-dependent
            // message area below sits inside this override.
            ColorModeOverride(
                if (forceSuperOpenerType) ColorModeForceType.DARK else ColorModeForceType.DEFAULT,
            ) {
                // Error renders nothing, and any other unlisted state falls into the empty else
                // branch. In those cases the block shows only its background, plus the title and
                // divider in the standard layout.
                when (messages) {
                    is State.Error -> {
                    }

                    is State.Loading -> {
                        // Uses the same count as the cap applied once loaded: 8 in the
                        // super-opener, otherwise displayedMessages, or 5 when that is null.
                        repeat(
                            if (forceSuperOpenerType) {
                                8
                            } else {
                                textStreamComponent.displayedMessages ?: 5
                            }
                        ) {
                            TextStreamMessageShimmerPlaceholder()
                        }
                    }

                    is State.Loaded -> {
                        // Poll the number of new messages once a minute
                        LaunchedEffect(Unit) {
                            // The loop waits before it asks, so the first count request goes out
                            // 60 seconds after the Loaded branch enters composition. Because the
                            // effect is keyed on Unit, recomposition does not restart it. It is
                            // cancelled when messages leave Loaded and starts afresh when they
                            // return.
                            while (true) {
                                delay(60_000)
                                stateComponentInteractionListener.getTextStreamNewMessagesNumber(
                                    textStreamComponent,
                                )
                            }
                        }
                        // Reading the count through a delegate makes this branch recompose when
                        // the count changes, which toggles the refresh button's visibility.
                        val newMessages by textStreamComponent.newMessagesNumber.collectAsState()

                        // Messages
                        Box(modifier = Modifier) {
                            // The button overlays the top of the message list, centred and 31 dp
                            // down, and fades in while newMessages is above zero. It is declared
                            // before the Column, so without the raised zIndex the list would draw
                            // over it.
                            androidx.compose.animation.AnimatedVisibility(
                                visible = newMessages > 0,
                                modifier = Modifier
                                    .padding(
                                        top = 31.dp,
                                    )
                                    .align(Alignment.TopCenter)
                                    .zIndex(5f), // Ensure the refresh button is drawn on top
                                enter = fadeIn(),
                                exit = fadeOut()
                            ) {
                                // The badge collects the same newMessagesNumber flow as the
                                // visibility check, so the number shown matches the condition that
                                // revealed the button.
                                FlashNewsRefreshButton(
                                    newMessageCount = textStreamComponent.newMessagesNumber.collectAsState().value,
                                    onRefreshClick = remember(
                                        stateComponentInteractionListener,
                                        textStreamComponent
                                    ) {
                                        {
                                            // Keying remember on the listener and the component
                                            // keeps one click lambda across recompositions, and
                                            // builds a new one only if either of them changes.
                                            stateComponentInteractionListener.loadTextStreamNewMessage(
                                                textStreamComponent
                                            )
                                        }
                                    },
                                    analyticsOnItemClick = remember {
                                        { }
                                    },
                                    modifier = Modifier
                                )
                            }

                            // Both branches below cut messages.data with take before splitting
                            // pinned from unpinned: take(8) for the super-opener,
                            // take(displayedMessages ?: 5) otherwise. With 12 loaded messages and
                            // displayedMessages = 3, only the first 3 can appear, and any pinned
                            // ones among them move to the top.
                            Column(
                                modifier = Modifier,
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                if (forceSuperOpenerType) {
                                    MessagesPreviewSuperOpener(
                                        streamMode = textStream.mode,
                                        messages = messages.data.take(
                                            if (forceSuperOpenerType) {
                                                8
                                            } else {
                                                textStreamComponent.displayedMessages ?: 5
                                            }
                                        ),
                                        scrollable = scrollable,
                                        height = textStreamComponent.height,
                                        componentAnalyticsInteractionListener = componentAnalyticsInteractionListener,
                                        stateComponentInteractionListener = stateComponentInteractionListener,
                                        standardNavigator = standardNavigator,
                                        onShowDetailClick = remember(
                                            standardNavigator,
                                            textStream
                                        ) {
                                            {
                                                // Navigates to the full stream, passing the stream
                                                // id as a string. The lambda is remembered per
                                                // navigator and stream, so a different stream
                                                // produces a new target.
                                                standardNavigator.onFlashNewsNavigateWithId(
                                                    textStream.id.toString()
                                                )
                                            }
                                        },
                                    )
                                } else {
                                    MessagesPreview(
                                        streamMode = textStream.mode,
                                        messages = messages.data.take(
                                            if (forceSuperOpenerType) {
                                                8
                                            } else {
                                                textStreamComponent.displayedMessages ?: 5
                                            }
                                        ),
                                        scrollable = scrollable,
                                        height = textStreamComponent.height,
                                        componentAnalyticsInteractionListener = componentAnalyticsInteractionListener,
                                        stateComponentInteractionListener = stateComponentInteractionListener,
                                        standardNavigator = standardNavigator,
                                        onShowDetailClick = remember(
                                            standardNavigator,
                                            textStream
                                        ) {
                                            {
                                                standardNavigator.onFlashNewsNavigateWithId(
                                                    textStream.id.toString()
                                                )
                                            }
                                        },
                                    )
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}

/**
 * Standard-layout preview: a Column of messages, optionally with a fixed height and scrolling,
 * followed by a spacer, the show-all button and another spacer. Those last three are emitted
 * straight into the caller's Column, outside the scrolling area, so the button stays below the
 * list rather than scrolling with it.
 */
@Composable
private fun MessagesPreview(
    streamMode: TextStream.StreamMode,
    messages: List<TextStreamMessage?>,
    scrollable: Boolean = false,
    height: Int? = null,
    onShowDetailClick: () -> Unit,
    componentAnalyticsInteractionListener: ComponentAnalyticsInteractionListener,
    stateComponentInteractionListener: StateComponentInteractionListener,
    standardNavigator: StandardNavigator,
) {

    // Null entries fail both this filter and the unpinned one, so they are dropped. Pinned
    // messages keep their relative order and render before all unpinned ones, without date
    // headers.
    val pinnedMessages = messages.filter { it?.pinned == true }

    // The area is bounded only when scrollable is true. Its height goes through toDp, and a null
    // height falls back to 350 dp. Otherwise the Column grows to fit every message.
    Column(
        modifier = if (scrollable) {
            Modifier
                .height(
                    height?.toDp() ?: 350.dp,
                )
                .verticalScroll(rememberScrollState())
        } else Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        pinnedMessages.forEach {
            it?.let { message ->
                TextStreamMessageComponent(
                    mode = streamMode,
                    message = message,
                    insideComponent = true,
                    componentAnalyticsInteractionListener = componentAnalyticsInteractionListener,
                    standardNavigator = standardNavigator,
                    stateComponentInteractionListener = stateComponentInteractionListener,
                )
            }
        }


        val unpinnedMessages = messages.filter { it?.pinned == false }

        // Holds the previous unpinned message's customDate. Because it starts at null, whether the
        // first message gets a header depends on how isOnSameDayAs treats a null receiver.
        var previousDate: Int? = null
        // In TIMESTAMP mode a day header is inserted whenever a message's customDate is not on the
        // same day as the previous one. Messages spanning two days therefore get two headers,
        // while other modes never show headers.
        unpinnedMessages.forEachIndexed { idx, it ->
            if (!previousDate.isOnSameDayAs(it?.customDate) &&
                streamMode == TextStream.StreamMode.TIMESTAMP
            ) {
                // Add spacing before the header (except for the first item)
                if (idx != 0) {
                    Spacer(modifier = Modifier.height(20.dp))
                }

                // The header text comes from the message's customDate via getLongFullDate. The
                // transparent background lets the surrounding surface show through.
                TextStreamHeader(
                    date = it?.customDate.getLongFullDate(),
                    backgroundColor = Color.Transparent,
                    insideComponent = true,
                )
            }

            if (it != null) {
                TextStreamMessageComponent(
                    mode = streamMode,
                    message = it,
                    insideComponent = true,
                    componentAnalyticsInteractionListener = componentAnalyticsInteractionListener,
                    standardNavigator = standardNavigator,
                    stateComponentInteractionListener = stateComponentInteractionListener,
                )
            }

            // Updated after each message, so every comparison is against the immediately preceding
            // unpinned message.
            previousDate = it?.customDate
        }
    }

    Spacer(
        modifier = Modifier
            .height(16.dp)
            .fillMaxWidth()
    )

    // Wraps the callback passed down from TextStreamView. It is remembered per onShowDetailClick
    // instance, so a new navigation target replaces it.
    PrimaryButtonWithIcon(
        text = "Zobrazit všechny",
        onClick = remember(onShowDetailClick) { { onShowDetailClick() } },
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
    )

    Spacer(
        modifier = Modifier
            .height(16.dp)
            .fillMaxWidth()
    )
}

/**
 * Super-opener preview: a lazily built list of SuperOpenerTextStreamMessageComponent rows,
 * followed by spacing and the show-all button, all in one Column. The list's size comes from its
 * weight within the Column's constraints, and scrollable switches user scrolling and clipping.
 */
@Composable
private fun ColumnScope.MessagesPreviewSuperOpener(
    streamMode: TextStream.StreamMode,
    messages: List<TextStreamMessage?>,
    onShowDetailClick: () -> Unit,
    scrollable: Boolean = false,
    height: Int? = null,
    componentAnalyticsInteractionListener: ComponentAnalyticsInteractionListener,
    stateComponentInteractionListener: StateComponentInteractionListener,
    standardNavigator: StandardNavigator,
) {
    // Same split as in MessagesPreview: both filters drop null entries, and pinned rows come first
    // without headers.
    val pinnedMessages = messages.filter { it?.pinned == true }

    val unpinnedMessages = messages.filter { it?.pinned == false }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f, fill = false) lets the list take at most the space left after the spacers and
        // button, and less when its items are shorter. When the height is bounded, this keeps the
        // button from being pushed out.
        LazyColumn(
            modifier = Modifier
                .weight(
                    1f,
                    false,
                )
                .fillMaxWidth()
                .let {
                    // Without scrolling, a partly visible last item is clipped to the list's
                    // bounds instead of drawing over the content below.
                    if (scrollable) it else it.clipToBounds()
                },
            userScrollEnabled = scrollable,
            content = remember<LazyListScope.() -> Unit>(
                pinnedMessages,
                streamMode,
                componentAnalyticsInteractionListener,
                standardNavigator,
                stateComponentInteractionListener,
                unpinnedMessages,
            ) {
                {
                    // The content lambda is remembered on every value it captures. LazyColumn
                    // therefore receives the same lambda until the lists (compared by equality),
                    // the mode or the listeners change. Each message, header and spacer becomes
                    // its own unkeyed item.
                    pinnedMessages.forEach {
                        if (it != null) {
                            item {
                                SuperOpenerTextStreamMessageComponent(
                                    mode = streamMode,
                                    message = it,
                                    insideComponent = true,
                                    componentAnalyticsInteractionListener = componentAnalyticsInteractionListener,
                                    standardNavigator = standardNavigator,
                                    stateComponentInteractionListener = stateComponentInteractionListener,
                                )
                            }
                        }
                    }

                    // Unlike MessagesPreview, headers here skip today's date. If messages are from
                    // today and yesterday in TIMESTAMP mode, today's get no header and the first
                    // of yesterday's gets one, because previousDate still advances past today's
                    // messages.
                    var previousDate: Int? = null
                    unpinnedMessages.forEachIndexed { idx, it ->
                        if (!previousDate.isOnSameDayAs(
                                it?.customDate
                            ) &&
                            streamMode == TextStream.StreamMode.TIMESTAMP &&
                            !it?.customDate.isToday()
                        ) {
                            // Add spacing before the header (except for the first item)
                            if (idx != 0) {
                                // The spacer is a separate lazy item, so it scrolls together with
                                // the header it precedes.
                                item {
                                    Spacer(modifier = Modifier.height(20.dp))
                                }
                            }

                            item {
                                TextStreamHeader(
                                    date = it?.customDate.getLongFullDate(),
                                    backgroundColor = Color.Transparent,
                                    insideComponent = true,
                                )
                            }
                        }

                        if (it != null) {
                            item {
                                SuperOpenerTextStreamMessageComponent(
                                    mode = streamMode,
                                    message = it,
                                    insideComponent = true,
                                    componentAnalyticsInteractionListener = componentAnalyticsInteractionListener,
                                    standardNavigator = standardNavigator,
                                    stateComponentInteractionListener = stateComponentInteractionListener,
                                )
                            }
                        }

                        // Updated after every entry, so the next comparison is always against this
                        // message's date.
                        previousDate = it?.customDate
                    }
                }
            },
        )
        // The spacers and button sit below the LazyColumn in the same Column, so they stay outside
        // the scrolling list.
        Spacer(
            modifier = Modifier
                .height(16.dp)
                .fillMaxWidth()
        )
        PrimaryButtonWithIcon(
            text = "Zobrazit všechny",
            onClick = remember(onShowDetailClick) { { onShowDetailClick() } },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        )
        Spacer(
            modifier = Modifier
                .height(16.dp)
                .fillMaxWidth()
        )
    }
}
