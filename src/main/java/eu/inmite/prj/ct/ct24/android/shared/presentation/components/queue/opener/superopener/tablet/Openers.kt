/*
 * Renders the tablet super opener in two layouts. Portrait stacks a 450dp cropped image with the
 * headline over it, then the optional video, text stream and related articles in one column.
 * Landscape uses a SubcomposeLayout: it measures the content row once without a height limit,
 * takes the taller of that height and the image height, then lays a fixed-height background and a
 * fixed-height content row on top of each other, with the image-source caption below them. Opening
 * the opener or an article goes to StandardNavigator, playback and long-press go to
 * StateComponentInteractionListener, and item clicks are reported to
 * ComponentAnalyticsInteractionListener.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.opener.superopener.tablet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleToShare
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.SuperOpenerComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.toItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.ComponentAnalyticsInteractionListener
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.StateComponentInteractionListener
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavigator
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.ArticleSimple
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.ColoredPrefixComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.ColoredPrefixSize
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.opener.superopener.SuperOpenerBottomSafetyGradientTablet
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.opener.superopener.SuperOpenerInformation
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.opener.superopener.SuperOpenerTextStream
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.opener.superopener.SuperOpenerVideo
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Portrait layout. The image block comes first, followed by optional sections; each section is
 * emitted only when its field on superOpenerComponent is non-null, so the column height grows with
 * the content present.
 */
