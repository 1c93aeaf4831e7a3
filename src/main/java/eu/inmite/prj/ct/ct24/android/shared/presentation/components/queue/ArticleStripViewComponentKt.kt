/*
 * Draws a horizontal strip of article cards, with an optional title and description above it and
 * an optional trailing "more" tile, and reports item views and clicks to analytics. The strip's
 * public composable reads an ArticleStripComponent and hands each ArticleItem to the private
 * ArticleStripItem card. Callbacks from the cards come back up to the strip, which adds the item's
 * index and the strip's mainListIndex before calling the caller's handlers. Both composables check
 * isTablet separately and pick matching widths from it, so cards and the "more" tile stay the same
 * size.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue

import androidx.compose.foundation.ExperimentalFoundationApi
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
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalPadding
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isTablet
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.ColoredPrefixComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.ColoredPrefixSize
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Lays out the strip for one ArticleStripComponent at position mainListIndex of the outer list.
 * Every analytics event and share request it emits carries that position next to the item's own
 * index in the strip.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ArticleStripViewComponent(
    modifier: Modifier = Modifier,
    articleStripComponent: ArticleStripComponent,
    onArticleClick: (articleItem: ArticleItem) -> Unit,
    onArticleLongPress: (articleToShare: ArticleToShare) -> Unit,
    onShowMoreClick: () -> Unit,
    mainListIndex: Int,
    analyticsOnItemViewed: (ItemInteractionEvent) -> Unit,
    analyticsOnItemClick: (ItemInteractionEvent) -> Unit,
) {
    // A null or empty article list emits nothing at all, so the title, description and "more" tile
    // are dropped too.
    if (articleStripComponent.articles.isNullOrEmpty()) {
        return
    }
    Column(
        modifier = modifier
            .background(CtTheme.colors.surface)
            .padding(
                start = 0.dp,
                top = 23.dp,
                end = 0.dp,
                bottom = 40.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // An empty title skips both the text and its 8dp spacer. Analytics metadata below still
        // gets the title as listTitle, empty or not.
        if (articleStripComponent.title.isNotEmpty()) {
            Text(
                modifier = Modifier.padding(start = CtTheme.windowSize.getHorizontalPadding()),
                text = articleStripComponent.title,
                style = CtTheme.typography.header24bold,
                color = CtTheme.colors.onBg,
            )
            Spacer(modifier = Modifier.height(8.dp))

        }

        // The description is nullable, and this check is what makes the `!!` on the next Text safe
        // from throwing.
        if (articleStripComponent.description.isNullOrEmpty().not()) {
            Text(
                modifier = Modifier.padding(start = CtTheme.windowSize.getHorizontalPadding()),
                text = articleStripComponent.description!!,
                style = CtTheme.typography.body14regular,
                color = CtTheme.colors.onSurfaceSecondary,
            )
            Spacer(modifier = Modifier.height(16.dp))

        }

        // The tablet flag drives the row height, card width and gap together. On a phone that is a
        // 150dp row, 150dp cards and 12dp gaps; on a tablet it is a 220dp row, 228dp cards and
        // 16dp gaps.
        val tablet = isTablet(LocalContext.current)
        val lazyListState = rememberLazyListState()
        // The fixed row height also bounds each card Column's height, which the weighted title
        // inside ArticleStripItem depends on.
        LazyRow(
            modifier = Modifier
                .height(if (tablet) 220.dp else 150.dp),
            state = lazyListState,
            horizontalArrangement = Arrangement.spacedBy(
                if (isTablet(LocalContext.current)) 16.dp else 12.dp
            ),
            contentPadding = PaddingValues(horizontal = CtTheme.windowSize.getHorizontalPadding())
        ) {
            val articles = articleStripComponent.articles ?: emptyList()
                // The index is zero-based within this strip only. It goes into analytics as the
                // item position and into ArticleToShare as contentPosition.
                itemsIndexed(articles) { index, articleItem ->
                    val itemModifier = Modifier.detectAnalyticsOnItemViewed(
                        articleItem.toItemInteractionEvent(
                            index = index,
                            type = ItemInteractionType.VIEW,
                            metadata = ListMetadata(
                                listTitle = articleStripComponent.title,
                                mainListIndex = mainListIndex
                            )
                        ),
                        analyticsOnItemViewed
                    )

                    // A click sends the CLICK analytics event before calling onArticleClick, so
                    // the event is recorded even if navigation follows at once. The long-press
                    // lambda is remembered with onArticleLongPress, index and mainListIndex as
                    // keys, so the same instance is reused across recompositions until one of them
                    // changes. It builds ArticleToShare from the item the card passes back, not
                    // from a captured variable.
                    ArticleStripItem(
                        modifier = itemModifier,
                        item = articleItem,
                        showDatePublished = articleStripComponent.showDatePublished ?: false,
                        onArticleClick = { clickedItem ->
                            analyticsOnItemClick(
                                clickedItem.toItemInteractionEvent(
                                    index = index,
                                    type = ItemInteractionType.CLICK,
                                    metadata = ListMetadata(
                                        listTitle = articleStripComponent.title,
                                        mainListIndex = mainListIndex
                                    )
                                )
                            )
                            onArticleClick(clickedItem)
                        },
                        onArticleLongPress = remember(onArticleLongPress, index, mainListIndex) {
                                { longPressedItem ->
                                    onArticleLongPress(
                                        ArticleToShare(
                                            articleItem = longPressedItem,
                                            contentPosition = index,
                                            listPosition = mainListIndex
                                        )
                                    )
                                }
                        }
                    )

                }

                // When showMore is set, the "more" tile is added as one extra lazy item after the
                // last article, so it scrolls in at the end of the row.
                if (articleStripComponent.showMore) {
                item {
                    // The outer Box fills the row height and takes the click. clearAndSetSemantics
                    // replaces the semantics of everything inside it, so accessibility services
                    // see one button and do not read the inner text separately.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .clickable { onShowMoreClick() }
                            .clearAndSetSemantics {
                                contentDescription = ""
                                role = Role.Button
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        // This gives the tile the same width and 16:9 ratio as a card thumbnail,
                        // so it lines up with the images. On a phone 150dp wide comes out about
                        // 84.4dp tall; on a tablet 228dp comes out 128.25dp tall.
                        Box(
                            modifier = Modifier
                                .background(
                                    color = CtTheme.colors.onBgLight,
                                    shape = RoundedCornerShape(4.dp)
                                )
                                .width(if (tablet) 228.dp else 150.dp)
                                .aspectRatio(16f / 9f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The text is centred inside the grey 16:9 area, not across the full
                            // row height.
                            Text(
                                modifier = Modifier.align(Alignment.Center),
                                text = stringResource(id = R.string.queue_opener_more_about_topic_fallback),
                                style = CtTheme.typography.header16,
                                color = CtTheme.colors.onSurface,
                            )
                        }
                    }
                }
            }
        }
    }
}




/**
 * Draws one card: a 16:9 image with an optional coloured prefix over it and a title of up to three
 * lines below. Tap and long press each pass this card's ArticleItem back to the strip's callbacks.
 */
