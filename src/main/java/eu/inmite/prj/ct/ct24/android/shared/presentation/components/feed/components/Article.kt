/*
 * Renders news article rows in several layouts: a compact phone row, a tablet row, a tablet column
 * card and a two-up tablet pair. It also adds those rows to feed lists. ArticlesList (plain) and
 * ArticlesListItems (lazy) pick ArticleSimple or ArticleTabletSimple from CtTheme.windowSize. They
 * attach a VIEW analytics modifier to each row and wrap the caller's click handler so a CLICK
 * event is sent before it runs. A long press is turned into an ArticleToShare carrying the item
 * and list positions. The row composables hand their text block to the private
 * SimpleArticleInformation or TabletColumnArticleInformation. Pagination ends each list with
 * either a load-more button or an auto-loading spinner.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleToShare
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticlesFeedComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.toItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.accessibility.getAccessibilityDescription
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.ktx.modifier.detectAnalyticsOnItemViewed
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getFormattedPublishedString
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getFormattedUpdatedString
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalPadding
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.ColoredPrefixComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.ColoredPrefixSize
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.UpdatedTextWithIconForArticle
import eu.inmite.prj.ct.ct24.android.ui.UiDimens
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.views.PrimaryButtonWithIcon
import eu.inmite.prj.ct.ct24.android.utils.article.ArticleUtil

/**
 * Phone-sized row with a fixed 108x81 dp image and, to its right, a column holding the optional
 * colored prefix and the text block. Both click callbacks receive the whole article. addPadding =
 * false drops the 16/12 dp inner padding, which list callers use when they supply their own.
 * maxLines caps the title; when it is null, SimpleArticleInformation falls back to 10 lines.
 */
@Composable
fun ArticleSimple(
    modifier: Modifier = Modifier,
    article: ArticleItem,
    showAuthors: Boolean,
    showDates: Boolean,
    onArticleClick: (ArticleItem) -> Unit,
    onLongPress: (ArticleItem) -> Unit,
    isFavorite: Boolean,
    addPadding: Boolean = true,
    maxLines: Int? = null
) {
    // Built once per composition from the same flags that control the visible metadata, so what a
    // screen reader hears matches what is drawn.
    val announcement = article.getAccessibilityDescription(
        showAuthors = showAuthors,
        showDates = showDates
    )
    // Remembered so the same interaction source, and with it the ripple state of a press in
    // progress, survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // combinedClickable comes before the padding in the chain, so the click and ripple area covers
    // the padded region as well, not just the content.
    Row(modifier = modifier
        .fillMaxWidth()
        .combinedClickable(
            interactionSource = interactionSource,
            indication = ripple(),
            onClick = { onArticleClick(article) },
            onLongClick = { onLongPress(article) },
        )
        .then(
            if (addPadding) Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
            else Modifier
        )
        .clearAndSetSemantics {
            // clearAndSetSemantics discards the semantics of all children, so the image and the
            // texts are not read one by one; only this single announcement is exposed.
            contentDescription = announcement
        }
        .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The empty contentDescription marks the image as decorative; its semantics are cleared
        // anyway by the row. widthInDp is given the same 108 dp as the width modifier.
        ImageWithPlaceholder(modifier = Modifier
                .width(108.dp)
                .height(81.dp),
            article.previewImage.prefferedSrc_16_9,
            contentDescription = "",
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
            widthInDp = 108.dp
        )
        // Fixed 12 dp gap between the image and the text column.
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The prefix and its 4 dp spacer are emitted only when coloredPrefix is non-null, so a
            // row without a prefix has no extra gap above the text.
            article.coloredPrefix?.let {
                ColoredPrefixComponent(
                    prefixData = it,
                    size = ColoredPrefixSize.SIZE_18
                )
                Spacer(modifier = Modifier.height(4.dp))
            }
            // mobile = true selects the header16 title style and 4 dp title padding, and it
            // suppresses the perex.
            SimpleArticleInformation(
                article,
                showAuthors,
                showDates,
                mobile = true,
                isFavorite,
                maxLines = maxLines
            )
        }
    }
}

