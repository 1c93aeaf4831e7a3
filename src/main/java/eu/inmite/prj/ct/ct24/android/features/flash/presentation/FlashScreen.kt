/*
 * Shows live text streams as a screen with a collapsible top bar, a scrollable tab row with one
 * tab per stream, and the selected stream's messages below it. The view model's screen state
 * drives the whole screen. Its streamList decides whether tabs appear and whether the body shows
 * loading, an error or content. The selected stream id lives on the view model, while the tab
 * index lives in saved composable state, and the two are reconciled each time the list changes.
 * Choosing a tab first scrolls the message list to the top, then switches the index and asks the
 * view model for that stream's messages. ScreenContent turns the paged messages into the stream
 * component and decides when the refresh indicator shows.
 */
package eu.inmite.prj.ct.ct24.android.features.flash.presentation

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.flash.presentation.model.FlashScreenState
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.bottomMenuPadding
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.horizontalTabRowPaddingFlashNews
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.BaseComponentViewModel
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.StateComponentInteractionListener
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.asNavigator
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavController
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavigator
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.Ct24CommonCollapsibleTopAppBar
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.textstream.TextStreamFullStreamComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.other.ComponentSupportViews
import eu.inmite.prj.ct.ct24.android.shared.presentation.state.ComponentScreenState
import eu.inmite.prj.ct.ct24.android.shared.presentation.ui.CommonErrorHandlingComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.ui.CommonLoadingFullScreen
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Entry composable for the screen; the view model comes from Koin unless one is passed in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FlashScreen(
    standardNavController: StandardNavController,
    viewModel: FlashViewModel = koinViewModel(),
) {
    // collectAsState makes the screen recompose on every new FlashScreenState the view model
    // emits.
    val screenState: FlashScreenState = viewModel.screenStateStream.collectAsState().value

    val context = LocalContext.current
    val navigator = standardNavController.asNavigator(context)

    val topAppBarState = rememberTopAppBarState()
    // With enterAlways, the bar hides while content scrolls down and comes back on any upward
    // scroll; its collapsedFraction also drives the top bar colour below.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topAppBarState)

    // Saved across configuration changes. It becomes true only after a message refresh finishes
    // with at least one item, and it is reset on every stream switch, so the first load of a
    // stream never counts as a pull refresh.
    val hasLoadedItemsOnce = rememberSaveable { mutableStateOf(false) }

    // Index into streamList for the highlighted tab; after a reload it can point past the end of a
    // shorter list, which the indicator and ScreenContent both guard against.
    val tabIndex = rememberSaveable { mutableStateOf(0) }
    val streamList = screenState.streamList.data

    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // Runs on first composition and whenever streamList changes. Example: the selected id is "b"
    // and the list is [a, b, c], so searchedIndex is 1 and only the tab moves. If the id is null
    // or missing from the list, the screen falls back to the first stream. A null list also gives
    // -1, which resets the tab, but no stream is selected.
    LaunchedEffect(streamList) {
        val selectedStreamId = viewModel.selectedStreamId
        val searchedIndex = streamList?.indexOfFirst { it.id == selectedStreamId } ?: -1
        // When the id is found and already matches tabIndex, nothing happens, so a reload that
        // keeps the same selection does not refetch messages.
        if (searchedIndex != -1 && searchedIndex != tabIndex.value) {
            tabIndex.value = searchedIndex
        } else if (selectedStreamId == null || searchedIndex == -1) {
            tabIndex.value = 0
            hasLoadedItemsOnce.value = false

            // The view model is only told to switch when the first stream has a non-null id.
            streamList?.getOrNull(0)?.id?.let { firstTabId ->
                viewModel.selectedStreamId = firstTabId
                viewModel.getMessagesForStream()
                viewModel.clearWebViewStates()
            }
        }
    }

    // nestedScroll lets scrolling in the content collapse and expand the top app bar.
    Scaffold(
        modifier = Modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .testTag("flash_screen"),
        topBar = {
            val containerColor by
                animateColorAsState(
                    lerp(
                        CtTheme.colors.bg,
                        CtTheme.colors.surface,
                        FastOutLinearInEasing.transform(scrollBehavior.state.collapsedFraction),
                    ),
                    spring(stiffness = Spring.StiffnessMediumLow),
                    label = "",
                )

            Column(modifier = Modifier.background(containerColor)) {
                // The bar is transparent, so the Column's animated background shows through both
                // the bar and the tabs. It blends from bg at collapsedFraction 0 to surface at 1,
                // eased by FastOutLinearIn.
                Ct24CommonCollapsibleTopAppBar(
                    title = stringResource(id = R.string.flash_news_header_long),
                    navController = standardNavController.navController,
                    scrollBehavior = scrollBehavior,
                    containerColor = Color.Transparent,
                    scrolledContainerColor = Color.Transparent,
                )

                // isNullOrEmpty also smart-casts streamList to non-null for the forEachIndexed
                // below; with no streams, no tab row is drawn.
                if (!streamList.isNullOrEmpty()) {
                    Box(contentAlignment = Alignment.TopStart) {
                        // Aligned to the bottom of the Box, the divider draws as a line under the
                        // transparent tab row.
                        HorizontalDivider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter),
                        )
                        ScrollableTabRow(
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("carousel"),
                            selectedTabIndex = tabIndex.value,
                            containerColor = Color.Transparent,
                            indicator = { tabPositions ->
                                if (tabIndex.value < tabPositions.size) {
                                    // The guard above skips the indicator while tabIndex is
                                    // outside tabPositions. The width is half the tab's content
                                    // width (an 80.dp title gives a 40.dp indicator) and animates
                                    // when moving between tabs of different widths.
                                    val tabWidth by animateDpAsState(
                                        tabPositions[tabIndex.value].contentWidth / 2,
                                        label = "",
                                    )
                                    TabRowDefaults.PrimaryIndicator(
                                        modifier = Modifier.tabIndicatorOffset(tabPositions[tabIndex.value]),
                                        width = tabWidth,
                                        color = CtTheme.colors.accent,
                                    )
                                }
                            },
                            edgePadding = CtTheme.windowSize.horizontalTabRowPaddingFlashNews,
                        ) {
                            // Tabs are emitted in list order, so a tab's index is the same as its
                            // stream's position in streamList.
                            streamList.forEachIndexed { index, stream ->
                                Tab(
                                    modifier = Modifier.testTag("carousel_tab"),
                                    selected = tabIndex.value == index,
                                    selectedContentColor = CtTheme.colors.accent,
                                    unselectedContentColor = CtTheme.colors.onBg,
                                    text = {
                                        Text(
                                            text = stream.title,
                                            style = CtTheme.typography.body16semibold,
                                        )
                                    },
                                    onClick = {
                                        scope.launch {
                                            // The list scrolls to the top before the switch.
                                            // invokeOnCompletion also runs if the scroll is
                                            // cancelled, so the tab still changes in that case.
                                            listState.scrollToItem(0)
                                        }.invokeOnCompletion {
                                            // A stream with a null id still moves the highlight,
                                            // but it leaves selectedStreamId unchanged and loads
                                            // nothing.
                                            tabIndex.value = index
                                            hasLoadedItemsOnce.value = false

                                            stream.id?.let {
                                                viewModel.selectedStreamId = it
                                                viewModel.getMessagesForStream()
                                                viewModel.clearWebViewStates()
                                            }
                                        }
                                    },
                                )
                            }
                        }
                    }
                }
            }
        },
    ) { insets ->
        ComponentSupportViews(
            viewModel = viewModel as BaseComponentViewModel<ComponentScreenState>,
            state = screenState,
            bottomPadding = insets.calculateBottomPadding(),
        )

        // The top inset padding starts the content below the top bar and tabs.
        Surface(
            modifier = Modifier
                .background(CtTheme.colors.bg)
                .padding(top = insets.calculateTopPadding())
                .fillMaxSize()
                .bottomMenuPadding(),

            ) {
            // Cross-fades whenever the stream list state changes between loading, error and
            // loaded; any other State renders nothing.
            Crossfade(
                modifier = Modifier
                    .background(CtTheme.colors.bg)
                    .fillMaxSize(),
                targetState = screenState.streamList,
                label = "",
            ) { streamListState ->
                when (streamListState) {
                    is State.Loading -> {
                        CommonLoadingFullScreen()
                    }
                    is State.Error -> {
                        // Try again refetches the whole screen through fetchData, not only the
                        // current stream's messages.
                        CommonErrorHandlingComponent(
                            modifier = Modifier.fillMaxSize(),
                            error = streamListState.error,
                            onTryAgainClick = { viewModel.fetchData() },
                            analyticsOnErrorLog = { errorEvent -> viewModel.logEvent(errorEvent) },
                        )
                    }
                    is State.Loaded -> {
                        // hasLoadedItemsOnce is passed as MutableState so ScreenContent can set
                        // it, while tabIndex is passed only as its current value.
                        ScreenContent(
                            navigator = navigator,
                            model = viewModel,
                            state = screenState,
                            hasLoadedItemsOnce = hasLoadedItemsOnce,
                            tabIndex = tabIndex.value,
                            scope = scope,
                            lazyListState = listState,
                            stateComponentInteractionListener = viewModel.stateComponentInteractionListener,
                        )
                    }
                    else -> {
                    }
                }
            }
        }
    }
}

