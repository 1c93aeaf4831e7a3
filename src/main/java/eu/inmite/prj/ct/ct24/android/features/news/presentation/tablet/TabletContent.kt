/*
 * Draws the tablet news screen from a NewsScreenState: an animated disclaimer strip sits above a
 * Scaffold whose toolbar and pull-to-refresh list share one LazyListState. Data flows one way,
 * from state into the opener and queue resolvers, while user actions such as try again, pull to
 * refresh, load more and component taps go back to NewsViewModel. On the Expanded window size the
 * disclaimer and the list both shift right by 80 dp. Saved article ids from AppState become the
 * favourite ids for both the opener and the queue.
 */
package eu.inmite.prj.ct.ct24.android.features.news.presentation.tablet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import eu.inmite.prj.ct.ct24.android.features.news.presentation.AnimatedToolbarWithMenu
import eu.inmite.prj.ct.ct24.android.features.news.presentation.NewsScreenState
import eu.inmite.prj.ct.ct24.android.features.news.presentation.NewsViewModel
import eu.inmite.prj.ct.ct24.android.features.news.presentation.OldDataDisclaimer
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalPadding
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isTablet
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.statusBarHeight
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.toDp
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.BaseComponentViewModel
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavigator
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.MainOpenerResolver
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.QueueComponentResolver
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.QueueResolverType
import eu.inmite.prj.ct.ct24.android.shared.presentation.other.ComponentSupportViews
import eu.inmite.prj.ct.ct24.android.shared.presentation.other.PullToRefreshBoxWithIndicator
import eu.inmite.prj.ct.ct24.android.shared.presentation.state.ComponentScreenState
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.utils.appstate.AppState

@Composable
fun TabletContent(
    standardNavigator: StandardNavigator,
    state: NewsScreenState,
    viewModel: NewsViewModel,
    appState: AppState
) {
    // One remembered list state is handed to both AnimatedToolbarWithMenu and the LazyColumn, so
    // the toolbar can follow the list's scroll position, and the position survives recomposition.
    val listState = rememberLazyListState()
    // animateContentSize animates the Column's height when the disclaimer appears or hides, so the
    // Scaffold below slides instead of jumping.
    Column(modifier = Modifier.animateContentSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The disclaimer strip exists only while refreshFailed is true, and it animates in and
        // out.
        AnimatedVisibility(visible = state.refreshFailed) {
            // The start padding stacks on top of the window-size horizontal padding. On Expanded
            // the left inset is the horizontal padding plus 80 dp, which matches the offset given
            // to the refresh box below, so both stay aligned.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(CtTheme.colors.surface)
                    .padding(horizontal = CtTheme.windowSize.getHorizontalPadding())
                    .padding(
                        start = if (CtTheme.windowSize == WindowSize.Expanded)
                            80.dp
                        else {
                            0.dp
                        }
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                // The context is needed only to read the status bar height, which statusBarHeight
                // returns and toDp converts.
                val context = LocalContext.current
                // The top padding of one status bar height keeps the message below the system bar,
                // and zIndex 1 draws it above the other children of the Box. Try again calls the
                // same forceRefresh as pull to refresh.
                OldDataDisclaimer(
                    modifier = Modifier
                        .zIndex(1F)
                        .fillMaxWidth()
                        .padding(top = context.statusBarHeight().toDp())
                        .padding(vertical = 10.dp),
                    onTryAgainClick = { viewModel.forceRefresh() },
                )
            }
        }
        // The Scaffold measures the topBar and reports it through contentPadding. The top part
        // offsets the refresh box and the bottom part goes to ComponentSupportViews.
        Scaffold(
            topBar = {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // The toolbar gets the same listState that drives the LazyColumn below.
                    AnimatedToolbarWithMenu(
                        state = state,
                        standardNavigator = standardNavigator,
                        listState = listState,
                    )
                }
            },
            content = { contentPadding ->
                ComponentSupportViews(
                    viewModel = viewModel as BaseComponentViewModel<ComponentScreenState>,
                    state = state,
                    bottomPadding = contentPadding.calculateBottomPadding()
                )
                val contentRefreshing = state.isContentRefreshing

                PullToRefreshBoxWithIndicator(
                    isRefreshing = contentRefreshing,
                    onRefresh = { viewModel.forceRefresh() },
                    modifier = Modifier
                        .background(CtTheme.colors.bg)
                        .padding(
                            // offset the content on expanded window sizes:
                            start = if (CtTheme.windowSize == WindowSize.Expanded) 80.dp else 0.dp
                        )
                        .padding(top = contentPadding.calculateTopPadding())
                        .fillMaxSize()
                        .testTag("tablet_main_page_content"),
                ) {
                    // isTablet and orientation are read each time the refresh box content composes
                    // and are passed to QueueComponentResolver, so a rotation recomposes the queue
                    // with the new value.
                    val context = LocalContext.current
                    val isTablet = context.isTablet()
                    val orientation = LocalConfiguration.current.orientation
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                    ) {
                        // The opener slot always comes first in the list. It draws nothing when
                        // mainOpener is null. A null savedArticles list gives an empty favourites
                        // list.
                        item {
                            state.mainOpener?.let {
                                MainOpenerResolver(
                                    opener = it,
                                    favoriteArticlesIds = appState.savedArticles?.map { it.id }
                                        .orEmpty(),
                                    standardNavigator = standardNavigator,
                                    componentAnalyticsInteractionListener = viewModel,
                                    stateComponentsListener = viewModel.stateComponentInteractionListener
                                )
                            }
                        }
                        // QueueComponentResolver runs inside the LazyColumn's item scope and adds
                        // its items after the opener slot. Nothing is added when the content data
                        // or its components are null. listPositionOffset is 1 when an opener
                        // exists, so with an opener the first queue component is given offset 1,
                        // and 0 without one. Load-more requests go straight to
                        // onArticleFeedLoadMore.
                        state.content.data?.components?.let { components ->
                            QueueComponentResolver(
                                modifier = Modifier,
                                type = QueueResolverType.NEWS,
                                isTablet = isTablet,
                                components = components,
                                standardNavigator = standardNavigator,
                                currentSectionId = null,
                                orientation = orientation,
                                listPositionOffset = if (state.mainOpener != null) 1 else 0,
                                favoriteArticlesIds = appState.savedArticles?.map { it.id }.orEmpty(),
                                stateComponentsListener = viewModel.stateComponentInteractionListener,
                                componentAnalyticsInteractionListener = viewModel,
                                onArticleFeedLoadMore = viewModel::onArticleFeedLoadMore
                            )
                        }
                    }
                }
            },
        )
    }
}
