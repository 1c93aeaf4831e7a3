/*
 * Lays out the main screen: a bottom-sheet scaffold whose sheet holds the audio-only player, whose
 * snackbar slot shows the app's own snackbar, and whose body holds the navigation host. The body
 * also overlays the cookie consent dialog and an in-app message banner. Separate pieces supply the
 * navigation rail for wide windows, the in-app review trigger and the mobile-data playback dialog.
 * Data flows one way: callers pass in AppState and sheet state, and user actions go back through
 * AppStateManager or CtPlayerViewModel calls. Sheet motion is started by launching expand or
 * partialExpand in the given coroutine scope. The audio sheet asks the view model for a playlist
 * and draws from its screen state stream.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package eu.inmite.prj.ct.ct24.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import cz.alvivel.ivysilani.player.domain.MediaType
import cz.alvivel.ivysilani.player.domain.PlaybackType
import cz.alvivel.ivysilani.player.domain.PlayerConfig
import cz.alvivel.ivysilani.player.presentation.AnimationUISet
import cz.alvivel.ivysilani.player.presentation.AudioPlayerExpandable
import cz.alvivel.ivysilani.player.presentation.AudioPlayerNavigation
import cz.alvivel.ivysilani.player.presentation.VideoPlayerNavigation
import cz.alvivel.ivysilani.player.presentation.model.AudioPlayerUiSettings
import cz.alvivel.ivysilani.player.service.audio.PlaybackServiceForAudioOnly
import cz.alvivel.ivysilani.player.util.rememberWindowSizeClass
import eu.inmite.prj.ct.ct24.android.features.player.presentation.VideoInput
import eu.inmite.prj.ct.ct24.android.features.player.presentation.withInitialPosition
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.bottomMenuPadding
import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.InAppMessage
import eu.inmite.prj.ct.ct24.android.shared.navigation.StandardAppNavHost
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.MenuDestination
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.asNavigator
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.navigateToCookiesMain
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavController
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardStartDestinationArg
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId
import eu.inmite.prj.ct.ct24.android.shared.player.presentation.CtPlayerFullscreenActivity
import eu.inmite.prj.ct.ct24.android.shared.player.presentation.CtPlayerViewModel
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.shimmerEffect
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.CookiesDialog
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.SnackbarWithIcon
import eu.inmite.prj.ct.ct24.android.shared.presentation.navigation.NavigationRailMenu
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.utils.RatingDialogHelper
import eu.inmite.prj.ct.ct24.android.utils.appstate.AppState
import eu.inmite.prj.ct.ct24.android.utils.appstate.AppStateManager
import eu.inmite.prj.ct.ct24.android.utils.urlhandler.UrlHandlerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds no state of its own: everything comes from the caller and is passed down to AudioSheet,
 * MainSnackbarHost and MainNavigationHost. The sheet peeks at bottomSheetHeight. Its container is
 * transparent, it has no shadow and its drag handle is empty, so only the composed audio player is
 * visible and the player's own controls, not a handle, drive expansion.
 */
