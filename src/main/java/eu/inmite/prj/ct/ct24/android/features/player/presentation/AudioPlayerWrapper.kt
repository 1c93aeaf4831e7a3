/*
 * Renders an audio-only player bar for a content id, driven by a player view model. It starts
 * loading an audio playlist, watches the model's screen state, and shows one of three things: a
 * shimmer placeholder, an error strip, or the full expandable player. Once a load has succeeded,
 * later reloads keep showing that loaded state, so the player is not swapped for the placeholder.
 * In the loaded case, the bottom sheet's offset becomes a 0..1 fraction that drives the title,
 * time-shift, top-bar and intro animations. Playback, cast, analytics and navigation configs are
 * built per composition. Closing stops the audio-only playback service and calls closeAudioOnly on
 * the main view model, while seek callbacks reload the playlist with a new input.
 */
package eu.inmite.prj.ct.ct24.android.features.player.presentation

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
import androidx.media3.session.MediaController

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

import eu.inmite.prj.ct.ct24.android.MainActivity
import eu.inmite.prj.ct.ct24.android.MainViewModel
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.player.analytics.Ct24AnalyticsCollector
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId
import eu.inmite.prj.ct.ct24.android.shared.player.presentation.CtPlayerFullscreenActivity
import eu.inmite.prj.ct.ct24.android.shared.player.presentation.CtPlayerViewModel
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.shimmerEffect
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Entry point for the bar. onToggle is called for both minimize and expand, so the caller tracks
 * which way the sheet goes. collapsedHeight and bottomPadding feed the offset-to-fraction mapping
 * in LoadedState.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AudioPlayerWrapper(
    modifier: Modifier = Modifier,
    onToggle: () -> Unit,
    viewModel: CtPlayerViewModel,
    videoId: VideoId,
    startTimeMs: Long?,
    controller: MediaController?,
    mainViewModel: MainViewModel,
    activity: Activity,
    bottomSheetState: SheetState,
    collapsedHeight: Dp,
    bottomPadding: Dp
) {
    // Load the audio playlist for this content id
    LaunchedEffect(videoId) {
        // Keyed only on videoId, so a change to startTimeMs alone does not reload. A null
        // startTimeMs is passed through to withInitialPosition unchanged.
        viewModel.loadPlaylist(videoId.videoInput.withInitialPosition(startTimeMs), PlaybackType.AUDIO)
    }

    // Starts as State.Idle until the stream emits, and Idle falls to the else branch below,
    // showing the placeholder.
    val screenStateRaw by viewModel.screenStateStream.collectAsState(State.Idle)

    // Holds the most recent Loaded state across recompositions. It stays null until the first
    // successful load and is never cleared, not even by an Error.
    var lastLoaded by remember { mutableStateOf<State.Loaded<*>?>(null) }
    // SideEffect runs after each committed composition, so the cache lags the raw state by one
    // composition. That is harmless, because the cache is read only while the raw state is
    // Loading.
    SideEffect {
        if (screenStateRaw is State.Loaded<*>) {
            lastLoaded = (screenStateRaw as State.Loaded<*>)
        }
    }

    // Example: Loaded, then a seek calls loadPlaylist and the state goes Loading, so the old
    // Loaded is shown until the new one arrives. Loading with no earlier success still shows the
    // placeholder. Loading after an Error shows the last success again.
    val screenState = if (screenStateRaw is State.Loading && lastLoaded != null) {
        lastLoaded as State.Loaded<*>
    } else {
        screenStateRaw
    }

    // The else branch covers Idle and any other State subtype.
    when (val state = screenState) {
        is State.Loading -> LoadingState(modifier)
        is State.Loaded<*> -> LoadedState(modifier, state, viewModel, controller, mainViewModel, activity, bottomSheetState, collapsedHeight, bottomPadding, onToggle)
        is State.Error -> ErrorState(modifier)
        else -> LoadingState(modifier)
    }
}

/**
 * Skeleton row that is 80dp tall, the same height as the error strip: a 48x32 rounded block and a
 * 200x24 bar, both shimmering.
 */
