/*
 * Turns a list of queue components into screen content for a news-style Compose list.
 * QueueComponentResolver walks the components in order and, depending on each component's type,
 * adds one or more entries to a lazy list. It wires each entry to three shared collaborators: the
 * navigator for moves to other screens, the state listener for long presses, video playback and
 * web view state, and the analytics listener for view and click events. Each handled component
 * gets a running index, which is combined with listPositionOffset to form the position reported to
 * analytics. MainOpenerResolver draws a single opener as the headline view outside the queue,
 * always at position 0.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue

import android.webkit.WebView
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleStripComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleToShare
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticlesFeedComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.HeaderComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.NestedContentComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.QueueColumnsComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.QueueComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.QueueComponent.QueueComponentType
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.SimpleOpenerComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.SubSectionListComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.SuperOpenerComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.UniversalOpenerComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.VideoStripComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.WeatherComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.WideOpenerComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.toItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ListingFilterEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.ktx.modifier.detectAnalyticsOnItemViewed
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.FilterMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.ComponentAnalyticsInteractionListener
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.StateComponentInteractionListener
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Section
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavigator
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.FeedComponentResolver
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.FeedComponentsResolverType
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.ArticlesListItems
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.HeaderViewComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.components.ArticleStripViewComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.components.MultiLinkParentType
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.components.MultiLinkViewComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.components.QueueColumnsViewComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.components.SectionDropDownViewComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.components.videostrip.VideoStripViewComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.opener.SimpleOpenerInQueueView
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.opener.SimpleOpenerMainView
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.opener.UniversalOpenerInQueueView
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.opener.UniversalOpenerMainView
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.opener.WideOpenerInQueueView
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.opener.WideOpenerMainView
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.opener.superopener.SuperOpenerInQueueView
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.opener.superopener.SuperOpenerMainView

/**
 * Runs while the lazy list is being built, not during composition, so it only registers entries;
 * each item block is composed later, when the list needs it. Most types add one item, and some add
 * a divider item after it. The feed type adds its own entries through ArticlesListItems. Each
 * component is cast to the subclass that matches its type value, so a component whose type and
 * class disagree fails the cast once its entry is built.
 */
