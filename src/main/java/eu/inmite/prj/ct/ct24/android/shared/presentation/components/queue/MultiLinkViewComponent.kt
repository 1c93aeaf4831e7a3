/*
 * Renders a multi-link block as a set of picture cards, one for each URL, tag, section or article
 * link, and lays the cards out according to the parent container type and, inside a queue, the
 * window size. MultiLinkViewComponent picks the layout. TabletPortraitLinkGrid arranges up to four
 * cards into rows of two, and TabletLinkRow draws one row of equally wide cards. resolveLinkView
 * reads each inner item's type, casts it and maps its fields onto LinkView, which draws the card.
 * Every card gets a view-analytics modifier and a click lambda that sends a CLICK event first and
 * then passes the item to onLinkClick. Both events carry the link's index within the block as
 * position and the block's own position as innerItemListPosition.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkArticleComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkInnerComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkSectionComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkTagComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkUrlComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.PreviewImage
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.toItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.AnalyticsEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.ktx.modifier.detectAnalyticsOnItemViewed
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalPadding
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize
import eu.inmite.prj.ct.ct24.android.shared.domain.model.ColoredPrefix
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.ColoredPrefixComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.ColoredPrefixSize
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.views.blueBackgroundGradientTransparent

/**
 * Chooses the layout from parentType. For QUEUE it also uses CtTheme.windowSize: Compact stacks
 * the cards with 16dp gaps, Medium hands off to the tablet grid, and Expanded puts every link in a
 * single row. The position parameter is the block's place in its outer list and only ever lands in
 * ListMetadata. Each link's own index becomes the event position. For example, the third link of a
 * block at position 5 reports position 2 with innerItemListPosition 5. A null linkList gives an
 * empty Column or Row here.
 */
@Composable
fun MultiLinkViewComponent(
    modifier: Modifier = Modifier,
    parentType: MultiLinkParentType,
    multiLinkComponent: MultiLinkComponent,
    onLinkClick: (MultiLinkInnerComponent) -> Unit,
    analyticsOnItemViewed: (event: ItemInteractionEvent) -> Unit,
    analyticsOnItemClick: (event: AnalyticsEvent) -> Unit,
    position: Int
) {
    when (parentType) {
        MultiLinkParentType.QUEUE -> {
            when (CtTheme.windowSize) {
                WindowSize.Compact -> {
                    // In compact mode the Column itself has no padding. Each card applies the
                    // window-size horizontal padding and full width itself, so the spacing between
                    // cards is the only thing the Column adds.
                    Column(
                        modifier = modifier,
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The click lambda calls analyticsOnItemClick before onLinkClick, so the
                        // click event is sent before the caller handles the link. The index
                        // captured here is the same one used for the VIEW event, which keeps the
                        // view and click positions for a card identical.
                        multiLinkComponent.linkList?.forEachIndexed { index, it ->
                            it.resolveLinkView(
                                Modifier
                                    .detectAnalyticsOnItemViewed(
                                        it.toItemInteractionEvent(
                                            position = index,
                                            interactionType = ItemInteractionType.VIEW,
                                            listMetadata = ListMetadata(
                                                innerItemListPosition = position
                                            )
                                        ),
                                        analyticsOnItemViewed
                                    )
                                    .fillMaxWidth()
                                    .padding(horizontal = getHorizontalPadding(CtTheme.windowSize)),
                                onLinkClick = { item ->
                                    analyticsOnItemClick(
                                        item.toItemInteractionEvent(
                                            position = index,
                                            interactionType = ItemInteractionType.CLICK,
                                            listMetadata = ListMetadata(
                                                innerItemListPosition = position
                                            )
                                        )
                                    )

                                    onLinkClick(item)
                                }
                            )
                        }
                    }
                }

                // Medium width reuses the grid, with the queue's horizontal padding added outside
                // it. The grid only draws something for one to four links.
                WindowSize.Medium -> {
                    TabletPortraitLinkGrid(
                        modifier.padding(horizontal = getHorizontalPadding(CtTheme.windowSize)),
                        multiLinkComponent,
                        onLinkClick,
                        analyticsOnItemViewed,
                        analyticsOnItemClick,
                        position
                    )
                }

                // Expanded width puts all links in one row with no limit on their number. The
                // padding sits on the Row rather than on each card.
                WindowSize.Expanded -> {
                    Row(
                        modifier = modifier.padding(horizontal = getHorizontalPadding(CtTheme.windowSize)),
                        horizontalArrangement = Arrangement.spacedBy(24.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // weight(1f) comes from the Row scope and gives each card an equal share
                        // of the width left after the 24dp gaps. For example, four cards share the
                        // row width minus 72dp.
                        multiLinkComponent.linkList?.forEachIndexed { index, it ->
                            it.resolveLinkView(
                                modifier = Modifier
                                    .weight(1f)
                                    .detectAnalyticsOnItemViewed(
                                        it.toItemInteractionEvent(
                                            position = index,
                                            interactionType = ItemInteractionType.VIEW,
                                            listMetadata = ListMetadata(
                                                innerItemListPosition = position
                                            )
                                        ),
                                        analyticsOnItemViewed
                                    ),
                                onLinkClick = { item ->
                                    analyticsOnItemClick(
                                        item.toItemInteractionEvent(
                                            position = index,
                                            interactionType = ItemInteractionType.CLICK,
                                            listMetadata = ListMetadata(
                                                innerItemListPosition = position
                                            )
                                        )
                                    )

                                    onLinkClick(item)
                                }
                            )
                        }
                    }
                }
            }
        }

        // Stacks the cards with 24dp gaps, each at full width. No horizontal padding is added
        // here, so any inset must come from the caller's modifier.
        MultiLinkParentType.COLUMN_SMALL -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.Start
            ) {
                multiLinkComponent.linkList?.forEachIndexed { index, it ->
                    it.resolveLinkView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .detectAnalyticsOnItemViewed(
                                it.toItemInteractionEvent(
                                    position = index,
                                    interactionType = ItemInteractionType.VIEW,
                                    listMetadata = ListMetadata(
                                        innerItemListPosition = position
                                    )
                                ),
                                analyticsOnItemViewed
                            ),
                        onLinkClick = { item ->
                            analyticsOnItemClick(
                                item.toItemInteractionEvent(
                                    position = index,
                                    interactionType = ItemInteractionType.CLICK,
                                    listMetadata = ListMetadata(
                                        innerItemListPosition = position
                                    )
                                )
                            )

                            onLinkClick(item)
                        }
                    )
                }
            }
        }

        // Uses the same grid as the medium queue, but passes the caller's modifier unchanged with
        // no extra padding.
        MultiLinkParentType.COLUMN_BIG -> {
            TabletPortraitLinkGrid(
                modifier,
                multiLinkComponent,
                onLinkClick,
                analyticsOnItemViewed,
                analyticsOnItemClick,
                position
            )
        }
    }

}

