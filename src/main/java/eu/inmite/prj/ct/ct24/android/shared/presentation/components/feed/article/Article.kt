/*
 * Renders news article rows in several layouts and builds lists of them with analytics and
 * pagination hooks. The public row composables are a compact phone row, a wider tablet row, a
 * tablet column row and a two-up tablet row. Each builds a clickable, long-pressable container
 * around an image and a text block, and hands the text to one of two private information
 * composables. ArticlesList emits rows straight into a non-lazy parent, while ArticlesListItems
 * registers them in a LazyListScope. Both pick the layout from CtTheme.windowSize, wrap callbacks
 * with the row index and mainListIndex, and send click and pagination analytics before the
 * caller's own callbacks run.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.article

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
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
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
import eu.inmite.prj.ct.ct24.android.utils.ArticleUtil

/**
 * Compact row with a rounded image on the left and an optional colored prefix plus the article
 * text on the right. The whole row is one click target and one accessibility node. Setting
 * showPadding to false drops the 16 by 12 dp inner padding. maxTitleLines is handed to
 * SimpleArticleInformation, which uses 10 lines when it is null.
 */
@Composable
fun ArticleMobileSimple(
    modifier: Modifier = Modifier,
    article: ArticleItem,
    showAuthors: Boolean,
    showDates: Boolean,
    onArticleClick: (ArticleItem) -> Unit,
    onLongPress: (ArticleItem) -> Unit,
    isFavorite: Boolean,
    showPadding: Boolean = true,
    maxTitleLines: Int? = null
) {
    // Built from the same showAuthors and showDates flags that decide which author and date text
    // is visible. It becomes the row's only content description below.
    val accessibilityDescription =
        article.getAccessibilityDescription(showAuthors, showDates)
    // Remembered so the same source survives recomposition; combinedClickable uses it to drive the
    // ripple for both tap and long press.
    val interactionSource = remember { MutableInteractionSource() }
    // Order matters: combinedClickable comes before the padding, so the touch target and the
    // ripple cover the padded area as well as the content. The lambdas close over article, so both
    // callbacks receive the item this row was composed with.
    val staticModifier = modifier
        .fillMaxWidth()
        .combinedClickable(
            interactionSource = interactionSource,
            indication = ripple(),
            onLongClick = { onLongPress(article) },
            onClick = { onArticleClick(article) }
        )
        .then(
            if (showPadding) {
                // 16 dp left and right and 12 dp top and bottom, all inside the clickable area.
                Modifier
                    .padding(horizontal = 16.dp)
                    .padding(vertical = 12.dp)
            } else {
                // The empty modifier leaves the chain unchanged when the caller provides its own
                // spacing.
                Modifier
            }
        )
    // Remembered per description, so the semantics lambda keeps its identity across recompositions
    // and only changes when the text changes.
    val remSem: SemanticsPropertyReceiver.() -> Unit = remember(accessibilityDescription) {
        {
            contentDescription = accessibilityDescription
        }
    }
    // clearAndSetSemantics drops the semantics of every child, including the title, dates and
    // icons, and replaces them with the single description. The merging node after it makes the
    // row focus and read as one element.
    val finalModifier = staticModifier
        .clearAndSetSemantics(remSem)
        .semantics(mergeDescendants = true) { }
    // Top alignment keeps the image and the first text line level when the text block is taller
    // than the 81 dp image.
    Row(
        modifier = finalModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Fixed 108 by 81 dp box, a 4:3 ratio; ContentScale.Crop fills it by cutting off whatever
        // part of the source does not fit that ratio. The empty description marks the image as
        // decorative, and the row's own description covers it anyway.
        ImageWithPlaceholder(
            modifier = Modifier
                .width(108.dp)
                .height(81.dp),
            model = article.previewImage.prefferedSrc_16_9,
            contentDescription = "",
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
            cornerRadiusDp = 108.dp
        )
        Spacer(modifier = Modifier.width(12.dp))
        // fillMaxWidth lets the text block take all the width left after the image and the 12 dp
        // spacer.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The prefix and its 4 dp gap appear only when the article has a prefix, so rows
            // without one start directly with the text.
            if (article.coloredPrefix != null) {
                ColoredPrefixComponent(
                    coloredPrefix = article.coloredPrefix,
                    size = ColoredPrefixSize.SIZE_18
                )
                Spacer(modifier = Modifier.height(4.dp))
            }
            // mobile = true selects the smaller title style and the 4 dp title padding, and hides
            // the perex.
            SimpleArticleInformation(
                item = article,
                showAuthors = showAuthors,
                showDates = showDates,
                mobile = true,
                isFavorite = isFavorite,
                maxTitleLines = maxTitleLines
            )
        }
    }
}