@Composable
fun SuperOpenerTabletPortrait(
    modifier: Modifier = Modifier,
    superOpenerComponent: SuperOpenerComponent,
    favoriteArticlesIds: List<String>,
    stateComponentInteractionListener: StateComponentInteractionListener,
    standardNavigator: StandardNavigator,
    componentAnalyticsInteractionListener: ComponentAnalyticsInteractionListener,
) {
    // The surface background covers the whole column, including the gaps left by the padded
    // sections below.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(CtTheme.colors.surface)
    ) {
        // Children overlap here. The Box is as tall as its tallest child, which is normally the
        // 450dp image and gradient unless the headline column is taller.
        Box {
            // Always uses the 16:9 source with Crop, so the image fills the full width at 450dp
            // height whatever its real ratio.
            ImageWithPlaceholder(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(450.dp)
                    .align(Alignment.TopCenter),
                imageData = superOpenerComponent.image.prefferedSrc_16_9,
                contentDescription = "",
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
            )

            // Drawn after the image so it sits on top, giving the overlaid headline text a darker
            // backdrop across the same 450dp.
            SuperOpenerBottomSafetyGradientTablet(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .height(450.dp)
            )

            // The whole headline block is one clickable button that opens the super opener. Bottom
            // alignment keeps it over the lower, gradient-covered part of the image.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 4.dp)
                    .align(Alignment.BottomStart)
                    .clickable(
                        role = Role.Button,
                        onClick = {
                            standardNavigator.onSuperOpenerClick(superOpenerComponent)
                        }
                    )
            ) {
                // The prefix and its 12dp gap appear only when there is an article and it has a
                // colored prefix.
                superOpenerComponent.article?.coloredPrefix?.let {
                    ColoredPrefixComponent(prefixData = it, size = ColoredPrefixSize.SIZE_32)
                    Spacer(modifier = Modifier.height(12.dp))
                }

                // The inner button also calls onSuperOpenerClick, so it leads to the same target
                // as tapping the surrounding block.
                SuperOpenerInformation(
                    superOpenerComponent = superOpenerComponent,
                    onButtonClick = standardNavigator::onSuperOpenerClick,
                    mainTextStyle = CtTheme.typography.sectionHeader28,
                    secondaryTextStyleForColor = CtTheme.typography.body16regular,
                    secondaryTextStyleForNoColor = CtTheme.typography.body16regular
                )
            }

            // The source caption is a separate Box child aligned bottom-end, so it may overlap the
            // headline column that is aligned bottom-start. maxLines = 1 keeps it to a single
            // line.
            superOpenerComponent.image.sourcesFormatted?.let {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .padding(vertical = 8.dp)
                        .align(Alignment.BottomEnd),
                    text = stringResource(id = R.string.article_detail_source, it),
                    color = CtTheme.colors.onOverlayDisabled,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = CtTheme.typography.caption12,
                )
            }
        }

        // The video is read into a local first so the smart cast to non-null applies inside the
        // if.
        val videoDefinition = superOpenerComponent.video
        if (videoDefinition != null) {
            // Method references are assigned to explicitly typed function values so they match
            // SuperOpenerVideo's (VideoDefinition) -> Unit parameters.
            val standardNawigatorOpenArticle: (VideoDefinition) -> Unit = stateComponentInteractionListener::onVideoClick
            val onSuperOpenerVideoPlayAudio: (VideoDefinition) -> Unit =
                stateComponentInteractionListener::onPlayAudioOnlyClick
            // Play-from-start is forwarded only when the video has a timeshiftStartTime. Without
            // one, that click does nothing.
            SuperOpenerVideo(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 8.dp),
                onVideoClick = standardNawigatorOpenArticle,
                video = videoDefinition,
                title = superOpenerComponent.videoTitle,
                onPlayAudioClick = onSuperOpenerVideoPlayAudio,
                onPlayFromStartClick = {
                    it.timeshiftStartTime?.let { it1 ->
                        stateComponentInteractionListener.onPlayFromStartClick(
                            it,
                            it1
                        )
                    }
                },
            )
        }

        // Shown whenever textStream is non-null, unlike the landscape row, which also requires
        // textStream.stream. It is capped at 560dp so a long stream cannot stretch the column
        // without limit.
        superOpenerComponent.textStream?.let {
            SuperOpenerTextStream(
                modifier = Modifier
                    .padding(
                        horizontal = 24.dp,
                        vertical = 8.dp
                    )
                    .heightIn(max = 560.dp),
                superOpenerComponent = superOpenerComponent,
                stateComponentInteractionListener = stateComponentInteractionListener,
                componentAnalyticsInteractionListener = componentAnalyticsInteractionListener,
                standardNavigator = standardNavigator,
            )
        }

        // Related article clicks go straight to navigation and analytics by method reference. A
        // null showAuthors or showDatePublished counts as false.
        superOpenerComponent.relatedArticles?.let {
            SuperOpenerTabletPortraitRelatedArticles(
                onArticleClick = standardNavigator::onArticleNavigate,
                articles = it,
                title = superOpenerComponent.relatedArticlesTitle,
                analyticsOnItemClick = componentAnalyticsInteractionListener::analyticsOnItemClick,
                showAuthors = superOpenerComponent.showAuthors ?: false,
                showDatePublished = superOpenerComponent.showDatePublished ?: false,
                onLongPress = stateComponentInteractionListener::onArticleLongPress,
                favoriteArticlesIds = favoriteArticlesIds
            )
        }

        // Fixed 8dp bottom margin after the last section, whichever sections were present.
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Landscape layout. Its height is max(image height, natural content height) plus the footer
 * height, so neither a tall image nor tall content gets clipped. OpenerContentRow is subcomposed
 * twice, loose to measure it and tight to place it.
 */