/**
 * Arranges the links by their count: one card alone, two side by side, three as a pair with a
 * full-width card below, and four as two pairs. Any other count, including zero or more than four,
 * matches no branch and draws nothing. Event positions stay block-wide because each row receives
 * the index of its first link as indexOffset.
 */
@Composable
private fun TabletPortraitLinkGrid(
    modifier: Modifier,
    multiLinkComponent: MultiLinkComponent,
    onLinkClick: (MultiLinkInnerComponent) -> Unit,
    analyticsOnItemViewed: (event: ItemInteractionEvent) -> Unit,
    analyticsOnItemClick: (event: AnalyticsEvent) -> Unit,
    position: Int
) {
    // A null list is treated as empty, which matches no branch below and so renders nothing.
    val linkList = multiLinkComponent.linkList ?: emptyList()

    when (linkList.size) {
        1 -> {
            // The single card takes the caller's modifier directly, so its width is whatever the
            // caller allows. Its fixed position 0 is its index.
            linkList[0].resolveLinkView(
                modifier
                    .detectAnalyticsOnItemViewed(
                        linkList[0].toItemInteractionEvent(
                            position = 0,
                            interactionType = ItemInteractionType.VIEW,
                            listMetadata = ListMetadata(
                                innerItemListPosition = position
                            )
                        ),
                        analyticsOnItemViewed
                    ),
                onLinkClick = { item ->
                    analyticsOnItemClick(
                        item.toItemInteractionEvent(
                            position = 0,
                            interactionType = ItemInteractionType.CLICK,
                            listMetadata = ListMetadata(
                                innerItemListPosition = position
                            )
                        )
                    )

                    onLinkClick(item)
                }
            )
        }

        2 -> {
            TabletLinkRow(
                modifier,
                linkList,
                onLinkClick,
                analyticsOnItemViewed,
                analyticsOnItemClick,
                position,
                0
            )
        }

        // For three links, the first two form a row and the last one, at index 2, spans the full
        // width underneath. The fixed position 2 used for both of its events equals that index.
        3 -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TabletLinkRow(
                    Modifier.fillMaxWidth(),
                    linkList.take(2),
                    onLinkClick,
                    analyticsOnItemViewed,
                    analyticsOnItemClick,
                    position,
                    0
                )
                Spacer(Modifier.height(24.dp))
                linkList.last().resolveLinkView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .detectAnalyticsOnItemViewed(
                            linkList.last().toItemInteractionEvent(
                                position = 2,
                                interactionType = ItemInteractionType.VIEW,
                                listMetadata = ListMetadata(
                                    innerItemListPosition = position
                                )
                            ),
                            analyticsOnItemViewed
                        ),
                    onLinkClick = { item ->
                        analyticsOnItemClick(
                            item.toItemInteractionEvent(
                                position = 2,
                                interactionType = ItemInteractionType.CLICK,
                                listMetadata = ListMetadata(
                                    innerItemListPosition = position
                                )
                            )
                        )

                        onLinkClick(item)
                    }
                )
            }
        }

        4 -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The first row gets links 0 and 1 with offset 0. The second row gets links 2 and
                // 3 with offset 2, so those cards report positions 2 and 3 rather than 0 and 1.
                TabletLinkRow(
                    Modifier.fillMaxWidth(),
                    linkList.subList(0, 2),
                    onLinkClick,
                    analyticsOnItemViewed,
                    analyticsOnItemClick,
                    position,
                    0
                )
                Spacer(Modifier.height(24.dp))
                TabletLinkRow(
                    Modifier.fillMaxWidth(),
                    linkList.subList(2, 4),
                    onLinkClick,
                    analyticsOnItemViewed,
                    analyticsOnItemClick,
                    position,
                    2
                )
            }
        }
    }
}

