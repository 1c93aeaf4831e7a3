/*
 * Compose pieces that make up a super opener: a live text-stream panel, a video with a dotted
 * title, a list of related articles, single text-stream messages, bottom fade gradients and the
 * title, lead and button block. SuperOpenerTextStream takes the text stream out of a
 * SuperOpenerComponent, asks StateComponentInteractionListener to load its messages and leaves the
 * drawing to TextStreamView; TextWithDot gives the header row that the video block reuses.
 * SuperOpenerInformation picks the gradient-backed SuperOpenerColoredText for BLUE and GOLD themes
 * and a plain overlay layout for every other theme. Nothing here holds state: data comes in as
 * parameters and user actions go out through the passed callbacks and listeners.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.opener.superopener

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.ArticleDetailComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.TextStreamComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.VideoComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleToShare
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.PreviewImage
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.SuperOpenerComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.toItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata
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
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons.CtButton
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons.CtButtonColors
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons.CtButtonSize
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons.CtButtonType
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.FeedComponentResolver
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.FeedComponentsResolverType
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.ArticleSimple
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.TextStreamView
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.VideoViewComponent
import eu.inmite.prj.ct.ct24.android.ui.UiDimens
import eu.inmite.prj.ct.ct24.android.ui.theme.ColorModeForceType
import eu.inmite.prj.ct.ct24.android.ui.theme.ColorModeOverride
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.theme.redBase
import eu.inmite.prj.ct.ct24.android.ui.views.breakingHorizontalGradient
import eu.inmite.prj.ct.ct24.android.ui.views.brandHorizontalGradient
import eu.inmite.prj.ct.ct24.android.ui.views.superOpenerSafetyGradientBottom

/**
 * Shows a text-stream super opener as an optional dotted title with a divider above the stream
 * itself. The caller must only use it when superOpenerComponent.textStream is set, because the
 * non-null assertion throws NullPointerException otherwise; a missing inner stream is allowed and
 * leaves just the column background, plus the border when requested.
 */
@Composable
fun SuperOpenerTextStream(
    modifier: Modifier = Modifier,
    superOpenerComponent: SuperOpenerComponent,
    backgroundColor: Color = CtTheme.colors.bg,
    stateComponentInteractionListener: StateComponentInteractionListener,
    componentAnalyticsInteractionListener: ComponentAnalyticsInteractionListener,
    standardNavigator: StandardNavigator,
    showBorder: Boolean = false,
) {
    val textStream: TextStreamComponent = superOpenerComponent.textStream!!

    // The border is applied before the background, so Compose draws it over the background fill,
    // and it stays visible with any backgroundColor.
    Column(
        modifier =
            (if (showBorder) modifier.border(1.dp, CtTheme.colors.onBgLight) else modifier)
                .background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header row and its divider appear together or not at all: with no stream title
        // neither is drawn, and the stream content starts right at the top edge.
        textStream.stream?.title?.let {
            TextWithDot(
                modifier =
                    Modifier
                        .height(48.dp)
                        .padding(horizontal = 16.dp),
                text = it,
                dotColor = CtTheme.colors.success,
            )
            HorizontalDivider(
                Modifier
                    .fillMaxWidth(),
                color = CtTheme.colors.onBgLight,
            )
        }

        // LaunchedEffect is keyed on the component, so getTextStreamMessages runs once when this
        // block enters composition and runs again only when a different (unequal)
        // TextStreamComponent arrives, not on every recomposition.
        textStream.stream?.let { stream ->

            LaunchedEffect(textStream) {
                stateComponentInteractionListener.getTextStreamMessages(textStream)
            }

            // forceSuperOpenerType and a transparent superOpenerBackgroundColor let the outer
            // Column's backgroundColor show through, so the colour is decided in one place.
            TextStreamView(
                modifier = Modifier,
                textStreamComponent = textStream,
                textStream = stream,
                forceSuperOpenerType = true,
                superOpenerBackgroundColor = Color.Transparent,
                standardNavigator = standardNavigator,
                stateComponentInteractionListener = stateComponentInteractionListener,
                componentAnalyticsInteractionListener = componentAnalyticsInteractionListener,
            )
        }
    }
}

