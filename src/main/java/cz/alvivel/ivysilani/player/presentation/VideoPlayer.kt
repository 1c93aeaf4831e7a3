/*
 * Creates one ExoPlayer for as long as VideoPlayer stays composed and wraps each playlist in a
 * PlaybackSession, which is rebuilt and prepared again whenever playlist or mediaType changes. A
 * VideoPlayerListener writes duration, position, title and playing state into remembered
 * MutableStates. A polling loop refreshes the position while playing and moves the timeshift fake
 * time while paused, and VideoPlayerUiActionsImpl reads and writes the same states when the viewer
 * uses the controls. Host lifecycle events, picture-in-picture broadcasts and view model LiveData
 * are routed to the player and to the session's analytics.
 */
package cz.alvivel.ivysilani.player.presentation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import android.util.TypedValue
import android.view.Window
import android.view.WindowManager
import androidx.annotation.OptIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import cz.alvivel.ivysilani.player.R
import cz.alvivel.ivysilani.player.analytics.events.PlayerAnalyticsEvent.PlayerIndexesViewChanged.InteractionType
import cz.alvivel.ivysilani.player.cast.CastButton
import cz.alvivel.ivysilani.player.domain.MediaType
import cz.alvivel.ivysilani.player.domain.PlaybackMetadata
import cz.alvivel.ivysilani.player.domain.PlayerConfig
import cz.alvivel.ivysilani.player.domain.PlayerMedia
import cz.alvivel.ivysilani.player.domain.PlayerPlaylist
import cz.alvivel.ivysilani.player.ktx.formatMinSec
import cz.alvivel.ivysilani.player.ktx.getRemainingSec
import cz.alvivel.ivysilani.player.util.PlayerUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/** The live and timeshift fake time at the live edge: the end of the 3 h 3 min window. */
private const val LIVE_FAKE_TIME_MS = 10_980_000L
/**
 * Starting fake time of a timeshift stream when the config gives no initial position: 180 000 ms
 * before the end of the live window.
 */
private const val TIMESHIFT_FAKE_TIME_MS = 10_800_000L
/**
 * The next-episode offer shows once no more than this much of a VOD is left.
 */
private const val NEXT_EPISODE_PREVIEW_MS = 10_000L
/**
 * Position refresh interval while playing; while paused the loop ticks once a second instead.
 */
private const val POSITION_POLL_MS = 400L

/**
 * The full-screen video player: plays [playlist] with the tracks, speed and subtitle look that
 * [config] carries, shows its controls on a tap and offers [nextEpisode] near the end of a VOD.
 * Everything the host decides goes to [videoPlayerNavigation]; [isLive] hides seeking for a
 * plain live stream. The screen stays on while it is shown.
 */