/**
 * Draws the given links as equally weighted cards in one row with 24dp gaps. Each card's event
 * position is indexOffset plus its index in items. For example, with offset 2 the second item
 * reports 3. With two items, each card is half of the row width minus 12dp.
 */
@Composable
private fun TabletLinkRow(
    modifier: Modifier,
    items: List<MultiLinkInnerComponent>,
    onLinkClick: (MultiLinkInnerComponent) -> Unit,
    analyticsOnItemViewed: (event: ItemInteractionEvent) -> Unit,
    analyticsOnItemClick: (event: AnalyticsEvent) -> Unit,
    position: Int,
    indexOffset: Int
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.Top
    ) {
        items.forEachIndexed { index, link ->
            link.resolveLinkView(
                modifier = Modifier
                    .weight(1f)
                    .detectAnalyticsOnItemViewed(
                        link.toItemInteractionEvent(
                            position = indexOffset + index,
                            interactionType = ItemInteractionType.VIEW,
                            listMetadata = ListMetadata(
                                innerItemListPosition = position
                            )
                        ),
                        analyticsOnItemViewed
                    ),
                onLinkClick = { item ->
                    analyticsOnItemClick(
                        item.toItemInteractionEvent(
                            position = indexOffset + index,
                            interactionType = ItemInteractionType.CLICK,
                            listMetadata = ListMetadata(
                                innerItemListPosition = position
                            )
                        )
                    )

                    onLinkClick(item)
                }
            )
        }
    }
}

/**
 * Draws one clickable card: a 3:2 cropped image, an optional tag chip and type label at the top
 * left, and a title bar at the bottom over a gradient with a chevron. The whole card is exposed to
 * accessibility services as a single button.
 */
