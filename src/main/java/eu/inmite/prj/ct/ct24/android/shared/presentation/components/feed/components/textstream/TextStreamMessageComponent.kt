/*
 * Draws one text-stream message as a full-width block in Jetpack Compose. The single composable
 * first builds its modifier in two stages: outer horizontal padding and the background, then inner
 * padding that lands inside the coloured area. It then stacks an optional pinned label, an
 * optional short text, a row holding the timestamp and icons, and the message's body components.
 * The `insideComponent` flag switches both colours and paddings, and the GOLD design forces light
 * colour mode over a gradient. The navigator and both listeners are only handed on to
 * `FeedComponentResolver` for each body component.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.textstream

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.toColor
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalMessagePaddingFlashNews
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getShortFullDate
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getTimeString
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.ComponentAnalyticsInteractionListener
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.StateComponentInteractionListener
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStream
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamMessage
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavigator
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.FeedComponentResolver
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.FeedComponentsResolverType
import eu.inmite.prj.ct.ct24.android.ui.theme.ColorModeForceType
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.theme.ColorModeOverride

/**
 * `mode` picks what heads the message: CUSTOM shows `shortText` above the row, TIMESTAMP shows the
 * time at the row's start, and any other mode shows neither. `insideComponent` defaults to false,
 * which is the standalone feed layout.
 */
