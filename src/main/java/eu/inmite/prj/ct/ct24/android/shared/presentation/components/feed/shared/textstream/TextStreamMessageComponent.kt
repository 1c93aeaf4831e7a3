/*
 * Renders one text stream message as a Compose column. The background is a horizontal gradient for
 * GOLD messages and the design's own color otherwise, and the horizontal padding depends on the
 * window size and the compact flag. Inside it come an optional pinned header, the short text in
 * CUSTOM mode, and a header row with a TIMESTAMP-mode time and any icons. Each body component then
 * goes through FeedComponentResolver as TEXT_STREAM. The listener, the WebView state getter and
 * setter, and both analytics callbacks are not used here and go unchanged to every resolved
 * component.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared.textstream

import android.webkit.WebView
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalMessagePaddingFlashNews
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getShortFullDate
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getTimeString
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.toColor
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStream.StreamMode
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamMessage
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.FeedComponentInteractionListener
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.FeedComponentResolver
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.FeedComponentsResolverType
import eu.inmite.prj.ct.ct24.android.ui.theme.ColorModeForceType
import eu.inmite.prj.ct.ct24.android.ui.theme.ColorModeOverride
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
fun TextStreamMessageComponent(
    mode: StreamMode,
    message: TextStreamMessage,
    compact: Boolean = false,
    feedComponentInteractionListener: FeedComponentInteractionListener,
    getWebViewState: (String) -> WebView?,
    setWebViewState: (Pair<String, WebView>) -> Unit,
    analyticsOnItemClick: (ItemInteractionEvent) -> Unit,
    analyticsOnItemViewed: (ItemInteractionEvent) -> Unit
) {
    // A GOLD design switches four things at once: the gradient background, a forced light color
    // mode, overlay text colors and the dark-background flag passed to each component.
    val isGold =
        message.design == TextStreamMessage.MessageDesign.GOLD
    val normalCtTextStyle = CtTheme.typography.body14regular
    val windowSize = CtTheme.windowSize
    // The width-dependent inset, used differently below for Expanded and for Medium or smaller
    // windows.
    val paddingHorizontal = getHorizontalMessagePaddingFlashNews(windowSize)

    // This padding comes before the background in the modifier chain, so on a wide, non-compact
    // layout it leaves uncolored margins outside the message background rather than inset content.
    val paddingHorizontalModifier = if (windowSize == WindowSize.Expanded && !compact) {
        Modifier.padding(
            start = paddingHorizontal,
            end = paddingHorizontal
        )
    } else {
        Modifier
    }


    val paddingPinned: Dp = 4.dp
    val paddingBigger: Dp = 8.dp

    Column(
        modifier = (if (message.design == TextStreamMessage.MessageDesign.GOLD) {
            paddingHorizontalModifier
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            CtTheme.colors.breakingStart,
                            CtTheme.colors.breakingEnd,
                        ),
                    )
                )
        } else {
            // Non-GOLD designs get a flat color from toColor on the design value.
            paddingHorizontalModifier
                .background(message.design.toColor())
        })
            .fillMaxWidth()
            .padding(vertical = 14.dp)
            .padding(start = paddingBigger)
            .then(if (windowSize == WindowSize.Expanded || compact) {
                Modifier
            } else {
                // The padding here and below comes after the background, so it insets the content
                // inside the colored area. On a Medium window with a paddingHorizontal of 16dp,
                // the start inset is 8 from above plus 8 plus 16, which is 32dp, and the end inset
                // is 16dp. Other non-Expanded windows get 8 plus 8, which is 16dp, at the start.
                val paddingStart = if (windowSize == WindowSize.Medium) {
                    paddingBigger + paddingHorizontal
                } else paddingBigger
                Modifier.padding(start = paddingStart, end = paddingHorizontal)
            })
            .then(if (compact) {
                // Compact mode skips the window-size branch, so its total inset is 8 plus 8, which
                // is 16dp, at the start and 16dp at the end, whatever the window size.
                Modifier.padding(start = paddingBigger, end = 16.dp)
            } else {
                Modifier
            })
    ) {
        // Forcing the light mode makes CtTheme colors read inside this block resolve to their
        // light variants on the gold gradient.
        ColorModeOverride(colorModeForceType = if (isGold) ColorModeForceType.LIGHT else ColorModeForceType.DEFAULT) {
            // pinned is nullable, so a null value is treated the same as false and shows no
            // header.
            if (message.pinned == true) {
                // On gold, a fixed translucent black keeps the pin icon and label readable
                // regardless of the theme colors.
                val foregroundColor = if (isGold) {
                    Color.Black.copy(alpha = 0.7f)
                } else {
                    CtTheme.colors.onBgSecondary
                }
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_pinned_small),
                            contentDescription = "",
                            colorFilter = ColorFilter.tint(foregroundColor)
                        )
                        // The label takes the rest of the row width and sits 4dp after the tinted
                        // icon.
                        Text(
                            text = stringResource(R.string.text_stream_message_pinned),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = paddingPinned),
                            color = foregroundColor,
                            style = CtTheme.typography.body14regular
                        )
                    }
                    Spacer(modifier = Modifier.height(paddingBigger))
                }

            }
            // Only CUSTOM mode shows the short text above the header row; a null shortText renders
            // as empty text but still adds the spacer.
            if (mode == StreamMode.CUSTOM) {
                Text(
                    text = message.shortText.orEmpty(),
                    color = if (isGold) {
                        CtTheme.colors.overlay
                    } else {
                        CtTheme.colors.onBgSecondary
                    },
                    style = normalCtTextStyle
                )
                Spacer(modifier = Modifier.height(paddingBigger))
            }
            Column {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The timestamp appears only in TIMESTAMP mode. Pinned messages format
                    // customDate with getShortFullDate and others with getTimeString.
                    if (mode == StreamMode.TIMESTAMP) {
                        Text(
                            text = if (message.pinned == true) {
                                getShortFullDate(message.customDate)
                            } else {
                                getTimeString(
                                    message.customDate,
                                )
                            },
                            color = if (isGold) {
                                CtTheme.colors.overlay
                            } else {
                                CtTheme.colors.onBg
                            },
                            style = CtTheme.typography.body16semibold,
                        )
                    }
                    // Each icon is preceded by an 8dp spacer, so even without a timestamp the
                    // first icon is indented. A null list draws no icons, and a null entry passes
                    // null src and title to the image.
                    message.icons?.forEach { icon ->
                        Spacer(modifier = Modifier.width(paddingBigger))
                        // Each icon is fixed at 32dp wide, and FillWidth scales its height from
                        // the image's aspect ratio.
                        ImageWithPlaceholder(
                            modifier = Modifier
                                .width(32.dp),
                            model = icon?.src,
                            contentDescription = icon?.title,
                            contentScale = ContentScale.FillWidth,
                            crossfade = true
                        )
                    }
                }
                // This spacer is always drawn, even when the header row is empty.
                Spacer(modifier = Modifier.height(paddingBigger))
                // The test tag marks the body column, and consecutive components are separated by
                // 16dp.
                Column(
                    modifier = Modifier.testTag("text_stream_message"),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // A null component list leaves the body empty. isDarkBackground is true only
                    // for GOLD, which tells each resolved component it sits on the gold gradient.
                    message.components?.forEach { component ->
                        FeedComponentResolver(
                            component = component,
                            feedResolverType = FeedComponentsResolverType.TEXT_STREAM,
                            feedComponentInteractionListener = feedComponentInteractionListener,
                            getWebViewState = getWebViewState,
                            setWebViewState = setWebViewState,
                            isDarkBackground = isGold,
                            analyticsOnItemViewed = analyticsOnItemViewed,
                            analyticsOnItemClick = analyticsOnItemClick
                        )
                    }
                }
            }
        }
    }
}
