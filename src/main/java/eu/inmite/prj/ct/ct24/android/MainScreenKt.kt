/*
 * Builds the main app shell: an inner navigation host with a four-item menu, a bottom-sheet mini
 * player for audio, snackbars, the rating dialog, deep-link handling and the hand-off from audio
 * to fullscreen video. App-wide state comes from AppStateManager's appStateStream. Each
 * LaunchedEffect reacts to one field of that state and then calls the matching clear or consume
 * method so the same event is not handled again. The sheet's pixel offset is collected into
 * sheetOffset and turned into a 0..1 progress value. That value fades and slides the bottom bar,
 * or is handed to the rail animation, as the player expands.
 */
package eu.inmite.prj.ct.ct24.android

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldLayout
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import cz.alvivel.ivysilani.player.domain.MediaType
import cz.alvivel.ivysilani.player.service.audio.PlaybackServiceForAudioOnly
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.MenuDestination
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.handleDeeplinkEvent
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavController
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardStartDestinationArg
import eu.inmite.prj.ct.ct24.android.shared.player.presentation.CtPlayerFullscreenActivity
import eu.inmite.prj.ct.ct24.android.shared.player.presentation.CtPlayerViewModel
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.AttachmentPermissionHandler
import eu.inmite.prj.ct.ct24.android.shared.presentation.navigation.NavigationMenu
import eu.inmite.prj.ct.ct24.android.shared.presentation.navigation.getBarMenuColors
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.utils.RatingDialogHelper
import eu.inmite.prj.ct.ct24.android.utils.appstate.AppStateManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import timber.log.Timber

