/*
 * Renders a news queue (section) detail screen from the view model's screen state and the app
 * state. The state's content picks one of three views: a bare top bar while loading, the full list
 * when loaded, or an error panel with retry. The loaded view wires a collapsing top bar,
 * pull-to-refresh, an old-data disclaimer and a sub-section picker dialog to view-model calls.
 * Analytics go out from two one-shot effects when the screen and then its loaded content enter
 * composition. Dialog visibility is driven only by state: setting or clearing the dialog data in
 * the view model opens or closes it.
 */
package eu.inmite.prj.ct.ct24.android.features.news.presentation.queue

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.toChartbeatViewEvent
import eu.inmite.prj.ct.ct24.android.features.news.presentation.OldDataDisclaimer
import eu.inmite.prj.ct.ct24.android.features.news.presentation.queue.model.QueueDetailScreenState
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ListingFilterEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.SectionViewEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.FilterMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isTablet
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.statusBarHeight
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.toDp
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.BaseComponentViewModel
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.asNavigator
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavController
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavigator
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.Ct24CommonTopAppBar
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.Ct24MediumCollapsibleTopAppBar
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ToolbarDropdownButton
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.ChooseSectionDialog
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.QueueComponentResolver
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.QueueResolverType
import eu.inmite.prj.ct.ct24.android.shared.presentation.other.ComponentSupportViews
import eu.inmite.prj.ct.ct24.android.shared.presentation.other.PullToRefreshBoxWithIndicator
import eu.inmite.prj.ct.ct24.android.shared.presentation.state.ComponentScreenState
import eu.inmite.prj.ct.ct24.android.shared.presentation.ui.CommonErrorHandlingComponent
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.utils.appstate.AppState
import eu.inmite.prj.ct.ct24.android.utils.appstate.AppStateManager
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * Entry composable; the view model and app state manager come from Koin by default, while the nav
 * controller must be passed in and is used for back navigation and for building the navigator.
 */
@Composable
fun QueueDetailScreen(
    viewModel: QueueDetailViewModel = koinViewModel(),
    standardNavController: StandardNavController,
    appStateManager: AppStateManager = koinInject()
) {
    /** Observe screen state. */
    val screenState by viewModel.screenStateStream.collectAsState()
    // App state is collected only so the list can mark saved articles by their ids.
    val appState by appStateManager.appStateStream.collectAsState()
    val context = LocalContext.current
    // One navigator built from the controller and current context is shared by the list and the
    // section dialog.
    val navigator = standardNavController.asNavigator(context)

    // The key is Unit, so the section view is logged once per entry into composition, whatever
    // state the content is in. Recomposition does not log it again, so interaction is always true
    // here.
    LaunchedEffect(Unit) {
        viewModel.logViewEvent(
            event = SectionViewEvent(
                pageMetadata = viewModel.analyticsGetPageMetadata(),
                interaction = true
            )
        )
    }

    // Each new content value crossfades from the previous view; the branches switch on the State
    // subtype, and any other subtype renders nothing.
    Crossfade(targetState = screenState.content, label = "") {
        when (it) {

            is State.Loading -> {
                // While loading, only a back-capable top bar with an empty title is shown and the
                // body stays empty.
                Scaffold(
                    topBar = {
                        Ct24CommonTopAppBar(
                            title = "",
                            hasNavigateBack = true,
                            navController = standardNavController.navController
                        )
                    }
                ) {}
            }

            is State.Loaded -> {
                // The whole screen state is passed rather than the crossfade's value, because the
                // loaded view also needs the refresh flags, queue details and dialog data.
                ScreenContent(
                    controller = standardNavController,
                    navigator = navigator,
                    model = viewModel,
                    state = screenState,
                    appState = appState
                )
            }

            is State.Error -> {
                // On error the panel sits below the top bar using only its top padding; retry
                // calls fetchData and the panel's own error logging is routed to the view model.
                Scaffold(
                    topBar = {
                        Ct24CommonTopAppBar(
                            title = "",
                            hasNavigateBack = true,
                            navController = standardNavController.navController
                        )
                    }
                ) { paddingValues ->
                    CommonErrorHandlingComponent(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = paddingValues.calculateTopPadding()),
                        error = it.error,
                        onTryAgainClick = { viewModel.fetchData() },
                        analyticsOnErrorLog = { error -> viewModel.logEvent(error) },
                    )
                }
            }

            else -> {
            }
        }
    }
}

/**
 * Builds the loaded view: disclaimer above a scaffold whose collapsing top bar and lazy list share
 * one nested scroll connection.
 */