@Composable
private fun LinkView(
    modifier: Modifier,
    type: String?,
    tagChip: ColoredPrefix? = null,
    title: String,
    image: PreviewImage,
    onLinkClick: () -> Unit
) {
    // The label is built from the accessibility_link string resource with the title as its
    // argument. It becomes the only description of the whole card.
    val contentDescription = stringResource(R.string.accessibility_link, title)

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Order matters here. clickable adds the button role and click action, and
        // clearAndSetSemantics then drops every descendant's semantics and sets one description.
        // As a result, the image, chip, type label and title are not announced separately.
        Box(
            modifier = Modifier
                .clickable(onClick = onLinkClick, role = Role.Button)
                .semantics(mergeDescendants = true) {}
                .clearAndSetSemantics { this.contentDescription = contentDescription },
            contentAlignment = Alignment.TopStart,
        ) {
            // The image fills the width at 3:2 and is cropped to fit. Its empty description adds
            // nothing, because the parent's semantics replace it anyway.
            ImageWithPlaceholder(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(3f / 2f),
                model = image.prefferedSrc_3_2,
                contentDescription = "",
                contentScale = ContentScale.Crop
            )
            // The overlay Box has the same width and 3:2 ratio as the image, so inside the parent
            // Box it covers the image exactly. The 16dp padding insets both the top row and the
            // title bar from the image edges.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(3f / 2f)
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier.align(Alignment.TopStart),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The spacer is added only together with the chip, so when there is no chip
                    // the type label starts flush at the left.
                    if (tagChip != null) {
                        ColoredPrefixComponent(
                                modifier = Modifier,
                                style = tagChip,
                                size = ColoredPrefixSize.SIZE_22
                        )
                        Spacer(Modifier.width(8.dp))
                    }
                    // The type label is drawn only for a non-null type and shows it in upper case.
                    // A non-null empty string still draws the padded overlay box.
                    if (type != null) {
                        Box(
                            modifier = Modifier
                                .background(
                                    color = CtTheme.colors.overlay,
                                    shape = RoundedCornerShape(size = 2.dp)
                                )
                                .padding(
                                    horizontal = 8.dp,
                                    vertical = 4.dp
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                                Text(
                                    text = type.uppercase(),
                                    color = CtTheme.colors.onOverlay,
                                    style = CtTheme.typography.label12small
                                )
                        }
                    }
                }
                // Aligned to the bottom of the overlay Box, this bar lies across the lower edge of
                // the image, inside the 16dp inset, on a gradient background so the light text
                // stays legible.
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .background(blueBackgroundGradientTransparent)
                        .padding(vertical = 8.dp)
                        .padding(start = 12.dp, end = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the title all the width left after the spacer and the 24dp
                    // chevron, so a long title cannot push the chevron out of the bar.
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f),
                        color = CtTheme.colors.onOverlay,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        style = CtTheme.typography.sectionHeader16
                    )
                    Spacer(Modifier.width(8.dp))
                    // The chevron is tinted with the same onOverlay color as the title text. Its
                    // empty description has no effect, because the card's semantics were cleared
                    // above.
                    Image(
                        painter = painterResource(R.drawable.ic_chevron_right),
                        contentDescription = "",
                        modifier = Modifier.size(size = 24.dp),
                        colorFilter = ColorFilter.tint(color = CtTheme.colors.onOverlay)
                    )
                }
            }
        }
    }
}

/**
 * Maps an inner link to LinkView according to its type field. Each branch casts the receiver with
 * as, so an object whose type does not match its actual subclass throws ClassCastException. The
 * click lambda passes the cast item to onLinkClick, so the caller receives the same instance that
 * was rendered.
 */
@Composable
fun MultiLinkInnerComponent.resolveLinkView(
    modifier: Modifier,
    onLinkClick: (MultiLinkInnerComponent) -> Unit
) {
    when (type) {
        MultiLinkInnerComponent.MultiLinkInnerType.URL -> {
            val item = this as MultiLinkUrlComponent
            LinkView(
                modifier = modifier,
                type = item.flag,
                title = item.title,
                image = item.image,
                onLinkClick = { onLinkClick(item) }
            )
        }
        // A tag link uses its own title if there is one, otherwise the tag's name, otherwise an
        // empty string.
        MultiLinkInnerComponent.MultiLinkInnerType.TAG -> {
            val item = this as MultiLinkTagComponent
            LinkView(
                modifier = modifier,
                type = item.flag,
                title = item.title ?: item.tag.name.orEmpty(),
                image = item.image,
                onLinkClick = { onLinkClick(item) }
            )
        }
        // A section link falls back to the section's name when it has no title of its own.
        MultiLinkInnerComponent.MultiLinkInnerType.SECTION -> {
            val item = this as MultiLinkSectionComponent
            LinkView(
                modifier = modifier,
                type = item.flag,
                title = item.title ?: item.section.name,
                image = item.image,
                onLinkClick = { onLinkClick(item) }
            )
        }
        // Article links are the only kind that show a tag chip, taken from the article's
        // coloredPrefix. Title and image fall back to the article's main title and preview image.
        // A missing main title gives an empty string.
        MultiLinkInnerComponent.MultiLinkInnerType.ARTICLE -> {
            val item = this as MultiLinkArticleComponent
            LinkView(
                modifier = modifier,
                type = item.flag,
                title = item.title ?: item.article.mainTitle.orEmpty(),
                tagChip = item.article.coloredPrefix,
                image = item.image ?: item.article.previewImage,
                onLinkClick = { onLinkClick(item) }
            )
        }
    }
}