/**
 * parentNavController goes to MainContent as navController, while the nested controller created
 * below goes as navHostController. The other defaults are resolved through Koin.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreen(
    parentNavController: NavController,
    playerViewModel: CtPlayerViewModel = koinViewModel(),
    appStateManager: AppStateManager = koinInject(),
    standardStartDestinationArg: StandardStartDestinationArg,
    ratingDialogHelper: RatingDialogHelper = koinInject()
) {
    // This order is the order of the tabs in both the bottom bar and the rail.
    val menuItems = listOf(
        MenuDestination.Homepage,
        MenuDestination.Flash,
        MenuDestination.Live,
        MenuDestination.My
    )
    val navController = rememberNavController()
    // Observing the back stack as state recomposes the screen on every navigation, which is what
    // keeps hasMenu and the highlighted route current.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination

    val barMenuColors = getBarMenuColors()
    // Only an Expanded window gets a rail. Every other size gets a bottom bar, and this choice
    // selects the branch of the Box at the end.
    val layoutType =
        if (CtTheme.windowSize == WindowSize.Expanded) NavigationSuiteType.NavigationRail else NavigationSuiteType.NavigationBar

    val appState = appStateManager.appStateStream
        .collectAsState().value

    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // This is null when the context is not an Activity. showRatingDialog and MainContent receive
    // it as is.
    val activity = context as? Activity

    val snackbarHostState = remember { SnackbarHostState() }

    var sheetLastState by remember { mutableStateOf<SheetValue>(SheetValue.Hidden) }
    // confirmValueChange refuses a move to Hidden while this is false, so a swipe cannot dismiss
    // the mini player while audio data is present. The audio effect sets it to true before it
    // calls hide().
    var skipHidden by remember { mutableStateOf<Boolean>(false) }

    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberStandardBottomSheetState(
            initialValue = sheetLastState,
            confirmValueChange = { newValue ->
                if (newValue == SheetValue.Hidden) skipHidden else true
            },
            skipHiddenState = false
        )
    )

    // The snackbar runs in the composition scope rather than in the effect's own coroutine, so a
    // key change does not cancel a snackbar that is already showing. invokeOnCompletion calls
    // cleanSnackbar on normal completion or cancellation, and also when showSnackBar is null and
    // the job ends at once.
    LaunchedEffect(appState.showSnackBar) {
        scope.launch {
            appState.showSnackBar?.let {
                val result = snackbarHostState.showSnackbar(
                    message = it.message,
                    withDismissAction = it.isUndoPossible ?: false,
                    actionLabel = it.btnText,
                    duration = it.duration
                )
                // Only a tap on the action button runs the callback. A dismissal or a timeout does
                // nothing.
                if (result == SnackbarResult.ActionPerformed) {
                    it.clickCallback?.invoke()
                }
            }
        }.invokeOnCompletion {
            appStateManager.cleanSnackbar()
        }
    }

    LaunchedEffect(appState.requestRatingDialog) {
        if (appState.requestRatingDialog) {
            showRatingDialog(ratingDialogHelper, activity)
            // Resetting the flag makes the effect rerun with false, and that run does nothing, so
            // the dialog is shown once per request.
            appStateManager.clearRequestRatingDialog()
        }
    }
    // Show or hide the mini player sheet when the audio player data changes
    val audioPlayerData = appStateManager.appStateStream.collectAsState().value.audioPlayerData
    // With audio data present, the sheet is partially expanded only if it is currently Hidden, so
    // an expanded player stays expanded when the track changes. With null data, Hidden is allowed
    // first and then the sheet is hidden.
    LaunchedEffect(audioPlayerData) {
        if (audioPlayerData != null) {
            skipHidden = false
            if (bottomSheetScaffoldState.bottomSheetState.currentValue == SheetValue.Hidden) {
                bottomSheetScaffoldState.bottomSheetState.partialExpand()
            }
        } else {
            skipHidden = true
            bottomSheetScaffoldState.bottomSheetState.hide()
        }
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Keyed on Unit, this collector lives as long as the composition. flowWithLifecycle pauses it
    // while the lifecycle is below STARTED. Each non-null link is routed through the nested
    // controller and then consumed.
    LaunchedEffect(Unit) {
        appStateManager.pendingDeepLink
            .filterNotNull()
            .flowWithLifecycle(lifecycle)
            .collect { event ->
                StandardNavController(navController).handleDeeplinkEvent(event)
                appStateManager.consumeDeepLink()
            }
    }

    // A destination without arguments, or without this key, counts as having no menu.
    val hasMenu = navBackStackEntry?.arguments?.getBoolean("hasMenu") ?: false
    val bottomNavHeight = 80.dp
    // The peek height reserves room for the bottom bar. For example, a compact window with a menu
    // gets 80dp, while a rail layout or a screen without a menu gets 0dp.
    val sheetPeekHeight = if (hasMenu && CtTheme.windowSize != WindowSize.Expanded) {
        bottomNavHeight
    } else {
        0.dp
    }

    val isVodPlaying = playerViewModel.screenStateStream
        .collectAsState(State.Idle).value
        .data?.videoInput?.mediaType == MediaType.VOD
    // For example, VOD with the bar visible gives 80 + 80 = 160dp, and audio on a screen without a
    // menu gives 72 + 0 = 72dp.
    val playerSheetHeight = (if (isVodPlaying) bottomNavHeight else 72.dp) + sheetPeekHeight

    val density = LocalDensity.current

    // Configuration
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    // Heights are converted to pixels so they match requireOffset. For example, 800dp at density
    // 2.625 is 2100px.
    val screenHeightPx = with(density) { configuration.screenHeightDp.dp.toPx() }
    val playerSheetHeightPx = with(density) { playerSheetHeight.toPx() }

    // Player offset
    val bottomSheetState = bottomSheetScaffoldState.bottomSheetState
    // This stays null until the sheet has anchors and reports a real offset.
    var sheetOffset by remember { mutableStateOf<Float?>(null) }

    // One‑time collector that starts ASAP
    LaunchedEffect(bottomSheetState) {
        // requireOffset throws before the sheet is laid out. runCatching turns that into null, and
        // mapNotNull drops it, so only measured offsets reach sheetOffset.
        snapshotFlow { runCatching { bottomSheetState.requireOffset() }.getOrNull() }
            .mapNotNull { it }
            .collect { off -> sheetOffset = off }        // update state
    }

    // Before the first measurement the sheet is assumed to sit at its collapsed offset, which
    // yields a progress of 0.
    val sheetOffsetValue = sheetOffset ?: (screenHeightPx - playerSheetHeightPx)
    // Expansion of the sheet, from 0 (collapsed) to 1 (fully expanded)
    val progress by remember(sheetOffsetValue, screenHeightPx, playerSheetHeightPx) {
        derivedStateOf {
            if (bottomSheetState.currentValue == SheetValue.Expanded
                || bottomSheetState.targetValue == SheetValue.Expanded
            ) {
                val collapsedOffset = (screenHeightPx - playerSheetHeightPx).coerceAtLeast(0f)
                ((collapsedOffset - sheetOffsetValue) / (collapsedOffset - 0f).coerceAtLeast(1f)).coerceIn(
                    0f,
                    1f
                )
            } else {
                0f
            }
        }
    }

    // Permission
    AttachmentPermissionHandler()

    // Dialogs
    Dialogs(appStateManager, appState)

    // A new video request stops the audio service through its STOP_ACTION intent, closes the audio
    // player, opens fullscreen playback at the stored position and then clears the request so it
    // is not launched twice.
    LaunchedEffect(appState.videoToBePlayedData) {
        appState.videoToBePlayedData?.let { videoToBePlayedData ->
            val serviceIntent = Intent(context, PlaybackServiceForAudioOnly::class.java).apply {
                action = PlaybackServiceForAudioOnly.STOP_ACTION
            }
            // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent slot on every
            // call.
            val pendingIntent = PendingIntent.getService(
                context,
                0,
                serviceIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )

            // A cancelled PendingIntent is only logged, and the video still launches.
            try {
                pendingIntent.send()
            } catch (e: PendingIntent.CanceledException) {
                Timber.e("Stop audio", "Failed to send PendingIntent: ${e.message}")
            }

            appStateManager.closeAudioOnlyPlayer()
            // The cast requires the hosting activity to be MainActivity, because its launcher
            // receives the fullscreen result.
            val videoActivityLauncher =
                (activity as MainActivity).videoActivityLauncher
            CtPlayerFullscreenActivity.launch(
                videoActivityLauncher,
                context,
                videoToBePlayedData.videoId,
                videoPositionMs = videoToBePlayedData.videoPositionMs,
                appStateManager = appStateManager
            )
            appStateManager.clearVideoToBePlayedState()
        }
    }

    // MainContent receives a State object, so it always reads the latest progress without this
    // lambda being rebuilt.
    val progressState = rememberUpdatedState(progress)
    // Both layout branches share this single lambda, so MainContent gets identical arguments in
    // rail and bar modes.
    val mainContent: @Composable () -> Unit = {
        MainContent(
            audioTrackData = audioPlayerData,
            audioShouldPlay = hasMenu,
            bottomSheetHeight = playerSheetHeight,
            bottomSheetWidth = screenWidth,
            scaffoldState = bottomSheetScaffoldState,
            coroutineScope = scope,
            ctPlayerViewModel = playerViewModel,
            appStateManager = appStateManager,
            activity = activity,
            bottomSheetOffsetDp = bottomNavHeight,
            bottomSheetOffset = progressState,
            topBarHeight = sheetPeekHeight,
            snackbarHostState = snackbarHostState,
            appState = appState,
            startDestinationArgument = standardStartDestinationArg,
            navHostController = navController,
            navController = parentNavController,
            sheetState = bottomSheetState,
            context = context,
        )
    }

    // Main Screen Content
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(CtTheme.colors.bg)
            .navigationBarsPadding(),
    ) {
        if (layoutType == NavigationSuiteType.NavigationRail) {
            val railWidth = 72.dp
            // In rail mode, the rail is drawn by MainScreenFadeAnimation using progress, and the
            // content is laid out beside it.
            NavigationSuiteScaffoldLayout(
                navigationSuite = {
                    MainScreenFadeAnimation(
                        hasMenu,
                        railWidth,
                        progress,
                        navController,
                        menuItems
                    )
                },
                layoutType = layoutType
            ) {
                mainContent()
            }
        } else {
            // In bar mode, the content is drawn first, so the backdrop and the bar below are
            // layered on top of it in Box order.
            mainContent()

            // This repeats the VOD check behind playerSheetHeight: 80dp for VOD and 72dp
            // otherwise.
            val miniPlayerHeight = if (playerViewModel.screenStateStream
                    .collectAsState(State.Idle).value
                    .data?.videoInput?.mediaType == MediaType.VOD
            ) bottomNavHeight else 72.dp

            // Background below the collapsed mini player
            if (hasMenu && audioPlayerData != null && bottomSheetState.currentValue != SheetValue.Hidden
                && bottomSheetState.currentValue != SheetValue.Expanded
            ) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(miniPlayerHeight)
                        .offset(y = sheetPeekHeight - 12.dp)
                        .graphicsLayer { alpha = 1f - progress }
                        .background(CtTheme.colors.bg)
                )
            }

            // As the sheet expands, the bar slides down and fades. For example, progress 0.5 moves
            // it 40dp and sets its alpha to 0.5.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = bottomNavHeight * progress)
                    .graphicsLayer { alpha = 1f - progress }
            ) {
                Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                    // When hasMenu changes, the bar slides in from, or out to, a distance equal to
                    // its own height below.
                    AnimatedVisibility(
                        visible = hasMenu,
                        enter = slideInVertically(initialOffsetY = { it }),
                        exit = slideOutVertically(targetOffsetY = { it })
                    ) {
                        NavigationMenu(
                            layoutType = layoutType,
                            currentRoute = currentDestination?.route,
                            menuItems = menuItems,
                            navController = navController,
                            colors = barMenuColors,
                        )
                    }
                }
            }
        }
    }
}
