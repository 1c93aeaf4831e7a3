/*
 * Renders the news feed's super opener block in forced dark colors, choosing a phone or tablet
 * layout. Both public entry points wrap their content in ColorModeOverride(DARK), check
 * context.isTablet(), and hand the same six arguments either to SuperOpenerTablet, which picks
 * landscape or portrait from CtTheme.windowSize, or to SuperMainOpenerMobile. The phone layout
 * lays a clickable information card over the bottom of a fixed-height cropped image. Below that it
 * adds video, text stream and related-article sections, each only when its data is present. Clicks
 * go out through StandardNavigator and the two interaction listeners; none are handled in this
 * file.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.opener.superopener

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.SuperOpenerComponent
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalPadding
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isTablet
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.ComponentAnalyticsInteractionListener
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.StateComponentInteractionListener
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavigator
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.ColoredPrefixComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.ColoredPrefixSize
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.opener.superopener.tablet.SuperOpenerTabletLandscape
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.opener.superopener.tablet.SuperOpenerTabletPortrait
import eu.inmite.prj.ct.ct24.android.ui.UiDimens
import eu.inmite.prj.ct.ct24.android.ui.theme.ColorModeForceType
import eu.inmite.prj.ct.ct24.android.ui.theme.ColorModeOverride
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.views.PrimaryButtonWithIcon

/**
 * Entry point that forces dark colors for everything inside and then dispatches by device type,
 * passing every parameter through unchanged.
 */
@Composable
fun SuperOpenerMainView(
    modifier: Modifier = Modifier,
    superOpenerComponent: SuperOpenerComponent,
    favoriteArticlesIds: List<String>,
    standardNavigator: StandardNavigator,
    componentAnalyticsInteractionListener: ComponentAnalyticsInteractionListener,
    stateComponentInteractionListener: StateComponentInteractionListener,
) {
    ColorModeOverride(ColorModeForceType.DARK) {
        val context = LocalContext.current
        // The tablet decision comes from the Context alone. Window size is only consulted
        // afterwards, inside SuperOpenerTablet, to choose between landscape and portrait.
        if (context.isTablet())
            SuperOpenerTablet(
                modifier,
                superOpenerComponent,
                favoriteArticlesIds,
                standardNavigator,
                componentAnalyticsInteractionListener,
                stateComponentInteractionListener,
            )
        else
            SuperMainOpenerMobile(
                modifier,
                superOpenerComponent,
                favoriteArticlesIds,
                standardNavigator,
                componentAnalyticsInteractionListener,
                stateComponentInteractionListener,
            )
    }
}

/**
 * Second entry point with the same body as SuperOpenerMainView, so for equal inputs both produce
 * the same layout.
 */
@Composable
fun SuperOpenerInQueueView(
    modifier: Modifier = Modifier,
    superOpenerComponent: SuperOpenerComponent,
    favoriteArticlesIds: List<String>,
    standardNavigator: StandardNavigator,
    componentAnalyticsInteractionListener: ComponentAnalyticsInteractionListener,
    stateComponentInteractionListener: StateComponentInteractionListener,
) {
    ColorModeOverride(ColorModeForceType.DARK) {
        val context = LocalContext.current
        if (context.isTablet())
            SuperOpenerTablet(
                modifier,
                superOpenerComponent,
                favoriteArticlesIds,
                standardNavigator,
                componentAnalyticsInteractionListener,
                stateComponentInteractionListener,
            )
        else
            SuperMainOpenerMobile(
                modifier,
                superOpenerComponent,
                favoriteArticlesIds,
                standardNavigator,
                componentAnalyticsInteractionListener,
                stateComponentInteractionListener,
            )
    }
}


/**
 * Phone layout, stacked top to bottom: image with overlaid card, then optional video, then text
 * stream, then related articles, then a closing 8dp spacer.
 */
