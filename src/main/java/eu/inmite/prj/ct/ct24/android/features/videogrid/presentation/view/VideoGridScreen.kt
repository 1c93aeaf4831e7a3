/*
 * Renders a video grid screen from the view model's state stream. A Scaffold holds a top bar with
 * a back button and a Surface that draws the shared support views and a crossfade between the
 * loading, content and error views. In the loaded state, the grid type decides which content is
 * shown: AUTOMATIC and SIDP grids show paged videos, MANUAL grids show a fixed list, and UNKNOWN
 * shows a general error message. Pressing retry on the error view calls the view model's fetchData
 * again.
 */
package eu.inmite.prj.ct.ct24.android.features.videogrid.presentation.view

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.videogrid.presentation.model.VideoGridScreenState
import eu.inmite.prj.ct.ct24.android.features.videogrid.presentation.model.VideoGridType
import eu.inmite.prj.ct.ct24.android.features.videogrid.presentation.viewmodel.VideoGridViewModel
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.BaseComponentViewModel
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.asNavigator
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavController
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavigator
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.Ct24CommonTopAppBar
import eu.inmite.prj.ct.ct24.android.shared.presentation.other.ComponentSupportViews
import eu.inmite.prj.ct.ct24.android.shared.presentation.state.ComponentScreenState
import eu.inmite.prj.ct.ct24.android.shared.presentation.ui.CommonErrorFullScreenMessage
import eu.inmite.prj.ct.ct24.android.shared.presentation.ui.CommonErrorHandlingComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.ui.CommonLoadingFullScreen
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
fun VideoGridScreen(
    standardNavController: StandardNavController,
    viewModel: VideoGridViewModel = koinViewModel(),
) {
    // Collection follows the lifecycle, so the stream is only collected while the screen is at
    // least started, and each new state recomposes the whole screen.
    val state = viewModel.screenStateStream.collectAsStateWithLifecycle().value
    val context = LocalContext.current
    // The navigator is built on every recomposition from the nav controller and the current
    // context, then passed down only to the loaded content.
    val navigator = standardNavController.asNavigator(context)

    // The top bar title stays an empty string until the screen state is Loaded, so no stale or
    // missing title appears while loading or after an error.
    Scaffold(
        topBar = {
            Ct24CommonTopAppBar(
                title = if (state.screenState is State.Loaded) state.title else "",
                navController = standardNavController.navController,
                hasNavigateBack = true
            )
        },
    ) { paddingValues ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .background(CtTheme.colors.bg)
                .padding(top = paddingValues.calculateTopPadding()),
        ) {
            // The support views get the full state and the bottom inset separately, because the
            // Surface applies only the top padding from the Scaffold.
            ComponentSupportViews(
                viewModel = viewModel as BaseComponentViewModel<ComponentScreenState>,
                state = state,
                bottomPadding = paddingValues.calculateBottomPadding(),
            )

            val modifier = Modifier
                .fillMaxSize()
                .background(CtTheme.colors.bg)

            // The crossfade is keyed on screenState alone, so the branch below follows the
            // lambda's own screenState, while the loaded branch still reads fields from the outer
            // state.
            Crossfade(
                targetState = state.screenState,
                modifier = modifier,
                label = "VideoGridScreenCrossfade"
            ) { screenState ->
                when (screenState) {
                    is State.Loading -> {
                        CommonLoadingFullScreen()
                    }

                    is State.Loaded -> {
                        VideoGridContent(
                            state = state,
                            model = viewModel,
                            navigator = navigator,
                        )
                    }

                    is State.Error -> {
                        // Retry is wired as a reference to fetchData, and error events raised by
                        // the component are forwarded to the view model's logEvent for analytics.
                        CommonErrorHandlingComponent(
                            modifier = Modifier.fillMaxSize(),
                            error = screenState.error,
                            onTryAgainClick = viewModel::fetchData,
                            analyticsOnErrorLog = { errorEvent ->
                                viewModel.logEvent(errorEvent)
                            },
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}

@Composable
private fun VideoGridContent(
    state: VideoGridScreenState,
    model: VideoGridViewModel,
    navigator: StandardNavigator,
) {
    // Only the grid type decides the layout here, and showAsPodcast is passed unchanged to the
    // paged and the manual content.
    when (state.gridType) {
        VideoGridType.AUTOMATIC,
        VideoGridType.SIDP -> {
            VideoGridLazyContent(
                pagingVideos = state.pagingVideos,
                viewModel = model,
                showAsPodcast = state.showAsPodcast,
                standardNavigator = navigator,
            )
        }

        VideoGridType.MANUAL -> {
            // Manual grids take a plain list from the state, not the paging source used by the
            // branch above.
            VideoGridManualContent(
                videos = state.manualVideos,
                viewModel = model,
                showAsPodcast = state.showAsPodcast,
                standardNavigator = navigator,
            )
        }

        VideoGridType.UNKNOWN -> {
            // An unknown grid type shows only a static message, with no retry action.
            CommonErrorFullScreenMessage(
                message = stringResource(R.string.videogrid_screen_general_error)
            )
        }
    }
}