/**
 * Tablet row: a 228x152 dp image, a 24 dp gap and a SIZE_24 prefix with no spacer after it. Its
 * text block runs with mobile = false, so the perex is shown (up to 4 lines) and the title uses
 * header21. The accessibility announcement is built with withPerex = true to match the visible
 * perex.
 */
@Composable
fun ArticleTabletSimple(
    modifier: Modifier,
    article: ArticleItem,
    showAuthors: Boolean,
    showDates: Boolean,
    onArticleClick: (ArticleItem) -> Unit,
    onLongPress: (ArticleItem) -> Unit,
    isFavorite: Boolean
) {
    val announcement = article.getAccessibilityDescription(
        showAuthors = showAuthors,
        showDates = showDates,
        withPerex = true
    )
    // Read from LocalConfiguration, so a rotation recomposes the row with the other end padding.
    val orientation =
        LocalConfiguration.current.orientation
    // The end padding depends only on orientation, while the start padding below comes from the
    // window-size helper.
    val endPadding = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        UiDimens.END_PADDING_TABLET_COMPONENT_LANDSCAPE
    } else {
        UiDimens.END_PADDING_TABLET_COMPONENT_PORTRAIT
    }
    val interactionSource = remember { MutableInteractionSource() }
    // Both paddings sit inside combinedClickable, so the whole padded area reacts to clicks.
    // Semantics are cleared and replaced with the announcement, as in ArticleSimple.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .combinedClickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = { onArticleClick(article) },
                onLongClick = { onLongPress(article) },
            )
            .then(
                Modifier
                    .padding(vertical = 12.dp)
                    .padding(
                        start = CtTheme.windowSize.getHorizontalPadding(),
                        end = endPadding
                    )
            )
            .clearAndSetSemantics {
                contentDescription = announcement
            }
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Larger tablet image; widthInDp again repeats the 228 dp layout width.
        ImageWithPlaceholder(modifier = Modifier
            .width(228.dp)
            .height(152.dp),
            article.previewImage.prefferedSrc_16_9,
            contentDescription = "",
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
            widthInDp = 228.dp
        )
        // The tablet gap is 24 dp, twice the phone row's 12 dp.
        Spacer(modifier = Modifier.width(24.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Unlike ArticleSimple, no spacer follows the prefix, so the text block starts right
            // below it.
            article.coloredPrefix?.let {
                ColoredPrefixComponent(
                    prefixData = it,
                    size = ColoredPrefixSize.SIZE_24
                )
            }
            // Positional arguments: the fourth is mobile = false, and maxLines is left null, which
            // yields the 10-line title limit.
            SimpleArticleInformation(article, showAuthors, showDates, false, isFavorite)
        }
    }
}

/**
 * Tablet card that keeps the children's own semantics, because no clearAndSetSemantics is applied.
 * Perex visibility is controlled by showPerex instead of the mobile flag.
 */
@Composable
fun ArticleTabletColumn(
    modifier: Modifier,
    article: ArticleItem,
    showAuthors: Boolean,
    showDates: Boolean,
    onArticleClick: (ArticleItem) -> Unit,
    onLongPress: (ArticleItem) -> Unit,
    showPerex: Boolean,
    isFavorite: Boolean
) {
    // Remembered for the same reason as in ArticleSimple: ripple state survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // The 18 dp bottom padding is applied before combinedClickable, so that strip lies outside the
    // clickable and ripple area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 18.dp)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = { onArticleClick(article) },
                onLongClick = { onLongPress(article) },
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Same 228x152 dp image as ArticleTabletSimple.
        ImageWithPlaceholder(modifier = Modifier
            .width(228.dp)
            .height(152.dp),
            article.previewImage.prefferedSrc_16_9,
            contentDescription = "",
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
            widthInDp = 228.dp
        )
        // This card uses a 12 dp gap, not the 24 dp of ArticleTabletSimple.
        Spacer(modifier = Modifier.width(12.dp))
        // The text block fills the remaining width after the image and the spacer.
        TabletColumnArticleInformation(
            modifier = Modifier.fillMaxWidth(),
            article,
            showAuthors,
            showDates,
            showPerex,
            isFavorite
        )
    }
}