@Composable
private fun LoadingState(modifier: Modifier) {
    Row(
        modifier = modifier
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

/**
 * Fixed error text centered in an 80dp strip. It offers no retry; a new load only starts when
 * videoId changes or a seek callback fires.
 */
@Composable
private fun ErrorState(modifier: Modifier) {
    Box(
        modifier = modifier
            .background(CtTheme.colors.surface)
            .fillMaxWidth()
            .height(80.dp)
    ) {
        Text(text = "Při načítání došlo k chybě", modifier = Modifier.align(Alignment.Center))
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LoadedState(
    modifier: Modifier,
    loaded: State.Loaded<*>,
    viewModel: CtPlayerViewModel,
    controller: MediaController?,
    mainViewModel: MainViewModel,
    activity: Activity,
    bottomSheetState: SheetState,
    collapsedHeight: Dp,
    bottomPadding: Dp,
    onToggle: () -> Unit
) {
    val context = LocalContext.current
    val appContext = LocalContext.current.applicationContext
    // If the loaded data is not a ScreenState, the function returns early and the slot stays
    // empty.
    val screenState = loaded.data as? CtPlayerViewModel.ScreenState ?: return

    val density = LocalDensity.current
    val screenHeightPx = with(density) { LocalConfiguration.current.screenHeightDp.dp.toPx() }
    val collapsedHeightPx = with(density) { collapsedHeight.toPx() }
    val bottomPaddingPx = with(density) { bottomPadding.toPx() }
    // Offset of the fully collapsed sheet. Example: screen 2000px, collapsed 200px, padding 100px
    // gives maxOffset 1700 and visibleHeight 1800.
    val maxOffset = (screenHeightPx - (bottomPaddingPx + collapsedHeightPx)).coerceAtLeast(0f)
    val visibleHeight = (screenHeightPx - collapsedHeightPx).coerceAtLeast(0f)
    // requireOffset throws before the sheet has been measured; falling back to maxOffset treats
    // the sheet as collapsed.
    val rawOffset = try { bottomSheetState.requireOffset() } catch (e: Throwable) { maxOffset }
    // Rescales so that full collapse maps to visibleHeight. With the numbers above, 1700 * (1800 /
    // 1700) = 1800, so curHeight = 2000 - 1800 = 200 and frac = 0.1, which gives 0.
    val offsetProgress = if (maxOffset > 0f) rawOffset * (visibleHeight / maxOffset) else rawOffset
    // Keyed on offsetProgress, so the derived state is rebuilt whenever the offset changes. It
    // maps frac linearly over 0.35..0.75 and clamps outside that range; frac 0.55 gives (0.55 -
    // 0.35) / 0.4 = 0.5.
    val shownFraction by remember(offsetProgress, screenHeightPx) {
        derivedStateOf {
            val curHeight = screenHeightPx - offsetProgress
            val frac = curHeight / screenHeightPx
            val start = 0.35f
            val end = 0.75f
            when {
                frac < start -> 0f
                frac > end -> 1f
                else -> ((frac - start) / (end - start)).coerceIn(0f, 1f)
            }
        }
    }
    // At shownFraction 0.5, the title offset is -20, the time-shift offset is 20, and top-bar and
    // intro visibility are both 0.5. At 0 the title is at 0 and the time-shift offset is 40; at 1
    // these reverse.
    val timeship = 40f * shownFraction
    val hideShare = 1f - shownFraction
    val hideTimeship = 40f * hideShare
    val hideTopBars = hideShare
    val hideItemIntro = shownFraction

    val animationUISet = AnimationUISet(
        titleOffset = -timeship,
        timeshipOffset = hideTimeship,
        topBarsVisibility = hideTopBars,
        introVisibility = hideItemIntro
    )

    // ui2 is a copy of ui that overrides only the title, item styles and chevron color, so every
    // other field is shared between the two.
    val ui = AudioPlayerUiSettings(
        titleTextStyle = CtTheme.typography.header18,
        titleTextColor = CtTheme.colors.onSurface,
        itemTitleTextColor = CtTheme.colors.onSurfaceSecondary,
        updateTimeTextStyle = CtTheme.typography.body16regular,
        updateTimeTextColor = CtTheme.colors.onBgSecondary,
        chevronColor = CtTheme.colors.surface,
        loadingColor = CtTheme.colors.accent,
        downChevron = CtTheme.colors.onSurface,
        stateActivatedIcon = CtTheme.colors.onBgSecondary,
        playPrev = CtTheme.colors.accent,
        playSliderActive = CtTheme.colors.onSurfaceLight
    )
    val ui2 = ui.copy(
        titleTextStyle = CtTheme.typography.header28,
        itemTitleTextStyle = CtTheme.typography.header16,
        itemTextStyle = CtTheme.typography.body18regular,
        itemTextColor = CtTheme.colors.onSurfaceSecondary,
        downChevron = CtTheme.colors.onAccent
    )

    val playlist = screenState.playlist
    val mediaType = screenState.videoInput.mediaType

    // Subtitle availability and start position come from the loaded screen state, not from
    // startTimeMs directly.
    val baseConfig = PlayerConfig.PlaybackConfig(
        subtitlesAvailable = screenState.playbackConfig.subtitlesEnabled,
        initialPosition = screenState.playbackConfig.initialPosition
    )

    // onEnd repeats the same stop-service and closeAudioOnly sequence as onPlayerClose below.
    val cast = PlayerConfig.CastConfig(
        false,
        onEnd = {
            val svcIntent =
                Intent(appContext, PlaybackServiceForAudioOnly::class.java).apply {
                    action = PlaybackServiceForAudioOnly.STOP_ACTION
                }
            appContext.startService(svcIntent)
            mainViewModel.closeAudioOnly()
        }
    )

    // Built only when the screen state carries the matching config, otherwise null. The enabled
    // flag reads isAnalyticsEnabled.value at composition time, so it is refreshed only on
    // recomposition.
    val nielsen = screenState.nielsenConfig?.let { nielsenConfig ->
        PlayerConfig.NielsenAnalyticsConfig(
            appId = "NIELSEN_APP_ID",
            appName = stringResource(R.string.app_name),
            version = "6.0.11",
            channelInfo = nielsenConfig.channelInfo,
            allMetadata = nielsenConfig.allMetadata,
            mainContentMetadata = nielsenConfig.mainContentMetadata,
            enabled = mainViewModel.isAnalyticsEnabled.value,
            contentType = false
        )
    }

    // A single collector that reports this playlist with the audio-only flag set.
    val analytics = listOf(
        Ct24AnalyticsCollector(
            analyticsService = mainViewModel.analyticsService,
            playlist = screenState.playlist,
            isAudioOnly = true,
            playbackMetadata = screenState.playbackMetadata
        )
    )

    val adScript = screenState.adScriptConfig?.let { adScriptConfig ->
        PlayerConfig.AdScriptAnalyticsConfig(
            mmcId = "ADSCRIPT_ID",
            allMetadata = adScriptConfig.allMetadata,
            mainContentMetadata = adScriptConfig.mainContentMetadata,
            enabled = mainViewModel.isAnalyticsEnabled.value,
        )
    }

    // Messaging, autoplay and references are passed as null, and the share sheet is turned off.
    val config = PlayerConfig(
        playbackConfig = baseConfig,
        castConfig = cast,
        analytics = nielsen,
        adscript = adScript,
        analyticsCollectors = analytics,
        messaging = null,
        autoplayConfig = null,
        references = null,
        showShareSheet = false
    )

    // Recreated on every composition, so each callback captures the current screenState and
    // lambdas.
    val navigation = object : AudioPlayerNavigation {
        override fun onPlayerMinimize() {
            onToggle()
        }

        override fun onPlayerExpand() {
            onToggle()
        }

        // Closes audio playback first, then opens fullscreen video for the same content id at the
        // given position. It requires the context to be MainActivity; any other host throws
        // ClassCastException at the cast.
        override fun onVideoRequest(position: Long?) {
            onPlayerClose()
            CtPlayerFullscreenActivity.launch(
                launcher = (context as MainActivity).videoActivityLauncher,
                context = context,
                videoId = screenState.videoInput.contentId,
                playbackType = PlaybackType.VIDEO,
                initialPosition = position
            )
        }

        override fun onPlayerClose() {
            val svcIntent =
                Intent(appContext, PlaybackServiceForAudioOnly::class.java).apply {
                    action = PlaybackServiceForAudioOnly.STOP_ACTION
                }
            // Asks the audio-only service to stop through its stop action, then tells the main
            // view model to leave audio-only mode.
            appContext.startService(svcIntent)
            mainViewModel.closeAudioOnly()
        }

        // Only VOD content closes at the end; other media types keep the player open. It returns
        // true in every case.
        override fun onPlayerEnd(): Boolean {
            if (screenState.videoInput.mediaType == MediaType.VOD) {
                onPlayerClose()
            }
            return true
        }
    }

    // Fills the space the sheet gives it.
    val finalModifier = Modifier.fillMaxSize()
    AudioPlayerExpandable(
        animationUISet = animationUISet,
        playlist = playlist,
        mediaType = mediaType,
        viewModel = viewModel,
        navigation = navigation,
        modifier = finalModifier,
        ui = ui,
        ui2 = ui2,
        config = config,
        controller = controller,
        playbackMetadata = screenState.playbackMetadata,
        videoNavigation = object : VideoPlayerNavigation {
            // Switches from live to a time-shift input that reuses the current content id string.
            // The input is stored on the view model before reloading, and the reload passes
            // through Loading, during which the cached Loaded state stays visible.
            override fun onLiveSeekBack(videoTimeMs: Long?) {
                val startAt = screenState.videoInput.contentId.id

                val videoInput = VideoInput.TimeShiftVideoInput(
                    VideoId.TimeshiftStreamId(startAt)
                ).withInitialPosition(videoTimeMs)

                viewModel.videoInput = videoInput
                viewModel.loadPlaylist(videoInput, PlaybackType.AUDIO)
            }

            // The reverse of onLiveSeekBack: it rebuilds a live input from the same id and reloads
            // as audio.
            override fun onTimeshiftSeekForward(videoTimeMs: Long?) {
                val startAt = screenState.videoInput.contentId.id

                val videoInput = VideoInput.LiveStreamVideoInput(
                    VideoId.LiveVideoId(startAt)
                ).withInitialPosition(videoTimeMs)

                viewModel.videoInput = videoInput
                viewModel.loadPlaylist(videoInput, PlaybackType.AUDIO)
            }
        },
        windowSizeClass = rememberWindowSizeClass(activity)
    )
}
