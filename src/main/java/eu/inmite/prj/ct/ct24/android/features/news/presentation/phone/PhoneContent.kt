/*
 * Builds the phone layout of the news screen: an optional stale-data banner above a Scaffold whose
 * pull-to-refresh body is one lazy list of news components. When the state carries a main opener,
 * the layout changes. The list gains a measured hero item and a sticky section menu, a
 * scroll-driven AnimatedHeroState is created from the list state and the hero's measured height,
 * and that hero state drives the toolbar, the top gradient and the menu offset. Both the
 * disclaimer's retry and the pull gesture call forceRefresh on the view model.
 */
package eu.inmite.prj.ct.ct24.android.features.news.presentation.phone

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import eu.inmite.prj.ct.ct24.android.features.news.presentation.AnimatedToolbarMobile
import eu.inmite.prj.ct.ct24.android.features.news.presentation.AnimatedToolbarWithMenu
import eu.inmite.prj.ct.ct24.android.features.news.presentation.NewsScreenState
import eu.inmite.prj.ct.ct24.android.features.news.presentation.NewsViewModel
import eu.inmite.prj.ct.ct24.android.features.news.presentation.OldDataDisclaimer
import eu.inmite.prj.ct.ct24.android.features.news.presentation.SectionMenuMobile
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.statusBarHeight
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.toDp
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.BaseComponentViewModel
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavigator
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.MainOpenerResolver
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.QueueComponentResolver
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.QueueResolverType
import eu.inmite.prj.ct.ct24.android.shared.presentation.other.ComponentSupportViews
import eu.inmite.prj.ct.ct24.android.shared.presentation.other.PullToRefreshBoxWithIndicator
import eu.inmite.prj.ct.ct24.android.shared.presentation.state.ComponentScreenState
import eu.inmite.prj.ct.ct24.android.ui.state.AnimatedHeroState
import eu.inmite.prj.ct.ct24.android.ui.state.rememberAnimatedHeroState
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.views.TopSafetyGradient
import eu.inmite.prj.ct.ct24.android.utils.appstate.AppState

