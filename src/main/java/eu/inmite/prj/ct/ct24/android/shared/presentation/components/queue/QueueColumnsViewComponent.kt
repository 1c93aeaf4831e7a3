/*
 * Lays out a queue-columns block from a news feed, either as two weighted side-by-side columns or
 * as one stacked list. QueueColumnsViewComponent picks the mode and hands each column's
 * QueueComponent list to ColumnsQueueParser, or hands the merged list to
 * QueueComponentResolverForColumn. Both renderers walk their list in order, cast each entry by its
 * type tag and draw the matching view. They pass through one shared set of navigation,
 * interaction, web-view and analytics callbacks, and every analytics event they build carries the
 * same feed position.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.TextStreamComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleStripComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleToShare
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticlesFeedComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.HeaderComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.NestedContentComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.QueueColumnsComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.QueueComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.SimpleOpenerComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.SubSectionListComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.onClickResolve
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.toItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.AnalyticsEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ListingFilterEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.ktx.modifier.detectAnalyticsOnItemViewed
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.FilterMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalPadding
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.FeedComponentInteractionListener
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.FeedComponentResolver
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.FeedComponentsResolverType
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.article.ArticleTabletColumn
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.article.ArticlesList
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.header.HeaderViewComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.opener.SimpleOpenerInQueueView
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Renders one QueueColumnsComponent at the given feed position. The same callbacks, selection
 * index, favourites and highlight flag go to whichever renderer is chosen. The outer modifier is
 * applied only in the single-column branch; the split Row builds its own modifier.
 */