@Composable
fun SuperOpenerTabletLandscape(
    modifier: Modifier = Modifier,
    superOpenerComponent: SuperOpenerComponent,
    favoriteArticlesIds: List<String>,
    standardNavigator: StandardNavigator,
    componentAnalyticsInteractionListener: ComponentAnalyticsInteractionListener,
    stateComponentInteractionListener: StateComponentInteractionListener
) {
    // LARGE switches the background to the 3:2 source and ratio; any other size value uses 16:9.
    val isLarge = superOpenerComponent.superOpenerTabletLandscapeSize ==
            SuperOpenerComponent.SuperOpenerTabletLandscapeSize.LARGE
    // Worked example: at width 1200 px, 3:2 gives an image height of 800 px and 16:9 gives 675 px.
    val imageRatio = if (isLarge) 3f / 2f else 16f / 9f

    SubcomposeLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 34.dp)
            .background(CtTheme.colors.surface)
    ) { constraints ->
        val width = constraints.maxWidth
        // Int divided by Float gives a Float, which toInt truncates; for width 1000 at 16:9 that
        // is 562.5, so 562.
        val imageHeight = (width / imageRatio).toInt()

        // 1. Footer with the image source, placed below the content
        val footerPlaceables = subcompose("source") {
            // When there are no formatted sources nothing is emitted, the placeable list is empty
            // and footerHeight becomes 0. The footer is measured at exactly the full width so the
            // caption can align to the end.
            superOpenerComponent.image.sourcesFormatted?.let { sources ->
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 8.dp)
                ) {
                    Text(
                        modifier = Modifier.align(Alignment.CenterEnd),
                        text = stringResource(id = R.string.article_detail_source, sources),
                        color = CtTheme.colors.onOverlayDisabled,
                        textAlign = TextAlign.End,
                        maxLines = 1,
                        style = CtTheme.typography.caption12,
                    )
                }
            }
        }.map { it.measure(constraints.copy(minWidth = width, maxWidth = width, minHeight = 0)) }
        // maxOfOrNull covers the empty case; otherwise the tallest footer placeable sets the space
        // reserved below the content.
        val footerHeight = footerPlaceables.maxOfOrNull { it.height } ?: 0

        // 2. Subcompose Loose Content to get its intrinsic height
        val contentPlaceablesLoose = subcompose("content_loose") {
            // Passing null leaves the row without a height modifier, and the infinite maxHeight
            // lets it report the height its columns need in full.
            OpenerContentRow(
                superOpenerComponent,
                favoriteArticlesIds,
                standardNavigator,
                componentAnalyticsInteractionListener,
                stateComponentInteractionListener,
                forcedHeightPx = null // Loose
            )
        }.map { it.measure(constraints.copy(minHeight = 0, maxHeight = Constraints.Infinity)) }
        // Null only when the row emitted nothing; the next step then treats it as 0.
        val contentHeightIntrinsic = contentPlaceablesLoose.maxOfOrNull { it.height }

        // 3. Determine Final Height
        // Taller of: Image Natural Height OR Content Intrinsic Height
        val safeContentHeight = contentHeightIntrinsic ?: 0
        // Example: image height 675 and content height 800 give 800, so the background area grows
        // to fit the content; content height 500 gives 675.
        val totalContentHeight = maxOf(imageHeight, safeContentHeight)
        
        // 4. Subcompose Background with Fixed Height (totalContentHeight)
        val backgroundPlaceables = subcompose("background") {
            // Measured with at most totalContentHeight. The aspect-ratio image keeps its natural
            // height, which is never more than totalContentHeight, so when content is taller the
            // area under the image stays plain surface color.
            OpenerBackground(superOpenerComponent, isLarge, imageRatio)
        }.map {
            it.measure(constraints.copy(minHeight = 0, maxHeight = totalContentHeight))
        }

        // 5. Subcompose Content with Fixed Height (to match Background exactly)
        val row = subcompose("content_tight") {
            // Composed again under a different slot key with the final height, so the columns'
            // fillMaxHeight and Arrangement.Bottom push the text and video to the bottom edge of
            // the image area.
            OpenerContentRow(
                superOpenerComponent,
                favoriteArticlesIds,
                standardNavigator,
                componentAnalyticsInteractionListener,
                stateComponentInteractionListener,
                forcedHeightPx = totalContentHeight // Tight
            )
        }.map {
             // Tight min and max constraints make this pass exactly totalContentHeight tall,
             // matching the background's vertical extent.
             it.measure(constraints.copy(minHeight = totalContentHeight, maxHeight = totalContentHeight))
        }
        // The placeables are measured and placed as they are; row is only a second name for them.
        val contentPlaceables = row

        // Placement order sets the stacking: background first, then content on top of it at the
        // same origin, then the footer starting right below the content area.
        layout(width, totalContentHeight + footerHeight) {
            // Place Image (Background)
            backgroundPlaceables.forEach { it.place(0, 0) }
            
            // Place Content (Foreground)
            contentPlaceables.forEach { it.place(0, 0) }
            
            // Place Footer (Layer 3) at bottom
            footerPlaceables.forEach { it.place(0, totalContentHeight) }
        }
    }
}

/**
 * Picks the image source that matches the chosen ratio, the 3:2 source for large and 16:9
 * otherwise, so Crop loses little of the picture.
 */
