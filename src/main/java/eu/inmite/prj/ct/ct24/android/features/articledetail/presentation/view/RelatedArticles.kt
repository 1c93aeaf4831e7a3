/*
 * Adds the article detail's related-articles block to a lazy list. The entry point renders rows
 * only once the related-articles state is loaded, then picks a phone layout (one article per row)
 * or a tablet layout (two per row). Both layouts start with a clickable header naming the current
 * article's main section. Each article card reports a VIEW analytics event when shown and a CLICK
 * event before calling the caller's click handler. Both events carry the section title as origin
 * and the article's position in the block.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.presentation.model.ArticleDetailScreenState
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.toItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.ktx.modifier.detectAnalyticsOnItemViewed
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.toPairs
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.ComponentAnalyticsInteractionListener
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Section
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Articles from the same section as Article Detail.
 */
fun LazyListScope.RelatedArticles(
    state: ArticleDetailScreenState,
    modifier: Modifier,
    onArticleClick: (ArticleItem) -> Unit,
    onSectionClick: (Section) -> Unit,
    isTablet: Boolean,
    mainListIndex: Int? = null,
    componentAnalyticsInteractionListener: ComponentAnalyticsInteractionListener
) {
    // Only the Loaded state emits items; Error, Loading and any other state add nothing, so the
    // list simply lacks this block until the data arrives.
    when (val sectionRelatedArticlesState = state.sectionRelatedArticles) {
        is State.Error, is State.Loading -> {
            // do nothing
        }

        is State.Loaded -> {
            val articles = sectionRelatedArticlesState.data
            // The article detail may have no data; then mainSection is null, the header shows the
            // title with an empty section name, and tapping it does nothing.
            val currentArticle = state.articleDetail.data
            // The caller decides the layout through isTablet; this function does not check the
            // window size itself.
            if (isTablet)
                RelatedArticlesTablet(
                    modifier = modifier,
                    articles = articles,
                    onArticleClick = onArticleClick,
                    onSectionClick = onSectionClick,
                    mainSection = currentArticle?.mainSection,
                    listener = componentAnalyticsInteractionListener,
                    mainListIndex = mainListIndex
                )
            else RelatedArticlesPhone(
                modifier = modifier,
                items = articles,
                onArticleClick = onArticleClick,
                onSectionClick = onSectionClick,
                mainSection = currentArticle?.mainSection,
                listener = componentAnalyticsInteractionListener,
                mainListIndex = mainListIndex
            )
        }

        else -> {}
    }
}

/**
 * Emits two header items followed by one lazy item per article, so the header items sit before the
 * articles in the surrounding list.
 */
private fun LazyListScope.RelatedArticlesPhone(
    modifier: Modifier = Modifier,
    items: List<ArticleItem>,
    onArticleClick: (ArticleItem) -> Unit,
    onSectionClick: (Section) -> Unit,
    mainSection: Section?,
    listener: ComponentAnalyticsInteractionListener,
    mainListIndex: Int?

) {
    // The section header takes the caller's modifier and forwards the section to onSectionClick
    // only when it is non-null.
    item {
        ArticlesVerticalListHeader(
            modifier = modifier.fillMaxWidth(),
            title = stringResource(R.string.article_detail_news_from_section, mainSection?.name.orEmpty()),
            textStyle = CtTheme.typography.header24,
            onClick = { mainSection?.let(onSectionClick) },
        )
    }
    // This second header ignores the passed modifier and has an empty click handler, although the
    // header composable still draws its chevron and makes the row clickable.
    item {
        ArticlesVerticalListHeader(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.article_detail_related_articles),
            textStyle = CtTheme.typography.header18,
            onClick = {}
        )
    }
    // The section title is resolved inside each item because stringResource can only be called
    // from a composable; it becomes the analytics origin.
    itemsIndexed(items) { index, item ->
        val sectionTitle = stringResource(R.string.article_detail_news_from_section, mainSection?.name.orEmpty())
        // The VIEW event uses the item's index in this list; the click handler below builds a
        // CLICK event with the same index and metadata, so both events for one article report the
        // same position.
        val appAction = item.toItemInteractionEvent(
            index,
            ItemInteractionType.VIEW,
            ListMetadata(origin = sectionTitle, mainListIndex = mainListIndex)
        )
        // Horizontal padding is 64dp when the window size is Expanded and 16dp otherwise. On
        // click, analytics is reported first and navigation second.
        ArticlePhone(
            modifier = Modifier
                .detectAnalyticsOnItemViewed(appAction, listener::analyticsOnItemViewed)
                .padding(
                    horizontal = if (CtTheme.windowSize == WindowSize.Expanded) 64.dp else 16.dp
                ),
            article = item,
            onArticleClick = { articleItem ->
                listener.analyticsOnItemClick(
                    articleItem.toItemInteractionEvent(
                        index,
                        ItemInteractionType.CLICK,
                        ListMetadata(origin = sectionTitle, mainListIndex = mainListIndex)
                    )
                )
                onArticleClick(articleItem)
            })
        // The spacer is part of each item, so a 26dp gap follows the last article too.
        Spacer(Modifier.height(26.dp))
    }
}