fun LazyListScope.QueueComponentResolver(
    modifier: Modifier = Modifier,
    type: QueueResolverType,
    isTablet: Boolean,
    components: List<QueueComponent>,
    standardNavigator: StandardNavigator,
    currentSectionId: Int?,
    orientation: Int,
    listPositionOffset: Int,
    favoriteArticlesIds: List<String>,
    stateComponentsListener: StateComponentInteractionListener,
    componentAnalyticsInteractionListener: ComponentAnalyticsInteractionListener,
    onArticleFeedLoadMore: (ArticlesFeedComponent) -> Unit,
) {
    // Counts handled components, not lazy list entries: dividers and the feed's own rows do not
    // advance it, and types that fall to the empty else branch add nothing and are not counted.
    // For example, with [SIMPLE_OPENER, an unhandled type, HEADING], the opener gets index 0 and
    // the heading gets index 1.
    var renderedCount = 0
    // Each pass copies the counter into a val before the when. The item blocks and click lambdas
    // run later, after the loop has finished. If they captured the var, they would all see its
    // final value instead of their own position.
    components.forEach { component ->
        val index = renderedCount
        // Every branch that renders also increments renderedCount, and it does so outside its item
        // block. The count therefore advances as the list is built, not when an entry is composed.
        when (component.type) {
            QueueComponentType.SIMPLE_OPENER -> {
                item {
                    // The view event's position is index + listPositionOffset. For example, an
                    // offset of 1 and index 2 give position 3. The list metadata is pinned to
                    // mainListIndex 0.
                    SimpleOpenerInQueueView(
                        modifier = Modifier.detectAnalyticsOnItemViewed(
                            event = (component as SimpleOpenerComponent).toItemInteractionEvent(
                                position = index + listPositionOffset,
                                interactionType = ItemInteractionType.VIEW,
                                listMetadata = ListMetadata(mainListIndex = 0),
                            ),
                            onAnalyticsOnItemViewed = remember(componentAnalyticsInteractionListener) {
                                // Keyed on the listener, so the same function reference is kept
                                // across recompositions and is replaced only when the listener
                                // instance changes.
                                componentAnalyticsInteractionListener::analyticsOnItemViewed
                            },
                        ),
                        component = component,
                        onArticleClick = { article ->
                            component.let { simpleOpenerItem ->
                                componentAnalyticsInteractionListener.analyticsOnItemClick(
                                    event =
                                        simpleOpenerItem.toItemInteractionEvent(
                                            position = index + listPositionOffset,
                                            interactionType = ItemInteractionType.CLICK,
                                            listMetadata = ListMetadata(mainListIndex = 0),
                                        ),
                                )
                            }
                            standardNavigator.onArticleNavigate(article.id.toString())
                        },
                        onLongPressArticle = { article ->
                            stateComponentsListener.onArticleLongPress(
                                articleToShare = ArticleToShare(
                                    articleItem = article,
                                    contentPosition = index + listPositionOffset,
                                    0,
                                ),
                            )
                        },
                        isFavorite = favoriteArticlesIds.contains(component.article.id.toString()),
                    )
                }
                // Advanced after the item is registered, so the next handled component gets the
                // following index.
                renderedCount++
            }

            // The wide opener reports its view event from its article and its click event from the
            // component itself. The click event carries no list metadata here. After a click,
            // navigation uses the article id as a string.
            QueueComponentType.WIDE_OPENER -> {
                item {
                    // The long press shares the article with the same position as analytics, and
                    // with 0 as the third ArticleToShare argument.
                    WideOpenerInQueueView(
                        modifier = Modifier.detectAnalyticsOnItemViewed(
                            event = (component as WideOpenerComponent).article.toItemInteractionEvent(
                                position = index + listPositionOffset,
                                interactionType = ItemInteractionType.VIEW,
                                listMetadata = ListMetadata(mainListIndex = 0),
                            ),
                            onAnalyticsOnItemViewed = remember(componentAnalyticsInteractionListener) {
                                // Remembered per listener, as in the other openers, so the
                                // reference stays the same between recompositions.
                                componentAnalyticsInteractionListener::analyticsOnItemViewed
                            },
                        ),
                        wideOpenerComponent = component,
                        onOpenerClick = { article ->
                            component.let { wideOpenerItem ->
                                componentAnalyticsInteractionListener.analyticsOnItemClick(
                                    event =
                                        wideOpenerItem.toItemInteractionEvent(
                                            position = index + listPositionOffset,
                                            interactionType = ItemInteractionType.CLICK,
                                        ),
                                )
                            }
                            standardNavigator.onArticleNavigate(article.id.toString())
                        },
                        onLongPress = { article ->
                            stateComponentsListener.onArticleLongPress(
                                articleToShare = ArticleToShare(
                                    articleItem = article,
                                    contentPosition = index + listPositionOffset,
                                    0,
                                ),
                            )
                        },
                        isSavedToMy = favoriteArticlesIds.contains(component.article.id.toString()),
                    )
                }
                // The divider is a separate lazy entry. It shifts the lazy list's own indices but
                // not renderedCount, so analytics positions skip over dividers.
                item {
                    ListItemDivider()
                }
                renderedCount++
            }

            // Headings get no analytics or click handling; they only display the header component.
            QueueComponentType.HEADING -> {
                item {
                    HeaderViewComponent(
                        headerComponent = component as HeaderComponent,
                    )
                }
                renderedCount++
            }

            // The columns view receives the same collaborators and takes care of its own clicks,
            // analytics and feed loading. It is told it sits in the main news screen only when the
            // resolver type is NEWS. Its mainListIndex includes the offset.
            QueueComponentType.COLUMNS -> {
                item {
                    QueueColumnsViewComponent(
                        isTablet = isTablet,
                        columnsComponent = (component as QueueColumnsComponent),
                        currentSectionId = currentSectionId,
                        orientation = orientation,
                        mainListIndex = index + listPositionOffset,
                        favoriteArticlesIds = favoriteArticlesIds,
                        isInMainNews = type == QueueResolverType.NEWS,
                        standardNavigator = standardNavigator,
                        componentAnalyticsInteractionListener = componentAnalyticsInteractionListener,
                        stateComponentInteractionListener = stateComponentsListener,
                        onArticleFeedLoadMore = onArticleFeedLoadMore,
                    )
                }
                renderedCount++
            }

            QueueComponentType.ARTICLE_FEED -> {
                // Inside this with block, articles, showAuthors, isInfinite, reachedLazyEnd and
                // isLoadingMore all resolve on the feed component. The item callbacks forward
                // straight to the navigator and the state listener, without building opener-style
                // analytics events here.
                with(component as ArticlesFeedComponent) {
                    // ArticlesListItems is called straight from the list builder rather than
                    // inside item, so it adds its own entries to the LazyListScope. isLastBlock
                    // compares the component count with the number of handled components including
                    // this one. For example, with five components where the feed is the fifth and
                    // all four before it were handled types, index is 4 here and 5 == 4 + 1 holds.
                    // Loading more is offered only while isInfinite is set and
                    // reachedLazyEnd is false. onLoadMore hands back the whole feed component so
                    // the caller can tell which feed to extend.
                    ArticlesListItems(
                        articleFeed = this,
                        articles = articles,
                        showAuthors = showAuthors,
                        showDates = showDatePublished,
                        showLoadMoreButton = isInfinite && !reachedLazyEnd.value,
                        isLoadingMore = isLoadingMore.value,
                        onArticleClick = { article ->
                            standardNavigator.onArticleNavigate(article.id)
                        },
                        onLongPress = { articleItem ->
                            stateComponentsListener.onArticleLongPress(articleItem)
                        },
                        onLoadMoreClick = {
                            onArticleFeedLoadMore(this)
                        },
                        mainListIndex = index + listPositionOffset,
                        analyticsOnItemViewed = componentAnalyticsInteractionListener::analyticsOnItemViewed,
                        analyticsOnItemClick = componentAnalyticsInteractionListener::analyticsOnItemClick,
                        favoriteArticlesIds = favoriteArticlesIds,
                        isLast = (components.size) == (index + 1),
                    )
                }
                // Counted once, however many rows the feed added to the list.
                renderedCount++
            }

            // The strip's click and long-press callbacks are remembered per collaborator, so the
            // strip gets the same lambdas on each recomposition. The show-more callback is also
            // keyed on the component, so a new component rebuilds it with that component's tag and
            // section.
            QueueComponentType.ARTICLE_STRIP -> {
                item {
                    ArticleStripViewComponent(
                        articleStripComponent = component as ArticleStripComponent,
                        onArticleClick = remember(standardNavigator) {
                            { article: ArticleItem -> standardNavigator.onArticleNavigate(article.id) }
                        },
                        onArticleLongPress = remember(stateComponentsListener) {
                            { articleToShare: ArticleToShare ->
                                stateComponentsListener.onArticleLongPress(articleToShare)
                            }
                        },
                        onShowMoreClick = remember(component, standardNavigator) {
                            {
                                // A tag takes precedence over the section
                                with(component) {
                                    // When both tag and section are null, the show-more click does
                                    // nothing.
                                    if (tag != null) {
                                        standardNavigator.onTagNavigate(tag)
                                    } else if (section != null) {
                                        standardNavigator.onSectionNavigate(section)
                                    }
                                }
                                // Makes the remembered lambda return Unit, whatever the preceding
                                // if chain evaluates to.
                                Unit
                            }
                        },
                        mainListIndex = index + listPositionOffset,
                        analyticsOnItemViewed = remember(componentAnalyticsInteractionListener) {
                            { analyticsBuilder ->
                                componentAnalyticsInteractionListener.analyticsOnItemViewed(
                                    analyticsBuilder,
                                )
                            }
                        },
                        analyticsOnItemClick = remember(componentAnalyticsInteractionListener) {
                            { analyticsBuilder ->
                                componentAnalyticsInteractionListener.analyticsOnItemClick(
                                    analyticsBuilder,
                                )
                            }
                        },
                    )
                }
                // A divider follows the strip as its own entry, as it does after the wide opener.
                item {
                    ListItemDivider()
                }
                renderedCount++
            }

            // Video taps and audio-only taps both go to the state listener, which owns playback. A
            // header tap opens the video grid for the whole strip component. Button actions are
            // handed to the navigator to resolve.
            QueueComponentType.VIDEO_STRIP -> {
                item {
                    VideoStripViewComponent(
                        model = component as VideoStripComponent,
                        onVideoClick = remember(stateComponentsListener) {
                            { video: VideoDefinition ->
                                stateComponentsListener.onVideoClick(video)
                            }
                        },
                        onPlayAudioClick = remember(stateComponentsListener) {
                            { video: VideoDefinition ->
                                stateComponentsListener.onPlayAudioOnlyClick(video)
                            }
                        },
                        analyticsOnItemViewed = remember(componentAnalyticsInteractionListener) {
                            { analyticsBuilder ->
                                componentAnalyticsInteractionListener.analyticsOnItemViewed(
                                    analyticsBuilder,
                                )
                            }
                        },
                        analyticsOnItemClick = remember(componentAnalyticsInteractionListener) {
                            { analyticsBuilder ->
                                componentAnalyticsInteractionListener.analyticsOnItemClick(
                                    analyticsBuilder,
                                )
                            }
                        },
                        mainListIndex = index + listPositionOffset,
                        onHeaderClick = remember(standardNavigator) {
                            { videoStripComponent -> standardNavigator.onVideoGridNavigate(videoStripComponent) }
                        },
                        onVideoStripButtonClick =
                            remember(standardNavigator) {
                                { action -> standardNavigator.navigateOnVideoStripButtonClick(action) }
                            },
                    )
                }
                // A divider after the strip, which is not counted in renderedCount.
                item {
                    ListItemDivider()
                }
                renderedCount++
            }

            // A click on the universal opener is reported with the SEE_TOPIC interaction type
            // instead of CLICK. Navigation goes through the navigator's universal-opener handler,
            // not an article route.
            QueueComponentType.UNIVERSAL_OPENER -> {
                item {
                    // The view event and the click event both use index + listPositionOffset with
                    // list metadata 0, matching the other in-queue openers.
                    UniversalOpenerInQueueView(
                        modifier = Modifier.detectAnalyticsOnItemViewed(
                            event = (component as UniversalOpenerComponent).toItemInteractionEvent(
                                position = index + listPositionOffset,
                                interactionType = ItemInteractionType.VIEW,
                                listMetadata = ListMetadata(mainListIndex = 0),
                            ),
                            onAnalyticsOnItemViewed = remember(componentAnalyticsInteractionListener) {
                                componentAnalyticsInteractionListener::analyticsOnItemViewed
                            },
                        ),
                        universalOpenerComponent = component,
                        onOpenerClick = { universalOpener ->
                            component.let {
                                // The event is built from the opener passed to the click callback,
                                // not from the captured component.
                                componentAnalyticsInteractionListener.analyticsOnItemClick(
                                    event =
                                        universalOpener.toItemInteractionEvent(
                                            position = index + listPositionOffset,
                                            interactionType = ItemInteractionType.SEE_TOPIC,
                                            listMetadata = ListMetadata(mainListIndex = 0),
                                        ),
                                )
                            }
                            standardNavigator.onUniversalOpenerClick(universalOpener)
                        },
                    )
                }
                item {
                    ListItemDivider()
                }
                renderedCount++
            }

            // Only the view analytics are attached here. Favorites, navigation and both listeners
            // are passed down, so the super opener view handles its own clicks and long presses.
            QueueComponentType.SUPER_OPENER -> {
                item {
                    SuperOpenerInQueueView(
                        modifier = Modifier.detectAnalyticsOnItemViewed(
                            event = (component as SuperOpenerComponent).toItemInteractionEvent(
                                position = index + listPositionOffset,
                                interactionType = ItemInteractionType.VIEW,
                                listMetadata = ListMetadata(mainListIndex = 0),
                            ),
                            onAnalyticsOnItemViewed = remember(componentAnalyticsInteractionListener) {
                                componentAnalyticsInteractionListener::analyticsOnItemViewed
                            },
                        ),
                        superOpenerComponent = component,
                        favoriteArticlesIds = favoriteArticlesIds,
                        standardNavigator = standardNavigator,
                        componentAnalyticsInteractionListener = componentAnalyticsInteractionListener,
                        stateComponentInteractionListener = stateComponentsListener,
                    )
                }
                renderedCount++
            }

            // MultiLinkParentType.QUEUE tells the shared multi-link view that it is rendered
            // inside a queue. A link click passes the inner multilink to the navigator.
            QueueComponentType.MULTI_LINK -> {
                item {
                    MultiLinkViewComponent(
                        parentType = MultiLinkParentType.QUEUE,
                        multiLinkComponent = component as MultiLinkComponent,
                        onLinkClick =
                            remember(standardNavigator) {
                                { innerMultilink -> standardNavigator.onInnerMultilinkClick(innerMultilink) }
                            },
                        analyticsOnItemViewed = remember(componentAnalyticsInteractionListener) {
                            { analyticsBuilder ->
                                componentAnalyticsInteractionListener.analyticsOnItemViewed(
                                    analyticsBuilder,
                                )
                            }
                        },
                        analyticsOnItemClick = remember(componentAnalyticsInteractionListener) {
                            { analyticsBuilder ->
                                componentAnalyticsInteractionListener.analyticsOnItemClick(
                                    analyticsBuilder,
                                )
                            }
                        },
                        mainListIndex = index + listPositionOffset,
                    )
                }
                item {
                    ListItemDivider()
                }
                renderedCount++
            }

            // All nested components are composed inside one lazy entry, so they scroll as one
            // block and count as one index. When components is null, the entry is empty but still
            // counted.
            QueueComponentType.NESTED_CONTENT -> {
                item {
                    (component as NestedContentComponent).components?.forEach {
                        // Each nested component is resolved in NESTED_CONTENT mode. Its
                        // mainListIndex is the bare index, without listPositionOffset.
                        FeedComponentResolver(
                            component = it,
                            type = FeedComponentsResolverType.NESTED_CONTENT,
                            mainListIndex = index,
                            isInMainNews = type == QueueResolverType.NEWS,
                            standardNavigator = standardNavigator,
                            componentAnalyticsInteractionListener = componentAnalyticsInteractionListener,
                            stateComponentInteractionListener = stateComponentsListener,
                        )
                    }
                }
                renderedCount++
            }

            // The dropdown is given currentSectionId, which it receives along with the component.
            QueueComponentType.SUBSECTION_LIST -> {
                item {
                    // The click lambda is keyed on the listener, this component and the navigator,
                    // so it is rebuilt when any of them changes.
                    with(component as SubSectionListComponent) {
                        SectionDropDownViewComponent(
                            modifier = Modifier,
                            component = this,
                            onSectionClick = remember(componentAnalyticsInteractionListener, this, standardNavigator) {
                                { section: Section ->
                                    componentAnalyticsInteractionListener.analyticsOnItemClick(
                                        ListingFilterEvent(
                                            filterMetadata =
                                                FilterMetadata(
                                                    type = dropdownTitle.orEmpty(),
                                                    value = section.name,
                                                ),
                                            pageMetadata = PageMetadata(),
                                        ),
                                    )
                                    // The filter event is sent first, with the dropdown title as
                                    // the filter type and the section name as the value;
                                    // navigation to the chosen section comes after. When
                                    // dropdownTitle is null, orEmpty supplies the type instead.
                                    standardNavigator.onSectionNavigate(section)
                                }
                            },
                            currentSectionId = currentSectionId,
                        )
                    }
                }
                renderedCount++
            }

            // The WebView is looked up and stored through the state listener, keyed by the
            // component's url. A weather entry that scrolls away and is composed again can then
            // get back the view that was stored for that url.
            QueueComponentType.WEATHER_COMPONENT -> {
                item {
                    // getWebViewState is called each time this item is composed. setWebViewState
                    // is remembered per listener and component, so it always stores under the
                    // current component's url.
                    WeatherViewComponent(
                        modifier = Modifier,
                        weatherComponent = component as WeatherComponent,
                        view = stateComponentsListener.getWebViewState(component.url),
                        setWebViewState = remember(stateComponentsListener, component) {
                            { webView: WebView ->
                                stateComponentsListener.setWebViewState(
                                    component.url,
                                    webView,
                                )
                            }
                        },
                    )
                }
                // Unlike the other dividers, this one is inset by 16 dp on both sides.
                item {
                    ListItemDivider(
                        modifier = Modifier
                            .padding(horizontal = 16.dp),
                    )
                }
                // Counted once, even though two entries were added.
                renderedCount++
            }

            else -> {
            }
        }
    }
}