/**
 * Places two ArticleSimple rows side by side for tablets. A single isFavorite flag is applied to
 * both articles, and both share the same click and long-press callbacks.
 */
@Composable
fun ArticleTabletTwoColumns(
    article1: ArticleItem,
    article2: ArticleItem,
    showAuthors: Boolean,
    showDates: Boolean,
    showLoadMoreButton: Boolean,
    onArticleClick: (ArticleItem) -> Unit,
    onLongPress: (ArticleItem) -> Unit,
    isFavorite: Boolean
) {
    // The window-size horizontal padding is reduced by 16 dp because each ArticleSimple adds its
    // own 16 dp horizontal padding. For example, a 32 dp window padding becomes 16 dp here plus 16
    // dp inside, so the text still lines up at 32 dp from the edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CtTheme.windowSize.getHorizontalPadding() - 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each Box takes weight 1f, so the two articles split the row width equally whatever their
        // content.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            ArticleSimple(
                article = article1,
                showAuthors = showAuthors,
                showDates = showDates,
                onArticleClick = onArticleClick,
                onLongPress = onLongPress,
                isFavorite = isFavorite
            )
        }
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            ArticleSimple(
                article = article2,
                showAuthors = showAuthors,
                showDates = showDates,
                onArticleClick = onArticleClick,
                onLongPress = onLongPress,
                isFavorite = isFavorite
            )
        }
    }
}

/**
 * Emits its children straight into the caller's Column, without a container of its own. The mobile
 * flag switches the title style and padding and decides whether the perex appears.
 */
@Composable
private fun SimpleArticleInformation(
    article: ArticleItem,
    showAuthors: Boolean,
    showDates: Boolean,
    mobile: Boolean,
    isFavorite: Boolean,
    maxLines: Int? = null
) {

    // The above-title line appears only when it is non-null and non-empty. It is uppercased and
    // truncated with an ellipsis to a single line.
    article.aboveTitle?.let {
        if (it.isNotEmpty()) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 4.dp),
                text = it.uppercase(),
                style = CtTheme.typography.caption12semibold.copy(color = CtTheme.colors.onBg),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }

    // A null title becomes an empty string, so the title Text and its bottom padding are always
    // emitted.
    val mainTitle = article.mainTitle ?: ""
    // The testTag lets UI tests find the title. The line limit is the caller's maxLines, or 10
    // when none is given.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = if (mobile) 4.dp else 8.dp)
            .testTag("article_title"),
        text = mainTitle,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines ?: 10,
        style = if (mobile) CtTheme.typography.header16.copy(color = CtTheme.colors.onBg)
        else CtTheme.typography.header21.copy(color = CtTheme.colors.onBg)
    )
    // The perex is shown only in the non-mobile layout, up to 4 lines, and only when both perex
    // and its text are non-null.
    if (!mobile) {
        article.perex?.text?.let {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                text = it,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = CtTheme.typography.body16regular.copy(color = CtTheme.colors.onBgSecondary)
            )
        }
    }

    // Shared by the date and author texts below.
    val normalTextColor = CtTheme.colors.onBgSecondary

    // The whole metadata row, including the bookmark icon, is skipped when both flags are false,
    // so a favourite article then shows no bookmark in this layout.
    if (showAuthors || showDates) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With weight 1f the FlowRow takes all width left over by the icon or spacer, keeping
            // the bookmark at the end. Date, divider and authors wrap onto new lines when they do
            // not fit.
            FlowRow(modifier = Modifier.weight(1f)) {
                // Copied into locals so the null checks below smart-cast them to non-null.
                val datePublished = article.datePublished
                val dateUpdated = article.dateUpdated
                if (showDates) {
                    // The published text is drawn only when datePublished exists. The updated
                    // date, possibly null, is also handed to the formatter through isUpdated.
                    if (datePublished != null) {
                        Text(
                            modifier = Modifier.padding(end = 8.dp),
                            text = datePublished.getFormattedPublishedString(isUpdated = dateUpdated),
                            style = CtTheme.typography.caption12semibold.copy(color = normalTextColor)
                        )
                    }
                    // The separate updated label needs both the article's showDateUpdated flag and
                    // a non-null dateUpdated.
                    if (article.showDateUpdated && dateUpdated != null) {
                        UpdatedTextWithIconForArticle(
                            time = dateUpdated.getFormattedUpdatedString(),
                            mobile = mobile,
                            modifier = Modifier.padding(end = 8.dp)
                        )
                    }
                }
                // The divider is drawn whenever both flags are on, whether or not any date text
                // was actually emitted above it.
                if (showAuthors && showDates) {
                    VerticalDivider(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .height(13.dp)
                            .width(1.dp),
                        color = CtTheme.colors.onBgDisabled
                    )
                }
                // Authors and curators are merged into one string by ArticleUtil and limited to a
                // single line.
                if (showAuthors) {
                    Text(
                        text = ArticleUtil.getAuthorsAndCuratorsString(
                            article.authors,
                            article.curators
                        ),
                        maxLines = 1,
                        style = CtTheme.typography.caption12.copy(color = normalTextColor)
                    )
                }
            }
            // Favourites get a 20 dp bookmark tinted with the disabled colour. Otherwise a
            // zero-width, 20 dp-high spacer keeps the row at least as tall as the icon, so rows
            // align whether or not an article is a favourite.
            if (isFavorite) {
                Image(
                    modifier = Modifier
                        .padding(start = 6.dp)
                        .size(20.dp),
                    painter = painterResource(id = R.drawable.ic_bookmark),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(CtTheme.colors.onBgDisabled)
                )
            } else {
                Spacer(modifier = Modifier.height(20.dp))
            }
        }


    }
}