@Composable
@Suppress("LongParameterList")
internal fun MainContent(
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
    bottomSheetOffset: androidx.compose.runtime.State<Float>,
    topBarHeight: Dp,
    snackbarHostState: SnackbarHostState,
    appState: AppState,
    startDestinationArgument: StandardStartDestinationArg,
    navHostController: NavHostController,
    navController: NavController,
    sheetState: SheetState,
    context: Context,
) {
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

/**
 * Draws nothing when audioTrackData is null, so the sheet has no content and only its transparent
 * container remains. The activity must be non-null whenever a track is set, because the non-null
 * assertion below throws otherwise.
 */
@Composable
private fun AudioSheet(
    audioTrackData: AppState.AudioPlayerData?,
    audioShouldPlay: Boolean,
    bottomSheetOffsetDp: Dp,
    bottomSheetOffset: androidx.compose.runtime.State<Float>,
    scaffoldState: BottomSheetScaffoldState,
    coroutineScope: CoroutineScope,
    ctPlayerViewModel: CtPlayerViewModel,
    appStateManager: AppStateManager,
    bottomSheetHeight: Dp,
    activity: Activity?,
) {
    audioTrackData?.let {
        // Bottom padding shrinks as bottomSheetOffset grows. For example, with bottomSheetOffsetDp
        // = 80dp, an offset value of 0.25 gives (1 - 0.25) * 80 = 60dp, and 1 gives 0dp. Reading
        // .value here recomposes the sheet on every change of that state.
        val padding = if (audioShouldPlay) {
            (1 - bottomSheetOffset.value) * bottomSheetOffsetDp
        } else {
            // With audioShouldPlay false the player sits flush with the bottom.
            0.dp
        }
        Box(modifier = Modifier.padding(bottom = padding)) {
            // Expanded is true only for SheetValue.Expanded, so both PartiallyExpanded and Hidden
            // count as collapsed. expand and partialExpand are suspend animations, which is why
            // each callback launches them in the caller's coroutine scope instead of calling them
            // directly.
            AudioSheetContent(
                expanded = scaffoldState.bottomSheetState.currentValue == SheetValue.Expanded,
                onExpand = { coroutineScope.launch { scaffoldState.bottomSheetState.expand() } },
                onMinimize = { coroutineScope.launch { scaffoldState.bottomSheetState.partialExpand() } },
                viewModel = ctPlayerViewModel,
                appStateManager = appStateManager,
                videoId = it.audioTrackId,
                startTimeMs = it.startTimeMs,
                sheetPeekHeight = bottomSheetHeight,
                activity = activity!!,
                bottomSheetState = scaffoldState.bottomSheetState,
            )
        }
    }
}

/**
 * Lifts snackbars by a bottom padding chosen from the audio state, then draws them with
 * SnackbarWithIcon.
 */
@Composable
private fun MainSnackbarHost(
    audioTrackData: AppState.AudioPlayerData?,
    audioShouldPlay: Boolean,
    topBarHeight: Dp,
    snackbarHostState: SnackbarHostState,
    appState: AppState,
) {
    // The cases are checked in order. Any audio track gives 0dp, whatever audioShouldPlay is. Only
    // when there is no track and audioShouldPlay is true is the padding topBarHeight, for example
    // 56dp. In every other case it is 0dp.
    val padding = when {
        audioTrackData != null -> 0.dp
        audioShouldPlay -> topBarHeight
        else -> 0.dp
    }
    // The slot ignores the SnackbarData and draws appState.showSnackBar. If that model is null
    // while the host is showing a snackbar, nothing is drawn for it.
    SnackbarHost(
        hostState = snackbarHostState,
        modifier = Modifier.padding(bottom = padding),
    ) { data ->
        appState.showSnackBar?.let { snackBarModel ->
            SnackbarWithIcon(snackBarModel)
        }
    }
}

/**
 * MainContent passes bottomSheetHeight as sheetHeight, topBarHeight as peekHeight, audioShouldPlay
 * as bottomMenuVisible and the scaffold's inner padding as it. The nav host fills the box, and the
 * consent dialog and the banner are layered over it.
 */
@Composable
private fun MainNavigationHost(
    arg: StandardStartDestinationArg,
    hostController: NavHostController,
    navController: NavController,
    sheetState: SheetState,
    sheetHeight: Dp,
    peekHeight: Dp,
    appState: AppState,
    appStateManager: AppStateManager,
    audioPlayerData: AppState.AudioPlayerData?,
    bottomMenuVisible: Boolean,
    context: Context,
    it: PaddingValues,
) {
    // Main content
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The bottom padding keeps destinations clear of the sheet whenever it is not Hidden. For
        // example, with sheetHeight 120dp and peekHeight 56dp the nav host loses 64dp at the
        // bottom. A Hidden sheet gives 0dp.
        StandardAppNavHost(
            arg.startingDestination,
            hostController,
            navController,
            Modifier
                .fillMaxSize()
                .background(CtTheme.colors.bg)
                .padding(
                    bottom = if (sheetState.currentValue == SheetValue.Hidden) {
                        0.dp
                    } else {
                        sheetHeight - peekHeight
                    }
                )
        )

        // The dialog is composed on every pass until AppState reports consent as completed. The
        // accept and reject actions are expected to flip that flag and so remove the dialog.
        if (!appState.cookiesConsentCompleted) {
            val activity = LocalActivity.current
            // A wrapper is built around the host controller so the settings action can use the
            // navigateToCookiesMain extension.
            val controller = StandardNavController(hostController)

            // Choosing to adjust settings first declines all cookies and only then opens the
            // cookie settings screen, so leaving that screen early keeps everything declined.
            // Dismissing the dialog finishes the activity, and the safe call does nothing when
            // there is no activity.
            CookiesDialog(
                onAcceptAllClicked = {
                    appStateManager.acceptAllCookies()
                },
                onRejectClicked = {
                    appStateManager.declineAllCookies()
                },
                onAdjustSettingsClicked = {
                    appStateManager.declineAllCookies()

                    controller.navigateToCookiesMain()
                },
                onDismissed = {
                    activity?.finish()
                },
            )
        }

        // The message sits above the audio player, the navigation bar or the bottom menu
        val inAppMessageModifier = Modifier
            .align(Alignment.BottomCenter)
            .then(
                if (audioPlayerData != null) {
                    // An open audio player takes priority over the menu flag. The banner is lifted
                    // by the full sheet height, not only the peek, so it clears the whole player.
                    Modifier.padding(bottom = sheetHeight)
                } else if (!bottomMenuVisible) {
                    // Without the bottom menu, only the system navigation bar insets are kept
                    // clear.
                    Modifier.windowInsetsPadding(WindowInsets.navigationBars)
                } else {
                    // With the menu shown, bottomMenuPadding keeps the banner above it.
                    Modifier.bottomMenuPadding()
                }
            )
        // All four conditions must hold. A message must exist, its shouldHit must return true for
        // this context, the user must not have closed it, and onboardingCompleted must be exactly
        // true, so a null value hides the banner. Showing and hiding fade in and out.
        AnimatedVisibility(
            visible = appState.inAppMessage != null &&
                    appState.inAppMessage?.shouldHit(context) == true &&
                    !appState.inAppMessageClosed &&
                    appState.onboardingCompleted == true,
            modifier = inAppMessageModifier,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // onEvent is an empty lambda, so URL opens from the banner are reported nowhere.
            // Closing goes through AppStateManager.closeInAppMessage, and a fresh
            // StandardNavController is built on each recomposition.
            InAppMessageComponent(
                modifier = Modifier,
                message = appState.inAppMessage,
                onDismiss = {
                    appStateManager.closeInAppMessage()
                },
                onEvent = {},
                controller = StandardNavController(hostController)
            )
        }
    }
}