@Composable
private fun ScreenContent(
    controller: StandardNavController,
    navigator: StandardNavigator,
    model: QueueDetailViewModel,
    state: QueueDetailScreenState,
    appState: AppState,
) {
    val topAppBarState = rememberTopAppBarState()
    // With enter-always behaviour the bar collapses as the list scrolls up and comes back on any
    // downward scroll, not only at the top.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topAppBarState)
    // The saver keeps the list scroll position across configuration changes and saved-state
    // restore.
    val lazyListState = rememberSaveable(saver = LazyListState.Saver) {
        LazyListState()
    }

    /** Dialogs. */
    Dialogs(model = model, state = state, navigator = navigator)

    /** Send analytics event. */
    LaunchedEffect(Unit) {
        // The Chartbeat view is logged once per entry into composition, and only if data is
        // present, the queue details are known and the mapping returns an event; any missing piece
        // skips logging silently.
        state.content.data?.let {
            val event = it.toChartbeatViewEvent(
                queueType = state.queueDetails ?: return@LaunchedEffect
            ) ?: return@LaunchedEffect
            model.logChartbeatViewEvent(viewEvent = event)
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.animateContentSize()
    ) {
        // The disclaimer slides in while the last refresh failed; its retry forces a refresh like
        // the pull gesture.
        AnimatedVisibility(
            visible = state.refreshFailed
        ) {
            // Because the disclaimer is the topmost element, it pads itself by the status bar
            // height and draws above the bar with zIndex 1.
            OldDataDisclaimer(
                modifier = Modifier
                    .zIndex(1f)
                    .fillMaxWidth()
                    .background(CtTheme.colors.surface)
                    .padding(top = LocalContext.current.statusBarHeight().toDp())
                    .padding(horizontal = 16.dp, vertical = 19.dp),
                onTryAgainClick = { model.forceRefresh() }
            )
        }

        // When the disclaimer is shown it already covers the status bar, so the top bar gets a
        // zero top inset; otherwise null is passed and the bar's own default applies.
        Scaffold(
            modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                Ct24MediumCollapsibleTopAppBar(
                    title = state.queueDetails?.getTitle().orEmpty(),
                    actions = {
                        if (state.topSubListData != null) {
                            // The button appears only when the state has sub-list data; a missing
                            // dropdown title falls back to a string resource for both label and
                            // accessibility text, and a click stores that data as the dialog data,
                            // which opens the dialog.
                            ToolbarDropdownButton(
                                text = state.topSubListData.dropdownTitle ?: stringResource(R.string.queue_choose_subsection_fallback),
                                onClick = {
                                    model.showSubListDialog(subSectionListComponent = state.topSubListData)
                                },
                                contentDescription = state.topSubListData.dropdownTitle ?: stringResource(R.string.queue_choose_subsection_fallback)
                            )
                        }
                    },
                    hasNavigateBack = true,
                    navController = controller.navController,
                    scrollBehavior = scrollBehavior,
                    windowInsets = if (state.refreshFailed) WindowInsets(top = 0.dp) else null,
                )
            },
            content = { paddingValues ->
                ComponentSupportViews(
                    viewModel = model as BaseComponentViewModel<ComponentScreenState>,
                    state = state,
                    bottomPadding = paddingValues.calculateBottomPadding(),
                )
                PullToRefreshBoxWithIndicator(
                    modifier = Modifier
                        .background(CtTheme.colors.bg)
                        .padding(top = paddingValues.calculateTopPadding())
                        .fillMaxSize(),
                    isRefreshing = state.isContentRefreshing,
                    onRefresh = { model.forceRefresh() },
                ) {
                    /** Check device type. */
                    val isTablet = LocalContext.current.isTablet()
                    // Orientation and the tablet flag are handed to the resolver for its layout
                    // choice.
                    val orientation = LocalConfiguration.current.orientation
                    val context = LocalContext.current

                    LazyColumn(
                        modifier = Modifier
                            .background(CtTheme.colors.bg)
                            .fillMaxSize(),
                        state = lazyListState,
                    ) {
                        // With no data or no components the list is empty; otherwise the resolver
                        // emits items for the section-detail variant, marking saved articles by id
                        // (an empty list when none are saved) and passing the view model's
                        // load-more function reference for the article feed.
                        state.content.data?.components?.let { components ->
                            QueueComponentResolver(
                                Modifier,
                                QueueResolverType.SECTION_DETAIL,
                                isTablet,
                                components,
                                navigator,
                                state.queueDetails?.getId(),
                                orientation,
                                0,
                                appState.savedArticles?.map { it.id }.orEmpty(),
                                model.stateComponentInteractionListener,
                                model,
                                model::onArticleFeedLoadMore
                            )
                        }
                    }
                }
            }
        )
    }
}

@Composable
private fun RefreshButton(modifier: Modifier, onRefreshClick: () -> Unit) {
    ElevatedButton(
        onClick = onRefreshClick,
        modifier = modifier.shadow(
            elevation = 4.dp,
            shape = ButtonDefaults.shape
        ),
        colors = ButtonDefaults.buttonColors(
            containerColor = CtTheme.colors.accent
        ),
        contentPadding = PaddingValues(
            start = 16.dp,
            end = 8.dp
        )
    ) {
    }
}

@Composable
private fun Dialogs(
    model: QueueDetailViewModel,
    state: QueueDetailScreenState,
    navigator: StandardNavigator
) {
    // The dialog is open exactly while subListDialogData is non-null, and closing it calls the
    // view model to clear that data.
    ChooseSectionDialog(
        showDialog = state.subListDialogData != null,
        onDialogClose = { model.closeSubListDialog() },
        subSectionListComponent = state.subListDialogData,
        currentSectionId = state.queueDetails?.getId(),
        onSectionClick = { section ->
            model.logEvent(
                event = ListingFilterEvent(
                    filterMetadata = FilterMetadata(
                        type = state.subListDialogData?.dropdownTitle.orEmpty(),
                        value = section.name
                    ),
                    pageMetadata = PageMetadata()
                )
            )
            section.id?.let {
                // A picked section always logs a filter event (type is the dropdown title or
                // empty, value the section name) and always closes the dialog; a reload happens
                // only when the section has an id.
                model.reloadNewSection(
                    type = section.type,
                    id = it,
                    name = section.name
                )
            }
            model.closeSubListDialog()
        }
    )
}