@Composable
private fun SuperMainOpenerMobile(
    modifier: Modifier = Modifier,
    superOpenerComponent: SuperOpenerComponent,
    favoriteArticlesIds: List<String>,
    standardNavigator: StandardNavigator,
    componentAnalyticsInteractionListener: ComponentAnalyticsInteractionListener,
    stateComponentInteractionListener: StateComponentInteractionListener,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(CtTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The TRANSPARENT theme takes one bottom padding constant, and every other theme takes the
        // colored one. The chosen value lengthens the image column so the overlapping card has
        // room below the picture.
        val transparentBottomPadding = if (superOpenerComponent.theme == SuperOpenerComponent.SuperOpenerTheme.TRANSPARENT)
            UiDimens.PHONE_SUPER_OPENER_TRANSPARENT_BOTTOM_PADDING else UiDimens.PHONE_SUPER_OPENER_COLORED_BOTTOM_PADDING
        // Fixed image height, used both for the image box and in the column height sum below. With
        // a 450dp image and, say, 100dp of padding, the column is 550dp tall.
        val imageHeight = 450.dp
        // Box stacks the image column and the information card. The card is aligned to the bottom,
        // so it covers the lower edge of the image plus the padding spacer.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .height(imageHeight + transparentBottomPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Super opener image
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(imageHeight)
                        .background(CtTheme.colors.surface)
                        .clipToBounds(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The 4:5 source is cropped to fill the fixed 450dp height. A failed load
                    // shows the theme placeholder.
                    ImageWithPlaceholder(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(imageHeight)
                            .align(Alignment.BottomCenter),
                        imageData = superOpenerComponent.image.prefferedSrc_4_5,
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop,
                    )
                    // Declared after the image so it draws on top of it at the bottom edge, where
                    // the card text overlaps. It receives the theme so the gradient can differ
                    // between themes.
                    SuperOpenerBottomSafetyGradient(
                        modifier = Modifier
                            .align(Alignment.BottomCenter),
                        superOpenerTheme = superOpenerComponent.theme
                    )
                }
                // Transparent padding for information
                Spacer(Modifier.height(transparentBottomPadding))
            }

            // The whole card is one button that hands the full component to the navigator.
            // SuperOpenerInformation below gets the same navigator function, so its own actions
            // lead to the same handler.
            val clickModifier =
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .clickable(role = Role.Button) {
                        standardNavigator.onSuperOpenerClick(superOpenerComponent)
                    }

            // Transparent filled information card
            Column(
                modifier = clickModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A 16dp horizontal inset shared by the prefix/source row and the information
                // text.
                Column(
                    modifier = Modifier
                        .padding(
                            horizontal = 16.dp
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The row aligns children to the bottom, so the prefix badge and the smaller
                    // source caption share a baseline edge rather than a top edge.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Bottom
                    ) {
                        // Null when either the article or its prefix is missing. Then only a
                        // weighted spacer is placed, which pushes the source caption to the end of
                        // the row.
                        val coloredPrefix = superOpenerComponent.article?.coloredPrefix
                        if (coloredPrefix == null) {
                            // Empty space
                            Spacer(Modifier.weight(1f))
                        } else {
                            // Colored prefix
                            ColoredPrefixComponent(
                                prefixData = coloredPrefix,
                                size = ColoredPrefixSize.SIZE_24
                            )
                            // The weight takes the remaining width, and the 32dp minimum keeps a
                            // gap between the prefix and the source caption when both are wide.
                            Spacer(Modifier.weight(1f, fill = true).widthIn(min = 32.dp))
                        }
                        // Image source
                        superOpenerComponent.image.sourcesFormatted?.let { source ->
                            Text(
                                text = stringResource(R.string.article_detail_source, source),
                                modifier = Modifier,
                                color = CtTheme.colors.onOverlayDisabled,
                                style = CtTheme.typography.caption12
                            )
                        }
                    }
                    // An 8dp gap separates the prefix/source row from the title and lead text
                    // below.
                    Spacer(Modifier.height(8.dp))
                    // Passed one header style and two body styles. How each is applied is decided
                    // inside SuperOpenerInformation.
                    SuperOpenerInformation(
                        standardNavigator::onSuperOpenerClick,
                        superOpenerComponent,
                        CtTheme.typography.sectionHeader21,
                        CtTheme.typography.body16regular,
                        CtTheme.typography.body16regular
                    )
                }
            }
        }

        // Video
        superOpenerComponent.video?.let { video ->
            SuperOpenerVideo(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 8.dp),
                onVideoClick = stateComponentInteractionListener::onVideoClick,
                video = video,
                title = superOpenerComponent.videoTitle,
                onPlayAudioClick = stateComponentInteractionListener::onPlayAudioOnlyClick,
                onPlayFromStartClick = { definition ->
                    definition.timeshiftStartTime?.let {
                        // Forwarded only when the definition carries a timeshift start time.
                        // Without one, the play-from-start click does nothing.
                        stateComponentInteractionListener.onPlayFromStartClick(definition, it)
                    }
                },
            )
        }

        // Super text stream
        val textStream = superOpenerComponent.textStream
        // The stream is rendered only when the stream content itself is present. The height cap
        // of 560dp keeps it from taking over the feed.
        if (textStream?.stream != null) {
            // Drawn only when the stream content itself is non-null, not merely the textStream
            // wrapper. It gets all three handlers because the stream content can navigate, change
            // state and report analytics.
            SuperOpenerTextStream(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(vertical = 8.dp)
                    .heightIn(max = 560.dp),
                superOpenerComponent = superOpenerComponent,
                stateComponentInteractionListener = stateComponentInteractionListener,
                componentAnalyticsInteractionListener = componentAnalyticsInteractionListener,
                standardNavigator = standardNavigator,
            )
        }

        // Related articles
        superOpenerComponent.relatedArticles?.let { articles ->
            SuperOpenerRelatedArticles(
                onArticleClick = { text ->
                    standardNavigator.onArticleNavigate(text)
                },
                articles = articles,
                title = superOpenerComponent.relatedArticlesTitle,
                analyticsOnItemClick = componentAnalyticsInteractionListener::analyticsOnItemClick,
                showAuthors = superOpenerComponent.showAuthors ?: false,
                showDatePublished = superOpenerComponent.showDatePublished ?: false,
                onLongPress = stateComponentInteractionListener::onArticleLongPress,
                favoriteArticlesIds = favoriteArticlesIds,

                )
        }
        // The trailing gap is present even when video, text stream and related articles are all
        // absent, so the block always ends 8dp below the card.
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * WindowSize.Expanded gets the landscape layout, and any other window size falls through to
 * portrait. Both calls receive the same six values by name, so their differing argument order has
 * no effect.
 */
