package eu.inmite.prj.ct.ct24.android

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardStartDestinationArg
import eu.inmite.prj.ct.ct24.android.shared.player.presentation.CtPlayerViewModel
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.SnackbarWithIcon
import eu.inmite.prj.ct.ct24.android.utils.appstate.AppState
import eu.inmite.prj.ct.ct24.android.utils.appstate.AppStateManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
@Suppress("LongParameterList")
private fun MainContent(
    audioTrackData: AppState.AudioPlayerData?,
    audioShouldPlay: Boolean,
    bottomSheetHeight: Dp,
    bottomSheetWidth: Dp,
    scaffoldState: BottomSheetScaffoldState,
    coroutineScope: CoroutineScope,
    ctPlayerViewModel: CtPlayerViewModel,
    appStateManager: AppStateManager,
    activity: Activity?,
    bottomSheetOffsetDp: Dp,
    bottomSheetOffset: State<Float>,
    topBarHeight: Dp,
    snackbarHostState: SnackbarHostState,
    appState: AppState,
    startDestinationArgument: StandardStartDestinationArg,
    navHostController: NavHostController,
    navController: NavController,
    sheetState: SheetState,
    context: Context,
) {
    // The sheet has no shape, colour, shadow or drag handle of its own, so its look comes entirely
    // from the audio sheet content. Its collapsed height equals the sheet height.
    BottomSheetScaffold(
        sheetContent = {
            AudioSheet(
                audioTrackData,
                audioShouldPlay,
                bottomSheetOffsetDp,
                bottomSheetOffset,
                scaffoldState,
                coroutineScope,
                ctPlayerViewModel,
                appStateManager,
                bottomSheetHeight,
                activity,
            )
        },
        scaffoldState = scaffoldState,
        sheetPeekHeight = bottomSheetHeight,
        sheetMaxWidth = bottomSheetWidth,
        sheetShape = RectangleShape,
        sheetContainerColor = Color.Transparent,
        sheetShadowElevation = 0.dp,
        sheetDragHandle = {},
        snackbarHost = {
            MainSnackbarHost(
                audioTrackData,
                audioShouldPlay,
                topBarHeight,
                snackbarHostState,
                appState,
            )
        },
    ) { innerPadding ->
        MainNavigationHost(
            startDestinationArgument,
            navHostController,
            navController,
            sheetState,
            bottomSheetHeight,
            topBarHeight,
            appState,
            appStateManager,
            audioTrackData,
            audioShouldPlay,
            context,
            innerPadding,
        )
    }
}

@Composable
private fun AudioSheet(
    audioTrackData: AppState.AudioPlayerData?,
    audioShouldPlay: Boolean,
    bottomSheetOffsetDp: Dp,
    bottomSheetOffset: State<Float>,
    scaffoldState: BottomSheetScaffoldState,
    coroutineScope: CoroutineScope,
    ctPlayerViewModel: CtPlayerViewModel,
    appStateManager: AppStateManager,
    bottomSheetHeight: Dp,
    activity: Activity?,
) {
    // With no track data the sheet content is empty, leaving only the transparent peek area.
    audioTrackData?.let {
        // The bottom padding shrinks linearly as the offset grows, e.g. offset 0.25 with 80.dp
        // gives 60.dp and offset 1 gives 0.dp. Reading the state's value here recomposes on every
        // change.
        val padding = if (audioShouldPlay) {
            (1 - bottomSheetOffset.value) * bottomSheetOffsetDp
        } else {
            // Without playback the sheet keeps no bottom gap, whatever the offset.
            0.dp
        }
        Box(modifier = Modifier.padding(bottom = padding)) {
            // Collapsing goes to the partially expanded state, which shows the peek height, rather
            // than hiding the sheet.
            AudioSheetContent(
                isExpanded = scaffoldState.bottomSheetState.currentValue == SheetValue.Expanded,
                onExpandBottomSheet = { coroutineScope.launch { scaffoldState.bottomSheetState.expand() } },
                onHideBottomSheet = { coroutineScope.launch { scaffoldState.bottomSheetState.partialExpand() } },
                ctPlayerViewModel = ctPlayerViewModel,
                appStateManager = appStateManager,
                articleAudioId = it.audioTrackId,
                audioStartTimeMs = it.startTimeMs,
                bottomSheetHeight = bottomSheetHeight,
                activity = activity!!,
                bottomSheetState = scaffoldState.bottomSheetState,
            )
        }
    }
}

@Composable
private fun MainSnackbarHost(
    audioTrackData: AppState.AudioPlayerData?,
    audioShouldPlay: Boolean,
    topBarHeight: Dp,
    snackbarHostState: SnackbarHostState,
    appState: AppState,
) {
    // Branch order matters: any track data forces 0.dp, so the top bar height applies only when
    // nothing is loaded but playback is requested.
    val padding = when {
        audioTrackData != null -> 0.dp
        audioShouldPlay -> topBarHeight
        else -> 0.dp
    }
    // The host's own snackbar data is ignored and the model comes from the app state, so a null
    // model shows nothing even while the host is showing.
    SnackbarHost(
        hostState = snackbarHostState,
        modifier = Modifier.padding(bottom = padding),
    ) { data ->
        appState.showSnackBar?.let { snackBarModel ->
            SnackbarWithIcon(snackBarModel)
        }
    }
}