@Composable
private fun ArticleStripItem(
    modifier: Modifier,
    item: ArticleItem,
    showDatePublished: Boolean,
    onArticleClick: (articleItem: ArticleItem) -> Unit,
    onArticleLongPress: (articleItem: ArticleItem) -> Unit,
) {

    val tablet = isTablet(LocalContext.current)
    // Spoken text leaves out read counts and includes the publish date only when the strip enables
    // showDatePublished.
    val accessibilityDescription = item.getAccessibilityDescription(
        includeReads = false,
        includePublishedDate = showDatePublished,
        )
    // The interaction source is remembered so the ripple's press state survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // The caller's modifier, which carries view analytics, comes first, then click handling, then
    // the width. Semantics are set last: clearAndSetSemantics drops the image's contentDescription
    // and the title text as separate nodes, so the card is read as one button with
    // accessibilityDescription.
    val accessibilityModifier = modifier
            .combinedClickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onLongClick = { onArticleLongPress(item) },
                onClick = { onArticleClick(item) }
            )
            .width(if (tablet) 228.dp else 150.dp)
            .clearAndSetSemantics {
                contentDescription = accessibilityDescription
                role = Role.Button
            }
            .semantics(mergeDescendants = true) {}
    Column(
        modifier = accessibilityModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The image area is 16:9 of the card width, for example 150dp wide and about 84.4dp tall
        // on a phone. The title gets the height left over below it.
        Box(
            modifier = Modifier
                .aspectRatio(16f / 9f)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            val imageModifier = Modifier
                .aspectRatio(16f / 9f)
                .fillMaxWidth()
            // The image URL is the 3:2 source; FillWidth scales it to fit the 16:9 box's width.
            ImageWithPlaceholder(
                modifier = imageModifier,
                imageUrl = item.previewImage.prefferedSrc_3_2,
                contentDescription = item.previewImage.title,
                contentScale = ContentScale.FillWidth,
                size = 228.dp
            )
            // A prefix appears only when the item has one, drawn over the image's bottom-left
            // corner with a 4dp inset.
            item.coloredPrefix?.let { prefix ->
                ColoredPrefixComponent(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 4.dp, bottom = 4.dp),
                    coloredPrefix = prefix,
                    size = ColoredPrefixSize.SIZE_16
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))
        // The title is the only weighted child, so it takes all the column height left after the
        // image and the 8dp spacer, within the row's fixed height. Text is cut at three lines with
        // an ellipsis, and a null title shows as empty text.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .weight(2f),
            text = item.mainTitle ?: "",
            style = if (tablet) CtTheme.typography.body18semibold else CtTheme.typography.header14,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            color = CtTheme.colors.onSurface
        )
    }
}