@Composable
fun TextStreamMessageComponent(
    mode: TextStream.StreamMode,
    message: TextStreamMessage,
    insideComponent: Boolean = false,
    componentAnalyticsInteractionListener: ComponentAnalyticsInteractionListener,
    standardNavigator: StandardNavigator,
    stateComponentInteractionListener: StateComponentInteractionListener,
) {
    //region MODIFIERS
    val baseModifier = Modifier
            //region CONTAINERS
            .then(
                if (CtTheme.windowSize == WindowSize.Expanded && !insideComponent) {
                    // Because this padding sits before `background` in the chain, the coloured
                    // area is inset by `contentPadding` on both sides. This only happens on
                    // Expanded windows outside a component.
                    val contentPadding = getHorizontalMessagePaddingFlashNews(windowSize = CtTheme.windowSize)
                    Modifier
                        .padding(
                            start = contentPadding,
                            end = contentPadding,
                        )
                } else {
                    // In every other case the background spans the full width the parent gives.
                    Modifier
                }
            )
            //endregion
            //region STYLE
            .then(
                when (message.design) {
                    // GOLD draws a horizontal gradient between the two theme breaking colours.
                    // Every other design becomes a flat colour through `toColor()`.
                    TextStreamMessage.MessageDesign.GOLD -> Modifier
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    CtTheme.colors.breakingStart,
                                    CtTheme.colors.breakingEnd
                                )
                            )
                        )

                    else -> Modifier
                        .background(
                            color = message.design.toColor()
                        )
                }
            )
            //endregion
    val modifier = baseModifier
        .then(
            Modifier
                .fillMaxWidth()
                .padding(vertical = 14.dp)
        )
        // left padding
        .padding(start = 8.dp)
        // additional horizontal padding outside the expanded layout or inside a component
        .then(
            if (CtTheme.windowSize != WindowSize.Expanded && !insideComponent) {
                // Here the padding comes after `background`, so it indents the text inside the
                // coloured area instead of shrinking it. Together with the 8dp above, the start
                // inset is 16dp + `contentPadding` on Medium and 16dp otherwise, and the end inset
                // is `contentPadding`.
                val contentPadding = getHorizontalMessagePaddingFlashNews(windowSize = CtTheme.windowSize)
                Modifier.padding(
                    end = contentPadding,
                    start = if (CtTheme.windowSize == WindowSize.Medium) {
                        8.dp + contentPadding
                    } else {
                        8.dp
                    }
                )
            } else if (insideComponent) {
                // Inside a component the insets are fixed at any window size: 8dp + 8dp = 16dp at
                // the start and 16dp at the end.
                Modifier.padding(
                    start = 8.dp,
                    end = 16.dp,
                )
            } else {
                // This branch is Expanded outside a component, where the inset was already applied
                // outside the background, so only the 8dp start padding remains.
                Modifier
            }
        )
    //endregion

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // The GOLD gradient gets LIGHT colour mode for all content below, so the theme colours
        // read from `CtTheme` resolve against light values. Other designs keep the default mode.
        ColorModeOverride(
            colorModeForceType = if (message.design == TextStreamMessage.MessageDesign.GOLD) {
                ColorModeForceType.LIGHT
            } else {
                ColorModeForceType.DEFAULT
            }
        ) {
            // `pinned` is nullable, and null counts as not pinned here and in the timestamp choice
            // below.
            if (message.pinned == true) {
                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                ) {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The pin icon and its label share one colour rule: a fixed 70%-alpha
                        // black inside a component, otherwise the theme's `onBgSecondary`.
                        Image(
                            painter = painterResource(id = R.drawable.ic_pinned_small),
                            contentDescription = "",
                            modifier = Modifier,
                            colorFilter = if (insideComponent) {
                                ColorFilter.tint(Color.Black.copy(alpha = 0.7f))
                            } else {
                                ColorFilter.tint(
                                    CtTheme.colors.onBgSecondary
                                )
                            }
                        )
                        Text(
                            text = stringResource(id = R.string.text_stream_message_pinned),
                            modifier = Modifier
                                .then(
                                    Modifier
                                        //region SIZE
                                        .fillMaxWidth()
                                        //endregion
                                        //region SPACING
                                        .padding(start = 4.dp)
                                    //endregion
                                ),
                            color = if (insideComponent) {
                                Color.Black.copy(alpha = 0.7f)
                            } else {
                                CtTheme.colors.onBgSecondary
                            },
                            style = CtTheme.typography.body14regular
                        )
                    }
                    // This 8dp gap separates the pinned header from whatever follows.
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
            // A null `shortText` still renders as an empty `Text` followed by the 8dp spacer, so
            // CUSTOM mode always adds this block.
            if (mode == TextStream.StreamMode.CUSTOM) {
                Text(
                    modifier = Modifier,
                    text = message.shortText ?: "",
                    color = if (!insideComponent) {
                        CtTheme.colors.onBgSecondary
                    } else {
                        CtTheme.colors.overlay
                    },
                    style = CtTheme.typography.body14regular,
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            Column(
                modifier = Modifier,
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Pinned messages show the short full date via `getShortFullDate`, while
                    // others show only `getTimeString` of the same `customDate`.
                    if (mode == TextStream.StreamMode.TIMESTAMP) {
                        Text(
                            modifier = Modifier,
                            text = if (message.pinned == true) {
                                message.customDate.getShortFullDate()
                            } else {
                                message.customDate.getTimeString()
                            },
                            color = if (insideComponent) {
                                CtTheme.colors.overlay
                            } else {
                                CtTheme.colors.onBg
                            },
                            style = CtTheme.typography.body16semibold
                        )
                    }

                    // Each icon is preceded by an 8dp spacer, so the first icon is indented even
                    // when no timestamp is shown. A null entry in the list still renders a
                    // 32dp-wide image with an empty source and description, while a null list
                    // renders no icons.
                    message.icons?.forEach {
                        Spacer(modifier = Modifier.width(8.dp))
                        ImageWithPlaceholder(
                            modifier = Modifier
                                .then(
                                    Modifier.width(32.dp)
                                ),
                            imageData = it?.src.orEmpty(),
                            contentDescription = it?.title.orEmpty(),
                            contentScale = ContentScale.FillWidth,
                        )
                    }
                }
                // This spacer is always added, even when the row above ends up empty.
                Spacer(modifier = Modifier.height(8.dp))
                // The test tag marks the body column for UI tests. `spacedBy` puts 16dp between
                // consecutive body components but none before the first.
                Column(
                    modifier = Modifier
                        .testTag("text_stream_message"),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Every body component goes through the shared resolver with the TEXT_STREAM
                    // type, which carries the navigator and listeners down. A null `components`
                    // list leaves the column empty.
                    message.components?.forEach {
                        FeedComponentResolver(
                            component = it,
                            type = FeedComponentsResolverType.TEXT_STREAM,
                            standardNavigator = standardNavigator,
                            componentAnalyticsInteractionListener = componentAnalyticsInteractionListener,
                            stateComponentInteractionListener = stateComponentInteractionListener
                        )
                    }
                }
            }
        }
    }
}