// The banner of the remote-config in-app message; nothing is drawn while there is no message.
@Composable
private fun InAppMessageComponent(
    modifier: Modifier = Modifier,
    message: InAppMessage?,
    onDismiss: () -> Unit,
    onEvent: (String) -> Unit,
    controller: StandardNavController,
) {
    message?.let {
        // The same message is passed twice. The title and body are read from inAppMessage, while
        // the close button and the action row are read from message.
        InAppMessageComponentContent(
            modifier = modifier,
            message = it,
            onClose = onDismiss,
            inAppMessage = it,
            controller = controller,
            onUrlOpen = onEvent,
        )
    }
}

// The navigation rail of wide windows: shown with the menu, fading out as the audio sheet expands.
@Composable
internal fun MainScreenFadeAnimation(
    hasMenu: Boolean,
    railWidth: Dp,
    progress: Float,
    navController: NavController,
    menuItems: List<MenuDestination>,
) {
    // The fade only reacts to hasMenu. Progress changes the alpha of an already visible rail.
    AnimatedVisibility(visible = hasMenu, enter = fadeIn(), exit = fadeOut()) {
        // The alpha is 1 - progress, so a progress of 0.3 gives 0.7 and 1 makes the rail
        // invisible. graphicsLayer changes only drawing, so the rail still takes railWidth and
        // stays in layout at every progress.
        Box(
            modifier = Modifier
                .width(railWidth)
                .fillMaxHeight()
                .graphicsLayer { alpha = 1f - progress }
        ) {
            NavigationRailMenu(StandardNavController(navController), menuItems)
        }
    }
}

/**
 * Draws a rounded card with a title, a body, an optional close icon and an optional action link
 * that closes the banner before opening its URL.
 */
