/*
 * Renders a queue-columns block of a news feed either as two weighted side-by-side columns or as
 * one stacked list. QueueColumnsViewComponent picks the mode from isTablet, the component's layout
 * mode and the orientation. In the two-column mode it hands each column's list to
 * ColumnsQueueParser; otherwise it merges both lists into one and hands it to
 * QueueComponentResolverForColumn. Both resolvers walk their list by index, switch on each entry's
 * type tag, cast it to the matching model and draw the matching view. Clicks go to
 * StandardNavigator, view and click analytics to ComponentAnalyticsInteractionListener, and long
 * presses to StateComponentInteractionListener, with the list index and mainListIndex used as
 * position and page.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.components

import android.content.res.Configuration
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
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.toItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ListingFilterEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.ktx.modifier.detectAnalyticsOnItemViewed
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.FilterMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalPadding
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.ComponentAnalyticsInteractionListener
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.StateComponentInteractionListener
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavigator
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.FeedComponentResolver
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.FeedComponentsResolverType
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.ArticleTabletColumn
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.ArticlesList
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.HeaderViewComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.opener.SimpleOpenerInQueueView
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Entry point for a QueueColumnsComponent. For example, a tablet in landscape with a non-FULL
 * layout gets two columns, while a phone, a portrait tablet or a FULL layout gets one stacked
 * list. The modifier parameter is applied only in the stacked branch. onArticleFeedLoadMore is
 * passed on only in the stacked branch, because only QueueComponentResolverForColumn draws a
 * load-more button.
 */