@Composable
private fun SuperOpenerTablet(
    modifier: Modifier = Modifier,
    superOpenerComponent: SuperOpenerComponent,
    favoriteArticlesIds: List<String>,
    standardNavigator: StandardNavigator,
    componentAnalyticsInteractionListener: ComponentAnalyticsInteractionListener,
    stateComponentInteractionListener: StateComponentInteractionListener,
) {
    when (CtTheme.windowSize) {
        WindowSize.Expanded -> SuperOpenerTabletLandscape(
            modifier = modifier,
            superOpenerComponent = superOpenerComponent,
            favoriteArticlesIds = favoriteArticlesIds,
            standardNavigator = standardNavigator,
            componentAnalyticsInteractionListener = componentAnalyticsInteractionListener,
            stateComponentInteractionListener = stateComponentInteractionListener,
        )

        else -> SuperOpenerTabletPortrait(
            modifier = modifier,
            superOpenerComponent = superOpenerComponent,
            favoriteArticlesIds = favoriteArticlesIds,
            stateComponentInteractionListener = stateComponentInteractionListener,
            standardNavigator = standardNavigator,
            componentAnalyticsInteractionListener = componentAnalyticsInteractionListener
        )
    }
}

/**
 * Compact phone variant: a 3:2 image with the information below it instead of over it. The click
 * handler is injected, so the caller decides what opening the component does.
 */