/**
 * A label led by an 8 dp coloured dot, vertically centred with the text. RoundedCornerShape(50)
 * means 50 percent corners, which turns the square Box into a circle.
 */
@Composable
fun TextWithDot(modifier: Modifier = Modifier, text: String, dotColor: Color) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier =
                Modifier
                    .size(8.dp)
                    .clip(RoundedCornerShape(50))
                    .background(dotColor),
        )
        Spacer(Modifier.width(8.dp))
        Text(
            modifier = Modifier,
            text = text,
            color = CtTheme.colors.onBg,
            style = CtTheme.typography.header14,
        )
    }
}

/**
 * Stacks an optional dotted title above a VideoViewComponent; the title dot always uses redBase.
 * The three click callbacks are passed through unchanged, so a null audio or play-from-start
 * callback is handled by VideoViewComponent.
 */
@Composable
fun SuperOpenerVideo(
    modifier: Modifier = Modifier,
    onVideoClick: (VideoDefinition) -> Unit,
    video: VideoComponent,
    title: String?,
    onPlayAudioClick: ((VideoDefinition) -> Unit)? = null,
    onPlayFromStartClick: ((VideoDefinition) -> Unit)? = null,
    roundedCorners: Boolean = false,
    applyPaddingToTitle: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        title?.let {
            // applyPaddingToTitle pads only the title row; the video below keeps the full width
            // given by the caller's modifier.
            TextWithDot(
                modifier =
                    if (applyPaddingToTitle) {
                        Modifier.padding(horizontal = 16.dp)
                    } else {
                        Modifier
                    },
                text = it,
                dotColor = redBase,
            )
            // The 12 dp gap is inside the title branch, so without a title the video starts right
            // at the top.
            Spacer(Modifier.height(12.dp))
        }
        // With roundedCorners the video is clipped to 4 dp corners; otherwise it keeps square
        // edges.
        VideoViewComponent(
            videoComponent = video,
            onVideoClick = onVideoClick,
            modifier =
                Modifier.then(
                    if (roundedCorners) {
                        Modifier.clip(RoundedCornerShape(4.dp))
                    } else {
                        Modifier
                    },
                ),
            onPlayAudioClick = onPlayAudioClick,
            onPlayFromStartClick = onPlayFromStartClick,
        )
    }
}

/**
 * Lists related articles under an optional 48 dp heading, reporting a click to analytics before
 * navigating and wrapping long presses into ArticleToShare. The 16 dp side padding sits on the
 * outer Column, so it insets the heading and every article alike.
 */