/**
 * Text block for ArticleTabletColumn in its own Column. The above-title and the prefix share one
 * row. The title is limited to 3 lines in header21, and the perex to 3 lines when showPerex is
 * set. Unlike SimpleArticleInformation, the metadata row is always composed, and no spacer
 * replaces a missing bookmark.
 */
@Composable
private fun TabletColumnArticleInformation(
    modifier: Modifier = Modifier,
    article: ArticleItem,
    showAuthors: Boolean,
    showDates: Boolean,
    showPerex: Boolean,
    isFavorite: Boolean
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Holds the above-title and the colored prefix side by side; the 8 dp spacer between them
        // is emitted even when neither is present.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            article.aboveTitle?.let {
                if (it.isNotEmpty()) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 4.dp),
                        text = it.uppercase(),
                        style = CtTheme.typography.caption12semibold.copy(color = CtTheme.colors.onBg),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
            article.coloredPrefix?.let {
                ColoredPrefixComponent(
                    prefixData = it,
                    size = ColoredPrefixSize.SIZE_24
                )
            }
        }
        // A null title is replaced with an empty string, and the title is cut to 3 lines with an
        // ellipsis.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = article.mainTitle ?: "",
            color = CtTheme.colors.onBg,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = CtTheme.typography.header21
        )
        // Fixed 4 dp gap under the title, present whether or not a perex follows.
        Spacer(modifier = Modifier.height(4.dp))
        // The perex needs showPerex plus non-null perex and text.
        if (showPerex) {
            article.perex?.text?.let {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    text = it,
                    color = CtTheme.colors.onBgSecondary,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = CtTheme.typography.body16regular
                )
            }
        }
        // There is no showAuthors or showDates guard around this row, so it is always laid out,
        // even when it ends up empty.
        val normalTextColor = CtTheme.colors.onBgSecondary
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Same wrapping and date logic as SimpleArticleInformation, but with the larger body14
            // text styles and an explicit text color.
            FlowRow(modifier = Modifier.weight(1f)) {
                val datePublished = article.datePublished
                val dateUpdated = article.dateUpdated
                if (showDates) {
                    if (datePublished != null) {
                        Text(
                            modifier = Modifier.padding(end = 8.dp),
                            text = datePublished.getFormattedPublishedString(isUpdated = dateUpdated),
                            color = normalTextColor,
                            style = CtTheme.typography.body14semibold
                        )
                    }
                    // The updated label is always drawn in its non-mobile form here.
                    if (article.showDateUpdated && dateUpdated != null) {
                        UpdatedTextWithIconForArticle(
                            time = dateUpdated.getFormattedUpdatedString(),
                            mobile = false,
                            modifier = Modifier.padding(end = 8.dp)
                        )
                    }
                }
                if (showAuthors && showDates) {
                    VerticalDivider(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .height(13.dp)
                            .width(1.dp),
                        color = CtTheme.colors.onBgDisabled
                    )
                }
                if (showAuthors) {
                    Text(
                        text = ArticleUtil.getAuthorsAndCuratorsString(
                            article.authors,
                            article.curators
                        ),
                        color = normalTextColor,
                        maxLines = 1,
                        style = CtTheme.typography.body14regular
                    )
                }
            }
            // Without an else branch, a non-favourite row has no placeholder, so the row height
            // follows the text alone.
            if (isFavorite) {
                Image(
                    modifier = Modifier
                        .padding(start = 6.dp)
                        .size(20.dp),
                    painter = painterResource(id = R.drawable.ic_bookmark),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(CtTheme.colors.onBgDisabled)
                )
            }
        }
    }
}