@Composable
private fun SuperQueueOpenerMobile(
    modifier: Modifier = Modifier,
    superOpenerComponent: SuperOpenerComponent,
    onOpenerClick: (SuperOpenerComponent) -> Unit,
) {
    // Horizontal padding scales with window size, and vertical padding is explicitly zero so the
    // image starts flush at the top.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = getHorizontalPadding(CtTheme.windowSize),
                vertical = 0.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Because aspectRatio comes first, it fixes the size from the available width, and the
        // later 250dp height is held to that size. For example, a 360dp-wide column gives a
        // 240dp-tall image.
        ImageWithPlaceholder(
            modifier = Modifier
                .aspectRatio(ratio = 1.5f)
                .fillMaxWidth()
                .height(250.dp),
            imageData = superOpenerComponent.image.prefferedSrc_3_2,
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
        // An 8dp gap separates the image from the information card below it.
        Spacer(Modifier.height(8.dp))

        // The card click and the button inside the card both call onOpenerClick with the same
        // component, so either tap reaches one handler.
        val clickModifier =
            Modifier
                .fillMaxWidth()
                .clickable(role = Role.Button) {
                    onOpenerClick(superOpenerComponent)
                }

        // Transparent filled information card
        Column(
            modifier = clickModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // mobile = true selects the smaller header, 3 title lines and the 16sp lead.
            // colorsForGradient = false picks background-based colors, since this text sits below
            // the image rather than on it.
            SuperOpenerInformationTablet(
                mobile = true,
                colorsForGradient = false,
                onButtonClick = onOpenerClick,
                superOpenerComponent = superOpenerComponent
            )
        }
    }
}

/**
 * Title, optional lead and optional button. mobile switches text sizes and line limits, and
 * colorsForGradient switches between overlay and background colors. A null title becomes an empty
 * string, so the title Text is always laid out.
 */
@Composable
private fun SuperOpenerInformationTablet(
    mobile: Boolean,
    colorsForGradient: Boolean,
    onButtonClick: (SuperOpenerComponent) -> Unit,
    superOpenerComponent: SuperOpenerComponent
) {
    // The title is capped at 3 lines on mobile and 4 otherwise; longer titles are cut at that
    // limit.
    Text(
        text = superOpenerComponent.title.orEmpty(),
        modifier = Modifier.fillMaxWidth(),
        color = if (colorsForGradient) CtTheme.colors.onOverlay else CtTheme.colors.onBg,
        style = if (mobile) CtTheme.typography.header21 else CtTheme.typography.header28,
        textAlign = TextAlign.Start,
        maxLines = if (mobile) 3 else 4,
    )
    // The lead and its trailing 16dp spacer appear only when lead is non-null, so an opener
    // without a lead puts the button right under the title.
    superOpenerComponent.lead?.let { lead ->
        Text(
            text = lead,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            color = if (mobile) {
                // On mobile the lead color follows colorsForGradient. Off mobile it is
                // onBgSecondary whatever the flag says.
                if (colorsForGradient) CtTheme.colors.onOverlay else CtTheme.colors.onBg
            } else CtTheme.colors.onBgSecondary,
            style = if (mobile) CtTheme.typography.body16regular else CtTheme.typography.body18regular,
            textAlign = TextAlign.Start,
            maxLines = 3,
        )
        Spacer(Modifier.height(16.dp))
    }

    // The button is shown only for non-null buttonText. Its 16dp vertical padding plus the 16dp
    // spacer after it leave 32dp below the button's content.
    if (superOpenerComponent.buttonText != null) {
        PrimaryButtonWithIcon(
            modifier = Modifier.padding(vertical = 16.dp),
            text = superOpenerComponent.buttonText,
            onClick = {
                onButtonClick.invoke(superOpenerComponent)
            },
        )
        Spacer(Modifier.height(16.dp))
    }
}