/**
 * Renders the selected stream's header data, pinned messages and paged unpinned messages, using
 * state owned by FlashScreen.
 */
@Composable
private fun ScreenContent(
    navigator: StandardNavigator,
    model: FlashViewModel,
    state: FlashScreenState,
    hasLoadedItemsOnce: MutableState<Boolean>,
    tabIndex: Int,
    scope: CoroutineScope,
    lazyListState: LazyListState,
    stateComponentInteractionListener: StateComponentInteractionListener,
) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxSize()) {
        // When the state has no paging flow, streamMessages stays null and no refresh state is
        // tracked.
        val streamMessages = state.selectedStreamUnpinnedMessages?.collectAsLazyPagingItems()
        val refreshState = streamMessages?.loadState?.refresh

        // Keyed on the refresh LoadState. Example: a first load goes Loading, then NotLoading with
        // 20 items, which sets the flag, so only later refreshes count as pull refreshes. A load
        // that returns 0 items leaves the flag false.
        LaunchedEffect(refreshState) {
            if (streamMessages?.loadState?.refresh is LoadState.NotLoading && streamMessages.itemCount > 0) {
                hasLoadedItemsOnce.value = true
            }
        }

        // A stream's first load is shown by the component itself, not as a refresh; only reloads
        // after items were shown report isRefreshing.
        val isRefreshing = refreshState == LoadState.Loading && hasLoadedItemsOnce.value

        val list = state.streamList.data
        // Without streams, the column stays empty.
        if (!list.isNullOrEmpty()) {
            // tabIndex may briefly fall outside list after a reload, so the first stream is shown
            // until the effect in FlashScreen updates the tab.
            val selectedTab = list.getOrNull(tabIndex) ?: list[0]

            // The refresh action reloads the currently selected stream through
            // getMessagesForStream; all tab-specific texts come from selectedTab.
            TextStreamFullStreamComponent(
                stateComponentInteractionListener = stateComponentInteractionListener,
                componentAnalyticsInteractionListener = model,
                standardNavigator = navigator,
                isRefreshing = isRefreshing,
                streamMode = selectedTab.mode,
                streamTitle = selectedTab.title,
                pinnedMessagesState = state.selectedStreamPinnedMessages,
                unpinnedMessages = streamMessages,
                newMessageNumber = state.newMessagesNumber,
                onRefreshClick = { model.getMessagesForStream() },
                lazyListState = lazyListState,
                coroutineScope = scope,
                onLogPageViewEvent = { pageViewEvent -> model.logViewEvent(pageViewEvent) },
                perex = selectedTab.perex,
                authors = selectedTab.authors,
            )
        }
    }
}
