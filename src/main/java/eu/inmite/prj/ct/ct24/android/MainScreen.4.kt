package eu.inmite.prj.ct.ct24.android

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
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
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId
import eu.inmite.prj.ct.ct24.android.shared.player.presentation.CtPlayerFullscreenActivity
import eu.inmite.prj.ct.ct24.android.shared.player.presentation.CtPlayerViewModel
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.shimmerEffect
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.utils.appstate.AppStateManager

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
    // Keeps the last successfully loaded state, so a reload shows the previous player instead of
    // falling back to the shimmer.
    var loadedContent by remember { mutableStateOf<State.Loaded<*>?>(null) }

    // Load playlist when videoId changes
    LaunchedEffect(videoId) {
        // Keyed on videoId only, so a new startTimeMs alone does not start another load.
        viewModel.loadPlaylist(videoId.videoInput.withInitialPosition(startTimeMs), PlaybackType.AUDIO)
    }
    // Starts as Idle until the view model's stream emits its first state.
    val collectedState = viewModel.screenStateStream.collectAsState(State.Idle).value

    // Runs only after a composition succeeds, so the remembered state updates once the frame that
    // displayed it has committed.
    SideEffect {
        if (collectedState is State.Loaded<*>) {
            loadedContent = collectedState
        }
    }

    var screenState = collectedState
    // Loading and Idle are replaced by the last loaded state when one exists. Error is never
    // masked and always shows the error box.
    if (screenState !is State.Loaded<*> && loadedContent != null && screenState !is State.Error) {
        screenState = loadedContent!!
    }

    Box(
        modifier = Modifier.fillMaxSize().background(CtTheme.colors.surface),
        contentAlignment = Alignment.Center
    ) {
        // Idle with nothing loaded yet falls into the empty branch, leaving only the surface
        // background.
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
                // Returning here exits the whole composable, so the box stays empty for data of
                // any other type.
                val screenData = state.data as? CtPlayerViewModel.ScreenState ?: return

                val density = LocalDensity.current
                val screenHeightPx = with(density) { LocalConfiguration.current.screenHeightDp.dp.toPx() }
                // Material3 throws from requireOffset while the sheet's offset is still unknown.
                // This branch relies on the sheet having been laid out first.
                val currentOffset = bottomSheetState.requireOffset()

                // Converts the sheet position into a 0..1 progress value. The sheet's visible
                // share of the screen is mapped linearly between 35% and 75%. Example: height 2000
                // px with offset 1000 px gives 0.5 visible, so (0.5 - 0.35) / 0.4 = 0.375. Below
                // 0.35 the result is 0 and above 0.75 it is 1.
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

                // At fraction 0 this gives (0, 40, 1, 0) and at fraction 1 it gives (-40, 0, 0,
                // 1). The last two values always sum to 1.
                val animationUISet = AnimationUISet(
                    -40f * expandFraction,
                    40f * (1f - expandFraction),
                    1f - expandFraction,
                    expandFraction
                )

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

                // Only the listed fields differ. Every other setting is inherited from the
                // collapsed style.
                val uiSettingsExpanded = uiSettingsCollapsed.copy(
                    numberTextStyle = CtTheme.typography.header28,
                    titleTextStyle = CtTheme.typography.header16,
                    epgTextStyle = CtTheme.typography.body18regular,
                    moreButtonColor = CtTheme.colors.onSurfaceSecondary,
                    channelNameTextStyleColor = CtTheme.colors.onAccent
                )

                val playlist = screenData.playlist
                val mediaType = screenData.videoInput.mediaType

                val playbackConfig = PlayerConfig.PlaybackConfig(
                    withSubtitles = screenData.playbackConfig.subtitlesEnabled,
                    initialPosition = screenData.playbackConfig.initialPosition,
                )

                // Remembered so the lambda keeps its identity across recompositions while the
                // context and manager stay the same. It sends the stop action to the audio service
                // and then closes the player in the app state.
                val onStopService = remember(applicationContext, appStateManager) {
                    {
                        val intent = Intent(applicationContext, PlaybackServiceForAudioOnly::class.java)
                        intent.action = PlaybackServiceForAudioOnly.STOP_ACTION
                        applicationContext.startService(intent)
                        appStateManager.closeAudioOnlyPlayer()
                    }
                }

                // Casting is off in the audio sheet, but the stop callback is still supplied.
                val castConfig = PlayerConfig.CastConfig(
                    enabled = false,
                    onStopService = onStopService
                )

                // Null when the screen data carries no Nielsen config. The enabled flag is read
                // once per composition.
                val nielsenConfig =
                    screenData.nielsenConfig?.let { config ->
                        PlayerConfig.NielsenAnalyticsConfig(
                            appId = "NIELSEN_APP_ID",
                            sfCode = stringResource(R.string.app_name),
                            appVersion = "6.0.14",
                            channelInfo = config.channelInfo,
                            allMetadata = config.allMetadata,
                            mainContentMetadata = config.mainContentMetadata,
                            enabled = viewModel.isAnalyticsEnabled.value,
                            isAutoPlayContent = false
                        )
                    }

                // Null when the screen data carries no AdScript config.
                val adScriptConfig = screenData.adScriptConfig?.let { config ->
                    PlayerConfig.AdScriptAnalyticsConfig(
                        channelId = "ADSCRIPT_CLIENT_ID",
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
                val navigation = object : AudioPlayerNavigation {

                    override fun onPlayerEnd(): Boolean {
                        // Only VOD playback closes the player when it ends. Other media types
                        // leave the sheet open. The method always returns true.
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

                    override fun onPlayerClose() {
                        PlaybackServiceForAudioOnly.close(applicationContext)
                        appStateManager.closeAudioOnlyPlayer()
                    }

                    // Does nothing when the view model has no current input. The audio player is
                    // closed before the fullscreen video starts at the given position. This
                    // requires the composition's context to be MainActivity.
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
                // Read once per composition, not observed inside this scope.
                val mediaController = appStateManager.audioController.value
                val playbackMetadata = screenData.playbackMetadata
                // Seeking back from live switches to the timeshift stream with the same content
                // id, and seeking forward from timeshift switches back to live. The view model's
                // input is set before loading so that onPlayerEnd and onVideoRequest see the new
                // stream. The LaunchedEffect above does not rerun here because videoId is
                // unchanged.
                val videoNavigation = object : VideoPlayerNavigation {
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
                val windowSizeClass = rememberWindowSizeClass(activity)
                AudioPlayerExpandable(
                    uiSettingsExpand = animationUISet,
                    playlist = playlist,
                    playlistType = mediaType,
                    navigation = navigation,
                    modifier = modifier,
                    uiSettingsCollapsed = uiSettingsCollapsed,
                    uiSettingsExpanded = uiSettingsExpanded,
                    analyticsConfig = config,
                    viewModel = viewModel,
                    mediaController = mediaController,
                    playbackMetadata = playbackMetadata,
                    videoNavigation = videoNavigation,
                    windowSizeClass = windowSizeClass,
                )
            }
            is State.Error -> {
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