@Composable
private fun OpenerBackground(
    superOpenerComponent: SuperOpenerComponent,
    isLarge: Boolean,
    aspectRatio: Float
) {
    // The Box wraps only the image and gradient; its height comes from the aspect-ratio image.
    Box(modifier = Modifier.fillMaxWidth()) {
        val imageUrl = if (isLarge) {
            superOpenerComponent.image.prefferedSrc_3_2
        } else {
            superOpenerComponent.image.prefferedSrc_16_9
        }
        ImageWithPlaceholder(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio),
            imageData = imageUrl,
            contentDescription = "",
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
        // With the TRANSPARENT theme the gradient covers the whole image; with any other theme it
        // is a 160dp strip at the bottom.
        SuperOpenerBottomSafetyGradientTablet(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .then(
                    if (superOpenerComponent.theme == SuperOpenerComponent.SuperOpenerTheme.TRANSPARENT) {
                        Modifier.aspectRatio(aspectRatio)
                    } else {
                        Modifier.height(160.dp)
                    }
                )
        )
    }
}

/**
 * Three-column row for landscape: headline and related articles on the left, an empty middle gap,
 * and video and text stream on the right. forcedHeightPx decides whether the row takes a fixed
 * height or its natural one.
 */
@Composable
private fun OpenerContentRow(
    superOpenerComponent: SuperOpenerComponent,
    favoriteArticlesIds: List<String>,
    standardNavigator: StandardNavigator,
    componentAnalyticsInteractionListener: ComponentAnalyticsInteractionListener,
    stateComponentInteractionListener: StateComponentInteractionListener,
    forcedHeightPx: Int?
) {
    // Modifier.height takes Dp, so the pixel height from the layout pass is converted with the
    // current density. At density 2.0, 800 px becomes 400dp.
    val density = LocalDensity.current
    // A null height applies no height modifier, which is what the loose measuring pass depends on.
    val heightModifier = if (forcedHeightPx != null) {
        Modifier.height(density.run { forcedHeightPx.toDp() })
    } else {
        Modifier
    }
    
    // The weights 0.45, 0.2 and 0.35 add up to 1, so at 1000 px width the columns get 450, 200 and
    // 350 px.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(heightModifier)
    ) {
        // Column 1
        Column(
            modifier = Modifier
                .weight(0.45f)
                .fillMaxHeight()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Bottom,
        ) {
            // With Arrangement.Bottom this spacer keeps at least 48dp above the headline and adds
            // that much to the natural height.
            Spacer(modifier = Modifier.height(48.dp))

            // Tapping anywhere in the prefix or information block opens the super opener, the same
            // as in portrait.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .clickable(
                        role = Role.Button,
                        onClick = {
                            standardNavigator.onSuperOpenerClick(superOpenerComponent)
                        }
                    )
            ) {
                superOpenerComponent.article?.coloredPrefix?.let {
                    ColoredPrefixComponent(prefixData = it, size = ColoredPrefixSize.SIZE_32)
                    Spacer(modifier = Modifier.height(12.dp))
                }

                SuperOpenerInformation(
                    superOpenerComponent = superOpenerComponent,
                    onButtonClick = standardNavigator::onSuperOpenerClick,
                    mainTextStyle = CtTheme.typography.sectionHeader28,
                    secondaryTextStyleForColor = CtTheme.typography.body16regular,
                    secondaryTextStyleForNoColor = CtTheme.typography.body16regular
                )
            }

            // The whole related-articles panel, including the 12dp gap above it, is left out when
            // relatedArticles is null.
            superOpenerComponent.relatedArticles?.let {
                Spacer(modifier = Modifier.height(12.dp))

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = CtTheme.colors.overlayDark,
                            shape = RoundedCornerShape(4.dp)
                        )
                ) {
                    // The 48dp title row appears only when a title is set; the list follows it
                    // directly.
                    superOpenerComponent.relatedArticlesTitle?.let {
                        Box(
                            modifier = Modifier
                                .height(48.dp)
                                .padding(horizontal = 16.dp),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            Text(
                                text = it,
                                color = CtTheme.colors.onOverlay,
                                style = CtTheme.typography.label16large
                            )
                        }
                    }

                    // Articles are separated by 24dp, with 16dp inner padding at the sides and
                    // bottom of the rounded panel.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp)
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(24.dp)
                    ) {
                        // The list index is passed on as both the analytics position and the share
                        // index.
                        it.forEachIndexed { index, article ->
                            ArticleSimple(
                                modifier = Modifier,
                                article = article,
                                showAuthors = superOpenerComponent.showAuthors ?: false,
                                showDates = superOpenerComponent.showDatePublished ?: false,
                                onArticleClick = {
                                    article.id?.let { id ->
                                        componentAnalyticsInteractionListener.analyticsOnItemClick(
                                            article.toItemInteractionEvent(
                                            position = index,
                                            interactionType = ItemInteractionType.CLICK,
                                            listMetadata = ListMetadata(
                                                title = superOpenerComponent.relatedArticlesTitle,
                                                mainListIndex = 0
                                            ))
                                        )
                                        // Navigation happens after the analytics event, inside the
                                        // id check, so an article without an id neither reports a
                                        // click nor navigates. mainListIndex is fixed at 0.
                                        standardNavigator.onArticleNavigate(id)
                                    }
                                },
                                onLongPress = {
                                    stateComponentInteractionListener.onArticleLongPress(
                                        ArticleToShare(it, index, 0)
                                    )
                                },
                                isFavorite = favoriteArticlesIds.contains(article.id.toString()),
                                addPadding = false,
                            )
                        }
                    }
                }
            }
        }

        // Column 2
        Spacer(modifier = Modifier.weight(0.2f))

        // Column 3
        Column(
            modifier = Modifier
                .weight(0.35f)
                .fillMaxHeight()
                .padding(horizontal = 24.dp)
                .padding(top = 24.dp),
            verticalArrangement = Arrangement.Bottom,
        ) {
            // This inner column fills the height of the right-hand column and stacks its children
            // from the bottom.
            Column (
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Bottom
            ) {
                // Text stream presence needs a non-null stream, not just a non-null textStream
                // object.
                val hasTextStream = superOpenerComponent.textStream?.stream != null
                val hasVideo = superOpenerComponent.video != null

                // When either the video or the stream is missing, a weighted spacer takes all
                // spare height and pushes the remaining item to the bottom. When both are present,
                // the stream's weight handles the spare space.
                if (!hasTextStream || !hasVideo) {
                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f))
                }

                val videoDefinition = superOpenerComponent.video
                if (videoDefinition != null) {
                    val standardNawigatorOpenArticle: (VideoDefinition) -> Unit =
                        stateComponentInteractionListener::onVideoClick
                    val onSuperOpenerVideoPlayAudio: (VideoDefinition) -> Unit =
                        stateComponentInteractionListener::onPlayAudioOnlyClick
                    // Uses the same listener wiring as portrait, including the timeshiftStartTime
                    // check before playing from the start, but draws the player on the dark
                    // rounded overlay.
                    SuperOpenerVideo(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = CtTheme.colors.overlayDark,
                                shape = RoundedCornerShape(4.dp)
                            ),
                        onVideoClick = standardNawigatorOpenArticle,
                        video = videoDefinition,
                        title = superOpenerComponent.videoTitle,
                        onPlayAudioClick = onSuperOpenerVideoPlayAudio,
                        onPlayFromStartClick = {
                            it.timeshiftStartTime?.let { startTime ->
                                stateComponentInteractionListener.onPlayFromStartClick(
                                    it,
                                    startTime
                                )
                            }
                        },
                        false,
                        true,
                    )

                    // The 12dp gap is added only when a text stream follows the video.
                    if (hasTextStream) {
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                }

                if (hasTextStream) {
                    SuperOpenerTextStream(
                        modifier = Modifier
                            .fillMaxWidth()
                            .then(
                                if (hasVideo) {
                                    // With a video above it, a weight with fill = false lets the
                                    // stream take at most the remaining height and shrink below
                                    // its natural size, instead of pushing the video out of the
                                    // fixed-height row.
                                    Modifier.weight(1f, fill = false)
                                } else {
                                    Modifier
                                }
                            ),
                        superOpenerComponent = superOpenerComponent,
                        backgroundColor = Color.Black.copy(alpha = 0.8f),
                        stateComponentInteractionListener = stateComponentInteractionListener,
                        componentAnalyticsInteractionListener = componentAnalyticsInteractionListener,
                        standardNavigator = standardNavigator,
                    )
                }
            }
        }
    }
}