@OptIn(UnstableApi::class)
@Composable
fun VideoPlayer(
    modifier: Modifier = Modifier,
    playlist: PlayerPlaylist,
    nextEpisode: NextEpisodeUI?,
    mediaType: MediaType,
    videoPlayerNavigation: VideoPlayerNavigation,
    viewModel: PlayerViewModel,
    config: PlayerConfig,
    window: Window,
    playbackMetadata: PlaybackMetadata?,
    isLive: Boolean,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    // Remembered without keys, so the same player plays every playlist passed while VideoPlayer
    // stays composed. Both seek increments come from the media type given on first composition.
    val player = remember {
        ExoPlayer.Builder(context)
            .setSeekBackIncrementMs(MediaType.getSeekMsValue(mediaType))
            .setSeekForwardIncrementMs(MediaType.getSeekMsValue(mediaType))
            .build()
    }
    // The keep-screen-on flag lives exactly as long as the player. Leaving composition clears the
    // flag and releases the player, after which nothing may call the player.
    DisposableEffect(player) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            player.release()
        }
    }

    // The picture-in-picture window's play and pause actions: the host's ACTION_PIP_CONTROL
    // broadcasts, control_type 1 playing and 2 pausing.
    DisposableEffect(player) {
        // A missing control_type reads as 0 and, like any value other than 1 or 2, is ignored.
        val pipReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.getIntExtra("control_type", 0)) {
                    1 -> player.play()
                    2 -> player.pause()
                }
            }
        }
        // Not exported, so only broadcasts sent from within the app reach the receiver; it is
        // unregistered when the player goes away.
        ContextCompat.registerReceiver(context, pipReceiver, IntentFilter("ACTION_PIP_CONTROL"), ContextCompat.RECEIVER_NOT_EXPORTED)
        onDispose { context.unregisterReceiver(pipReceiver) }
    }

    // Always holds the latest navigation passed in, and endNavigation below reads it.
    val currentNavigation by rememberUpdatedState(videoPlayerNavigation)
    // The end of playback goes to whatever navigation the host passes now, not to the first one.
    val endNavigation = remember {
        object : VideoPlayerNavigation {
            /**
             * The only member overridden; every other call from the event manager runs the
             * interface's own body and never reaches the host.
             */
            override fun onPlayerEnd(): Boolean = currentNavigation.onPlayerEnd()
        }
    }
    // Keyed on playlist and mediaType only: changing either builds fresh helpers. A new config or
    // viewModel alone keeps the session that was built with the old ones.
    val session = remember(playlist, mediaType) {
        PlaybackSession(context, player, mediaType, config, viewModel, endNavigation)
    }
    // Rebuilt with each session or host navigation, so it always points at the current analytics
    // manager.
    val navigation = remember(session, videoPlayerNavigation) {
        VideoPlayerNavigationImpl(player, mediaType, session.analyticsManager, videoPlayerNavigation)
    }
    // Releases the old session when the keys change, and the last one when VideoPlayer leaves
    // composition.
    DisposableEffect(session) {
        onDispose { session.release() }
    }
    // Only the first playlist of this player is the one the view model saved a position for.
    var isFirstSession by remember { mutableStateOf(true) }
    // Runs once per session, and the flag is cleared only after prepare has been called.
    LaunchedEffect(session) {
        session.prepare(context, player, playlist, config, viewModel, mediaType, restoreSavedPosition = isFirstSession)
        isFirstSession = false
    }
    // While casting, the receiver plays instead of the phone.
    LaunchedEffect(session) {
        // Collects until the session changes; a later disconnect does not resume the phone's
        // playback.
        session.castManager.isSessionConnectedFlow.collect { if (it) player.pause() }
    }

    // The choices of the settings sheet.
    LaunchedEffect(session, config.audioTrack) {
        // Re-applied for every new session too; without a chosen track the player keeps its own
        // choice.
        config.audioTrack?.let { PlayerUtil.setAudioTrack(player, it.group, false) }
    }
    LaunchedEffect(session, config.subtitleTrack) {
        // Unlike audio, having no chosen subtitle track turns subtitles off.
        val subtitleTrack = config.subtitleTrack
        if (subtitleTrack != null) {
            PlayerUtil.setSubtitleTrack(player, subtitleTrack.group, false)
        } else {
            PlayerUtil.disableSubtitles(player)
        }
    }
    LaunchedEffect(session, config.videoResolution) {
        // A null resolution leaves the quality selection as it is.
        config.videoResolution?.let { PlayerUtil.setVideoQuality(player, it.group, it) }
    }
    // Not keyed on session: the player is kept across playlists, so its speed carries over, and
    // the view model is told the same value.
    LaunchedEffect(config.playbackSpeed) {
        player.setPlaybackSpeed(config.playbackSpeed)
        viewModel.updatePlaybackSpeed(config.playbackSpeed)
    }

    // Written by VideoPlayerListener and read by the controls and the polling loop; duration stays
    // 0 until the listener reports one.
    val duration = remember { mutableStateOf(0L) }
    val currentTime = remember { mutableStateOf(0L) }
    val bufferedPercentage = remember { mutableStateOf(0) }
    val title = remember { mutableStateOf("") }
    val isPlaying = remember { mutableStateOf(false) }
    val currentMedia = remember { mutableStateOf<PlayerMedia?>(null) }
    // Reset with each session. Live starts at the window end, 10 980 000, and timeshift starts at
    // the configured initial position or 10 800 000. Other types get the same value as timeshift,
    // but the polling loop never moves it for them.
    val timeshiftFakeTime = remember(session) {
        mutableStateOf(
            if (mediaType == MediaType.LIVE) LIVE_FAKE_TIME_MS
            else config.playbackConfig.initialPosition?.positionMs ?: TIMESHIFT_FAKE_TIME_MS
        )
    }
    // One listener per session, removed with it, so a replaced session's listener stops writing
    // into these states.
    DisposableEffect(session) {
        val listener = VideoPlayerListener(
            currentVideoTotalDuration = duration,
            currentTime = currentTime,
            currentVideoBufferedPercentage = bufferedPercentage,
            title = title,
            isPlaying = isPlaying,
            currentMedia = currentMedia,
            player = player,
            mediaType = mediaType,
            timeshiftFakeTime = timeshiftFakeTime,
            viewModel = viewModel,
        )
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }
    // Player events don't fire as the position moves, so it is polled while playing; while paused
    // the live edge moves away by a second every second.
    LaunchedEffect(session, isPlaying.value) {
        // Keyed on isPlaying.value, so each play or pause restarts the loop in the other branch.
        // Paused on live at 10 980 000, the fake time is 10 975 000 five ticks later, five seconds
        // behind the edge. The loop stops once the value drops below 0, and for VOD it stops at
        // once when paused.
        val isTimeshifted = mediaType == MediaType.LIVE || mediaType == MediaType.TIMESHIFT
        while (true) {
            if (isPlaying.value) {
                // Clamped so the controls never get a negative position.
                currentTime.value = player.currentPosition.coerceAtLeast(0L)
                // Timeshifted metadata follows the fake time, not the player's position.
                if (isTimeshifted) viewModel.updatePlaybackMetadata(timeshiftFakeTime.value)
                delay(POSITION_POLL_MS)
            } else {
                if (!isTimeshifted || timeshiftFakeTime.value < 0L) break
                delay(1000)
                timeshiftFakeTime.value -= 1000
            }
        }
    }

    // Keyed on the owner and the session, so every new session gets its own observers and the old
    // ones are removed first.
    DisposableEffect(lifecycleOwner, session) {
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> session.onResume(context)
                Lifecycle.Event.ON_PAUSE -> session.onPause(context)
                // Playback pauses on stop; a later resume does not restart it here.
                Lifecycle.Event.ON_STOP -> player.pause()
                else -> {}
            }
        }
        // Each PiP change goes to the current session's analytics.
        val pipObserver = Observer<Boolean> { session.analyticsManager.onPipChanged(it) }
        // Local to this effect run, so a new session skips the first value again.
        var indexesSeen = false
        val indexesObserver = Observer<InteractionType> {
            // The first value is the closed state the view model starts in.
            if (indexesSeen) session.analyticsManager.onIndexesViewChanged(it)
            indexesSeen = true
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        viewModel.isInPip.observe(lifecycleOwner, pipObserver)
        viewModel.indexesDialogInteractionTypeForAnalytics.observe(lifecycleOwner, indexesObserver)
        // Removal is explicit because the owner may outlive the session, and LiveData would
        // otherwise keep the old observers until the owner is destroyed.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
            viewModel.isInPip.removeObserver(pipObserver)
            viewModel.indexesDialogInteractionTypeForAnalytics.removeObserver(indexesObserver)
        }
    }

    // The config decides whether the controls show at the start.
    val shouldShowControls = remember { mutableStateOf(config.isControlsViewVisible) }
    // The running hide timer, kept so that a new timer can cancel it.
    val hideControlsJob = remember { mutableStateOf<Job?>(null) }
    // Only VideoPlayerUiActionsImpl gets this state.
    val isPaused = remember { mutableStateOf(false) }
    // Rebuilt for a new session or navigation; the states it gets are remembered above and survive
    // the rebuild.
    val uiActions = remember(session, navigation) {
        VideoPlayerUiActionsImpl(
            shouldShowControls = shouldShowControls,
            player = player,
            viewModel = viewModel,
            timeshiftFakeTime = timeshiftFakeTime,
            videoPlayerNavigation = navigation,
            mediaType = mediaType,
            appContext = context.applicationContext,
            coroutineScope = coroutineScope,
            hideControlsJob = hideControlsJob,
            isPaused = isPaused,
        )
    }

    LaunchedEffect(uiActions) {
        // Runs for every new set of actions, and only if the controls are up at that moment.
        if (shouldShowControls.value) uiActions.onUiClick()
    }

    // No indication, so a tap on the video draws no ripple.
    Box(
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
        ) {
            // onUiClick runs after the toggle has already been applied.
            uiActions.onManualVisibilityToggle()
            uiActions.onUiClick()
        }
    ) {
        // The view's own controller is off and the Compose overlay takes its place. update
        // reapplies the player, subtitle style and subtitle size on each recomposition, and a null
        // style or size leaves the view's current one.
        AndroidView(
            factory = { PlayerView(it).apply { useController = false } },
            update = { playerView ->
                playerView.player = player
                playerView.subtitleView?.let { subtitleView ->
                    config.subtitleStyle?.let { subtitleView.setStyle(it) }
                    config.subtitleSize?.let { subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
        if (shouldShowControls.value) {
            // The title prefers the metadata. On timeshift the live button asks navigation to seek
            // forward with no target; otherwise it jumps to the default position.
            VideoPlayerControls(
                title = playbackMetadata?.title ?: title.value,
                playbackMetadata = playbackMetadata,
                mediaType = mediaType,
                isLive = isLive,
                isPlaying = isPlaying.value,
                duration = duration.value,
                currentTime = currentTime,
                timeshiftFakeTime = timeshiftFakeTime.value,
                uiActions = uiActions,
                navigation = navigation,
                onLive = {
                    uiActions.onLiveClick()
                    if (mediaType == MediaType.TIMESHIFT) navigation.onTimeshiftSeekForward(null)
                    else player.seekToDefaultPosition()
                },
            )
        }
        // Only VOD gets the offer. The duration check matters: with duration still unknown at 0, 0
        // − 0 = 0 would count as near the end. Duration 1 800 000 at position 1 792 000 leaves 8
        // 000 ms, within 10 000, so the offer shows.
        if (nextEpisode != null && mediaType == MediaType.VOD) {
            NextEpisodeOffer(
                nextEpisode = nextEpisode,
                remainingMs = duration.value - currentTime.value,
                isNearEnd = duration.value > 0 && duration.value - currentTime.value <= NEXT_EPISODE_PREVIEW_MS,
                onShown = { session.analyticsManager.onAutoPlayPreviewDisplayed() },
                onPlay = { navigation.onPlayNext(nextEpisode.nextEpisode.id, OnPlayNextInteractionType.MANUAL) },
                onDismiss = { navigation.onDontPlayNext() },
                modifier = Modifier.align(Alignment.BottomEnd),
            )
        }
    }
}

/**
 * Draws the overlay: a top bar, play, pause and seek buttons, and one slider chosen by media type.
 * VOD and trailers get a position slider with a time label. Other seekable types get a fake-time
 * slider over the live window plus a live button. With isLive set, or for PEGI, there is neither
 * seeking nor a slider.
 */
@Composable
private fun VideoPlayerControls(
    title: String,
    playbackMetadata: PlaybackMetadata?,
    mediaType: MediaType,
    isLive: Boolean,
    isPlaying: Boolean,
    duration: Long,
    currentTime: MutableState<Long>,
    timeshiftFakeTime: Long,
    uiActions: VideoPlayerUiActions,
    navigation: VideoPlayerNavigation,
    onLive: () -> Unit,
) {
    val isVod = mediaType == MediaType.VOD || mediaType == MediaType.TRAILER
    val canSeek = !isLive && mediaType != MediaType.PEGI
    Column(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)).padding(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { navigation.onPlayerClose() }) {
                Icon(painterResource(R.drawable.ic_close), stringResource(R.string.general_close), tint = Color.White)
            }
            Text(
                text = title,
                color = Color.White,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f),
            )
            // Chapters are offered only when the metadata has at least one index.
            if (playbackMetadata?.indexes?.isNotEmpty() == true) {
                TextButton(onClick = { navigation.onOpenIndexes(playbackMetadata.indexes) }) {
                    Text(stringResource(R.string.player_chapters), color = Color.White)
                }
            }
            CastButton(tint = Color.White)
            IconButton(onClick = { navigation.onAudioOnlyRequest() }) {
                Icon(painterResource(R.drawable.ic_audio_only), stringResource(R.string.player_audio_only), tint = Color.White)
            }
            TextButton(onClick = { navigation.onPipRequest() }) {
                Text(stringResource(R.string.player_pip), color = Color.White)
            }
            IconButton(onClick = { navigation.onOpenSettingsClick() }) {
                Icon(painterResource(R.drawable.ic_settings), stringResource(R.string.player_settings), tint = Color.White)
            }
        }
        Spacer(modifier = Modifier.weight(1f))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (canSeek) {
                TextButton(onClick = { uiActions.onSeekBackButtonClick() }) { Text("−10", color = Color.White) }
            }
            // One button that shows and sends the opposite of the current state.
            IconButton(onClick = { if (isPlaying) uiActions.onPauseClick() else uiActions.onPlayClick() }) {
                Icon(
                    painter = painterResource(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play),
                    contentDescription = stringResource(if (isPlaying) R.string.player_pause else R.string.player_play),
                    tint = Color.White,
                )
            }
            if (canSeek) {
                TextButton(onClick = { uiActions.onSeekForwardButtonClick() }) { Text("+10", color = Color.White) }
            }
        }
        Spacer(modifier = Modifier.weight(1f))
        if (canSeek && isVod) {
            // Holds the thumb while dragging so position polling doesn't pull it back. On release
            // one seek is sent with the last value, and then the slider follows currentTime again.
            var dragged by remember { mutableStateOf<Float?>(null) }
            // At least 1, so an unknown duration of 0 still gives a non-empty range.
            Slider(
                value = dragged ?: currentTime.value.toFloat(),
                valueRange = 0f..duration.coerceAtLeast(1L).toFloat(),
                onValueChange = { dragged = it },
                onValueChangeFinished = {
                    dragged?.let { uiActions.onVodSeekChanged(it) }
                    dragged = null
                },
            )
            Text("${currentTime.value.formatMinSec()} / ${duration.formatMinSec()}", color = Color.White)
        } else if (canSeek) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Clamped into the window, so a negative fake time left by a long pause shows at
                // 0. Every drag step goes to onTimeShiftLiveSeek, and the release goes to
                // onTimeShiftLiveSeekFinished.
                Slider(
                    value = timeshiftFakeTime.toFloat().coerceIn(0f, LIVE_FAKE_TIME_MS.toFloat()),
                    valueRange = 0f..LIVE_FAKE_TIME_MS.toFloat(),
                    onValueChange = { uiActions.onTimeShiftLiveSeek(it) },
                    onValueChangeFinished = { uiActions.onTimeShiftLiveSeekFinished() },
                    modifier = Modifier.weight(1f),
                )
                TextButton(onClick = onLive) { Text(stringResource(R.string.general_live), color = Color.White) }
            }
        }
    }
}

