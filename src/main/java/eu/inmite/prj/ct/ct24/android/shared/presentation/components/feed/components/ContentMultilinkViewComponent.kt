/*
 * Renders a block of links in a feed as a vertical list: an optional accent-coloured heading, then
 * one row for each entry in the multilink's content. ContentMultilinkViewComponent checks each
 * entry's type and pulls out a title and an optional image source. For article links it also takes
 * a coloured prefix and a short publish date. It passes these values to the private
 * ContentLinkView, which draws the row. Each row gets a view-tracking modifier and a remembered
 * click lambda, and both build analytics events from the entry's position plus the enclosing list
 * index. The multilink's showImage flag applies to every row, while its showDate flag matters only
 * for article rows.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.ContentLinkMetadata
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.ContentLinkMetadata.LinkType
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.ContentMultiLink
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.toItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.ktx.modifier.detectAnalyticsOnItemViewed
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getPublishedStringShort
import eu.inmite.prj.ct.ct24.android.shared.domain.model.ColoredPrefix
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.ColoredPrefixComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.ColoredPrefixSize
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Each entry's type tag must match its subclass, because every branch casts to the subclass for
 * that tag, and a mismatch throws ClassCastException. The mainListIndex value, which may be null,
 * is passed unchanged into the ListMetadata of both view and click events.
 */