/**
 * Emits one header item, then one lazy item per pair of articles, with each pair shown side by
 * side in a Row.
 */
private fun LazyListScope.RelatedArticlesTablet(
    modifier: Modifier = Modifier,
    articles: List<ArticleItem>,
    onArticleClick: (ArticleItem) -> Unit,
    onSectionClick: (Section) -> Unit,
    mainSection: Section?,
    listener: ComponentAnalyticsInteractionListener,
    mainListIndex: Int?
) {
    item {
        ArticlesVerticalListHeader(
            modifier = modifier.fillMaxWidth(),
            title = stringResource(R.string.article_detail_news_from_section, mainSection?.name.orEmpty()),
            textStyle = CtTheme.typography.header24bold,
            onClick = { mainSection?.let(onSectionClick) },
        )
        // The gap under the header belongs to the header item, so it scrolls with it.
        Spacer(Modifier.height(26.dp))
    }

    // Articles are laid out two per row
    itemsIndexed(articles.toPairs()) { index, articlePair ->
        val sectionTitle = stringResource(R.string.article_detail_news_from_section, mainSection?.name.orEmpty())
        // The Row reuses the caller's modifier, so whatever it carries is applied to every row as
        // well as to the header.
        Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Positions are counted per article, not per row: the first card reports index * 2 and
            // the second index * 2 + 1, so the row at index 2 reports positions 4 and 5.
            val appActionForFirst = articlePair.first.toItemInteractionEvent(
                index * 2,
                ItemInteractionType.VIEW,
                ListMetadata(origin = sectionTitle, mainListIndex = mainListIndex)
            )
            // With weight(1f) the two cards split the row width equally; when there is no second
            // card, the first one fills the row.
            ArticleTablet(
                modifier = Modifier
                    .detectAnalyticsOnItemViewed(appActionForFirst, listener::analyticsOnItemViewed)
                    .weight(1f), article = articlePair.first, onArticleClick = { articleItem ->
                    listener.analyticsOnItemClick(
                        articleItem.toItemInteractionEvent(
                            index * 2,
                            ItemInteractionType.CLICK,
                            ListMetadata(origin = sectionTitle, mainListIndex = mainListIndex)
                        )
                    )
                    onArticleClick(articleItem)
                })
            // When a pair has no second article, only the first card is drawn, without the 30dp
            // gap between cards or any second analytics events.
            articlePair.second?.let { two ->
                Spacer(Modifier.width(30.dp))
                val appActionForSecond = two.toItemInteractionEvent(
                    index * 2 + 1,
                    ItemInteractionType.VIEW,
                    ListMetadata(origin = sectionTitle, mainListIndex = mainListIndex)
                )
                ArticleTablet(
                    modifier = Modifier
                        .detectAnalyticsOnItemViewed(appActionForSecond, listener::analyticsOnItemViewed)
                        .weight(1f),
                    article = two,
                    onArticleClick = { articleItem ->
                        listener.analyticsOnItemClick(
                            articleItem.toItemInteractionEvent(
                                index * 2 + 1,
                                ItemInteractionType.CLICK,
                                ListMetadata(origin = sectionTitle, mainListIndex = mainListIndex)
                            )
                        )
                        onArticleClick(articleItem)
                    }
                )
            }
            Spacer(Modifier.height(25.dp))
        }
    }
}


/**
 * Draws a header row with a title followed by a chevron; the whole row is clickable and calls
 * onClick.
 */
@Composable
private fun ArticlesVerticalListHeader(
    title: String,
    textStyle: TextStyle,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f, fill = false) lets a long title shrink and wrap so the chevron stays visible,
        // while a short title keeps its natural width with the chevron right after it.
        Text(
            modifier = Modifier
                .weight(1f, fill = false),
            text = title,
            style = textStyle,
            color = CtTheme.colors.onBg
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The chevron has no content description, so accessibility services skip it and only the
        // title is read; it is tinted with the same onBg color as the text.
        Image(
            painter = painterResource(R.drawable.ic_chevron_right),
            modifier = Modifier.size(24.dp),
            contentDescription = null,
            colorFilter = ColorFilter.tint(CtTheme.colors.onBg)
        )
    }
}
