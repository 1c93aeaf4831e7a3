/*
 * Renders the news home screen from the view model's state stream, crossfading between a shimmer
 * placeholder, the loaded feed and an error view with retry. It ties the host lifecycle's start
 * and stop events to the view model, so the view model knows when the screen is visible. Once the
 * menu flow emits, it logs one homepage view event built from the menu. Once content loads, it
 * logs one page view and then picks the phone or tablet layout by window size.
 */
package eu.inmite.prj.ct.ct24.android.features.news.presentation

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.news.presentation.phone.PhoneContent
import eu.inmite.prj.ct.ct24.android.features.news.presentation.tablet.TabletContent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.HomepageViewEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ChartbeatViewEvent
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.bottomMenuPadding
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.asNavigator
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.MainNavController
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavController
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.PrimeShimmerView
import eu.inmite.prj.ct.ct24.android.shared.presentation.ui.CommonErrorHandlingComponent
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.utils.appstate.AppStateManager
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun NewsScreen(
    viewModel: NewsViewModel = koinViewModel(),
    standardNavController: StandardNavController,
    mainNavController: MainNavController,
    appStateManager: AppStateManager = koinInject(),
) {
    val screenState by viewModel.screenStateStream.collectAsState()
    val appState by appStateManager.appStateStream.collectAsState()
    val context = LocalContext.current
    val navigator = standardNavController.asNavigator(context)
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on both the lifecycle owner and the view model, so a change to either removes the old
    // observer in onDispose and registers a new one; no stale observer keeps calling into a
    // discarded view model.
    DisposableEffect(lifecycleOwner, viewModel) {
        val lifecycleEventObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> viewModel.onScreenReturned()
                Lifecycle.Event.ON_STOP -> viewModel.onScreenLeft()
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver)
        }
    }

    // The menu flow is optional, and collecting starts from null, so the view event below waits
    // for the first real menu emission.
    val menu = screenState.menuFlow?.collectAsState(null)?.value
    if (menu != null) {
        // Runs once while this branch stays composed. Hidden items become empty segments, so
        // visible "top" and hidden "sport" join to "top;", which keeps each item's position.
        LaunchedEffect(Unit) {
            viewModel.logViewEvent(
                HomepageViewEvent(
                    PageMetadata(
                        ContextCompat.getString(context, R.string.nav_news),
                        "Homepage",
                    ),
                    menu.map { menuItem ->
                        if (menuItem.isVisible) menuItem.id else ""
                    }.joinToString(";"),
                    true
                )
            )
        }
    }

    // The empty label only tags the animation; the padding keeps content clear of the bottom menu.
    Crossfade(screenState.content, modifier = Modifier.bottomMenuPadding(), label = "") { content ->
        when (content) {
            is State.Loading -> PrimeShimmerView()
            is State.Loaded -> LaunchedEffect(Unit) { loadNewsScreen(viewModel) }.let {
                // Only Compact gets the phone layout; every other window size falls through to the
                // tablet layout.
                when (CtTheme.windowSize) {
                    WindowSize.Compact -> PhoneContent(navigator, viewModel, screenState, appState)
                    else -> TabletContent(navigator, screenState, viewModel, appState)
                }
            }

            is State.Error -> CommonErrorHandlingComponent(
                Modifier.fillMaxSize(),
                content.error,
                { viewModel.fetchData() },
                { viewModel.logEvent(it) }
            )

            else -> {}
        }
    }
}

/**
 * Runs once the home feed's content has loaded: reports the home page view to Chartbeat, titled
 * with the loaded queue's name.
 */
private fun loadNewsScreen(viewModel: NewsViewModel) {
    // Reads the view model's current state rather than the crossfaded value; it falls back to an
    // empty title if that state is not Loaded or has no name.
    val title = (viewModel.screenState.content as? State.Loaded)?.data?.name.orEmpty()
    viewModel.logChartbeatViewEvent(ChartbeatViewEvent(viewId = HOMEPAGE_URL, viewTitle = title))
}

/**
 * Sent as the view id for every home page view event.
 */
private const val HOMEPAGE_URL = "https://ct24.valnovia.cz/"
