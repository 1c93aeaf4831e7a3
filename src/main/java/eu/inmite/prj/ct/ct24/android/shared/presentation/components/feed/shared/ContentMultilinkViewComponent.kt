/*
 * Shows a feed block of related links (tags, sections, text streams, articles and URLs) as an
 * optional header above a column of tappable rows. Each row reports a view event when it is seen
 * and a click event when it is tapped. ContentMultilinkViewComponent walks the multilink's
 * content, casts each item according to its type enum, and passes the title, optional image,
 * optional date and optional prefix to the private ContentLinkView row. On a tap, the caller's
 * onClick runs before the analytics callback. The ContentLinkMetadata.onClick extension dispatches
 * on the same enum to turn a link into navigation or an external intent. Every cast assumes each
 * item's type matches its subclass, and a mismatch throws ClassCastException.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Browser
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
import androidx.navigation.NavController
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.ContentLinkMetadata
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.ContentMultiLink
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.toItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.ktx.modifier.detectAnalyticsOnItemViewed
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getPublishedStringShort
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.navigateToArticleDetail
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.navigateToSectionDetail
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.navigateToTagDetail
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.navigateToTextStreamDetailWithId
import eu.inmite.prj.ct.ct24.android.shared.domain.model.ColoredPrefix
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.ColoredPrefixComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.ColoredPrefixSize
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * The sectionId, which may be null, is wrapped in ListMetadata for both the view and the click
 * event of every row, so both events carry the same list context.
 */