@Composable
fun ContentMultilinkViewComponent(
    multilink: ContentMultiLink,
    modifier: Modifier = Modifier,
    onClick: (ContentLinkMetadata) -> Unit,
    analyticsOnItemViewed: (ItemInteractionEvent) -> Unit,
    analyticsOnItemClick: (ItemInteractionEvent) -> Unit,
    mainListIndex: Int?,
) {
    // The background comes before the padding, so the surface colour also fills the 18dp vertical
    // padding.
    Column(modifier = modifier.background(CtTheme.colors.surface)
        .padding(vertical = 18.dp)
    ) {
        // With no title, neither the heading nor its 24dp spacer is emitted, so the first row sits
        // right under the top padding.
        multilink.title?.let {
            Text(
                text = it,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = CtTheme.colors.accent,
                style = CtTheme.typography.caption12semibold,
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
        // spacedBy puts 24dp only between rows, not before the first or after the last; empty
        // content produces an empty column.
        Column (verticalArrangement = Arrangement.spacedBy(24.dp)) {
            // The index is zero-based within this block, so the third link of a block at feed
            // index 5 is reported as position 2 with mainListIndex 5.
            multilink.content.forEachIndexed { index, linkMetadata ->
                val currentModifier = Modifier.detectAnalyticsOnItemViewed(
                    linkMetadata.toItemInteractionEvent(
                        position = index,
                        interactionType = ItemInteractionType.VIEW,
                        listMetadata = ListMetadata(mainListIndex = mainListIndex),
                    ), analyticsOnItemViewed
                )
                // Every branch builds its row the same way and differs only in the subclass cast
                // and the fields it reads.
                when (linkMetadata.type) {
                    LinkType.ARTICLE -> {
                        (linkMetadata as ContentLinkMetadata.ArticleLink).let {
                            // The link's own title wins; if it is null the article's main title is
                            // used, and if that is also null the title is an empty string.
                            val title = it.title ?: it.article.mainTitle.orEmpty()
                            // Without showImage, or with no image, this is null, and the row then
                            // leaves out both the image and the spacer after it.
                            val imageSrc = if (multilink.showImage) it.image?.prefferedSrc_3_2 else null
                            // The date is formatted only when the block asks for dates and the
                            // article has a publish date; otherwise the row shows no date line.
                            val datePublished = if (multilink.showDate) {
                                it.article.datePublished?.getPublishedStringShort()
                            } else null
                            // Article rows are the only ones that pass a coloured prefix or a
                            // date; the other branches leave both at their null defaults.
                            val coloredPrefix = it.article.coloredPrefix
                            // The remember keys list every value the click lambda captures, so the
                            // lambda is rebuilt when the callback, entry, index or list index
                            // changes and is not stuck on old values. Between such changes it
                            // stays the same instance across recompositions.
                            ContentLinkView(
                                modifier = currentModifier,
                                title = title,
                                imageSrc = imageSrc,
                                coloredPrefix = coloredPrefix,
                                datePublished = datePublished,
                                onClick = remember(onClick, linkMetadata, analyticsOnItemClick, index, mainListIndex) {
                                    {
                                        // Navigation is invoked first and the CLICK event is
                                        // reported after it, with the same position and list
                                        // metadata as the VIEW event.
                                        onClick(linkMetadata)
                                        analyticsOnItemClick(linkMetadata.toItemInteractionEvent(
                                            position = index,
                                            interactionType = ItemInteractionType.CLICK,
                                            listMetadata = ListMetadata(mainListIndex = mainListIndex),
                                        ))
                                    }
                                },
                            )
                        }
                    }
                    // Section links use their own title or an empty string, with no date or
                    // prefix.
                    LinkType.SECTION -> {
                        (linkMetadata as ContentLinkMetadata.SectionLink).let {
                            val title = it.title.orEmpty()
                            val imageSrc = if (multilink.showImage) it.image?.prefferedSrc_3_2 else null
                            ContentLinkView(
                                modifier = currentModifier,
                                title = title,
                                imageSrc = imageSrc,
                                onClick = remember(onClick, linkMetadata, analyticsOnItemClick, index, mainListIndex) {
                                    {
                                        onClick(linkMetadata)
                                        analyticsOnItemClick(linkMetadata.toItemInteractionEvent(
                                            position = index,
                                            interactionType = ItemInteractionType.CLICK,
                                            listMetadata = ListMetadata(mainListIndex = mainListIndex),
                                        ))
                                    }
                                },
                            )
                        }
                    }
                    // Tag links follow the section pattern: their own title or an empty string,
                    // and only the image depends on the block flag.
                    LinkType.TAG -> {
                        (linkMetadata as ContentLinkMetadata.TagLink).let {
                            val title = it.title.orEmpty()
                            val imageSrc = if (multilink.showImage) it.image?.prefferedSrc_3_2 else null
                            ContentLinkView(
                                modifier = currentModifier,
                                title = title,
                                imageSrc = imageSrc,
                                onClick = remember(onClick, linkMetadata, analyticsOnItemClick, index, mainListIndex) {
                                    {
                                        onClick(linkMetadata)
                                        analyticsOnItemClick(linkMetadata.toItemInteractionEvent(
                                            position = index,
                                            interactionType = ItemInteractionType.CLICK,
                                            listMetadata = ListMetadata(mainListIndex = mainListIndex),
                                        ))
                                    }
                                },
                            )
                        }
                    }
                    // Text stream links are built like tag and section links, with no date and no
                    // prefix.
                    LinkType.TEXT_STREAM -> {
                        (linkMetadata as ContentLinkMetadata.TextStreamLink).let {
                            val title = it.title.orEmpty()
                            val imageSrc = if (multilink.showImage) it.image?.prefferedSrc_3_2 else null
                            ContentLinkView(
                                modifier = currentModifier,
                                title = title,
                                imageSrc = imageSrc,
                                onClick = remember(onClick, linkMetadata, analyticsOnItemClick, index, mainListIndex) {
                                    {
                                        onClick(linkMetadata)
                                        analyticsOnItemClick(linkMetadata.toItemInteractionEvent(
                                            position = index,
                                            interactionType = ItemInteractionType.CLICK,
                                            listMetadata = ListMetadata(mainListIndex = mainListIndex),
                                        ))
                                    }
                                },
                            )
                        }
                    }
                    // URL links differ from the other non-article branches only in the subclass
                    // they are cast to.
                    LinkType.URL -> {
                        (linkMetadata as ContentLinkMetadata.UrlLink).let {
                            val title = it.title.orEmpty()
                            val imageSrc = if (multilink.showImage) it.image?.prefferedSrc_3_2 else null
                            ContentLinkView(
                                modifier = currentModifier,
                                title = title,
                                imageSrc = imageSrc,
                                onClick = remember(onClick, linkMetadata, analyticsOnItemClick, index, mainListIndex) {
                                    {
                                        onClick(linkMetadata)
                                        analyticsOnItemClick(linkMetadata.toItemInteractionEvent(
                                            position = index,
                                            interactionType = ItemInteractionType.CLICK,
                                            listMetadata = ListMetadata(mainListIndex = mainListIndex),
                                        ))
                                    }
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one tappable row: an optional image on the left, then a column holding the optional
 * prefix, the title and the optional date. Only title and onClick are required; leaving the other
 * values null removes their elements and the spacing tied to them.
 */
@Composable
private fun ContentLinkView(
    modifier: Modifier,
    title: String,
    imageSrc: String? = null,
    datePublished: String? = null,
    onClick: () -> Unit,
    coloredPrefix: ColoredPrefix? = null,
) {
    // The remembered interaction source keeps one instance across recompositions, and the
    // clickable uses it for its ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The caller's modifier, which carries view tracking, is applied first. Because clickable
    // comes before the horizontal padding, the ripple and the touch target cover the full width
    // including the 16dp margins.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                onClick = onClick,
            )
            .padding(horizontal = 16.dp),
    ) {
        if (imageSrc != null) {
            // The image is 106dp wide at 4:3, which makes it 79.5dp tall; the 3:2 source is
            // centre-cropped to fit, and the empty content description gives it no text label.
            ImageWithPlaceholder(
                modifier = Modifier
                    .width(106.dp)
                    .aspectRatio(4f / 3f),
                imageData = imageSrc,
                contentDescription = "",
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
            )
            // The 12dp gap exists only together with the image, so rows without an image start
            // their text right at the 16dp padding.
            Spacer(modifier = Modifier.width(12.dp))
        }
        Column {
            // When present, the prefix sits above the title with a 4dp gap.
            coloredPrefix?.let {
                ColoredPrefixComponent(prefixData = it, size = ColoredPrefixSize.SIZE_22)
                Spacer(modifier = Modifier.height(4.dp))
            }
            Text(
                text = title,
                color = CtTheme.colors.onBg,
                style = CtTheme.typography.header16,
            )
            // The 4dp spacer is inside the let, so a row without a date has no space left under
            // the title.
            datePublished?.let {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = it,
                    color = CtTheme.colors.onBgSecondary,
                    style = CtTheme.typography.caption12,
                )
            }
        }
    }
}