@Composable
fun QueueColumnsViewComponent(
    modifier: Modifier = Modifier,
    splitLayout: Boolean,
    columnsComponent: QueueColumnsComponent,
    navController: NavController,
    selectedIndex: Int?,
    feedComponentInteractionListener: FeedComponentInteractionListener,
    queueComponentInteractionListener: QueueComponentInteractionListener,
    onTextStreamClick: (TextStreamComponent) -> Unit = {},
    getWebViewState: (String) -> WebView,
    setWebViewState: (Pair<String, WebView>) -> Unit,
    columnCount: Int,
    analyticsOnItemViewed: (ItemInteractionEvent) -> Unit,
    analyticsOnItemClick: (AnalyticsEvent) -> Unit,
    position: Int,
    favoriteArticlesIds: List<String>,
    highlighted: Boolean = false
) {
    // Two columns are drawn only when the caller allows a split layout, the component is not in
    // FULL layout mode and more than one column is available. Any other combination falls through
    // to the single stacked list below.
    if (splitLayout && columnsComponent.layout != QueueColumnsComponent.LayoutMode.FULL && columnCount != 1) {
        // Column gap depends only on orientation: 42dp in landscape and 30dp otherwise, for
        // example in portrait.
        val interColumnSpace = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) 42.dp else 30.dp
        // IntrinsicSize.Min sizes the Row to the height its children need, so both columns share
        // one row height instead of stretching to the incoming constraints.
        Row(
            modifier = Modifier
                .padding(horizontal = getHorizontalPadding(CtTheme.windowSize))
                .padding(top = 15.dp)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(interColumnSpace),
            verticalAlignment = Alignment.Top
        ) {
            // The start column's share of the width comes from the first weight. With weights (2,
            // 1) it takes two thirds of the row after the gap.
            Column(
                modifier = Modifier
                    .weight(columnsComponent.startColumnsWeights.first.toFloat()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A column counts as BIG only when its own weight is above 1. With weights (2, 1)
                // the start column is BIG and the end column SMALL; with (1, 1) both are SMALL.
                // The size only changes the MULTI_LINK styling in the parser.
                val columnSize = if (columnsComponent.startColumnsWeights.first.toFloat() > 1f) ColumnSize.BIG else ColumnSize.SMALL
                // isWideColumn compares the two weights. For (2, 1) the start column gives 2 / 1 =
                // 2, which is at least 1, so it is wide, while the end column gives 1 / 2 = 0.5
                // and is not. For equal weights, such as (1, 1), both columns count as wide. In
                // the parser this flag selects large article cards.
                ColumnsQueueParser(
                    list = columnsComponent.startColumnContent,
                    size = columnSize,
                    navController = navController,
                    selectedIndex = selectedIndex,
                    feedComponentInteractionListener = feedComponentInteractionListener,
                    queueComponentInteractionListener = queueComponentInteractionListener,
                    onTextStreamClick = onTextStreamClick,
                    getWebViewState = getWebViewState,
                    setWebViewState = setWebViewState,
                    isWideColumn = (columnsComponent.startColumnsWeights.first.toFloat() / columnsComponent.startColumnsWeights.second.toFloat() >= 1f),
                    analyticsOnItemViewed = analyticsOnItemViewed,
                    analyticsOnItemClick = analyticsOnItemClick,
                    position = position,
                    favoriteArticlesIds = favoriteArticlesIds,
                    highlighted = highlighted
                )
            }
            // The end column takes the second weight and renders endColumnContent with the
            // mirrored size and width rules.
            Column(
                modifier = Modifier
                    .weight(columnsComponent.startColumnsWeights.second.toFloat()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ColumnsQueueParser(
                    list = columnsComponent.endColumnContent,
                    size = if (columnsComponent.startColumnsWeights.second.toFloat() > 1f) ColumnSize.BIG else ColumnSize.SMALL,
                    navController = navController,
                    selectedIndex = selectedIndex,
                    feedComponentInteractionListener = feedComponentInteractionListener,
                    queueComponentInteractionListener = queueComponentInteractionListener,
                    onTextStreamClick = onTextStreamClick,
                    getWebViewState = getWebViewState,
                    setWebViewState = setWebViewState,
                    isWideColumn = (columnsComponent.startColumnsWeights.second.toFloat() / columnsComponent.startColumnsWeights.first.toFloat() >= 1f),
                    analyticsOnItemViewed = analyticsOnItemViewed,
                    analyticsOnItemClick = analyticsOnItemClick,
                    position = position,
                    favoriteArticlesIds = favoriteArticlesIds,
                    highlighted = highlighted
                )
            }
        }
    } else {
        // In the non-split path both column lists are joined, start content first, into one list.
        // orEmpty lets a null column contribute nothing instead of failing.
        QueueComponentResolverForColumn(
            modifier = modifier,
            components = columnsComponent.startColumnContent.orEmpty() + columnsComponent.endColumnContent.orEmpty(),
            navController = navController,
            selectedIndex = selectedIndex,
            feedComponentInteractionListener = feedComponentInteractionListener,
            queueComponentInteractionListener = queueComponentInteractionListener,
            onTextStreamClick = onTextStreamClick,
            getWebViewState = getWebViewState,
            setWebViewState = setWebViewState,
            analyticsOnItemViewed = analyticsOnItemViewed,
            analyticsOnItemClick = analyticsOnItemClick,
            position = position,
            favoriteArticlesIds = favoriteArticlesIds,
            highlighted = highlighted
        )
    }
}

/**
 * Draws the components of one split column top to bottom. Each type gets its own view and fixed
 * spacing, and analytics indices are counted within this column's list only.
 */
@SuppressLint("ComposeModifierMissing")
@Composable
private fun ColumnsQueueParser(
    list: List<QueueComponent>?,
    size: ColumnSize,
    navController: NavController,
    selectedIndex: Int?,
    feedComponentInteractionListener: FeedComponentInteractionListener,
    queueComponentInteractionListener: QueueComponentInteractionListener,
    onTextStreamClick: (TextStreamComponent) -> Unit = {},
    getWebViewState: (String) -> WebView,
    setWebViewState: (Pair<String, WebView>) -> Unit,
    isWideColumn: Boolean,
    analyticsOnItemViewed: (ItemInteractionEvent) -> Unit,
    analyticsOnItemClick: (AnalyticsEvent) -> Unit,
    position: Int,
    favoriteArticlesIds: List<String>,
    highlighted: Boolean
) {
    // A null list draws nothing. Each index is the entry's place in this column alone, so the
    // first item of the end column also gets index 0.
    list?.forEachIndexed { index, data ->
        when (data.type) {
            // Each branch casts data to the concrete class tied to its type tag. A component whose
            // class does not match its tag throws ClassCastException here.
            QueueComponent.QueueComponentType.ARTICLE_STRIP -> {
                data as ArticleStripComponent
                ArticleStripViewComponent(
                    modifier = Modifier,
                    component = data,
                    onArticleClick = { feedComponentInteractionListener.onArticleNavigate(it.id.toString()) },
                    onArticleLongPressShare = { queueComponentInteractionListener.onArticleLongPress(it) },
                    onBrandClick = {
                        if (data.tag != null) {
                            // The brand click prefers the strip's tag over its section. When both
                            // are null, the click does nothing.
                            queueComponentInteractionListener.navigateToTagDetail(data.tag)
                        } else if (data.section != null) {
                            queueComponentInteractionListener.navigateToSectionDetail(data.section)
                        }
                    },
                    position,
                    analyticsOnItemViewed = analyticsOnItemViewed,
                    analyticsOnItemClick = analyticsOnItemClick
                )
                // A fixed 16dp gap follows every article strip in a column.
                Spacer(modifier = Modifier.height(16.dp))
            }
            // The simple opener reports a VIEW event through the modifier when it is seen. On
            // click it sends a CLICK event with the same index before navigating, so both events
            // describe the same slot.
            QueueComponent.QueueComponentType.SIMPLE_OPENER -> {
                data as SimpleOpenerComponent
                SimpleOpenerInQueueView(
                    modifier = Modifier.detectAnalyticsOnItemViewed(
                        data.toItemInteractionEvent(
                            index = index,
                            type = ItemInteractionType.VIEW,
                            listMetadata = ListMetadata(position = position)
                        ),
                        onEvent = analyticsOnItemViewed
                    ),
                    component = data,
                    onArticleClick = {
                        analyticsOnItemClick(
                            data.toItemInteractionEvent(
                                index = index,
                                type = ItemInteractionType.CLICK,
                                listMetadata = ListMetadata(position = position)
                            )
                        )
                        feedComponentInteractionListener.onArticleNavigate(it.id.toString()) },
                    onArticleLongClick = { queueComponentInteractionListener.onArticleLongPress(ArticleToShare(it, index, position)) },
                    isFavoriteArticle = favoriteArticlesIds.contains(data.article.id.toString())
                )
                // A 16dp gap follows the opener here, unlike the single-column resolver, which
                // adds none after an opener.
                Spacer(modifier = Modifier.height(16.dp))
            }
            // Headings are drawn with no extra spacing around them.
            QueueComponent.QueueComponentType.HEADING -> {
                HeaderViewComponent(header = data as HeaderComponent)
            }
            // In a split column, list and feed types are drawn the same way: every article is
            // emitted directly as a tablet card, with no lazy loading or load-more hook.
            QueueComponent.QueueComponentType.ARTICLE_LIST,
            QueueComponent.QueueComponentType.ARTICLE_FEED -> {
                data as ArticlesFeedComponent

                // One 8dp gap comes before the first article of the feed.
                Spacer(modifier = Modifier.height(8.dp))

                // Article analytics indices are offset by the feed's own index. A feed at index 2
                // gives its third article (i = 2) index 4, and its long-press share payload uses
                // the same number.
                data.articles.forEachIndexed { i, article ->
                    ArticleTabletColumn(
                        modifier = Modifier.detectAnalyticsOnItemViewed(
                            article.toItemInteractionEvent(
                                index = index + i,
                                type = ItemInteractionType.VIEW,
                                listMetadata = ListMetadata(position = position)
                            ),
                            onEvent = analyticsOnItemViewed
                        ),
                        article = article,
                        showAuthors = data.showAuthors,
                        showDates = data.showDates,
                        onArticleClick = {
                            analyticsOnItemClick(
                                it.toItemInteractionEvent(
                                    index = index + i,
                                    type = ItemInteractionType.CLICK,
                                    listMetadata = ListMetadata(position = position)
                                )
                            )
                            feedComponentInteractionListener.onArticleNavigate(it.id.toString())
                        },
                        onArticleLongClick = { queueComponentInteractionListener.onArticleLongPress(ArticleToShare(it, index + i, position)) },
                        isLargeCard = isWideColumn,
                        isFavoriteArticle = favoriteArticlesIds.contains(article.id.toString())
                    )
                    // Every article card, including the last one, is followed by an 18dp gap.
                    Spacer(modifier = Modifier.height(18.dp))
                }
            }
            // Nested content delegates each child to FeedComponentResolver with the COLUMN family.
            // A null child list draws nothing. The favourites list, navController and
            // selectedIndex are not passed on to these children.
            QueueComponent.QueueComponentType.NESTED_CONTENT -> {
                data as NestedContentComponent
                data.components?.forEach {
                    FeedComponentResolver(
                        family = FeedComponentsResolverType.COLUMN,
                        component = it,
                        queueInteractionListener = feedComponentInteractionListener,
                        onTextStreamClick = onTextStreamClick,
                        getWebViewState = getWebViewState,
                        setWebViewState = setWebViewState,
                        analyticsOnItemViewed = analyticsOnItemViewed,
                        analyticsOnItemClick = analyticsOnItemClick,
                        position = position,
                        highlighted = highlighted
                    )
                }
            }
            // Picking a section from the dropdown first records a ListingFilterEvent, with the
            // dropdown title as the filter type and the section name as its value, and then
            // navigates to that section.
            QueueComponent.QueueComponentType.SUBSECTION_LIST -> {
                data as SubSectionListComponent
                SectionDropDownViewComponent(
                    modifier = Modifier,
                    component = data,
                    sectionListener = {
                        analyticsOnItemClick(
                            ListingFilterEvent(
                                filter = FilterMetadata(
                                    type = data.dropdownTitle,
                                    value = it.name
                                ),
                                PageMetadata()
                            )
                        )
                        queueComponentInteractionListener.navigateToSectionDetail(it)
                    },
                    selectedIndex = selectedIndex
                )
            }
            // The multi-link styling follows the column size: BIG maps to COLUMN_BIG and SMALL to
            // COLUMN_SMALL.
            QueueComponent.QueueComponentType.MULTI_LINK -> {
                data as MultiLinkComponent
                // LocalContext.current can only be read during composition, so the context is
                // captured here for later use inside the non-composable onClick lambda.
                val context = LocalContext.current
                MultiLinkViewComponent(
                    modifier = Modifier,
                    type = if (size == ColumnSize.BIG) MultiLinkParentType.COLUMN_BIG else MultiLinkParentType.COLUMN_SMALL,
                    component = data,
                    onClick = { onClickResolve(multilink = it, navController = navController, context = context) },
                    analyticsOnItemViewed = analyticsOnItemViewed,
                    analyticsOnItemClick = analyticsOnItemClick,
                    position = position
                )
            }
            else -> Unit
        }
    }
}

/**
 * Draws queue components as one vertical sequence, used when columns are not split. Entries may be
 * null, and analytics indices are positions in the combined list. Its per-type output differs in
 * places from ColumnsQueueParser: it adds no spacing after openers, draws nothing for
 * ARTICLE_LIST, uses the lazy-loading ArticlesList for feeds and styles multi-links as QUEUE.
 */
@SuppressLint("ComposeModifierMissing")
@Composable
fun QueueComponentResolverForColumn(
    modifier: Modifier = Modifier,
    components: List<QueueComponent?>,
    navController: NavController,
    selectedIndex: Int?,
    feedComponentInteractionListener: FeedComponentInteractionListener,
    queueComponentInteractionListener: QueueComponentInteractionListener,
    onTextStreamClick: (TextStreamComponent) -> Unit = {},
    getWebViewState: (String) -> WebView,
    setWebViewState: (Pair<String, WebView>) -> Unit,
    analyticsOnItemViewed: (ItemInteractionEvent) -> Unit,
    analyticsOnItemClick: (AnalyticsEvent) -> Unit,
    position: Int,
    favoriteArticlesIds: List<String>,
    highlighted: Boolean
) {
    // A null entry makes data?.type null, which matches only the else branch, so it is skipped
    // without a cast.
    components.forEachIndexed { index, data ->
        when (data?.type) {
            QueueComponent.QueueComponentType.ARTICLE_STRIP -> {
                data as ArticleStripComponent
                ArticleStripViewComponent(
                    modifier = Modifier,
                    component = data,
                    onArticleClick = { feedComponentInteractionListener.onArticleNavigate(it.id.toString()) },
                    onArticleLongPressShare = { queueComponentInteractionListener.onArticleLongPress(it) },
                    onBrandClick = {
                        if (data.tag != null) {
                            // As in the split path, the tag wins over the section, and with
                            // neither set the click does nothing.
                            queueComponentInteractionListener.navigateToTagDetail(data.tag)
                        } else if (data.section != null) {
                            queueComponentInteractionListener.navigateToSectionDetail(data.section)
                        }
                    },
                    position,
                    analyticsOnItemViewed = analyticsOnItemViewed,
                    analyticsOnItemClick = analyticsOnItemClick
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            // The opener sends its VIEW and CLICK events with the same combined-list index and
            // then navigates. No spacer follows it in this path.
            QueueComponent.QueueComponentType.SIMPLE_OPENER -> {
                data as SimpleOpenerComponent
                SimpleOpenerInQueueView(
                    modifier = Modifier.detectAnalyticsOnItemViewed(
                        data.toItemInteractionEvent(
                            index = index,
                            type = ItemInteractionType.VIEW,
                            listMetadata = ListMetadata(position = position)
                        ),
                        onEvent = analyticsOnItemViewed
                    ),
                    component = data,
                    onArticleClick = {
                        analyticsOnItemClick(
                            data.toItemInteractionEvent(
                                index = index,
                                type = ItemInteractionType.CLICK,
                                listMetadata = ListMetadata(position = position)
                            )
                        )
                        feedComponentInteractionListener.onArticleNavigate(it.id.toString())
                    },
                    onArticleLongClick = { queueComponentInteractionListener.onArticleLongPress(ArticleToShare(it, index, position)) },
                    isFavoriteArticle = favoriteArticlesIds.contains(data.article.id.toString())
                )
            }
            // Headings render as they do in the split columns.
            QueueComponent.QueueComponentType.HEADING -> {
                HeaderViewComponent(header = data as HeaderComponent)
            }
            // ARTICLE_LIST entries draw nothing in the single-column path, although the split
            // columns render them as article cards.
            QueueComponent.QueueComponentType.ARTICLE_LIST -> Unit
            // Feeds are handed whole to ArticlesList, which receives the article list, the display
            // flags and the callbacks for click, long press and load more.
            QueueComponent.QueueComponentType.ARTICLE_FEED -> {
                data as ArticlesFeedComponent
                // isLoadingDeadlineReached is true only when the feed supports lazy loading and
                // its end has not been reached yet, for example supportsLazyLoad = true with
                // reachedLazyEnd = false. Both it and isLoadingMore are read at composition time.
                // onLoadMore passes the whole feed component to the listener.
                ArticlesList(
                    feedComponent = data,
                    articles = data.articles,
                    showAuthors = data.showAuthors,
                    showDates = data.showDates,
                    isLoadingDeadlineReached = data.supportsLazyLoad && !data.reachedLazyEnd.value,
                    isLoadingMore = data.isLoadingMore.value,
                    onArticleClick = { feedComponentInteractionListener.onArticleNavigate(it.id.toString()) },
                    onArticleLongPress = { queueComponentInteractionListener.onArticleLongPress(it) },
                    onLoadMore = { queueComponentInteractionListener.onArticleFeedLoadMore(data) },
                    position,
                    analyticsOnItemViewed = analyticsOnItemViewed,
                    analyticsOnItemClick = analyticsOnItemClick,
                    favoriteArticlesIds
                )
            }

            // Unlike the split path, nested children here are resolved with the NESTED_CONTENT
            // family. A null child list again draws nothing.
            QueueComponent.QueueComponentType.NESTED_CONTENT -> {
                data as NestedContentComponent
                data.components?.forEach {
                    FeedComponentResolver(
                        component = it,
                        family = FeedComponentsResolverType.NESTED_CONTENT,
                        queueInteractionListener = feedComponentInteractionListener,
                        onTextStreamClick = onTextStreamClick,
                        getWebViewState = getWebViewState,
                        setWebViewState = setWebViewState,
                        analyticsOnItemViewed = analyticsOnItemViewed,
                        analyticsOnItemClick = analyticsOnItemClick,
                        position = position,
                        highlighted = highlighted
                    )
                }
            }
            // The dropdown behaves the same as in the split columns: it records a
            // ListingFilterEvent and then navigates to the section, while selectedIndex marks the
            // current choice.
            QueueComponent.QueueComponentType.SUBSECTION_LIST -> {
                data as SubSectionListComponent
                SectionDropDownViewComponent(
                    modifier = Modifier,
                    component = data,
                    sectionListener = {
                        analyticsOnItemClick(
                            ListingFilterEvent(
                                filter = FilterMetadata(
                                    type = data.dropdownTitle,
                                    value = it.name
                                ),
                                PageMetadata()
                            )
                        )
                        queueComponentInteractionListener.navigateToSectionDetail(it)
                    },
                    selectedIndex = selectedIndex
                )
            }
            // In the single-column path every multi-link uses the QUEUE style, whatever the width,
            // and is followed by a 16dp gap.
            QueueComponent.QueueComponentType.MULTI_LINK -> {
                data as MultiLinkComponent
                // The context is read during composition so the click lambda can use it for
                // onClickResolve.
                val context = LocalContext.current
                MultiLinkViewComponent(
                    modifier = Modifier,
                    type = MultiLinkParentType.QUEUE,
                    component = data,
                    onClick = { onClickResolve(multilink = it, navController = navController, context = context) },
                    analyticsOnItemViewed = analyticsOnItemViewed,
                    analyticsOnItemClick = analyticsOnItemClick,
                    position = position
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            else -> Unit
        }
    }
}