@Composable
fun ContentMultilinkViewComponent(
    multilink: ContentMultiLink,
    modifier: Modifier = Modifier,
    onClick: (ContentLinkMetadata) -> Unit,
    analyticsOnItemViewed: (ItemInteractionEvent) -> Unit,
    analyticsOnItemClick: (ItemInteractionEvent) -> Unit,
    sectionId: Int?
) {
    Column(
        modifier = modifier
            .background(color = CtTheme.colors.surface)
            .padding(vertical = 18.dp)
    ) {
        // With no title, neither the header nor its 24dp spacer is drawn, so the first row sits
        // directly under the column's 18dp top padding.
        multilink.title?.let {
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = it,
                color = CtTheme.colors.accent,
                style = CtTheme.typography.caption12semibold
            )
            Spacer(modifier = Modifier.height(24.dp))
        }

        // spacedBy adds 24dp only between rows, not before the first row or after the last one, so
        // a single link gets no extra gap.
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // The index is the link's position in content and is passed to both the view and the
            // click event, so they line up in analytics; for example, the third link reports index
            // 2 for both. The view modifier is built once per row, before the type dispatch, so
            // every link type is tracked the same way.
            multilink.content.forEachIndexed { index, linkMetadata ->
                val analyticsModifier = Modifier.detectAnalyticsOnItemViewed(
                    data = linkMetadata.toItemInteractionEvent(
                        atIndex = index,
                        type = ItemInteractionType.VIEW,
                        listMetadata = ListMetadata(sectionId = sectionId)
                    ),
                    onView = analyticsOnItemViewed
                )
                // The when is an exhaustive statement over the enum. Each branch casts the item to
                // the subclass that its type names, and that cast throws if the two disagree.
                when (linkMetadata.type) {
                    ContentLinkMetadata.LinkType.TAG -> {
                        linkMetadata as ContentLinkMetadata.TagLink

                        ContentLinkView(
                            modifier = analyticsModifier,
                            title = linkMetadata.title.orEmpty(),
                            imageSrc = if (multilink.showImage) linkMetadata.image?.prefferedSrc_3_2 else null,
                            onClick = {
                                onClick(linkMetadata)
                                analyticsOnItemClick(
                                    linkMetadata.toItemInteractionEvent(
                                        index,
                                        ItemInteractionType.CLICK,
                                        ListMetadata(sectionId = sectionId)
                                    )
                                )
                            }
                        )
                    }

                    // Same layout and callbacks as the tag branch; only the cast target differs.
                    ContentLinkMetadata.LinkType.SECTION -> {
                        linkMetadata as ContentLinkMetadata.SectionLink

                        ContentLinkView(
                            modifier = analyticsModifier,
                            title = linkMetadata.title.orEmpty(),
                            imageSrc = if (multilink.showImage) linkMetadata.image?.prefferedSrc_3_2 else null,
                            onClick = {
                                onClick(linkMetadata)
                                analyticsOnItemClick(
                                    linkMetadata.toItemInteractionEvent(
                                        index,
                                        ItemInteractionType.CLICK,
                                        ListMetadata(sectionId = sectionId)
                                    )
                                )
                            }
                        )
                    }

                    // Same layout and callbacks as the tag branch; only the cast target differs.
                    ContentLinkMetadata.LinkType.TEXT_STREAM -> {
                        linkMetadata as ContentLinkMetadata.TextStreamLink

                        ContentLinkView(
                            modifier = analyticsModifier,
                            title = linkMetadata.title.orEmpty(),
                            imageSrc = if (multilink.showImage) linkMetadata.image?.prefferedSrc_3_2 else null,
                            onClick = {
                                onClick(linkMetadata)
                                analyticsOnItemClick(
                                    linkMetadata.toItemInteractionEvent(
                                        index,
                                        ItemInteractionType.CLICK,
                                        ListMetadata(sectionId = sectionId)
                                    )
                                )
                            }
                        )
                    }

                    ContentLinkMetadata.LinkType.ARTICLE -> {
                        linkMetadata as ContentLinkMetadata.ArticleLink

                        ContentLinkView(
                            modifier = analyticsModifier,
                            title = linkMetadata.title ?: linkMetadata.article.mainTitle ?: "",
                            imageSrc = if (multilink.showImage) linkMetadata.image?.prefferedSrc_3_2 else null,
                            subtitle = if (multilink.showDate) linkMetadata.article.datePublished?.getPublishedStringShort() else null,
                            onClick = {
                                onClick(linkMetadata)
                                analyticsOnItemClick(
                                    linkMetadata.toItemInteractionEvent(
                                        index,
                                        ItemInteractionType.CLICK,
                                        ListMetadata(sectionId = sectionId)
                                    )
                                )
                            },
                            prefix = linkMetadata.article.coloredPrefix
                        )
                    }

                    ContentLinkMetadata.LinkType.URL -> {
                        linkMetadata as ContentLinkMetadata.UrlLink

                        ContentLinkView(
                            modifier = analyticsModifier,
                            title = linkMetadata.title ?: "",
                            imageSrc = if (multilink.showImage) linkMetadata.image?.prefferedSrc_3_2 else null,
                            onClick = {
                                onClick(linkMetadata)
                                analyticsOnItemClick(
                                    linkMetadata.toItemInteractionEvent(
                                        index,
                                        ItemInteractionType.CLICK,
                                        ListMetadata(sectionId = sectionId)
                                    )
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one row: an optional image on the left, then a column of optional prefix, title and
 * optional subtitle. Every optional piece collapses together with its own spacer when it is null.
 */
@Composable
private fun ContentLinkView(
    modifier: Modifier,
    title: String,
    imageSrc: String? = null,
    subtitle: String? = null,
    onClick: () -> Unit,
    prefix: ColoredPrefix? = null
) {
    // The incoming modifier, which carries the view tracking, is applied first. clickable comes
    // before padding, so the ripple and the touch area cover the full width, including the 16dp
    // side padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onClick
            )
            .padding(horizontal = 16.dp)
    ) {
        imageSrc?.let {
            // A width of 106dp at a 3:2.25 ratio gives a height of 106 × 2.25 / 3 = 79.5dp. Crop
            // scales the image to fill that box and trims the overflow.
            ImageWithPlaceholder(
                modifier = Modifier
                    .width(106.dp)
                    .aspectRatio(3f / 2.25f),
                src = it,
                contentDescription = "",
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(12.dp))
        }

        Column {
            prefix?.let {
                ColoredPrefixComponent(
                    modifier = Modifier,
                    prefix = it,
                    size = ColoredPrefixSize.SIZE_22
                )
                Spacer(modifier = Modifier.height(4.dp))
            }
            Text(
                modifier = Modifier,
                text = title,
                color = CtTheme.colors.onBg,
                style = CtTheme.typography.header16
            )
            // The spacer sits inside the let, so a row without a subtitle gets no trailing 4dp
            // gap.
            subtitle?.let {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    modifier = Modifier,
                    text = subtitle,
                    color = CtTheme.colors.onBgSecondary,
                    style = CtTheme.typography.caption12
                )
            }
        }
    }
}

/**
 * Maps a tapped link to its destination: a screen in the app through the NavController for
 * articles, sections, tags and text streams, or an external view intent for URLs. A null article
 * id, text stream id or href makes the tap do nothing.
 */
fun ContentLinkMetadata.onClick(navController: NavController, context: Context) {
    when (type) {
        // The numeric article id is turned into a string for the navigation helper. If the id is
        // null, the let is skipped.
        ContentLinkMetadata.LinkType.ARTICLE -> (this as ContentLinkMetadata.ArticleLink).article.id?.let {
            navController.navigateToArticleDetail(it.toString())
        }

        // The section object is handed to the navigation helper as it is, with no null check at
        // this point.
        ContentLinkMetadata.LinkType.SECTION -> navController.navigateToSectionDetail(
            (this as ContentLinkMetadata.SectionLink).section
        )

        // The tag object is handed to the navigation helper as it is, with no null check at this
        // point.
        ContentLinkMetadata.LinkType.TAG -> navController.navigateToTagDetail(
            (this as ContentLinkMetadata.TagLink).tag
        )

        // The text stream is only opened when its id is present, and the id is passed to the
        // helper as a string.
        ContentLinkMetadata.LinkType.TEXT_STREAM -> (this as ContentLinkMetadata.TextStreamLink).textStreamId
            ?.let {
                navController.navigateToTextStreamDetailWithId(it.toString())
            }

        ContentLinkMetadata.LinkType.URL -> (this as ContentLinkMetadata.UrlLink).href?.let {
            // Uri.parse does not validate the href, so a malformed value still produces an intent,
            // and the outcome depends on whether any installed app accepts it.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
            // Browser.EXTRA_APPLICATION_ID tags the intent with this app's package, so a browser
            // can reuse one window for every link opened from this app.
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No installed app can open this href, so the tap does nothing.
            }
        }
    }
}