/**
 * A plain composable, not a list builder. It shows the chosen opener as a main-size view and
 * handles only the simple, wide, universal and super opener types; any other type renders nothing.
 * Analytics, favorites and navigation are wired the same way as in the queue, but with a fixed
 * position and no offset.
 */
@Composable
fun MainOpenerResolver(
    opener: QueueComponent,
    favoriteArticlesIds: List<String>,
    standardNavigator: StandardNavigator,
    componentAnalyticsInteractionListener: ComponentAnalyticsInteractionListener,
    stateComponentsListener: StateComponentInteractionListener,
) {
    // Both the analytics position and mainListIndex are 0. For example, a click on the simple
    // opener reports position 0 with mainListIndex 0, and a long press shares
    // ArticleToShare(article, 0, 0).
    val index = 0
    when (opener.type) {
        QueueComponentType.SIMPLE_OPENER -> {
            SimpleOpenerMainView(
                modifier = Modifier.detectAnalyticsOnItemViewed(
                    event = (opener as SimpleOpenerComponent).toItemInteractionEvent(
                        position = index,
                        interactionType = ItemInteractionType.VIEW,
                        listMetadata = ListMetadata(mainListIndex = index),
                    ),
                    onAnalyticsOnItemViewed = remember(componentAnalyticsInteractionListener) {
                        // Remembered per listener, so the modifier's callback reference stays the
                        // same across recompositions.
                        componentAnalyticsInteractionListener::analyticsOnItemViewed
                    },
                ),
                simpleOpener = opener,
                onClick = remember(componentAnalyticsInteractionListener, opener, standardNavigator) {
                    { article: ArticleItem ->
                        opener.let { simpleOpenerItem ->
                            componentAnalyticsInteractionListener.analyticsOnItemClick(
                                event =
                                    simpleOpenerItem.toItemInteractionEvent(
                                        position = index,
                                        interactionType = ItemInteractionType.CLICK,
                                        listMetadata = ListMetadata(mainListIndex = index),
                                    ),
                            )
                        }
                        // Passes the ArticleItem itself to the navigator, not its id as a string
                        // as the queue openers do.
                        standardNavigator.onArticleNavigate(article)
                    }
                },
                onLongPress = remember(stateComponentsListener) {
                    { articleItem: ArticleItem ->
                        stateComponentsListener.onArticleLongPress(
                            articleToShare = ArticleToShare(articleItem, index, index),
                        )
                    }
                },
                isAddedToFavorite = favoriteArticlesIds.contains(opener.article.id.toString()),
            )
        }

        // This is the same pattern as the simple opener, but here the view event is built from the
        // component, not from its article.
        QueueComponentType.WIDE_OPENER -> {
            WideOpenerMainView(
                modifier = Modifier.detectAnalyticsOnItemViewed(
                    event = (opener as WideOpenerComponent).toItemInteractionEvent(
                        position = index,
                        interactionType = ItemInteractionType.VIEW,
                        listMetadata = ListMetadata(mainListIndex = index),
                    ),
                    onAnalyticsOnItemViewed = remember(componentAnalyticsInteractionListener) {
                        // Remembered per listener, like the other main openers.
                        componentAnalyticsInteractionListener::analyticsOnItemViewed
                    },
                ),
                wideOpenerComponent = opener,
                onOpenerClick = remember(componentAnalyticsInteractionListener, opener, standardNavigator) {
                    { article ->
                        opener.let { wideOpenerItem ->
                            componentAnalyticsInteractionListener.analyticsOnItemClick(
                                event =
                                    wideOpenerItem.toItemInteractionEvent(
                                        position = index,
                                        interactionType = ItemInteractionType.CLICK,
                                        listMetadata = ListMetadata(mainListIndex = index),
                                    ),
                            )
                        }
                        // The click is reported before navigation, and navigation receives the
                        // article object.
                        standardNavigator.onArticleNavigate(article)
                    }
                },
                onLongPress = remember(stateComponentsListener) {
                    { articleItem ->
                        stateComponentsListener.onArticleLongPress(
                            articleToShare = ArticleToShare(articleItem, index, index),
                        )
                    }
                },
                isSavedToMy = favoriteArticlesIds.contains(opener.article.id.toString()),
            )
        }

        // The view event is reported with the VIEW type, and a click is reported with SEE_TOPIC.
        QueueComponentType.UNIVERSAL_OPENER -> {
            UniversalOpenerMainView(
                modifier = Modifier.detectAnalyticsOnItemViewed(
                    event = (opener as UniversalOpenerComponent).toItemInteractionEvent(
                        position = index,
                        interactionType = ItemInteractionType.VIEW,
                        listMetadata = ListMetadata(mainListIndex = index),
                    ),
                    onAnalyticsOnItemViewed = remember(componentAnalyticsInteractionListener) {
                        componentAnalyticsInteractionListener::analyticsOnItemViewed
                    },
                ),
                universalOpenerComponent = opener,
                onOpenerClick = remember(componentAnalyticsInteractionListener, opener, standardNavigator) {
                    { universalOpener ->
                        opener.let {
                            // The event is built from the captured opener; the callback argument
                            // is used only for navigation.
                            componentAnalyticsInteractionListener.analyticsOnItemClick(
                                event =
                                    opener.toItemInteractionEvent(
                                        position = index,
                                        interactionType = ItemInteractionType.SEE_TOPIC,
                                        listMetadata = ListMetadata(mainListIndex = index),
                                    ),
                            )
                        }
                        // Navigates through the universal-opener handler, using the opener the
                        // view passed to the callback.
                        standardNavigator.onUniversalOpenerClick(universalOpener)
                    }
                },
            )
        }

        // As in the queue, only the view analytics are attached here. The super opener view
        // receives the listeners and navigator and handles its own interactions.
        QueueComponentType.SUPER_OPENER -> {
            SuperOpenerMainView(
                modifier = Modifier.detectAnalyticsOnItemViewed(
                    event = (opener as SuperOpenerComponent).toItemInteractionEvent(
                        position = index,
                        interactionType = ItemInteractionType.VIEW,
                        listMetadata = ListMetadata(mainListIndex = index),
                    ),
                    onAnalyticsOnItemViewed = remember(componentAnalyticsInteractionListener) {
                        // Remembered per listener, so the modifier gets the same reference on each
                        // recomposition.
                        componentAnalyticsInteractionListener::analyticsOnItemViewed
                    },
                ),
                superOpenerComponent = opener,
                favoriteArticlesIds = favoriteArticlesIds,
                standardNavigator = standardNavigator,
                componentAnalyticsInteractionListener = componentAnalyticsInteractionListener,
                stateComponentInteractionListener = stateComponentsListener,
            )
        }

        else -> {
        }
    }
}
