/*
 * Shows the detail of one text stream: the view model's screen state picks a full-screen loading
 * view, an error view with retry, or the loaded stream with its pinned and paged unpinned
 * messages. A collapsing top app bar is linked to scrolling through the nested-scroll connection.
 * It reads the same lazy list state that the stream component scrolls, so the bar can tell when
 * the title item is at the top. Both retry and refresh call getMessagesForStream on the view
 * model.
 */
package eu.inmite.prj.ct.ct24.android.features.flash.presentation.flashnewsdetail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.AnalyticsEvent
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.BaseComponentViewModel
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStream
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.asNavigator
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavController
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.Ct24CommonCollapsibleTopAppBar
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.textstream.TextStreamFullStreamComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.other.ComponentSupportViews
import eu.inmite.prj.ct.ct24.android.shared.presentation.state.ComponentScreenState
import eu.inmite.prj.ct.ct24.android.shared.presentation.ui.CommonErrorFullScreenMessageWithTryAgain
import eu.inmite.prj.ct.ct24.android.shared.presentation.ui.CommonLoadingFullScreen
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import org.koin.compose.viewmodel.koinViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FlashDetailScreen(
    standardNavController: StandardNavController,
    viewModel: FlashDetailViewModel = koinViewModel(),
) {
    // Collected as Compose state, so each new screen state emitted by the view model recomposes
    // the scaffold and picks a branch again.
    val screenState by viewModel.screenStateStream.collectAsState()
    val context = LocalContext.current
    val navigator = standardNavController.asNavigator(context)
    val topAppBarState = rememberTopAppBarState()
    // With enterAlways, the bar hides while the content scrolls up and comes back on any downward
    // scroll; the scaffold's nestedScroll modifier feeds it the scroll deltas.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topAppBarState)
    // Saveable so that after the activity is recreated, a refresh is still shown as an update and
    // not as a first load.
    var hasLoadedItemsOnce by rememberSaveable { mutableStateOf(false) }
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // derivedStateOf limits recomposition to the moments when the boolean flips, not every scroll
    // frame. It is true only while the first visible list item has the key "title".
    val isTitleVisible by remember {
        derivedStateOf {
            listState.layoutInfo.visibleItemsInfo.firstOrNull()?.key == "title"
        }
    }
    // Stays false until the list has laid out at least one item; the top bar gets it as
    // isListInitialized.
    val hasVisibleItems by remember {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.isNotEmpty() }
    }


    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            val title = screenState.textStream.data?.title ?: ""
            Ct24CommonCollapsibleTopAppBar(
                title = title,
                animateTitle = true,
                isTitleVisible = isTitleVisible,
                isListInitialized = hasVisibleItems,
                hasNavigateBack = true,
                navController = standardNavController.navController,
                scrollBehavior = scrollBehavior,
                navigateBackIconId = R.drawable.ic_close,
            )
        },
    ) {
        // Drawn in the scaffold content before the state branch, using the scaffold's bottom
        // inset, so it appears whatever the stream state is.
        ComponentSupportViews(
            viewModel as BaseComponentViewModel<ComponentScreenState>,
            screenState,
            it.calculateBottomPadding()
        )
        // Only the state of the stream itself picks the branch; any other State subtype falls into
        // the empty else branch and draws nothing.
        when (screenState.textStream) {
            is State.Loading -> {
                CommonLoadingFullScreen()
            }

            is State.Error -> {
                // Retry asks the view model to load the stream's messages again, the same action
                // as the refresh button in the loaded view.
                CommonErrorFullScreenMessageWithTryAgain(
                    modifier = Modifier,
                    onTryAgainClick = {
                        viewModel.getMessagesForStream()
                    },
                )
            }

            is State.Loaded ->
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = it.calculateTopPadding()),
                    color = CtTheme.colors.bg,
                ) {
                    // The paging flow may be missing; then both this value and refreshState are
                    // null and the stream component gets null unpinned messages.
                    val unpinnedMessagesLazy = screenState.unpinnedMessages?.collectAsLazyPagingItems()
                    val refreshState = unpinnedMessagesLazy?.loadState?.refresh

                    // Remember that items were loaded once, so later refreshes show as updates
                    LaunchedEffect(refreshState) {
                        // The effect restarts each time the refresh load state changes. The flag
                        // is set only when a refresh has finished with at least one item, so a
                        // first page with no items leaves it false.
                        if (unpinnedMessagesLazy?.loadState?.refresh is LoadState.NotLoading &&
                            (unpinnedMessagesLazy.itemCount) > 0
                        ) {
                            hasLoadedItemsOnce = true
                        }
                    }

                    // Example: on the first load, refresh is Loading but the flag is false, so
                    // isUpdating is false. After a load that yields 5 items the flag turns true,
                    // and the next Loading refresh gives true.
                    val isUpdating = unpinnedMessagesLazy?.loadState?.refresh == LoadState.Loading && hasLoadedItemsOnce
                    // If the loaded state holds no data, the lambda returns early and the surface
                    // stays empty.
                    val simpleStream = (screenState.textStream as State.Loaded<TextStream>).data ?: return@Surface
                    // The shared listState lets the top bar's title check follow this component's
                    // list. Analytics and interaction callbacks are routed to the view model.
                    TextStreamFullStreamComponent(
                        streamMode = simpleStream.mode,
                        streamTitle = simpleStream.title,
                        pinnedMessagesState = screenState.pinnedMessages,
                        unpinnedMessages = unpinnedMessagesLazy,
                        isRefreshing = isUpdating,
                        newMessageNumber = screenState.newMessagesNumber,
                        onRefreshClick = { viewModel.getMessagesForStream() },
                        lazyListState = listState,
                        coroutineScope = coroutineScope,
                        onLogPageViewEvent = { analyticsEvent: AnalyticsEvent ->
                            viewModel.logViewEvent(analyticsEvent)
                        },
                        perex = simpleStream.perex,
                        authors = simpleStream.authors,
                        standardNavigator = navigator,
                        componentAnalyticsInteractionListener = viewModel,
                        stateComponentInteractionListener = viewModel.stateComponentInteractionListener,
                    )
                }

            else -> {}
        }
    }
}
