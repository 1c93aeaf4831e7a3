/*
 * Draws a horizontally scrolling strip of article cards from an ArticleStripComponent. Above the
 * strip it can show a title and a description, and after the cards it can show a "show more" tile.
 * ArticleStripViewComponent handles the header and the LazyRow, and renders each card with
 * ArticleStripItem. It wraps the caller's click and long-press callbacks so they also carry the
 * card's index and mainListIndex, and a click reports an analytics event first. A tablet check,
 * done once in each composable, picks the larger row height, spacing and card width.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleStripComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleToShare
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.toItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.accessibility.getAccessibilityDescription
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.ktx.modifier.detectAnalyticsOnItemViewed
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.horizontalPadding
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isTablet
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.ColoredPrefixComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.ColoredPrefixSize
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Public entry point. mainListIndex is the strip's position in the enclosing list, and it is
 * passed into every analytics event and share payload the strip creates.
 */
@Composable
fun ArticleStripViewComponent(
    modifier: Modifier = Modifier,
    articleStripComponent: ArticleStripComponent,
    onArticleClick: (ArticleItem) -> Unit,
    onArticleLongPress: (ArticleToShare) -> Unit,
    onShowMoreClick: () -> Unit,
    mainListIndex: Int,
    analyticsOnItemViewed: (ItemInteractionEvent) -> Unit,
    analyticsOnItemClick: (ItemInteractionEvent) -> Unit
) {
    // The articles are read into a local value so the null-or-empty check below can stop early.
    val articles = articleStripComponent.articles
    if (articles.isNullOrEmpty()) {
        // With no articles nothing is emitted at all, so the title, the description and the "show
        // more" tile stay hidden even when showMore is true.
        return
    }
    // Phones get a 150dp row height, 12dp spacing and 150dp wide cards and tile; tablets get
    // 220dp, 16dp and 228dp.
    val isTablet = LocalContext.current.isTablet()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(CtTheme.colors.surface)
            .padding(bottom = 40.dp, top = 23.dp)
    ) {
        // The title is shown only when it is non-null and non-empty, and the 8dp gap under it
        // comes only with it.
        if (!articleStripComponent.title.isNullOrEmpty()) {
            Text(
                modifier = Modifier.padding(start = CtTheme.windowSize.horizontalPadding),
                text = articleStripComponent.title,
                color = CtTheme.colors.onBg,
                style = CtTheme.typography.header24bold
            )
            // Separates the title from the description or the row.
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Copying the description into a local value lets it be smart-cast to non-null inside the
        // if block, and a null description fails the check.
        val description = articleStripComponent.description
        if (description?.isNotEmpty() == true) {
            Text(
                modifier = Modifier.padding(start = CtTheme.windowSize.horizontalPadding),
                text = description,
                color = CtTheme.colors.onSurfaceSecondary,
                style = CtTheme.typography.body14regular,
            )
            // A 16dp gap appears only after a shown description.
            Spacer(modifier = Modifier.height(16.dp))
        }
        // The remembered state keeps the row's scroll position across recompositions.
        val lazyListState = rememberLazyListState()

        // The row height is fixed, and cards are laid out against it. On a phone, a 150dp card has
        // an image of 150 × 9 / 16 ≈ 84.4dp plus an 8dp spacer, so the title gets roughly 57.6dp.
        // On a tablet, a 228dp card has an image of 128.25dp, leaving about 83.75dp of the 220dp
        // row.
        LazyRow(
            modifier = Modifier
                .height(if (isTablet) 220.dp else 150.dp),
            state = lazyListState,
            contentPadding = PaddingValues(horizontal = CtTheme.windowSize.horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(if (!isTablet) 12.dp else 16.dp),
        ) {
            // This reads articles again inside the lazy scope. orEmpty lets it be used without a
            // null check, although the early return has already ruled out an empty list.
            val listItems = articleStripComponent.articles.orEmpty()

            // index counts from 0 within this strip only, and it is the position reported in
            // analytics and share payloads.
            itemsIndexed(listItems) { index, article ->
                val showDatePublished = articleStripComponent.showDatePublished ?: false

                // Each card gets a VIEW event through the modifier, with the strip title as
                // origin. The title can be null here, because only its display is guarded.
                ArticleStripItem(
                    modifier = Modifier.detectAnalyticsOnItemViewed(
                        article.toItemInteractionEvent(
                            position = index,
                            interactionType = ItemInteractionType.VIEW,
                            listMetadata = ListMetadata(
                                origin = articleStripComponent.title,
                                mainListIndex = mainListIndex,
                            )
                        ),
                        analyticsOnItemViewed
                    ),
                    article = article,
                    showDateUpdated = showDatePublished,
                    onArticleClick = remember(analyticsOnItemClick, index, articleStripComponent, mainListIndex, onArticleClick) {
                        { articleItem: ArticleItem ->
                            analyticsOnItemClick(
                                articleItem.toItemInteractionEvent(
                                    position = index,
                                    interactionType = ItemInteractionType.CLICK,
                                    listMetadata = ListMetadata(
                                        origin = articleStripComponent.title,
                                        mainListIndex = mainListIndex,
                                    )
                                )
                            )
                            // The click analytics event is sent before the caller's onArticleClick
                            // runs. The remember keys include the strip and both indices, so the
                            // lambda is rebuilt whenever any value it captures changes.
                            onArticleClick(articleItem)
                        }
                    },
                    onArticleLongPress = remember(onArticleLongPress, index, mainListIndex) {
                        { articleItem: ArticleItem ->
                            onArticleLongPress(ArticleToShare(articleItem, index, mainListIndex))
                        }
                    }
                )
            }
            // When enabled, the "show more" tile is the last item, after all the article cards.
            if (articleStripComponent.showMore) {
                item {
                    // One resolved label is used both as the visible text and as the accessibility
                    // description.
                    val showMoreLabel = stringResource(R.string.queue_opener_more_about_topic_fallback)
                    // fillMaxHeight makes the clickable area as tall as the row, not just as tall
                    // as the tile drawn inside it.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .clickable { onShowMoreClick() }
                            .clearAndSetSemantics {
                                // clearAndSetSemantics replaces the inner Text's semantics, so the
                                // tile is announced once, as a button with this label.
                                contentDescription = showMoreLabel
                                role = Role.Button
                            }
                    ) {
                        // The tile uses the same width and 16:9 ratio as a card image, so it lines
                        // up with the images of the cards before it.
                        Box(
                            modifier = Modifier
                                .background(color = CtTheme.colors.onBgLight,
                                    shape = RoundedCornerShape(4.dp)
                                )
                                .width(if (isTablet) 228.dp else 150.dp)
                                .aspectRatio(16f / 9f)
                        ) {
                            Text(
                                modifier = Modifier.align(Alignment.Center),
                                text = showMoreLabel,
                                color = CtTheme.colors.onSurface,
                                style = CtTheme.typography.header16
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one card: a 16:9 preview image with an optional colored prefix in its corner, a spacer,
 * and a title of up to three lines. Click and long press hand the card's own article back to the
 * callbacks passed in.
 */
@Composable
private fun ArticleStripItem(modifier: Modifier, article: ArticleItem, showDateUpdated: Boolean, onArticleClick: (ArticleItem) -> Unit, onArticleLongPress: (ArticleItem) -> Unit) {
    val isTablet = LocalContext.current.isTablet()

    // The description never includes the published date. Whether it includes the updated date
    // follows showDateUpdated, which the caller fills from the strip's showDatePublished flag.
    val accessibilityDescription = getAccessibilityDescription(
        item = article,
        showPublishedDate = false,
        showUpdatedDate = showDateUpdated,
        showReadLater = false,
    )

    // The caller's modifier, which carries view detection, comes first in the chain. The card then
    // adds combined click with a ripple, a fixed width and its semantics.
    Column(
        modifier = modifier
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onLongClick = remember(onArticleLongPress, article) {
                    { onArticleLongPress(article) }
                },
                onClick = remember(onArticleClick, article) {
                    { onArticleClick(article) }
                }
            )
            .width(if (isTablet) 228.dp else 150.dp)
            .clearAndSetSemantics {
                // Clearing the descendants' semantics makes the card announce only this combined
                // description, as a single button, and not the image and title separately.
                contentDescription = accessibilityDescription
                role = Role.Button
            }
            .semantics(mergeDescendants = true) {}
    ) {
        // preview image
        val preferredSrc = article.previewImage.prefferedSrc_3_2
        // The box fixes the image area at 16:9 of the card width, so the colored prefix can be
        // placed over the image's bottom-start corner.
        Box(
            modifier = Modifier
                .aspectRatio(16f / 9f)
                .fillMaxWidth()
        ) {
            // The image request always uses a width of 228dp, the tablet card width, even on
            // phones where the card is 150dp wide. FillWidth scales the image to the box's width.
            ImageWithPlaceholder(
                modifier = Modifier
                    .aspectRatio(16f / 9f)
                    .fillMaxWidth(),
                imageData = preferredSrc,
                contentScale = ContentScale.FillWidth,
                contentDescription = article.previewImage.title,
                widthInDp = 228.dp,
            )
            // colored prefix
            article.coloredPrefix?.let { coloredPrefix ->
                ColoredPrefixComponent(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(
                            start = 4.dp,
                            bottom = 4.dp,
                        ),
                    prefixData = coloredPrefix,
                    size = ColoredPrefixSize.SIZE_16,
                )
            }
        }

        // spacer
        Spacer(modifier = Modifier.height(8.dp))

        // title
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .weight(2f),
            text = article.mainTitle.orEmpty(),
            color = CtTheme.colors.onSurface,
            style = if (isTablet) CtTheme.typography.body18semibold else CtTheme.typography.header14,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )
    }
}