@Composable
fun QueueColumnsViewComponent(
    modifier: Modifier = Modifier,
    isTablet: Boolean,
    columnsComponent: QueueColumnsComponent,
    currentSectionId: Int?,
    orientation: Int,
    mainListIndex: Int,
    favoriteArticlesIds: List<String>,
    isInMainNews: Boolean = false,
    standardNavigator: StandardNavigator,
    componentAnalyticsInteractionListener: ComponentAnalyticsInteractionListener,
    stateComponentInteractionListener: StateComponentInteractionListener,
    onArticleFeedLoadMore: (ArticlesFeedComponent) -> Unit
) {
    // Side-by-side columns only on tablets, unless the layout is full width or the screen is in portrait
    if (isTablet && !(columnsComponent.layout == QueueColumnsComponent.LayoutMode.FULL || orientation == Configuration.ORIENTATION_PORTRAIT)) {
        // The gap is chosen from the live configuration rather than from the orientation
        // parameter. On this path that parameter is already known not to be portrait.
        val configuration = LocalConfiguration.current
        // A landscape screen gets the wider 42dp gap between the two columns. Any other
        // configuration orientation gets 30dp.
        val spacerSize = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 42.dp else 30.dp
        // height(IntrinsicSize.Min) sizes the row to the minimum intrinsic height of its children.
        // Both columns are then measured against that same height instead of each taking unbounded
        // height.
        Row(
            modifier = Modifier
                .padding(horizontal = CtTheme.windowSize.getHorizontalPadding())
                .padding(top = 15.dp)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(spacerSize),
            verticalAlignment = Alignment.Top
        ) {
            // Weights split the width left after the gap in proportion. With startColumnsWeights
            // of (2, 1), the start column gets two thirds and the end column one third.
            Column(
                modifier = Modifier
                    .weight(columnsComponent.startColumnsWeights.first.toFloat()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // startColumnContent may be null. ColumnsQueueParser accepts a nullable list and
                // draws nothing for null.
                columnsComponent.startColumnContent.let {
                    // size is BIG only when this column's weight is above 1. showPerex compares
                    // this column's weight with the other one. With weights (2, 1) the start
                    // column gets BIG and showPerex true, because 2/1 = 2 ≥ 1. With (1, 1) it gets
                    // SMALL, and showPerex is true since 1/1 = 1.
                    ColumnsQueueParser(
                        it,
                        size = if (columnsComponent.startColumnsWeights.first > 1) ColumnSize.BIG else ColumnSize.SMALL,
                        currentSectionId = currentSectionId,
                        showPerex = columnsComponent.startColumnsWeights.first / columnsComponent.startColumnsWeights.second >= 1,
                        mainListIndex = mainListIndex,
                        favoriteArticlesIds = favoriteArticlesIds,
                        isInMainNews = isInMainNews,
                        standardNavigator = standardNavigator,
                        componentAnalyticsInteractionListener = componentAnalyticsInteractionListener,
                        stateComponentInteractionListener = stateComponentInteractionListener
                    )
                }
            }
            // End column, mirroring the start column but weighted by the second value of
            // startColumnsWeights.
            Column(
                modifier = Modifier
                    .weight(columnsComponent.startColumnsWeights.second.toFloat()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                columnsComponent.endColumnContent.let {
                    // The same rules apply with the weights swapped. With weights (2, 1) the end
                    // column gets SMALL, because 1 is not above 1. It gets showPerex false,
                    // because 1/2 is below 1, so in an unequal split only the wider column shows
                    // perexes.
                    ColumnsQueueParser(
                        it,
                        size = if (columnsComponent.startColumnsWeights.second > 1) ColumnSize.BIG else ColumnSize.SMALL,
                        currentSectionId = currentSectionId,
                        showPerex = columnsComponent.startColumnsWeights.second / columnsComponent.startColumnsWeights.first >= 1,
                        mainListIndex = mainListIndex,
                        favoriteArticlesIds = favoriteArticlesIds,
                        isInMainNews = isInMainNews,
                        standardNavigator = standardNavigator,
                        componentAnalyticsInteractionListener = componentAnalyticsInteractionListener,
                        stateComponentInteractionListener = stateComponentInteractionListener
                    )
                }
            }
        }
    } else {
        // Stacked fallback: start entries come first, then end entries, and a null column counts
        // as empty. For example, [opener] + null gives [opener]. Indexes in the merged list then
        // continue across both columns.
        val completeColumnsContent = columnsComponent.startColumnContent.orEmpty() +
                columnsComponent.endColumnContent.orEmpty()
        QueueComponentResolverForColumn(
            modifier = modifier,
            currentSectionId = currentSectionId,
            components = completeColumnsContent,
            mainListIndex = mainListIndex,
            favoriteArticlesIds = favoriteArticlesIds,
            isInMainNews = isInMainNews,
            standardNavigator = standardNavigator,
            componentAnalyticsInteractionListener = componentAnalyticsInteractionListener,
            stateComponentInteractionListener = stateComponentInteractionListener,
            onArticleFeedLoadMore = onArticleFeedLoadMore
        )
    }
}

/**
 * Draws one column's entries in order for the tablet two-column layout. index is the entry's
 * position within this column and feeds analytics positions and ArticleToShare.contentPosition.
 * size decides the multi-link style, and showPerex is applied to the inline article rows. Null
 * entries and types without a branch fall through to the else branch and draw nothing, but they
 * still use up an index.
 */
@Composable
private fun ColumnsQueueParser(
    components: List<QueueComponent?>?,
    size: ColumnSize,
    currentSectionId: Int?,
    showPerex: Boolean,
    mainListIndex: Int,
    favoriteArticlesIds: List<String>,
    isInMainNews: Boolean,
    standardNavigator: StandardNavigator,
    componentAnalyticsInteractionListener: ComponentAnalyticsInteractionListener,
    stateComponentInteractionListener: StateComponentInteractionListener
) {
    // A null list skips the whole column. component?.type is null for a null entry, which then
    // matches no branch.
    components?.forEachIndexed { index, component ->
        when (component?.type) {
            // Each branch casts after matching the type tag. The tag must agree with the concrete
            // class, or the cast throws ClassCastException.
            QueueComponent.QueueComponentType.SIMPLE_OPENER -> {
                component as SimpleOpenerComponent
                // The VIEW event is built once per composition for the modifier. The click handler
                // builds a separate CLICK event with the same position and page.
                val event = component.toItemInteractionEvent(
                    position = index,
                    interactionType = ItemInteractionType.VIEW,
                    listMetadata = ListMetadata(
                        page = mainListIndex
                    )
                )
                // The modifier passes the prepared VIEW event to analyticsOnItemViewed. A click
                // first reports the CLICK event and then navigates. A long press reports an
                // ArticleToShare holding the column index and mainListIndex.
                eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.opener.SimpleOpenerInQueueView(
                    modifier = Modifier.detectAnalyticsOnItemViewed(
                        event = event,
                        onAnalyticsOnItemViewed = componentAnalyticsInteractionListener::analyticsOnItemViewed
                    ),
                    component = component,
                    onArticleClick = { article ->
                        componentAnalyticsInteractionListener.analyticsOnItemClick(
                            component.toItemInteractionEvent(
                                position = index,
                                interactionType = ItemInteractionType.CLICK,
                                listMetadata = ListMetadata(
                                    page = mainListIndex
                                )
                            )
                        )
                        standardNavigator.onArticleNavigate(article.id)
                    },
                    onLongPressArticle = { article ->
                        stateComponentInteractionListener.onArticleLongPress(
                            ArticleToShare(
                                articleItem = article,
                                contentPosition = index,
                                listPosition = mainListIndex
                            )
                        )
                    },
                    isFavorite = favoriteArticlesIds.contains(component.article.id.toString())
                )

                // In the column layout each opener is followed by 16dp of space. The stacked
                // resolver adds none after an opener.
                Spacer(Modifier.height(16.dp))
            }

            // Article taps here go straight to navigation, and the strip view receives the
            // analytics callbacks and mainListIndex itself. "Show more" prefers the tag over the
            // section and does nothing when both are null.
            QueueComponent.QueueComponentType.ARTICLE_STRIP -> {
                component as ArticleStripComponent
                ArticleStripViewComponent(
                    articleStripComponent = component,
                    onArticleClick = { article ->
                        standardNavigator.onArticleNavigate(article.id)
                    },
                    onArticleLongPress = { article ->
                        stateComponentInteractionListener.onArticleLongPress(article)
                    },
                    onShowMoreClick = {
                        if (component.tag != null) {
                            standardNavigator.onTagNavigate(component.tag)
                        } else if (component.section != null) {
                            standardNavigator.onSectionNavigate(component.section)
                        }
                    },
                    mainListIndex = mainListIndex,
                    analyticsOnItemViewed = componentAnalyticsInteractionListener::analyticsOnItemViewed,
                    analyticsOnItemClick = componentAnalyticsInteractionListener::analyticsOnItemClick,
                )

                Spacer(Modifier.height(16.dp))
            }

            // Headings are drawn with no spacer before or after.
            QueueComponent.QueueComponentType.HEADING -> {
                HeaderViewComponent(headerComponent = component as HeaderComponent)
            }

            // Lists and feeds are expanded inline as one ArticleTabletColumn per article. In this
            // layout there is no load-more button, even for infinite feeds.
            QueueComponent.QueueComponentType.ARTICLE_LIST,
            QueueComponent.QueueComponentType.ARTICLE_FEED -> {
                component as ArticlesFeedComponent
                // The 8dp gap comes before the first article of the block.
                Spacer(Modifier.height(8.dp))
                // The position is the component index plus the article index. A feed at column
                // index 2 with three articles reports positions 2, 3 and 4 for view, click and
                // share.
                component.articles.forEachIndexed { listIndex, article ->
                    ArticleTabletColumn(
                        modifier = Modifier.detectAnalyticsOnItemViewed(
                            event = article.toItemInteractionEvent(
                                position = index + listIndex,
                                interactionType = ItemInteractionType.VIEW,
                                listMetadata = ListMetadata(
                                    page = mainListIndex
                                )
                            ),
                            onAnalyticsOnItemViewed = componentAnalyticsInteractionListener::analyticsOnItemViewed
                        ),
                        article = article,
                        showAuthors = component.showAuthors,
                        showDates = component.showDatePublished,
                        onArticleClick = { item ->
                            componentAnalyticsInteractionListener.analyticsOnItemClick(
                                item.toItemInteractionEvent(
                                    position = index + listIndex,
                                    interactionType = ItemInteractionType.CLICK,
                                    listMetadata = ListMetadata(
                                        page = mainListIndex
                                    )
                                )
                            )
                            standardNavigator.onArticleNavigate(item.id)
                        },
                        onLongPress = {
                            stateComponentInteractionListener.onArticleLongPress(
                                ArticleToShare(
                                    articleItem = it,
                                    contentPosition = index + listIndex,
                                    listPosition = mainListIndex
                                )
                            )
                        },
                        showPerex = showPerex,
                        isFavorite = favoriteArticlesIds.contains(article.id.toString())
                    )
                    // 18dp follows every article, including the last one in the block.
                    Spacer(Modifier.height(18.dp))
                }
            }

            // A BIG column (weight above 1) draws multi-links in the COLUMN_BIG style, and any
            // other column uses COLUMN_SMALL. Taps are forwarded as the inner link to the
            // navigator.
            QueueComponent.QueueComponentType.MULTI_LINK -> {
                component as MultiLinkComponent
                val context = LocalContext.current

                val multiLinkType = if (size == ColumnSize.BIG) {
                    MultiLinkParentType.COLUMN_BIG
                } else {
                    MultiLinkParentType.COLUMN_SMALL
                }
                MultiLinkViewComponent(
                    parentType = multiLinkType,
                    multiLinkComponent = component,
                    onLinkClick = { innerComponent ->
                        standardNavigator.onInnerMultilinkClick(
                            innerComponent
                        )
                    },
                    analyticsOnItemViewed = componentAnalyticsInteractionListener::analyticsOnItemViewed,
                    analyticsOnItemClick = componentAnalyticsInteractionListener::analyticsOnItemClick,
                    mainListIndex = mainListIndex
                )
            }

            // Choosing a section first logs a ListingFilterEvent with the dropdown title (empty if
            // null), the section name and a default PageMetadata. It then navigates to that
            // section.
            QueueComponent.QueueComponentType.SUBSECTION_LIST -> {
                component as SubSectionListComponent
                SectionDropDownViewComponent(
                    modifier = Modifier,
                    component = component,
                    onSectionClick = { section ->
                        componentAnalyticsInteractionListener.analyticsOnItemClick(
                            ListingFilterEvent(
                                filterMetadata = FilterMetadata(component.dropdownTitle.orEmpty(), section.name),
                                pageMetadata = PageMetadata()
                            )
                        )
                        standardNavigator.onSectionNavigate(section)
                    },
                    currentSectionId = currentSectionId
                )
            }

            // Each child of a nested block is drawn by the shared FeedComponentResolver in COLUMN
            // mode, not by this parser. Favorites and currentSectionId are not passed to it. A
            // null children list draws nothing.
            QueueComponent.QueueComponentType.NESTED_CONTENT -> {
                val nestedContentComponent = component as NestedContentComponent
                nestedContentComponent.components?.forEach {
                    FeedComponentResolver(
                        component = it,
                        type = FeedComponentsResolverType.COLUMN,
                        mainListIndex = mainListIndex,
                        isInMainNews = isInMainNews,
                        standardNavigator = standardNavigator,
                        componentAnalyticsInteractionListener = componentAnalyticsInteractionListener,
                        stateComponentInteractionListener = stateComponentInteractionListener
                    )
                }
            }

            else -> {}
        }
    }
}

/**
 * Single-column resolver used when the columns are stacked. The list itself is non-null, but its
 * entries may be null. Compared with ColumnsQueueParser, openers get no trailing spacer, article
 * lists and feeds go through ArticlesList with load-more support, nested content uses
 * NESTED_CONTENT mode, and multi-links use the QUEUE style followed by 16dp.
 */
@Composable
fun QueueComponentResolverForColumn(
    modifier: Modifier = Modifier,
    components: List<QueueComponent?>,
    currentSectionId: Int?,
    mainListIndex: Int,
    favoriteArticlesIds: List<String>,
    isInMainNews: Boolean,
    standardNavigator: StandardNavigator,
    componentAnalyticsInteractionListener: ComponentAnalyticsInteractionListener,
    stateComponentInteractionListener: StateComponentInteractionListener,
    onArticleFeedLoadMore: (ArticlesFeedComponent) -> Unit
) {
    // index runs over the whole merged list, so the first entry of the end column continues right
    // after the last entry of the start column.
    components.forEachIndexed { index, component ->
        when (component?.type) {
            QueueComponent.QueueComponentType.SIMPLE_OPENER -> {
                component as SimpleOpenerComponent
                val event = component.toItemInteractionEvent(
                    position = index,
                    interactionType = ItemInteractionType.VIEW,
                    listMetadata = ListMetadata(
                        page = mainListIndex
                    )
                )
                // Wiring matches the column opener: the VIEW event goes on the modifier, a click
                // logs a CLICK event and then navigates, and a long press sends an ArticleToShare.
                // Here the article id is passed through toString before navigation.
                SimpleOpenerInQueueView(
                    modifier = Modifier.detectAnalyticsOnItemViewed(
                        event = event,
                        onAnalyticsOnItemViewed = componentAnalyticsInteractionListener::analyticsOnItemViewed
                    ),
                    component = component,
                    onArticleClick = { article ->
                        componentAnalyticsInteractionListener.analyticsOnItemClick(
                            component.toItemInteractionEvent(
                                position = index,
                                interactionType = ItemInteractionType.CLICK,
                                listMetadata = ListMetadata(
                                    page = mainListIndex
                                )
                            )
                        )
                        standardNavigator.onArticleNavigate(article.id.toString())
                    },
                    onLongPressArticle = { article ->
                        stateComponentInteractionListener.onArticleLongPress(
                            ArticleToShare(
                                articleItem = article,
                                contentPosition = index,
                                listPosition = mainListIndex
                            )
                        )
                    },
                    isFavorite = favoriteArticlesIds.contains(component.article.id.toString())
                )
            }

            // Same strip wiring as in the column parser: "show more" goes to the tag if present,
            // otherwise to the section, otherwise nowhere.
            QueueComponent.QueueComponentType.ARTICLE_STRIP -> {
                component as ArticleStripComponent
                ArticleStripViewComponent(
                    articleStripComponent = component,
                    onArticleClick = { article ->
                        standardNavigator.onArticleNavigate(article.id.toString())
                    },
                    onArticleLongPress = { article ->
                        stateComponentInteractionListener.onArticleLongPress(article)
                    },
                    onShowMoreClick = {
                        if (component.tag != null) {
                            standardNavigator.onTagNavigate(component.tag)
                        } else if (component.section != null) {
                            standardNavigator.onSectionNavigate(component.section)
                        }
                    },
                    mainListIndex = mainListIndex,
                    analyticsOnItemViewed = componentAnalyticsInteractionListener::analyticsOnItemViewed,
                    analyticsOnItemClick = componentAnalyticsInteractionListener::analyticsOnItemClick
                )
                // 16dp separates the strip from whatever follows.
                Spacer(Modifier.height(16.dp))
            }

            QueueComponent.QueueComponentType.HEADING -> {
                HeaderViewComponent(headerComponent = component as HeaderComponent)
            }

            // ARTICLE_LIST and ARTICLE_FEED are handled the same way in this resolver.
            QueueComponent.QueueComponentType.ARTICLE_LIST,
            QueueComponent.QueueComponentType.ARTICLE_FEED -> {
                // Unlike the column layout, the whole feed is handed to ArticlesList together with
                // the favorites list. That view receives the analytics callbacks and mainListIndex
                // itself.
                component as ArticlesFeedComponent
                // The load-more button shows only for infinite feeds whose reachedLazyEnd value is
                // false. For example, isInfinite true with reachedLazyEnd false shows it, and
                // pressing it calls onArticleFeedLoadMore with this same component.
                // isLoadingMore's current value is passed in as well.
                ArticlesList(
                    articleFeed = component,
                    articles = component.articles,
                    showAuthors = component.showAuthors,
                    showDates = component.showDatePublished,
                    showLoadMoreButton = component.isInfinite && !component.reachedLazyEnd.value,
                    isLoadingMore = component.isLoadingMore.value,
                    onArticleClick = { article ->
                        standardNavigator.onArticleNavigate(article.id)
                    },
                    onLongPress = { article ->
                        stateComponentInteractionListener.onArticleLongPress(article)
                    },
                    onLoadMoreClick = {
                        onArticleFeedLoadMore(component)
                    },
                    mainListIndex = mainListIndex,
                    analyticsOnItemViewed = componentAnalyticsInteractionListener::analyticsOnItemViewed,
                    analyticsOnItemClick = componentAnalyticsInteractionListener::analyticsOnItemClick,
                    favoriteArticlesIds = favoriteArticlesIds
                )
            }

            // Nested children go to FeedComponentResolver in NESTED_CONTENT mode. A null children
            // list draws nothing.
            QueueComponent.QueueComponentType.NESTED_CONTENT -> {
                val nestedContentComponent = component as NestedContentComponent
                nestedContentComponent.components?.forEach {
                    FeedComponentResolver(
                        component = it,
                        type = FeedComponentsResolverType.NESTED_CONTENT,
                        mainListIndex = mainListIndex,
                        isInMainNews = isInMainNews,
                        standardNavigator = standardNavigator,
                        componentAnalyticsInteractionListener = componentAnalyticsInteractionListener,
                        stateComponentInteractionListener = stateComponentInteractionListener,
                    )
                }
            }

            // In the stacked layout, multi-links always use the QUEUE parent style, whatever the
            // column weights.
            QueueComponent.QueueComponentType.MULTI_LINK -> {
                component as MultiLinkComponent
                val context = LocalContext.current
                MultiLinkViewComponent(
                    parentType = MultiLinkParentType.QUEUE,
                    multiLinkComponent = component,
                    onLinkClick = { innerComponent ->
                        standardNavigator.onInnerMultilinkClick(innerComponent)
                    },
                    analyticsOnItemViewed = componentAnalyticsInteractionListener::analyticsOnItemViewed,
                    analyticsOnItemClick = componentAnalyticsInteractionListener::analyticsOnItemClick,
                    mainListIndex = mainListIndex
                )
                Spacer(Modifier.height(16.dp))
            }

            // Same behaviour as the column branch: log a ListingFilterEvent with the dropdown
            // title (empty if null) and the section name, then navigate. currentSectionId is
            // passed through to the dropdown.
            QueueComponent.QueueComponentType.SUBSECTION_LIST -> {
                component as SubSectionListComponent
                SectionDropDownViewComponent(
                    modifier = Modifier,
                    component = component,
                    onSectionClick = { section ->
                        componentAnalyticsInteractionListener.analyticsOnItemClick(
                            ListingFilterEvent(
                                filterMetadata = FilterMetadata(component.dropdownTitle.orEmpty(), section.name),
                                pageMetadata = PageMetadata()
                            )
                        )
                        standardNavigator.onSectionNavigate(section)
                    },
                    currentSectionId = currentSectionId
                )
            }

            else -> {}
        }
    }
}