@Composable
fun SuperOpenerRelatedArticles(
    modifier: Modifier = Modifier,
    onArticleClick: (String) -> Unit,
    articles: List<ArticleItem>,
    title: String?,
    analyticsOnItemClick: (ItemInteractionEvent) -> Unit,
    showAuthors: Boolean,
    showDatePublished: Boolean,
    onLongPress: (ArticleToShare) -> Unit,
    favoriteArticlesIds: List<String>,
) {
    // modifier comes first in the chain, so anything the caller passes is applied outside this
    // horizontal padding.
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The heading is a fixed 48 dp tall box with the text centred vertically; a null title
        // removes the box entirely and the list starts at the top.
        title?.let {
            Box(
                modifier = Modifier.height(48.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                Text(
                    text = it,
                    color = CtTheme.colors.onBg,
                    style = CtTheme.typography.label16large,
                )
            }
        }

        // spacedBy(24.dp) puts 24 dp only between articles: one article gets no extra spacing, and
        // an empty list draws nothing but the bottom spacer.
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The event position and the share index come from the position in this list.
            // listPosition and the ArticleToShare third argument are always 0 here.
            articles.forEachIndexed(action = { index, item: ArticleItem ->
                val isFavorite: Boolean =
                    favoriteArticlesIds.contains(
                        item.id.toString(),
                    )

                ArticleSimple(
                    modifier = Modifier.fillMaxWidth(),
                    article = item,
                    showAuthors = showAuthors,
                    showDates = showDatePublished,
                    onArticleClick = {
                        item.id?.let { id ->
                            analyticsOnItemClick.invoke(
                                item.toItemInteractionEvent(
                                    position = index,
                                    interactionType = ItemInteractionType.CLICK,
                                    listMetadata = ListMetadata(title = title, mainListIndex = 0),
                                ),
                            )
                            // Navigation gets the id as text after the analytics event has been
                            // sent; an article without an id ignores the click completely, with
                            // neither event nor navigation.
                            onArticleClick(id.toString())
                        }
                    },
                    onLongPress = { articleItem -> onLongPress(ArticleToShare(articleItem, index, 0)) },
                    isFavorite = isFavorite,
                )
            })
        }
        // This 16 dp bottom gap is always added, even when the list is empty.
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Draws one text-stream message: an optional pinned badge, the short text in CUSTOM mode, a time
 * row with icons in TIMESTAMP mode, then the message's own feed components. Its insets depend on
 * window size and on whether it sits inside a component; for example, with a horizontal message
 * padding P, an Expanded window outside a component gets start P + 8 dp and end P, a Medium window
 * outside gets start P + 16 dp and end P, a Compact window outside gets start 16 dp and end P, and
 * inside a component any size gets start 16 dp and end 16 dp.
 */
@Composable
fun SuperOpenerTextStreamMessageComponent(
    mode: TextStream.StreamMode,
    message: TextStreamMessage,
    insideComponent: Boolean = true,
    componentAnalyticsInteractionListener: ComponentAnalyticsInteractionListener,
    standardNavigator: StandardNavigator,
    stateComponentInteractionListener: StateComponentInteractionListener,
) {
    // Read once per composition and used by both padding branches below, so the window-size
    // breakpoints and this padding stay consistent.
    val horizontalMessagePadding = getHorizontalMessagePaddingFlashNews(CtTheme.windowSize)
    Column(
        modifier =
            Modifier
                .then(
                    // Apply padding based on specific conditions
                    if (CtTheme.windowSize == WindowSize.Expanded && !insideComponent) {
                        // Only Expanded windows outside a component get this outer padding; it is
                        // applied before fillMaxWidth, so the filled width is already reduced by P
                        // on each side.
                        Modifier.padding(
                            start = horizontalMessagePadding,
                            end = horizontalMessagePadding,
                        )
                    } else {
                        Modifier
                    },
                ).fillMaxWidth()
                .padding(top = 12.dp)
                .padding(
                    start = 8.dp,
                ).then(
                    // Apply padding based on specific conditions
                    if (CtTheme.windowSize != WindowSize.Expanded && !insideComponent) {
                        // The fixed 8 dp start padding above is added on top of this value, which
                        // is why the Medium start works out to P + 16 dp and the Compact start to
                        // 16 dp.
                        Modifier.padding(
                            start = if (CtTheme.windowSize == WindowSize.Medium) horizontalMessagePadding + 8.dp else 8.dp,
                            end = horizontalMessagePadding,
                        )
                    } else if (insideComponent) {
                        // Inside a component the window size is ignored and only a fixed 8 dp
                        // start (16 dp in total) and 16 dp end inset are used.
                        Modifier.padding(
                            start = 8.dp,
                            end = 16.dp,
                        )
                    } else {
                        Modifier
                    },
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Everything in the message is composed inside ColorModeOverride with DARK forced, so the
        // CtTheme colours read below are resolved under that override whatever the app's current
        // mode is.
        ColorModeOverride(ColorModeForceType.DARK) {
            // pinned is nullable, and a null value is treated like false, so no badge is shown.
            if (message.pinned == true) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            modifier = Modifier,
                            painter = painterResource(id = R.drawable.ic_pinned_small),
                            contentDescription = "",
                            colorFilter = ColorFilter.tint(CtTheme.colors.onBgSecondary),
                        )
                        Text(
                            modifier = Modifier.fillMaxWidth().padding(start = 4.dp),
                            text = stringResource(R.string.text_stream_message_pinned),
                            style = CtTheme.typography.body14regular,
                            color = CtTheme.colors.onBgSecondary,
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }

            // In CUSTOM mode the short text is shown even when it is null, as an empty Text
            // followed by the 8 dp gap.
            if (mode == TextStream.StreamMode.CUSTOM) {
                Text(
                    modifier = Modifier,
                    text = message.shortText ?: "",
                    style = CtTheme.typography.body14regular,
                    color = CtTheme.colors.onBgSecondary,
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    // Only TIMESTAMP mode shows a time; a pinned message shows the short full date
                    // instead of just the time, as pinned items can date from an earlier day.
                    if (mode == TextStream.StreamMode.TIMESTAMP) {
                        Text(
                            modifier = Modifier,
                            text =
                                if (message.pinned == true) {
                                    message.customDate.getShortFullDate()
                                } else {
                                    message.customDate.getTimeString()
                                },
                            style = CtTheme.typography.body18semibold,
                            color = CtTheme.colors.onBg,
                        )
                    }
                    // Each icon gets an 8 dp spacer before it, so the first icon is also set apart
                    // from the time, or from the row start when there is no time. Null icons are
                    // still drawn, with null image data and description passed to
                    // ImageWithPlaceholder.
                    message.icons?.forEach { icon: PreviewImage? ->
                        Spacer(modifier = Modifier.width(8.dp))
                        ImageWithPlaceholder(
                            modifier = Modifier.width(32.dp),
                            imageData = icon?.src,
                            contentDescription = icon?.title,
                            contentScale = ContentScale.FillWidth,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Each component, null entries included, is handed to FeedComponentResolver
                    // with the TEXT_STREAM type, which picks the view; spacedBy puts 16 dp between
                    // consecutive components only.
                    message.components?.forEach { component: ArticleDetailComponent? ->
                        FeedComponentResolver(
                            component,
                            FeedComponentsResolverType.TEXT_STREAM,
                            standardNavigator = standardNavigator,
                            stateComponentInteractionListener = stateComponentInteractionListener,
                            componentAnalyticsInteractionListener = componentAnalyticsInteractionListener,
                        )
                    }
                }
                // The closing 12 dp matches the 12 dp top padding, so consecutive messages are
                // separated evenly.
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}

/**
 * A full-width bottom fade for the phone super opener: TRANSPARENT uses
 * UiDimens.PHONE_SUPER_OPENER_TRANSPARENT_GRADIENT_HEIGHT and every other theme uses the colored
 * height, with the same gradient brush in both cases.
 */
@Composable
fun SuperOpenerBottomSafetyGradient(
    modifier: Modifier,
    superOpenerTheme: SuperOpenerComponent.SuperOpenerTheme,
) {
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .height(
                    if (superOpenerTheme == SuperOpenerComponent.SuperOpenerTheme.TRANSPARENT) {
                        UiDimens.PHONE_SUPER_OPENER_TRANSPARENT_GRADIENT_HEIGHT
                    } else {
                        UiDimens.PHONE_SUPER_OPENER_COLORED_GRADIENT_HEIGHT
                    },
                )
                .background(superOpenerSafetyGradientBottom),
    )
}

/**
 * A tablet version of the bottom fade with no height of its own: the Box has no content, so it
 * measures to zero height unless the caller's modifier gives it a size.
 */
@Composable
fun SuperOpenerBottomSafetyGradientTablet(modifier: Modifier) {
    Box(
        modifier = modifier.fillMaxWidth().background(superOpenerSafetyGradientBottom),
    )
}

/**
 * Lays out title, lead and button for a super opener inside a ColumnScope. BLUE and GOLD go to the
 * gradient block and use secondaryTextStyleForColor, while every other theme uses overlay colours
 * and secondaryTextStyleForNoColor, so each call uses only one of the two secondary styles.
 */
@Composable
fun ColumnScope.SuperOpenerInformation(
    onButtonClick: (SuperOpenerComponent) -> Unit,
    superOpenerComponent: SuperOpenerComponent,
    mainTextStyle: TextStyle,
    secondaryTextStyleForColor: TextStyle,
    secondaryTextStyleForNoColor: TextStyle,
) {
    // All spacing in the plain branch is derived from this base, for example paddingBaseDp / 4
    // gives 4 dp.
    val paddingBaseDp = 16.dp
    when (superOpenerComponent.theme) {
        SuperOpenerComponent.SuperOpenerTheme.BLUE,
        SuperOpenerComponent.SuperOpenerTheme.GOLD,
        -> {
            SuperOpenerColoredText(
                superOpenerComponent = superOpenerComponent,
                onButtonClick = onButtonClick,
                mainTextStyle = mainTextStyle,
                secondaryTextStyleForColor = secondaryTextStyleForColor,
            )

            // This 12 dp gap follows the coloured block in every case, whether or not the block
            // shows a lead or button.
            Spacer(modifier = Modifier.height(12.dp))
        }

        else -> {
            // title
            Text(
                modifier =
                    Modifier
                        .fillMaxWidth(),
                text = superOpenerComponent.title.orEmpty(),
                color = CtTheme.colors.onOverlay,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = mainTextStyle,
            )
            // A missing title still draws an empty full-width Text plus this 4 dp gap.
            Spacer(modifier = Modifier.height(4.dp))

            // lead
            superOpenerComponent.lead?.let {
                // Title to lead totals 16 dp: the 4 dp spacer above, this 4 dp spacer and the
                // lead's 8 dp top padding; the 16 dp after the lead is only added when a lead
                // exists.
                Spacer(modifier = Modifier.height(paddingBaseDp / 4))
                Text(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                    text = it,
                    color = CtTheme.colors.onOverlaySecondary,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = secondaryTextStyleForNoColor,
                )
                Spacer(modifier = Modifier.height(paddingBaseDp))
            }

            // button
            superOpenerComponent.buttonText?.let {
                // The button keeps the PRIMARY type in this branch; the coloured themes use a
                // CUSTOM button with transparent colours instead.
                CtButton(
                    type = CtButtonType.PRIMARY,
                    size = CtButtonSize.MEDIUM_40,
                    text = it,
                    leadingIconResId = R.drawable.ic_chevron_right,
                    onClick = { onButtonClick(superOpenerComponent) },
                )
            }

            // Always closes the block with 16 dp, so a title with no lead and no button ends with
            // 4 dp plus 16 dp below it.
            Spacer(modifier = Modifier.height(paddingBaseDp))
        }
    }
}

/**
 * Private helper called only from SuperOpenerInformation for BLUE and GOLD, so its else branches
 * in practice mean BLUE. GOLD uses the breaking gradient and its colours, BLUE the brand gradient;
 * a lower block holding lead and button appears only when at least one of them is present.
 */
@Composable
private fun ColumnScope.SuperOpenerColoredText(
    superOpenerComponent: SuperOpenerComponent,
    onButtonClick: (SuperOpenerComponent) -> Unit,
    mainTextStyle: TextStyle,
    secondaryTextStyleForColor: TextStyle,
) {
    // Only the title text uses this colour; the lead below picks its own colour, and for BLUE that
    // is the secondary brand colour, not this one.
    val onBreakingOrBrandGradient =
        if (superOpenerComponent.theme ==
            SuperOpenerComponent.SuperOpenerTheme.GOLD
        ) {
            CtTheme.colors.onBreakingGradient
        } else {
            CtTheme.colors.onBrandGradient
        }
    val shapeAllRoundedCorners = RoundedCornerShape(0.dp)
    val shapeBottomRoundedCorners = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp)
    // title
    Text(
        modifier =
            Modifier
                .background(
                    brush =
                        if (superOpenerComponent.theme ==
                            SuperOpenerComponent.SuperOpenerTheme.GOLD
                        ) {
                            // The background comes before the padding in the chain, so the
                            // gradient also fills the 16 dp by 12 dp padding around the title.
                            breakingHorizontalGradient
                        } else {
                            brandHorizontalGradient
                        },
                    shape = shapeAllRoundedCorners,
                ).padding(
                    horizontal = 16.dp,
                    vertical = 12.dp,
                ).fillMaxWidth(),
        text = superOpenerComponent.title.orEmpty(),
        color = onBreakingOrBrandGradient,
        textAlign = TextAlign.Start,
        maxLines = 4,
        style = mainTextStyle,
    )

    // lead, button
    if (superOpenerComponent.lead != null || superOpenerComponent.buttonText != null) {
        // GOLD fills the lower block with breakingEnd and BLUE with black at 90 percent alpha; the
        // 12 dp top padding separates the lead from the title block above.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .then(
                        if (superOpenerComponent.theme ==
                            SuperOpenerComponent.SuperOpenerTheme.GOLD
                        ) {
                            Modifier.background(
                                color = CtTheme.colors.breakingEnd,
                                shape = shapeBottomRoundedCorners,
                            )
                        } else {
                            Modifier.background(
                                color = Color.Black.copy(alpha = 0.9f),
                                shape = shapeBottomRoundedCorners,
                            )
                        },
                    ).padding(top = 12.dp)
                    .clip(RoundedCornerShape(0.dp, 0.dp, 4.dp, 4.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // With no lead the block starts straight with the button or the closing spacer, after
            // the 12 dp top padding.
            superOpenerComponent.lead?.let {
                Text(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                    text = it,
                    color =
                        if (superOpenerComponent.theme ==
                            SuperOpenerComponent.SuperOpenerTheme.GOLD
                        ) {
                            CtTheme.colors.onBreakingGradient
                        } else {
                            CtTheme.colors.onBrandGradientSecondary
                        },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style =
                        secondaryTextStyleForColor,
                )
            }

            val buttonText = superOpenerComponent.buttonText
            // Without button text the block ends in a 16 dp spacer, so a lead-only block still has
            // room below its last line.
            if (buttonText == null) {
                Spacer(modifier = Modifier.height(16.dp))
            } else {
                // Both colour sets are transparent in background, outline and disabled background,
                // so the button shows as text and chevron on the block colour; only the content
                // colour differs, onBreakingGradient for GOLD and accent for BLUE.
                val colors =
                    if (superOpenerComponent.theme ==
                        SuperOpenerComponent.SuperOpenerTheme.GOLD
                    ) {
                        CtButtonColors(
                            background = Color.Transparent,
                            content = CtTheme.colors.onBreakingGradient,
                            disabledBackground = Color.Transparent,
                            disabledContent = CtTheme.colors.onBgDisabled,
                            outline = Color.Transparent,
                        )
                    } else {
                        CtButtonColors(
                            background = Color.Transparent,
                            content = CtTheme.colors.accent,
                            disabledBackground = Color.Transparent,
                            disabledContent = CtTheme.colors.onBgDisabled,
                            outline = Color.Transparent,
                        )
                    }

                // A fixed 52 dp row keeps the 40 dp button vertically centred and sets the bottom
                // edge of the block, since no spacer follows the button.
                Box(
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    CtButton(
                        type = CtButtonType.CUSTOM,
                        size = CtButtonSize.MEDIUM_40,
                        text = buttonText,
                        leadingIconResId = R.drawable.ic_chevron_right,
                        onClick = { onButtonClick(superOpenerComponent) },
                        colorsOverride = colors,
                    )
                }
            }
        }
    }
}