/**
 * Tablet row with the same structure and semantics collapse as the compact row, but with a 228 by
 * 152 dp image, a larger prefix and larger text. Its padding comes from the window size and the
 * orientation. Unlike the compact row, the modifier is required and has no default.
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
    val accessibilityDescription =
        article.getAccessibilityDescription(showAuthors, showDates, true)
    // Read from LocalConfiguration, so the end padding follows the current orientation each time
    // the row composes.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Only the end padding depends on orientation; the start padding comes from the window size.
    val endPadding = if (isLandscape) {
        UiDimens.END_PADDING_TABLET_COMPONENT_LANDSCAPE
    } else {
        UiDimens.END_PADDING_TABLET_COMPONENT_PORTRAIT
    }
    val interactionSource = remember { MutableInteractionSource() }
    // As in the compact row, the paddings come after combinedClickable, so the 12 dp vertical
    // padding and the side paddings lie inside the touch and ripple area.
    val staticModifier = modifier
        .fillMaxWidth()
        .combinedClickable(
            interactionSource = interactionSource,
            indication = ripple(),
            onLongClick = { onLongPress(article) },
            onClick = { onArticleClick(article) }
        )
        .padding(vertical = 12.dp)
        .padding(start = getHorizontalPadding(CtTheme.windowSize), end = endPadding)
    val remSem: SemanticsPropertyReceiver.() -> Unit = remember(accessibilityDescription) {
        {
            contentDescription = accessibilityDescription
        }
    }
    // Same semantics collapse as in the compact row: one node that carries only the description.
    val finalModifier = staticModifier
        .clearAndSetSemantics(remSem)
        .semantics(mergeDescendants = true) { }
    Row(
        modifier = finalModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // 228 by 152 dp box, a 3:2 ratio, cropped to fill.
        ImageWithPlaceholder(
            modifier = Modifier
                .width(228.dp)
                .height(152.dp),
            model = article.previewImage.prefferedSrc_16_9,
            contentDescription = "",
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
            cornerRadiusDp = 228.dp
        )
        // A wider 24 dp gap goes with the larger image.
        Spacer(modifier = Modifier.width(24.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Unlike the compact row, no gap follows the prefix, so the above-title or title sits
            // directly under it.
            if (article.coloredPrefix != null) {
                ColoredPrefixComponent(
                    coloredPrefix = article.coloredPrefix,
                    size = ColoredPrefixSize.SIZE_24
                )
            }
            // mobile = false turns on the perex when the article has one, the larger title and the
            // 8 dp title padding. maxTitleLines is not passed, so the title may take up to 10
            // lines.
            SimpleArticleInformation(
                item = article,
                showAuthors = showAuthors,
                showDates = showDates,
                mobile = false,
                isFavorite = isFavorite
            )
        }
    }
}


/**
 * Tablet row whose text comes from TabletColumnArticleInformation, where showPerex, not device
 * type, controls the perex. Unlike the two simple rows, it builds no accessibility description and
 * does not clear child semantics.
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
    val interactionSource = remember { MutableInteractionSource() }
    // padding(bottom = 18.dp) sits before combinedClickable, so the 18 dp gap below the row lies
    // outside the touch area and the ripple. Moving it after the click modifier would make the gap
    // clickable.
    val staticModifier = modifier
        .fillMaxWidth()
        .padding(bottom = 18.dp)
        .combinedClickable(
            interactionSource = interactionSource,
            indication = ripple(),
            onLongClick = { onLongPress(article) },
            onClick = { onArticleClick(article) }
        )
    Row(
        modifier = staticModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Same cropped 228 by 152 dp image as ArticleTabletSimple.
        ImageWithPlaceholder(
            modifier = Modifier
                .width(228.dp)
                .height(152.dp),
            model = article.previewImage.prefferedSrc_16_9,
            contentDescription = "",
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
            cornerRadiusDp = 228.dp
        )
        Spacer(modifier = Modifier.width(12.dp))
        // Takes the rest of the width after the 228 dp image and the 12 dp spacer.
        TabletColumnArticleInformation(
            modifier = Modifier.fillMaxWidth(),
            article = article,
            showAuthors = showAuthors,
            showDates = showDates,
            showPerex = showPerex,
            isFavorite = isFavorite
        )
    }
}

/**
 * Places two articles side by side as compact rows, each getting half the width through equal
 * weights. The single isFavorite flag is passed to both rows.
 */