@Composable
private fun InAppMessageComponentContent(
    modifier: Modifier = Modifier,
    message: InAppMessage,
    onClose: () -> Unit,
    inAppMessage: InAppMessage,
    controller: StandardNavController,
    onUrlOpen: (String) -> Unit
) {
    // Modifier order matters here. The first 16dp padding is applied before clip and background,
    // so it becomes margin outside the rounded surface, while the 14dp vertical padding after them
    // is inside the card.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clip(RoundedCornerShape(size = 8.dp))
                .background(CtTheme.colors.surface)
                .padding(vertical = 14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the text column all width left over after the close icon, so long
            // text never pushes the 24dp icon off the row.
            Column(
                modifier =
                    Modifier
                        .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title is cut to one line with an ellipsis, while the body below has no line
                // limit and grows the card.
                Text(
                    text = inAppMessage.title,
                    color = CtTheme.colors.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = CtTheme.typography.body16semibold,
                )
                Text(
                    modifier =
                        Modifier
                            .padding(top = 4.dp),
                    text = inAppMessage.message,
                    color = CtTheme.colors.onSurface,
                    style = CtTheme.typography.body14regular,
                )
            }

            // The close icon appears only when the message allows it, and tapping it calls
            // onClose, which is the same dismiss action as the action link uses.
            if (message.showCloseButton) {
                val closeIcon = painterResource(R.drawable.ic_close)
                val closeIconContentDescription = stringResource(R.string.general_close)
                Icon(
                    modifier =
                        Modifier
                            .padding(start = 12.dp, end = 8.dp)
                            .size(24.dp)
                            .clickable(
                                role = Role.Button,
                                onClick = onClose,
                            ),
                    painter = closeIcon,
                    contentDescription = closeIconContentDescription,
                    tint = CtTheme.colors.onBgDisabled,
                )
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        // The action row needs both the text and the link. If either is null, the card ends after
        // the spacer.
        if (message.buttonText != null && message.buttonLink != null) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 16.dp,
                        ),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                val composeContext = LocalContext.current
                val navigator = controller.asNavigator(composeContext)
                // remember has no keys, so the handler is built once and keeps the first
                // navigator and context even if they change later.
                val urlHandler =
                    remember {
                        UrlHandlerFactory(standardNavigator = navigator, context = composeContext)
                            .create()
                    }
                // A tap first dismisses the banner and then hands the link to the URL handler, so
                // the banner is closed even if the link opens another screen.
                Text(
                    modifier =
                        Modifier
                            .clickable(
                                onClick = {
                                    onClose()
                                    urlHandler.handleUrl(message.buttonLink)
                                },
                            ),
                    text = message.buttonText,
                    color = CtTheme.colors.accent,
                    style = CtTheme.typography.body14semibold,
                )
            }
        }
    }
}