/**
 * Non-lazy list that emits every article row, plus an optional load-more button, directly into the
 * caller's layout. index is the position within this block, and mainListIndex is the block's
 * position in the outer feed; both go into analytics and sharing data.
 */
@Composable
fun ArticlesList(
    articleFeed: ArticlesFeedComponent,
    articles: List<ArticleItem>,
    showAuthors: Boolean,
    showDates: Boolean,
    showLoadMoreButton: Boolean,
    isLoadingMore: Boolean,
    onArticleClick: (ArticleItem) -> Unit,
    onLongPress: (ArticleToShare) -> Unit,
    onLoadMoreClick: () -> Unit,
    mainListIndex: Int,
    analyticsOnItemViewed: (ItemInteractionEvent) -> Unit,
    analyticsOnItemClick: (ItemInteractionEvent) -> Unit,
    favoriteArticlesIds: List<String>
) {
    // Each item is laid out with ArticleSimple for a Compact window and with ArticleTabletSimple,
    // preceded by a 12 dp spacer, for any other size.
    articles.forEachIndexed { index: Int, item: ArticleItem ->
        if (CtTheme.windowSize == WindowSize.Compact) {
            // The modifier built here carries a VIEW event for this index and the viewed callback
            // into detectAnalyticsOnItemViewed. The click wrapper fires a CLICK event with the
            // same position before calling onArticleClick. Long press wraps the article with
            // contentPosition = index and listPosition = mainListIndex. Favourite status is a
            // linear lookup of item.id.toString() in favoriteArticlesIds.
            ArticleSimple(
                modifier = Modifier.detectAnalyticsOnItemViewed(
                    item.toItemInteractionEvent(
                        position = index,
                        interactionType = ItemInteractionType.VIEW,
                        listMetadata = ListMetadata(mainListIndex = mainListIndex)

                    ),
                    analyticsOnItemViewed
                ),
                article = item,
                showAuthors = showAuthors,
                showDates = showDates,
                onArticleClick = { clickedItem: ArticleItem ->
                    analyticsOnItemClick.invoke(
                        clickedItem.toItemInteractionEvent(
                            position = index,
                            interactionType = ItemInteractionType.CLICK,
                            listMetadata = ListMetadata(mainListIndex = mainListIndex)
                        )
                    )
                    onArticleClick(clickedItem)
                },
                onLongPress = {
                    onLongPress.invoke(ArticleToShare(articleItem = it, contentPosition = index, listPosition = mainListIndex))
                },
                isFavorite = favoriteArticlesIds.contains(item.id.toString()),
            )
        } else {
            // Use 12dp separator for tablet display
            Spacer(Modifier.height(12.dp))
            // Same analytics, click, long-press and favourite wiring as the Compact branch, only
            // with the tablet row.
            ArticleTabletSimple(
                modifier = Modifier.detectAnalyticsOnItemViewed(
                    item.toItemInteractionEvent(
                        position = index,
                        interactionType = ItemInteractionType.VIEW,
                        listMetadata = ListMetadata(mainListIndex = mainListIndex)
                    ),
                    analyticsOnItemViewed
                ),
                article = item,
                showAuthors = showAuthors,
                showDates = showDates,
                onArticleClick = { clickedItem: ArticleItem ->
                    analyticsOnItemClick.invoke(
                        clickedItem.toItemInteractionEvent(
                            position = index,
                            interactionType = ItemInteractionType.CLICK,
                            listMetadata = ListMetadata(mainListIndex = mainListIndex)
                        )
                    )
                    onArticleClick(clickedItem)
                },
                onLongPress = {
                    onLongPress.invoke(ArticleToShare(articleItem = it, contentPosition = index, listPosition = mainListIndex))
                },
                isFavorite = favoriteArticlesIds.contains(item.id.toString()),
            )
        }
    }

    // Load more button
    if (showLoadMoreButton) {
        // Pressing the button first sends a LIST_PAGINATION event for the next page (currentPage 2
        // reports page 3) with empty item metadata, then asks the caller to load more.
        // isLoadingMore is passed to the button as its loading state.
        PrimaryButtonWithIcon(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .fillMaxWidth()
                .wrapContentWidth(Alignment.CenterHorizontally),
            text = "Další zprávy",
            onClick = {
                analyticsOnItemClick.invoke(
                    ItemInteractionEvent(
                        ItemMetadata(),
                        ListMetadata(page = articleFeed.currentPage + 1),
                        ItemInteractionType.LIST_PAGINATION
                    )
                )
                onLoadMoreClick.invoke()
            },
            iconResId = R.drawable.ic_chevron_down,
            isLoading = isLoadingMore
        )
    }
}