@Composable
fun ArticleTabletTwoColumns(
    article1: ArticleItem,
    article2: ArticleItem,
    showAuthors: Boolean,
    showDates: Boolean,
    showPerex: Boolean,
    onArticleClick: (ArticleItem) -> Unit,
    onLongPress: (ArticleItem) -> Unit,
    isFavorite: Boolean
) {
    // Subtracts 16 dp because each ArticleMobileSimple adds its own 16 dp horizontal padding. For
    // example, a window padding of 40 dp gives an outer padding of 24 dp, and the content still
    // starts 40 dp from the edge. The window padding must be at least 16 dp, since Compose padding
    // rejects negative values.
    val staticModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = getHorizontalPadding(CtTheme.windowSize) - 16.dp)
    Row(
        modifier = staticModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) on both boxes splits the width left after the outer padding equally; a 600 dp
        // remainder gives each article 300 dp before its own inner padding.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Defaults apply to both rows: inner padding stays on and the title may take up to 10
            // lines.
            ArticleMobileSimple(
                article = article1,
                showAuthors = showAuthors,
                showDates = showDates,
                onArticleClick = onArticleClick,
                onLongPress = onLongPress,
                isFavorite = isFavorite
            )
        }
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            ArticleMobileSimple(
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
 * Text block shared by the compact and tablet simple rows. It shows an optional above-title line,
 * the title, a perex on tablet only, and then a metadata row of dates, authors and a bookmark
 * icon. It emits its children straight into the caller's Column, which does the vertical stacking.
 */
@Composable
private fun SimpleArticleInformation(
    item: ArticleItem,
    showAuthors: Boolean,
    showDates: Boolean,
    mobile: Boolean,
    isFavorite: Boolean,
    maxTitleLines: Int? = null // Maximum title lines; 10 when null
) {
    // Nothing is drawn when aboveTitle is null or empty; otherwise it is uppercased and cut to one
    // ellipsized line.
    item.aboveTitle?.let { aboveTitle ->
        if (aboveTitle.isNotEmpty()) {
            Text(
                text = aboveTitle.uppercase(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 4.dp),
                style = CtTheme.typography.caption12semibold.copy(
                    color = CtTheme.colors.onBg
                ),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
    // A null title becomes an empty Text that still takes its bottom padding. For example,
    // maxTitleLines = 2 ellipsizes after two lines, and null allows 10.
    Text(
        text = item.mainTitle ?: "",
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = if (mobile) 4.dp else 8.dp)
            .testTag("article_title"),
        style = if (mobile) {
            CtTheme.typography.header16.copy(
                color = CtTheme.colors.onBg
            )
        } else {
            CtTheme.typography.header21.copy(
                color = CtTheme.colors.onBg
            )
        },
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxTitleLines ?: 10
    )
    // The perex appears only on tablet, and only when both perex and its text are non-null; it is
    // cut at 4 lines.
    if (!mobile) {
        item.perex?.text?.let { perex ->
            Text(
                text = perex,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                style = CtTheme.typography.body16regular.copy(
                    color = CtTheme.colors.onBgSecondary
                ),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4
            )
        }
    }
    // Read once so every metadata text shares the same secondary color.
    val secondaryTextColor = CtTheme.colors.onBgSecondary
    // The whole row, bookmark icon included, is skipped when both flags are false, so a favorite
    // article then shows no bookmark.
    if (showAuthors || showDates) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // FlowRow wraps the dates, divider and authors onto more lines when they do not fit.
            // weight(1f) leaves room at the end for the bookmark slot, which is 26 dp wide: a 20
            // dp icon plus 6 dp start padding.
            FlowRow(
                modifier = Modifier.weight(1f)
            ) {
                if (showDates) {
                    val publishedDate = item.datePublished
                    val updatedDate = item.dateUpdated
                    // The published text is shown only when datePublished is non-null; the updated
                    // date string is passed to the formatter along with it.
                    publishedDate?.let { dateAsString ->
                        val publishedDateText = dateAsString.getFormattedPublishedString(
                            updatedDateAsString = updatedDate
                        )
                        Text(
                            text = publishedDateText,
                            modifier = Modifier
                                .padding(end = 8.dp),
                            style = CtTheme.typography.caption12semibold.copy(
                                color = secondaryTextColor
                            )
                        )
                    }
                    // The updated label needs both the showDateUpdated flag and a non-null
                    // dateUpdated. It can appear even when datePublished is null.
                    if (item.showDateUpdated && updatedDate != null) {
                        UpdatedTextWithIconForArticle(
                            text = updatedDate.getFormattedUpdatedString(),
                            mobile = mobile,
                            modifier = Modifier
                                .padding(end = 8.dp)
                        )
                    }
                }
                // The divider is drawn whenever both flags are on, even if no date text was
                // produced. That happens, for example, when datePublished is null and the updated
                // label is hidden.
                if (showAuthors && showDates) {
                    VerticalDivider(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .height(13.dp)
                            .width(1.dp),
                        color = CtTheme.colors.onBgDisabled
                    )
                }
                // ArticleUtil joins the authors and curators into one string, limited to one line.
                if (showAuthors) {
                    Text(
                        text = ArticleUtil.getAuthorsAndCuratorsString(item.authors, item.curators),
                        style = CtTheme.typography.caption12.copy(
                            color = secondaryTextColor
                        ),
                        maxLines = 1
                    )
                }
            }
            // The bookmark is tinted with the disabled color and has an empty description; the
            // simple rows clear child semantics in any case.
            if (isFavorite) {
                Image(
                    modifier = Modifier
                        .padding(start = 6.dp)
                        .size(20.dp),
                    painter = painterResource(R.drawable.ic_bookmark),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(CtTheme.colors.onBgDisabled)
                )
            } else {
                // Without the icon, a zero-width spacer 20 dp tall keeps the row at least as tall
                // as the icon would, so the row height does not change with favorite state.
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}

/**
 * Text block for ArticleTabletColumn. The above-title and colored prefix share one line, followed
 * by a 3-line title, an optional 3-line perex and a metadata row. Unlike SimpleArticleInformation,
 * it builds its own Column and applies the caller's modifier to it.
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
        // The above-title and prefix sit on one line here, instead of the prefix standing above
        // the text.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            article.aboveTitle?.let { aboveTitle ->
                if (aboveTitle.isNotEmpty()) {
                    Text(
                        text = aboveTitle.uppercase(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 4.dp),
                        style = CtTheme.typography.caption12semibold.copy(
                            color = CtTheme.colors.onBg
                        ),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            // The spacer is emitted even without an above-title, so the prefix then starts 8 dp
            // in.
            Spacer(modifier = Modifier.width(8.dp))
            if (article.coloredPrefix != null) {
                ColoredPrefixComponent(
                    coloredPrefix = article.coloredPrefix,
                    size = ColoredPrefixSize.SIZE_24
                )
            }
        }
        // The title is fixed to 3 lines in the larger header style. Color is passed as a separate
        // argument, which Text applies over the style.
        Text(
            text = article.mainTitle ?: "",
            modifier = Modifier.fillMaxWidth(),
            style = CtTheme.typography.header21,
            color = CtTheme.colors.onBg,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
        Spacer(modifier = Modifier.height(4.dp))
        // showPerex controls this, not device type; a null perex or null text shows nothing.
        if (showPerex) {
            article.perex?.text?.let { perex ->
                Text(
                    text = perex,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    style = CtTheme.typography.body16regular,
                    color = CtTheme.colors.onBgSecondary,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
            }
        }
        val secondaryTextColor = CtTheme.colors.onBgSecondary
        // Unlike SimpleArticleInformation, this row is composed even when showDates and
        // showAuthors are both false, so favorites still show the bookmark. No spacer is added
        // when the article is not a favorite.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            FlowRow(
                modifier = Modifier.weight(1f)
            ) {
                // Same date rules as in SimpleArticleInformation, but in the body14 styles and
                // always with the tablet updated label (mobile = false).
                if (showDates) {
                    val publishedDate = article.datePublished
                    val updatedDate = article.dateUpdated
                    publishedDate?.let { dateAsString ->
                        val publishedDateText = dateAsString.getFormattedPublishedString(
                            updatedDateAsString = updatedDate
                        )
                        Text(
                            text = publishedDateText,
                            modifier = Modifier
                                .padding(end = 8.dp),
                            style = CtTheme.typography.body14semibold,
                            color = secondaryTextColor
                        )
                    }
                    if (article.showDateUpdated && updatedDate != null) {
                        UpdatedTextWithIconForArticle(
                            text = updatedDate.getFormattedUpdatedString(),
                            mobile = false,
                            modifier = Modifier
                                .padding(end = 8.dp)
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
                        text = ArticleUtil.getAuthorsAndCuratorsString(article.authors, article.curators),
                        style = CtTheme.typography.body14regular,
                        color = secondaryTextColor,
                        maxLines = 1
                    )
                }
            }
            if (isFavorite) {
                Image(
                    modifier = Modifier
                        .padding(start = 6.dp)
                        .size(20.dp),
                    painter = painterResource(R.drawable.ic_bookmark),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(CtTheme.colors.onBgDisabled)
                )
            }
        }
    }
}

/**
 * Emits one row per article straight into the calling layout, so every article is composed at
 * once; it is meant for a non-lazy parent. The layout is picked per item from CtTheme.windowSize:
 * compact rows for WindowSize.Compact and tablet rows for every other size. It can end with a
 * load-more button.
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
    // index is the position within articles; analytics and share events report it as the content
    // position.
    articles.forEachIndexed { index, item ->
        when (CtTheme.windowSize) {
            // Long presses become an ArticleToShare with index as contentPosition and
            // mainListIndex as listPosition; for example, index 2 in list 5 gives 2 and 5.
            // Favorite state comes from the article id, turned into a string and looked up in
            // favoriteArticlesIds.
            WindowSize.Compact -> {
                // Click callback: it sends a CLICK event for the tapped article with its index and
                // mainListIndex, then calls onArticleClick. It is remembered on those four values,
                // so the row gets the same lambda instance until one of them changes.
                ArticleMobileSimple(
                    article = item,
                    showAuthors = showAuthors,
                    showDates = showDates,
                    onArticleClick = remember(analyticsOnItemClick, index, mainListIndex, onArticleClick) {
                        { article: ArticleItem ->
                            analyticsOnItemClick(
                                toItemInteractionEvent(
                                    article = article,
                                    index = index,
                                    itemInteractionType = ItemInteractionType.CLICK,
                                    listMetadata = ListMetadata(
                                        mainListIndex = mainListIndex
                                    )
                                )
                            )
                            onArticleClick(article)
                        }
                    },
                    onLongPress = remember(onLongPress, index, mainListIndex) {
                        { article: ArticleItem -> onLongPress(ArticleToShare(article, contentPosition = index, listPosition = mainListIndex)) }
                    },
                    isFavorite = favoriteArticlesIds.contains(item.id.toString()),
                    modifier = Modifier.detectAnalyticsOnItemViewed(
                        toItemInteractionEvent(
                            article = item,
                            index = index,
                            itemInteractionType = ItemInteractionType.VIEW,
                            listMetadata = ListMetadata(
                                mainListIndex = mainListIndex
                            )
                        ),
                        onInteraction = analyticsOnItemViewed
                    ),
                )
            }
            else -> {
                // On non-compact sizes each row is preceded by a 12 dp spacer, on top of the row's
                // own 12 dp vertical padding.
                Spacer(modifier = Modifier.height(12.dp))
                // The modifier reports a VIEW event with the same index and mainListIndex through
                // detectAnalyticsOnItemViewed. The event object is rebuilt on each composition of
                // the row.
                ArticleTabletSimple(
                    modifier = Modifier.detectAnalyticsOnItemViewed(
                        toItemInteractionEvent(
                            article = item,
                            index = index,
                            itemInteractionType = ItemInteractionType.VIEW,
                            listMetadata = ListMetadata(
                                mainListIndex = mainListIndex
                            )
                        ),
                        onInteraction = analyticsOnItemViewed
                    ),
                    article = item,
                    showAuthors = showAuthors,
                    showDates = showDates,
                    onArticleClick = remember(analyticsOnItemClick, index, mainListIndex, onArticleClick) {
                        { article: ArticleItem ->
                            analyticsOnItemClick(
                                toItemInteractionEvent(
                                    article = article,
                                    index = index,
                                    itemInteractionType = ItemInteractionType.CLICK,
                                    listMetadata = ListMetadata(
                                        mainListIndex = mainListIndex
                                    )
                                )
                            )
                            onArticleClick(article)
                        }
                    },
                    onLongPress = remember(onLongPress, index, mainListIndex) { { article: ArticleItem -> onLongPress(ArticleToShare(article, contentPosition = index, listPosition = mainListIndex)) } },
                    isFavorite = favoriteArticlesIds.contains(item.id.toString())
                )
            }
        }
    }
    // The button first sends a LIST_PAGINATION event whose nextPage is currentPage + 1, so page 3
    // when the feed is on page 2, and then calls onLoadMoreClick. isLoadingMore is passed on as
    // the button's progress state.
    if (showLoadMoreButton) {
        PrimaryButtonWithIcon(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .fillMaxWidth()
                .wrapContentWidth(Alignment.CenterHorizontally),
            text = "Další zprávy",
            iconRes = R.drawable.ic_chevron_down,
            onClick = {
                analyticsOnItemClick(
                    ItemInteractionEvent(
                        itemMetadata = ItemMetadata(),
                        itemInteractionType = ItemInteractionType.LIST_PAGINATION,
                        listMetadata = ListMetadata(
                            nextPage = articleFeed.currentPage + 1
                        )
                    )
                )
                onLoadMoreClick()
            },
            isVisibleProgress = isLoadingMore
        )
    }
}
/**
 * Lazy counterpart of ArticlesList. It is not composable itself; it registers one lazy item per
 * article, plus at most one trailing item, in the receiving LazyListScope, so rows are composed
 * only when they come into view. isLast switches the trailing item from a button to automatic
 * loading.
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
    // index comes from itemsIndexed and is the position within this articles list, not within the
    // whole lazy list. The remember calls below run inside each item's own composition, so their
    // cached lambdas last only as long as that item is composed.
    itemsIndexed(articles) { index, item ->
        when (CtTheme.windowSize) {
            // Same branches as in ArticlesList, with the VIEW modifier passed in both.
            WindowSize.Compact -> {
                ArticleMobileSimple(
                    modifier = Modifier.detectAnalyticsOnItemViewed(
                        toItemInteractionEvent(
                            article = item,
                            index = index,
                            itemInteractionType = ItemInteractionType.VIEW,
                            listMetadata = ListMetadata(
                                mainListIndex = mainListIndex
                            )
                        ),
                        onInteraction = analyticsOnItemViewed
                    ),
                    article = item,
                    showAuthors = showAuthors,
                    showDates = showDates,
                    onArticleClick = remember(analyticsOnItemClick, index, mainListIndex, onArticleClick) {
                        { article: ArticleItem ->
                            analyticsOnItemClick(
                                toItemInteractionEvent(
                                    article = article,
                                    index = index,
                                    itemInteractionType = ItemInteractionType.CLICK,
                                    listMetadata = ListMetadata(
                                        mainListIndex = mainListIndex
                                    )
                                )
                            )
                            onArticleClick(article)
                        }
                    },
                    onLongPress = remember(onLongPress, index, mainListIndex) {
                        { article: ArticleItem -> onLongPress(ArticleToShare(article, contentPosition = index, listPosition = mainListIndex)) }
                    },
                    isFavorite = favoriteArticlesIds.contains(item.id.toString()),
                )
            }
            else -> {
                // The 12 dp spacer lives in the same lazy item as the tablet row, so it scrolls
                // with it.
                Spacer(modifier = Modifier.height(12.dp))
                ArticleTabletSimple(
                    modifier = Modifier.detectAnalyticsOnItemViewed(
                        toItemInteractionEvent(
                            article = item,
                            index = index,
                            itemInteractionType = ItemInteractionType.VIEW,
                            listMetadata = ListMetadata(
                                mainListIndex = mainListIndex
                            )
                        ),
                        onInteraction = analyticsOnItemViewed
                    ),
                    article = item,
                    showAuthors = showAuthors,
                    showDates = showDates,
                    onArticleClick = remember(analyticsOnItemClick, index, mainListIndex, onArticleClick) {
                        { article: ArticleItem ->
                            analyticsOnItemClick(
                                toItemInteractionEvent(
                                    article = article,
                                    index = index,
                                    itemInteractionType = ItemInteractionType.CLICK,
                                    listMetadata = ListMetadata(
                                        mainListIndex = mainListIndex
                                    )
                                )
                            )
                            onArticleClick(article)
                        }
                    },
                    onLongPress = remember(onLongPress, index, mainListIndex) {
                        { article: ArticleItem -> onLongPress(ArticleToShare(article, contentPosition = index, listPosition = mainListIndex)) }
                    },
                    isFavorite = favoriteArticlesIds.contains(item.id.toString())
                )
            }
        }
    }
    // The trailing item is added only when showLoadMoreButton is true; with an empty articles list
    // it is the only item registered.
    if (showLoadMoreButton) {
        // Only the button branch uses this; the progress item builds its own modifier.
        val modifier = Modifier
            .padding(vertical = 16.dp)
            .fillMaxWidth()
            .wrapContentWidth(Alignment.CenterHorizontally)
        // For the last list the trailing item loads on its own; for earlier lists the user taps a
        // button.
        if (isLast) {
            // This item sends no LIST_PAGINATION event and does not check isLoadingMore; it calls
            // onLoadMoreClick directly.
            item {
                // The last list loads the next page as soon as its end is shown
                LaunchedEffect(key1 = Unit) {
                    // Keyed on Unit, so it runs each time this item enters composition, not on
                    // later recompositions of it.
                    onLoadMoreClick()
                }
                // A 20 dp spinner centered across the full width, with 8 dp above and 16 dp below.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .padding(bottom = 16.dp),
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
            // Same button and LIST_PAGINATION event as in ArticlesList, using the shared centered
            // modifier.
            item {
                PrimaryButtonWithIcon(
                    modifier = modifier,
                    text = "Další zprávy",
                    iconRes = R.drawable.ic_chevron_down,
                    onClick = {
                        analyticsOnItemClick(
                            ItemInteractionEvent(
                                itemMetadata = ItemMetadata(),
                                itemInteractionType = ItemInteractionType.LIST_PAGINATION,
                                listMetadata = ListMetadata(
                                    nextPage = articleFeed.currentPage + 1
                                )
                            )
                        )
                        onLoadMoreClick()
                    },
                    isVisibleProgress = isLoadingMore
                )
            }
        }
    }
}

/**
 * Preview at 342 dp width with dates, authors and the bookmark shown. ArticleItem.sampleList must
 * not be empty, since first() throws on an empty list.
 */
@Preview(showBackground = true, widthDp = 342)
@Composable
fun ArticleMobileSimplePreview() {
    ArticleMobileSimple(
        article = ArticleItem.sampleList.first(),
        showAuthors = true,
        showDates = true,
        onArticleClick = {},
        onLongPress = {},
        isFavorite = true
    )
}