// Content of the audio player sheet: starts the playlist load for the given video and shows
// a shimmer, the expandable audio player or an error depending on the screen state.
// While a new state is loading, the last loaded state stays on screen.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("LongParameterList", "LongMethod")
fun AudioSheetContent(
    expanded: Boolean,
    onExpand: () -> Unit,
    onMinimize: () -> Unit,
    viewModel: CtPlayerViewModel,
    appStateManager: AppStateManager,
    videoId: VideoId,
    startTimeMs: Long?,
    sheetPeekHeight: Dp,
    activity: Activity,
    bottomSheetState: SheetState
) {
    // Holds the most recent Loaded state across recompositions. remember has no key, so it also
    // survives a change of videoId and the previous track's player stays visible while the new one
    // loads.
    var loadedContent by remember { mutableStateOf<State.Loaded<*>?>(null) }

    // Load playlist when videoId changes
    LaunchedEffect(videoId) {
        // The effect restarts only when videoId changes. startTimeMs is not a key, so a new start
        // time for the same video does not reload the playlist.
        viewModel.loadPlaylist(videoId.videoInput.withInitialPosition(startTimeMs), PlaybackType.AUDIO)
    }
    // Idle is the value until the stream emits its first state.
    val collectedState = viewModel.screenStateStream.collectAsState(State.Idle).value

    // SideEffect runs only after a composition succeeds, so the saved Loaded state is taken from
    // what was actually drawn and is used in the following compositions.
    SideEffect {
        if (collectedState is State.Loaded<*>) {
            loadedContent = collectedState
        }
    }

    var screenState: State<*> = collectedState
    // Any state other than Loaded or Error, such as Loading or Idle, is replaced by the saved
    // Loaded state when there is one. An Error is always shown as is. For example, Loading after
    // an earlier Loaded keeps drawing the old player instead of the shimmer.
    if (screenState !is State.Loaded<*> && loadedContent != null && screenState !is State.Error) {
        screenState = loadedContent!!
    }

    Box(
        modifier = Modifier.fillMaxSize().background(CtTheme.colors.surface),
        contentAlignment = Alignment.Center
    ) {
        // Loading draws an 80dp shimmer row, Loaded draws the player and Error draws an 80dp
        // message. Any other state, such as Idle before anything has loaded, leaves the box empty
        // on the surface colour.
        when (val state = screenState) {
            is State.Loading -> {
                Row(
                    modifier = Modifier
                        .background(CtTheme.colors.surface)
                        .fillMaxWidth()
                        .height(80.dp)
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .height(32.dp)
                            .width(48.dp)
                            .clip(MaterialTheme.shapes.large)
                            .shimmerEffect()
                    )
                    Spacer(modifier = Modifier.width(21.dp))
                    Box(
                        modifier = Modifier
                            .height(24.dp)
                            .width(200.dp)
                            .shimmerEffect()
                    )
                }
            }
            is State.Loaded<*> -> {
                val localContext = LocalContext.current
                val applicationContext = localContext.applicationContext
                // If the data is not a ScreenState, the composable returns early and draws nothing
                // inside the box during this pass.
                val screenData = state.data as? CtPlayerViewModel.ScreenState ?: return

                val density = LocalDensity.current
                val screenHeightPx = with(density) { LocalConfiguration.current.screenHeightDp.dp.toPx() }
                // currentOffset is measured in pixels from the top, so a smaller offset means a
                // taller sheet. requireOffset reads the sheet's current position.
                val currentOffset = bottomSheetState.requireOffset()

                // Turns the visible share of the screen into a 0 to 1 expand fraction. Shares
                // below 0.35 give 0, shares above 0.75 give 1, and shares between them map
                // linearly. For example, with a 2000px screen and an offset of 900px the share is
                // 0.55, which gives (0.55 - 0.35) / 0.4 = 0.5.
                val expandFraction = remember(currentOffset, screenHeightPx) {
                    derivedStateOf {
                        val current = (screenHeightPx - currentOffset) / screenHeightPx
                        when {
                            current < 0.35f -> 0f
                            current > 0.75f -> 1f
                            else -> ((current - 0.35f) / 0.4f).coerceIn(0f, 1f)
                        }
                    }
                }.value

                // The values follow the fraction linearly. At a fraction of 0.5 they are -20, 20,
                // 0.5 and 0.5. At 0 they are 0, 40, 1 and 0.
                val animationUISet = AnimationUISet(
                    -40f * expandFraction,
                    40f * (1f - expandFraction),
                    1f - expandFraction,
                    expandFraction
                )

                // Styles for the collapsed player. Fields not set here, such as titleTextStyle,
                // epgTextStyle and moreButtonColor, keep AudioPlayerUiSettings' defaults.
                val uiSettingsCollapsed = AudioPlayerUiSettings(
                    numberTextStyle = CtTheme.typography.header18,
                    numberTextStyleColor = CtTheme.colors.onSurface,
                    speakerTextStyleColor = CtTheme.colors.onSurfaceSecondary,
                    speakerTextStyle = CtTheme.typography.body16regular,
                    epgTextStyleColor = CtTheme.colors.onBgSecondary,
                    epgOutlineColor = CtTheme.colors.surface,
                    progressTrackColor = CtTheme.colors.accent,
                    channelNameTextStyleColor = CtTheme.colors.onSurface,
                    playButtonContainerColor = CtTheme.colors.onBgSecondary,
                    playButtonContentColor = CtTheme.colors.accent,
                    shuffleButtonColor = CtTheme.colors.onSurfaceLight
                )

                // The expanded styles copy the collapsed ones and override only these five fields,
                // so every other colour and style is shared by both sizes.
                val uiSettingsExpanded = uiSettingsCollapsed.copy(
                    numberTextStyle = CtTheme.typography.header28,
                    titleTextStyle = CtTheme.typography.header16,
                    epgTextStyle = CtTheme.typography.body18regular,
                    moreButtonColor = CtTheme.colors.onSurfaceSecondary,
                    channelNameTextStyleColor = CtTheme.colors.onAccent
                )

                val playlist = screenData.playlist
                val mediaType = screenData.videoInput.mediaType

                // Only subtitlesEnabled and initialPosition are carried over from the loaded
                // playback config.
                val playbackConfig = PlayerConfig.PlaybackConfig(
                    subtitlesEnabled = screenData.playbackConfig.subtitlesEnabled,
                    initialPosition = screenData.playbackConfig.initialPosition,
                )

                // The remember keys keep one lambda instance for as long as the application
                // context and manager stay the same. The lambda sends the service's stop action
                // through startService and then closes the audio-only player in the app state.
                val onStopService = remember(applicationContext, appStateManager) {
                    {
                        val intent = Intent(applicationContext, PlaybackServiceForAudioOnly::class.java)
                        intent.action = PlaybackServiceForAudioOnly.STOP_ACTION
                        applicationContext.startService(intent)
                        appStateManager.closeAudioOnlyPlayer()
                    }
                }

                // Casting is turned off, but the stop callback is still handed over in the cast
                // config.
                val castConfig = PlayerConfig.CastConfig(
                    enabled = false,
                    onStopService = onStopService
                )

                // Each analytics config exists only when the screen data carries one, and it is
                // null otherwise. enabled reads isAnalyticsEnabled.value at composition time, so a
                // later change takes effect only after a recomposition.
                val nielsenConfig =
                    screenData.nielsenConfig?.let { config ->
                        PlayerConfig.NielsenAnalyticsConfig(
                            appId = "NIELSEN_APP_ID",
                            appName = stringResource(R.string.app_name),
                            appVersion = "6.0.14",
                            channelInfo = config.channelInfo,
                            allMetadata = config.allMetadata,
                            mainContentMetadata = config.mainContentMetadata,
                            enabled = viewModel.isAnalyticsEnabled.value,
                        )
                    }

                val adScriptConfig = screenData.adScriptConfig?.let { config ->
                    PlayerConfig.AdScriptAnalyticsConfig(
                        appId = "ADSCRIPT_CLIENT_ID",
                        allMetadata = config.allMetadata,
                        mainContentMetadata = config.mainContentMetadata,
                        enabled = viewModel.isAnalyticsEnabled.value,
                    )
                }

                val config = PlayerConfig(
                    playbackConfig = playbackConfig,
                    castConfig = castConfig,
                    nielsenAnalyticsConfig = nielsenConfig,
                    adScriptAnalyticsConfig = adScriptConfig
                )
                // Routes player events back into the sheet and the app state.
                val navigation = object : AudioPlayerNavigation {

                    // End of playback closes the player only for on-demand media. Other media
                    // types keep the player open, and true is returned in every case.
                    override fun onPlayerEnd(): Boolean {
                        if (viewModel.videoInput?.mediaType == MediaType.VOD) {
                            onPlayerClose()
                        }
                        return true
                    }

                    override fun onPlayerMinimize() {
                        onMinimize()
                    }

                    override fun onPlayerExpand() {
                        onExpand()
                    }

                    // Stops the audio-only service first and then clears the player from the app
                    // state, which sets audioTrackData to null upstream and so empties the sheet.
                    override fun onPlayerClose() {
                        PlaybackServiceForAudioOnly.close(applicationContext)
                        appStateManager.closeAudioOnlyPlayer()
                    }

                    // Does nothing without a current video input. Otherwise it closes the audio
                    // player and opens the fullscreen video at the given position. The
                    // composition's context must be MainActivity, because the cast to it throws
                    // otherwise.
                    override fun onVideoRequest(position: Long?) {
                        viewModel.videoInput?.let {
                            val viewState = appStateManager
                            onPlayerClose()
                            CtPlayerFullscreenActivity.launch(
                                (localContext as MainActivity).videoActivityLauncher,
                                localContext,
                                it.contentId,
                                PlaybackType.VIDEO,
                                position,
                                appStateManager = viewState,
                            )
                        }
                    }
                }
                val modifier = Modifier.fillMaxSize()
                // The controller is read once per composition from the app state.
                val mediaController = appStateManager.audioController.value
                val playbackMetadata = screenData.playbackMetadata
                // Switches the same content between live and timeshift streams. Each handler sets
                // viewModel.videoInput before calling loadPlaylist, and the Loaded fallback above
                // keeps the current player on screen while the new playlist loads.
                val videoNavigation = object : VideoPlayerNavigation {
                    // A seek back from live becomes a timeshift input with the same content id,
                    // starting at the given time.
                    override fun onLiveSeekBack(videoTimeMs: Long?) {
                        val videoInput =
                            VideoInput.TimeShiftVideoInput(
                                VideoId.TimeshiftStreamId(
                                    screenData.videoInput.contentId.id,
                                ),
                            ).withInitialPosition(videoTimeMs)
                        viewModel.videoInput = videoInput
                        viewModel.loadPlaylist(videoInput, PlaybackType.AUDIO)
                    }

                    // A seek forward in timeshift goes back to the live stream input for the same
                    // content id.
                    override fun onTimeshiftSeekForward(videoTimeMs: Long?) {
                        val videoInput =
                            VideoInput.LiveStreamVideoInput(
                                VideoId.LiveVideoId(
                                    screenData.videoInput.contentId.id,
                                ),
                            ).withInitialPosition(videoTimeMs)
                        viewModel.videoInput = videoInput
                        viewModel.loadPlaylist(videoInput, PlaybackType.AUDIO)
                    }
                }
                // The window size class is taken from the activity passed to this composable, not
                // from the composition's context.
                val windowSizeClass = activity.rememberWindowSizeClass()
                AudioPlayerExpandable(
                    animationUISet = animationUISet,
                    playlist = playlist,
                    mediaType = mediaType,
                    audioPlayerNavigation = navigation,
                    modifier = modifier,
                    uiSettingsMini = uiSettingsCollapsed,
                    uiSettingsExpanded = uiSettingsExpanded,
                    playerConfig = config,
                    viewModel = viewModel,
                    controller = mediaController,
                    metadata = playbackMetadata,
                    videoPlayerNavigation = videoNavigation,
                    windowSize = windowSizeClass,
                )
            }
            is State.Error -> {
                // The error box has the same 80dp height as the loading shimmer row, so the sheet
                // keeps its size when loading fails.
                Box(
                    modifier = Modifier
                        .background(CtTheme.colors.surface)
                        .fillMaxWidth()
                        .height(80.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        "Při načítání došlo k chybě",
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
            else -> {}
        }
    }
}

/**
 * Does nothing when there is no activity. Otherwise the helper starts the in-app review flow for
 * that activity.
 */
internal fun showRatingDialog(ratingDialogHelper: RatingDialogHelper, activity: Activity?) {
    if (activity != null) {
        ratingDialogHelper.showInAppReview(activity)
    }
}

// Asks whether playback may continue over mobile data.
@Composable
internal fun Dialogs(
    appStateManager: AppStateManager,
    appState: AppState,
) {
    // The dialog stays while the flag is set. Both the dismiss button and a tap outside call
    // closeContinuePlayOnDataDialog, and confirming calls forcePlayVideo, which is expected to
    // clear the flag. The title, text and button contents are shared composable lambdas from
    // ComposableSingletonsMainScreen.
    if (appState.showContinuePlayOnDataDialog) {
        AlertDialog(
            onDismissRequest = { appStateManager.closeContinuePlayOnDataDialog() },
            confirmButton = {
                TextButton(
                    onClick = { appStateManager.forcePlayVideo() },
                    content = ComposableSingletonsMainScreen.wifiDialogPlayButtonContent,
                )
            },
            dismissButton = {
                TextButton(
                    onClick = { appStateManager.closeContinuePlayOnDataDialog() },
                    content = ComposableSingletonsMainScreen.wifiDialogNotNowButtonContent,
                )
            },
            title = ComposableSingletonsMainScreen.wifiDialogTitle,
            text = ComposableSingletonsMainScreen.wifiDialogDescription,
            containerColor = CtTheme.colors.surface,
        )
    }
}
