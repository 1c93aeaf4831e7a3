/*
 * Renders two tablet super-opener pieces: a portrait block of up to four related articles and a
 * compact landscape article row. The portrait composable picks a layout from the list size and
 * hands pairs of articles to the private row helper, which gives each article an equal-width slot
 * and a position index. Each portrait click follows the same path. The article id is parsed to
 * Int, an analytics interaction event is reported with the list title and page 0, and only then is
 * the id passed to onArticleClick as a string. The landscape row instead passes the whole
 * ArticleItem to its callbacks.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.opener.superopener.tablet

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleToShare
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.toItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.ArticleSimple
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Component for displaying related articles in tablet portrait layout.
 * Lays out 1 to 4 articles; other counts show only the optional title.
 *
 * @param modifier Modifier to be applied to the component
 * @param onArticleClick Callback with the id of the clicked article
 * @param articles List of related articles
 * @param title Optional title shown above the articles
 * @param analyticsOnItemClick Callback for reporting the click interaction
 * @param showAuthors Whether article authors are shown
 * @param showDatePublished Whether the publish date is shown
 * @param onLongPress Callback for when an article is long-pressed
 * @param favoriteArticlesIds Ids of bookmarked articles
 */
@Composable
fun SuperOpenerTabletPortraitRelatedArticles(
    modifier: Modifier = Modifier,
    onArticleClick: (String) -> Unit,
    articles: List<ArticleItem>,
    title: String?,
    analyticsOnItemClick: (ItemInteractionEvent) -> Unit,
    showAuthors: Boolean,
    showDatePublished: Boolean,
    onLongPress: (ArticleToShare) -> Unit,
    favoriteArticlesIds: List<String>
) {
    // Every branch below shares the 32dp side padding. The trailing 16dp spacer is added even when
    // the size matches no branch and no article is drawn.
    Column(
        modifier = modifier
            .padding(horizontal = 32.dp),
    ) {
        // A null title skips both the text and its 16dp gap, so the articles start at the top of
        // the column. The same nullable title is still passed into ListMetadata for every click
        // event.
        if (title != null) {
            Text(
                text = title,
                color = CtTheme.colors.onBg,
                style = CtTheme.typography.label14medium
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        // Sizes outside 1 to 4 match no branch, so no articles are drawn. This covers both an
        // empty list and a list of five or more.
        when(articles.size){
            1 -> {
                // A lone article is drawn at 80% width rather than stretched across the column,
                // and its title is capped with maxLines = 3 like the paired rows.
                articles.first().let { item ->
                    ArticleSimple(
                        modifier = Modifier.fillMaxWidth(0.8f),
                        article = item,
                        showAuthors = showAuthors,
                        showDates = showDatePublished,
                        onArticleClick = {
                            item.id?.toInt()?.let { intId ->
                                analyticsOnItemClick(
                                    item.toItemInteractionEvent(
                                        position = 0,
                                        interactionType = ItemInteractionType.CLICK,
                                        listMetadata = ListMetadata(
                                            title = title,
                                            page = 0
                                        )
                                    )
                                )
                                // Analytics is reported before navigation, and both calls sit
                                // inside the let, so an article with a null id does nothing on
                                // click. The id makes a round trip through Int, so a value such as
                                // "007" reaches onArticleClick as "7".
                                onArticleClick(
                                    intId.toString()
                                )
                            }
                        },
                        onLongPress = { article -> onLongPress(ArticleToShare(articleItem = article, contentPosition = 0, listPosition = 0)) },
                        isFavorite = favoriteArticlesIds.contains(item.id.toString()),
                        maxLines = 3
                    )
                }
            }
            // Two articles share one row through TwoRowArticle, and componentIndex 0 gives them
            // positions 0 and 1.
            2 -> {
                TwoRowArticle(
                    articles = articles.take(2),
                    onArticleClick = onArticleClick,
                    analyticsOnItemClick = analyticsOnItemClick,
                    showAuthors = showAuthors,
                    showDatePublished = showDatePublished,
                    onLongPress = onLongPress,
                    favoriteArticlesIds = favoriteArticlesIds,
                    componentIndex = 0,
                    title = title
                )
            }
            // For three articles, the first two share a row and the third sits alone beneath it,
            // with no spacer between the row and the third article.
            3 -> {
                TwoRowArticle(
                    articles = articles.take(2),
                    onArticleClick = onArticleClick,
                    analyticsOnItemClick = analyticsOnItemClick,
                    showAuthors = showAuthors,
                    showDatePublished = showDatePublished,
                    onLongPress = onLongPress,
                    favoriteArticlesIds = favoriteArticlesIds,
                    componentIndex = 0,
                    title = title
                )
                // The third article reports position 0 in its click event and its long-press
                // payload, the same value as the first article of the row above. It also gets 20dp
                // end padding on top of the 80% width. No maxLines is passed here, so its title
                // limit is whatever ArticleSimple uses by default.
                articles[2].let { item ->
                    ArticleSimple(
                        modifier = Modifier
                            .fillMaxWidth(0.8f)
                            .padding(end = 20.dp),
                        article = item,
                        showAuthors = showAuthors,
                        showDates = showDatePublished,
                        onArticleClick = {
                            item.id?.toInt()?.let { intId ->
                                analyticsOnItemClick(
                                    item.toItemInteractionEvent(
                                        position = 0,
                                        interactionType = ItemInteractionType.CLICK,
                                        listMetadata = ListMetadata(
                                            title = title,
                                            page = 0
                                        )
                                    )
                                )
                                onArticleClick(
                                    intId.toString()
                                )
                            }
                        },
                        onLongPress = { article -> onLongPress(ArticleToShare(articleItem = article, contentPosition = 0, listPosition = 0)) },
                        isFavorite = favoriteArticlesIds.contains(item.id.toString())
                    )
                }
            }
            // Four articles form two rows of two, separated by a 24dp spacer.
            4 ->{
                TwoRowArticle(
                    articles = articles.take(2),
                    onArticleClick = onArticleClick,
                    analyticsOnItemClick = analyticsOnItemClick,
                    showAuthors = showAuthors,
                    showDatePublished = showDatePublished,
                    onLongPress = onLongPress,
                    favoriteArticlesIds = favoriteArticlesIds,
                    componentIndex = 0,
                    title = title
                )

                Spacer(modifier = Modifier.height(24.dp))

                // subList(2, 4) takes the third and fourth articles. componentIndex 2 shifts their
                // positions to 2 and 3, so they stay distinct from the first row's 0 and 1.
                TwoRowArticle(
                    articles = articles.subList(2, 4),
                    onArticleClick = onArticleClick,
                    analyticsOnItemClick = analyticsOnItemClick,
                    showAuthors = showAuthors,
                    showDatePublished = showDatePublished,
                    onLongPress = onLongPress,
                    favoriteArticlesIds = favoriteArticlesIds,
                    componentIndex = 2,
                    title = title
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Row of articles side by side; [componentIndex] offsets each article's reported position.
 */
@Composable
private fun TwoRowArticle(modifier: Modifier = Modifier, onArticleClick: (String) -> Unit, articles: List<ArticleItem>,
                          analyticsOnItemClick: (ItemInteractionEvent) -> Unit,
                          showAuthors: Boolean,
                          showDatePublished: Boolean, onLongPress: (ArticleToShare) -> Unit, favoriteArticlesIds: List<String>, componentIndex: Int, title: String?){
    // Items are spaced 20dp apart and aligned to the top, so articles whose titles wrap to
    // different line counts keep their top edges level.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Each item takes weight 1f, so the row width minus the gaps is split equally; with the
        // two-item lists passed in, each article gets half. The reported position is index plus
        // componentIndex. For example, the second item of the second row in the four-article
        // layout reports 1 + 2 = 3, both in the click event and as contentPosition on long press.
        // listPosition and the ListMetadata page are always 0.
        articles.forEachIndexed { index, item ->
            ArticleSimple(
                modifier = Modifier.weight(1f),
                article = item,
                showAuthors = showAuthors,
                showDates = showDatePublished,
                onArticleClick = {
                    item.id?.toInt()?.let { intId ->
                        analyticsOnItemClick(
                            item.toItemInteractionEvent(
                                position = index + componentIndex,
                                interactionType = ItemInteractionType.CLICK,
                                listMetadata = ListMetadata(
                                    title = title,
                                    page = 0
                                )
                            )
                        )
                        onArticleClick(
                            intId.toString()
                        )
                    }
                },
                onLongPress = { article -> onLongPress(ArticleToShare(articleItem = article, contentPosition = index + componentIndex, listPosition = 0)) },
                isFavorite = favoriteArticlesIds.contains(item.id.toString()),
                maxLines = 3
            )
        }
    }
}

/**
 * Draws one article as a compact landscape row: a cropped 108 by 81 dp image followed by the
 * title. The whole row is a single tap and long-press target. Both callbacks receive the
 * ArticleItem itself rather than an id, and no analytics event is sent from here.
 */
@Composable
fun SuperOpenerTabletLandscapeArticle(
    modifier: Modifier = Modifier,
    article: ArticleItem,
    onArticleClick: (ArticleItem) -> Unit,
    onLongPress: (ArticleItem) -> Unit
) {
    // combinedClickable sits on the Row, so a tap anywhere in it triggers the callbacks, including
    // the gap between image and title. The interaction source is remembered so it survives
    // recomposition. mergeDescendants makes accessibility services treat the image and title as a
    // single element.
    Row(
        modifier = modifier
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onLongClick = { onLongPress(article) },
                onClick = { onArticleClick(article) }
            )
            .semantics(mergeDescendants = true) {},
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image fills a fixed 108 by 81 dp box, centred. ContentScale.Crop trims whatever part
        // of the source does not fit that 4:3 box. widthInDp is given the same 108dp as the
        // modifier width. The empty content description leaves the merged title text to describe
        // the row.
        ImageWithPlaceholder(
            imageData = article.previewImage.prefferedSrc_16_9,
            contentDescription = "",
            modifier = Modifier
                .width(108.dp)
                .height(81.dp),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
            widthInDp = 108.dp,
        )

        // The 16dp spacer keeps the title off the image; the Row centres both vertically against
        // the 81dp image height.
        Spacer(Modifier.width(16.dp))

        // A null mainTitle is shown as empty text. Longer titles stop at two lines with an
        // ellipsis, and the end padding keeps them 16dp from the row's edge.
        Text(
            text = article.mainTitle ?: "",
            color = CtTheme.colors.onBg,
            style = CtTheme.typography.header16,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 16.dp),
        )
    }
}