@Composable
fun PhoneContent(
    standardNavigator: StandardNavigator,
    viewModel: NewsViewModel,
    state: NewsScreenState,
    appState: AppState,
) {
    // The saver keeps the scroll position across configuration changes, so the hero animation
    // resumes from the same offset instead of the top.
    val listState = rememberSaveable(saver = LazyListState.Saver) { LazyListState() }

    // This is null whenever there is no main opener. Every later `heroState!!` sits inside a
    // `mainOpener != null` branch, so the assertion only runs when this has been set.
    var heroState: AnimatedHeroState? = null

    // This starts at 0.dp until the hero item is first measured, so the first hero state is built
    // with a zero height. It is rewritten from onSizeChanged below, which recomposes and feeds the
    // real height in.
    val openerHeight = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    // The hero state is remembered only while an opener exists, so toggling mainOpener adds or
    // removes this call from composition.
    if (state.mainOpener != null) {
        heroState = rememberAnimatedHeroState(listState, openerHeight.value)
    }

    Column(
        modifier = Modifier
            .animateContentSize()
            .testTag("mobile_main_page_content"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This sits above the Scaffold in the Column, so when refreshFailed is true the banner
        // pushes the whole screen down and animateContentSize animates the change.
        AnimatedVisibility(
            visible = state.refreshFailed,
        ) {
            OldDataDisclaimer(
                modifier = Modifier
                    .zIndex(1f)
                    .fillMaxWidth()
                    .background(CtTheme.colors.surface)
                    .padding(top = LocalContext.current.statusBarHeight().toDp())
                    .padding(horizontal = 16.dp, vertical = 19.dp),
                onTryAgainClick = { viewModel.forceRefresh() }
            )
        }

        Scaffold(
            topBar = {
                if (state.mainOpener != null) {
                    // With an opener, the toolbar is driven by the hero state; without one, it
                    // uses the plain menu toolbar tied only to the list state.
                    AnimatedToolbarMobile(heroState!!, listState)
                } else {
                    AnimatedToolbarWithMenu(state, standardNavigator, listState)
                }

            }
        ) { paddingValues ->
            ComponentSupportViews(
                viewModel = viewModel as BaseComponentViewModel<ComponentScreenState>,
                state = state,
                bottomPadding = paddingValues.calculateBottomPadding()
            )

            PullToRefreshBoxWithIndicator(
                modifier = Modifier
                    .background(CtTheme.colors.bg)
                    .padding(top = if (state.mainOpener == null) paddingValues.calculateTopPadding() else 0.dp)
                    .fillMaxSize(),
                isRefreshing = state.isContentRefreshing,
                onRefresh = {
                    viewModel.forceRefresh()
                }
            ) {

                if (state.mainOpener != null) {
                    // The gradient fades inversely to safetyAlpha. For example, a safetyAlpha of
                    // 0.25 gives a gradient alpha of 0.75.
                    TopSafetyGradient(Modifier.fillMaxWidth().align(Alignment.TopCenter).zIndex(1f).alpha(1 - heroState!!.safetyAlpha.value.toFloat()))
                }

                // This is read here because the LazyColumn content lambda is a LazyListScope
                // builder, not a composable, so composition locals cannot be read inside it.
                val orientation = LocalConfiguration.current.orientation
                LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {

                    if (state.mainOpener != null) {
                        // The distinct contentType values keep the hero and the sticky menu from
                        // being recycled as feed components.
                        item(contentType = "hero") {
                            Box(modifier = Modifier
                                .fillMaxWidth().onSizeChanged {
                                    // Pixels become dp through the current density. For example,
                                    // 600 px at density 2.0 stores 300.dp, which then flows into
                                    // rememberAnimatedHeroState on the next recomposition.
                                    openerHeight.value = with(density) { it.height.toDp() }
                                }, contentAlignment = Alignment.TopStart) {
                                MainOpenerResolver(
                                    opener = state.mainOpener,
                                    favoriteArticlesIds = appState.savedArticles?.map { it.id } ?: emptyList(),
                                    standardNavigator = standardNavigator,
                                    stateComponentsListener = viewModel.stateComponentInteractionListener,
                                    componentAnalyticsInteractionListener = viewModel,
                                )
                            }
                        }

                        // The menu pins at the top once the hero scrolls away. It is shifted by
                        // menuOffset, truncated to whole pixels by toInt, so 12.7 becomes 12.
                        stickyHeader(content = {
                            Column(
                                modifier = Modifier
                                    .offset { IntOffset(0, heroState!!.menuOffset.value.toInt()) }
                                    .zIndex(1f),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                SectionMenuMobile(state, standardNavigator, heroState!!)
                            }
                        }, contentType = "sticky")
                    }

                    // If either data or its components list is null, no feed items are added, and
                    // only the hero and menu (when present) appear.
                    state.content.data?.components?.let {

                        // The unnamed Int argument is 2 with a main opener and 1 without. Saved
                        // articles are reduced to their ids, and an empty list is passed when
                        // savedArticles is null.
                        this.QueueComponentResolver(
                            modifier = Modifier,
                            type = QueueResolverType.NEWS,
                            false,
                            components = it,
                            standardNavigator = standardNavigator,
                            null,
                            orientation = orientation,
                            if (state.mainOpener != null) 2 else 1,
                            favoriteArticlesIds = appState.savedArticles?.map { it.id } ?: emptyList(),
                            stateComponentsListener = viewModel.stateComponentInteractionListener,
                            componentAnalyticsInteractionListener = viewModel,
                            onArticleFeedLoadMore = viewModel::onArticleFeedLoadMore,
                        )
                    }

                }

            }
        }
    }
}


/**
 * This takes the lazy list state and the opener height in dp, the same pair PhoneContent passes
 * while a main opener is present.
 */
@Composable
private fun rememberAnimatedHeroState(
    listState: LazyListState,
    openerHeight: Dp,
): AnimatedHeroState {
    return rememberAnimatedHeroState(
        listState = listState,
        openerHeight = openerHeight,
    )
}