/**
 * Offers the next episode in the last seconds of a VOD: with autoplay on it counts down to the
 * automatic start at the end, else it waits for the viewer.
 */
@Composable
private fun NextEpisodeOffer(
    nextEpisode: NextEpisodeUI,
    remainingMs: Long,
    isNearEnd: Boolean,
    onShown: () -> Unit,
    onPlay: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered per episode, so a new next episode is offered again after an earlier one was
    // dismissed.
    var dismissed by remember(nextEpisode) { mutableStateOf(false) }
    // Nothing is composed until near the end. onShown runs each time the offer enters composition
    // again, for example after seeking back and reaching the end again.
    if (!isNearEnd || dismissed) return
    LaunchedEffect(nextEpisode) { onShown() }
    Column(
        modifier = modifier
            .padding(16.dp)
            .widthIn(max = 320.dp)
            .background(Color.Black.copy(alpha = 0.8f))
            .padding(12.dp)
    ) {
        // With autoplay on, the label counts the remaining seconds down as remainingMs shrinks.
        Text(
            text = if (nextEpisode.isAutoplayDisabled) stringResource(R.string.player_next_episode)
            else stringResource(R.string.player_next_episode_in, remainingMs.getRemainingSec()),
            color = Color.White,
        )
        Text(nextEpisode.nextEpisode.title, color = Color.White, maxLines = 2, overflow = TextOverflow.Ellipsis)
        Row {
            TextButton(onClick = onPlay) { Text(stringResource(R.string.player_play), color = Color.White) }
            // Hides the offer here before telling navigation.
            TextButton(onClick = {
                dismissed = true
                onDismiss()
            }) { Text(stringResource(R.string.player_dont_play_next), color = Color.White) }
        }
    }
}