/**
 * LazyListScope extension that adds one lazy item per article and at most one trailing pagination
 * item. Lazy items are composed only as they scroll into view, and their click and analytics
 * wiring is the same as in ArticlesList. isLast switches the trailing item from a button to an
 * auto-loading spinner.
 */
fun LazyListScope.ArticlesListItems(
    articleFeed: ArticlesFeedComponent,
    articles: List<ArticleItem>,
    showAuthors: Boolean,
    showDates: Boolean,
    showLoadMoreButton: Boolean,
    isLoadingMore: Boolean,
    onArticleClick: (ArticleItem) -> Unit,
    onLongPress: (ArticleToShare) -> Unit,
    onLoadMoreClick: () -> Unit,
    mainListIndex: Int,
    analyticsOnItemViewed: (ItemInteractionEvent) -> Unit,
    analyticsOnItemClick: (ItemInteractionEvent) -> Unit,
    favoriteArticlesIds: List<String>,
    isLast: Boolean
) {
    // No key is passed, so lazy items are identified by position. Inserting or removing articles
    // shifts which item state belongs to which article.
    itemsIndexed(articles) { index: Int, item: ArticleItem ->
        if (CtTheme.windowSize == WindowSize.Compact) {
            ArticleSimple(
                modifier = Modifier.detectAnalyticsOnItemViewed(
                    item.toItemInteractionEvent(
                        position = index,
                        interactionType = ItemInteractionType.VIEW,
                        listMetadata = ListMetadata(mainListIndex = mainListIndex)

                    ),
                    analyticsOnItemViewed
                ),
                article = item,
                showAuthors = showAuthors,
                showDates = showDates,
                onArticleClick = { clickedItem: ArticleItem ->
                    analyticsOnItemClick.invoke(
                        clickedItem.toItemInteractionEvent(
                            position = index,
                            interactionType = ItemInteractionType.CLICK,
                            listMetadata = ListMetadata(mainListIndex = mainListIndex)
                        )
                    )
                    onArticleClick(clickedItem)
                },
                onLongPress = {
                    onLongPress.invoke(ArticleToShare(articleItem = it, contentPosition = index, listPosition = mainListIndex))
                },
                isFavorite = favoriteArticlesIds.contains(item.id.toString())
            )
        } else {
            // Use 12dp separator for tablet display
            Spacer(Modifier.height(12.dp))
            ArticleTabletSimple(
                modifier = Modifier.detectAnalyticsOnItemViewed(
                    item.toItemInteractionEvent(
                        position = index,
                        interactionType = ItemInteractionType.VIEW,
                        listMetadata = ListMetadata(mainListIndex = mainListIndex)
                    ),
                    analyticsOnItemViewed
                ),
                article = item,
                showAuthors = showAuthors,
                showDates = showDates,
                onArticleClick = { clickedItem: ArticleItem ->
                    analyticsOnItemClick.invoke(
                        clickedItem.toItemInteractionEvent(
                            position = index,
                            interactionType = ItemInteractionType.CLICK,
                            listMetadata = ListMetadata(mainListIndex = mainListIndex)
                        )
                    )
                    onArticleClick(clickedItem)
                },
                onLongPress = {
                    onLongPress.invoke(ArticleToShare(articleItem = it, contentPosition = index, listPosition = mainListIndex))
                },
                isFavorite = favoriteArticlesIds.contains(item.id.toString())
            )
        }
    }

    // Nothing is appended when showLoadMoreButton is false. Otherwise isLast chooses between the
    // automatic spinner and the manual button.
    if (showLoadMoreButton) {
        if (isLast) {
            // Show CircularProgressIndicator for last item with padding
            item {
                // Auto-load more when last item appears
                LaunchedEffect(Unit) {
                    // LaunchedEffect(Unit) runs once each time this item enters composition. If
                    // the spinner scrolls out of view and back, it is recomposed and
                    // onLoadMoreClick fires again. This path sends no pagination analytics event.
                    onLoadMoreClick()
                }
                // The indicator's own align(Center) overrides the Box's TopStart alignment,
                // centring the 20 dp spinner between 8 dp top and 16 dp bottom padding.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .padding(bottom = 16.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.Center),
                        color = CtTheme.colors.onBg,
                        strokeWidth = 2.dp
                    )
                }
            }
        } else {
            // Show PrimaryButtonWithIcon for non-last items with analytics
            item {
                // Same button as in ArticlesList: a pagination event for currentPage + 1 is sent
                // before onLoadMoreClick, and isLoadingMore drives the button's loading state.
                PrimaryButtonWithIcon(
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .fillMaxWidth()
                        .wrapContentWidth(Alignment.CenterHorizontally),
                    text = "Další zprávy",
                    onClick = {
                        analyticsOnItemClick.invoke(
                            ItemInteractionEvent(
                                ItemMetadata(),
                                ListMetadata(page = articleFeed.currentPage + 1),
                                ItemInteractionType.LIST_PAGINATION
                            )
                        )
                        onLoadMoreClick.invoke()
                    },
                    iconResId = R.drawable.ic_chevron_down,
                    isLoading = isLoadingMore
                )
            }
        }
    }
}

@Preview(name = "Simple Article")
@Composable
fun ArticleSimplePreview() {
    // Uses the first sample article, so the preview fails if ArticleItem.sampleList is empty.
    val sampleArticle = ArticleItem.sampleList.first()
    // Dates, authors and the favourite flag are all on, so the preview shows the full metadata row
    // with the bookmark icon, using the default padding and title line limit.
    ArticleSimple(
        article = sampleArticle,
        showAuthors = true,
        showDates = true,
        onArticleClick = { },
        onLongPress = {},
        isFavorite = true
    )
}
