/*
 * Shows an audio player whose expanded view and mini bar sit together in one Box, each faded and
 * shifted by animated alpha and offset taken from animationUISet. A remembered audio service
 * connection supplies the ExoPlayer and managers that preparePlayback uses whenever the playlist
 * changes. Listeners on the MediaController and on the audio-only singleton player copy duration,
 * position, title, track lists and a shared isPlaying flag into Compose state. For LIVE and
 * TIMESHIFT media a separate timeshift position is kept in state: it counts down while paused,
 * follows seek-bar drags, and goes to the view model every 400 ms while playing.
 */
package cz.alvivel.ivysilani.player.presentation

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import cz.alvivel.ivysilani.player.R
import cz.alvivel.ivysilani.player.domain.AudioTrack
import cz.alvivel.ivysilani.player.domain.MediaType
import cz.alvivel.ivysilani.player.domain.PlaybackMetadata
import cz.alvivel.ivysilani.player.domain.PlayerConfig
import cz.alvivel.ivysilani.player.domain.PlayerMedia
import cz.alvivel.ivysilani.player.domain.PlayerPlaylist
import cz.alvivel.ivysilani.player.domain.VideoTrack
import cz.alvivel.ivysilani.player.domain.preparePlayback
import cz.alvivel.ivysilani.player.events.TimeObserverDelegate
import cz.alvivel.ivysilani.player.presentation.component.ExpandedAudioPlayer
import cz.alvivel.ivysilani.player.presentation.component.MiniAudioBar
import cz.alvivel.ivysilani.player.presentation.model.AudioPlayerUiSettings
import cz.alvivel.ivysilani.player.service.AudioServiceConnection
import cz.alvivel.ivysilani.player.service.AudioServiceConnectionDelegate
import cz.alvivel.ivysilani.player.service.audio.ExoPlayerSingletonForAudioOnly
import cz.alvivel.ivysilani.player.util.PlayerUtil
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize
import kotlinx.coroutines.delay
import timber.log.Timber

@Composable
fun AudioPlayerExpandable(
    animationUISet: AnimationUISet,
    playlist: PlayerPlaylist,
    mediaType: MediaType,
    viewModel: PlayerViewModel,
    audioPlayerNavigation: AudioPlayerNavigation,
    modifier: Modifier = Modifier,
    uiSettingsMini: AudioPlayerUiSettings,
    uiSettingsExpanded: AudioPlayerUiSettings,
    playerConfig: PlayerConfig,
    controller: MediaController?,
    metadata: PlaybackMetadata?,
    videoPlayerNavigation: VideoPlayerNavigation,
    windowSize: WindowSize,
    expandedModifier: Modifier = Modifier,
    miniModifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // A new object is built on every recomposition, but rememberServiceConnection keeps only the
    // one passed on the first composition.
    val timeObserver = object : TimeObserverDelegate {
        override fun onPlayerTick(duration: Long, currentPosition: Long) {
            super.onPlayerTick(duration, currentPosition)
        }
    }

    // Shared flag: the controller listener below and the singleton player listener further down
    // both write it as isPlaying || playWhenReady, so a player that is buffering with
    // playWhenReady set counts as playing.
    var isPlaying by remember { mutableStateOf(controller?.isPlaying ?: false) }
    val serviceConnection = rememberServiceConnection(
        context = context,
        playlist = playlist,
        type = mediaType,
        model = viewModel,
        config = playerConfig,
        audioPlayerNavigation = audioPlayerNavigation,
        delegate = timeObserver
    )
    // Keyed on playlist, so preparePlayback runs on first composition and again each time a
    // different playlist arrives, always on the connection's own exoPlayer and managers.
    LaunchedEffect(playlist) {
        preparePlayback(
            exoPlayer = serviceConnection.exoPlayer,
            context = context,
            playlist = playlist,
            config = playerConfig,
            viewModel = viewModel,
            castManager = serviceConnection.castManager,
            nielsenManager = serviceConnection.nielsenManager,
            analyticsManager = serviceConnection.analyticsManager,
            mediaType = mediaType
        )
    }


    // Keyed on Unit, so the listener is attached once; if the controller argument changes later,
    // the listener stays on the first controller.
    DisposableEffect(Unit) {
        val playingStateListener = object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) {
                isPlaying = player.isPlaying || player.playWhenReady
            }
        }
        controller?.addListener(playingStateListener)

        onDispose {
            controller?.removeListener(playingStateListener)
            // Cast is disconnected only when the connection reports cast as enabled at the moment
            // this composable leaves composition.
            if (serviceConnection.isCastEnabled.value) {
                serviceConnection.castManager?.disconnect()
            }
        }
    }

    Box(
        modifier = modifier.background(uiSettingsMini.backgroundColor),
        contentAlignment = Alignment.TopStart
    ) {

        // The expanded view, mini bar, position polling and track listener all read this
        // singleton, built from the application context, rather than the controller.
        val player = ExoPlayerSingletonForAudioOnly.getPlayer(context.applicationContext)
        // If displayTitle is null, toString on the nullable gives the text "null", and the
        // listener below does the same through its string template.
        var title by remember { mutableStateOf(player.currentMediaItem?.mediaMetadata?.displayTitle.toString()) }
        var currentVideoTotalDuration by remember { mutableStateOf(0L) }
        var currentTime by remember { mutableStateOf(0L) }
        var bufferedPercentage by remember { mutableStateOf(0) }
        var isPlayingState by remember { mutableStateOf(false) }
        var currentMedia by remember { mutableStateOf<PlayerMedia?>(null) }
        val startPosition = playerConfig.playbackConfig.initialPosition?.positionMs
        // LIVE always starts from its fixed value; other types start from the configured initial
        // position, or from the fixed fallback when none is set.
        var timeshiftFakeTime by remember {
            mutableStateOf(
                if (mediaType == MediaType.LIVE) 10980000L
                else startPosition ?: 10800000L
            )
        }
        // While paused, the timeshift position moves back by one second every second
        LaunchedEffect(!isPlaying) {
            // The key is !isPlaying, so the effect restarts on every change of isPlaying; when
            // playing it ends at once, which also cancels a countdown still running.
            if (isPlaying) return@LaunchedEffect
            if (mediaType == MediaType.TIMESHIFT || mediaType == MediaType.LIVE) {
                // The check runs before each one-second step, so a start of 1500 goes 500 and then
                // -500 before the loop stops.
                while (timeshiftFakeTime >= 0L) {
                    delay(1000)
                    timeshiftFakeTime -= 1000
                }
            }
        }

        // Listens on the singleton player and is removed on dispose, so state is updated only
        // while this Box is in composition.
        DisposableEffect(Unit) {
            val listener = object : Player.Listener {
                override fun onEvents(player: Player, events: Player.Events) {
                    super.onEvents(player, events)
                    // Duration and position are clamped at 0 because the player reports negative
                    // values (such as C.TIME_UNSET) when they are unknown.
                    currentVideoTotalDuration = player.duration.coerceAtLeast(0L)
                    currentTime = player.currentPosition.coerceAtLeast(0L)
                    bufferedPercentage = player.bufferedPercentage
                    title = "${player.mediaMetadata.displayTitle}"
                    isPlaying = player.isPlaying || player.playWhenReady
                    // The media item's tag is read as a PlayerMedia; an item without a tag gives
                    // null.
                    currentMedia = player.currentMediaItem?.localConfiguration?.tag as PlayerMedia?
                }

                // The player seen here is the outer singleton, since this callback has no player
                // parameter.
                override fun onPlayerError(error: PlaybackException) {
                    // Fell behind the live window: jump back to the default position and restart
                    if(error.errorCode==PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW){
                        player.seekToDefaultPosition()
                        if(mediaType==MediaType.LIVE){
                            timeshiftFakeTime = 10980000
                        }else if(mediaType==MediaType.TIMESHIFT){
                            timeshiftFakeTime = 10800000
                        }
                        player.prepare()
                        return
                    }
                    super.onPlayerError(error)
                }

                override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                    super.onTimelineChanged(timeline, reason)
                    Timber.d("SHIFTER: ///////////////////// ")
                    Timber.d("SHIFTER: getPosition: ${player.currentPosition}")
                    Timber.d("SHIFTER: getDuration: ${player.duration} / ")
                    Timber.d("SHIFTER: isDynamic: ${player.isCurrentMediaItemDynamic}")
                    Timber.d("SHIFTER: offset: ${player.currentLiveOffset}")
                }

                // Builds fresh audio and video lists from every track group on each change and
                // hands both to the view model, replacing the earlier lists.
                override fun onTracksChanged(tracks: Tracks) {
                    super.onTracksChanged(tracks)
                    val audioTracks = mutableListOf<AudioTrack>()
                    val videoTracks = mutableListOf<VideoTrack>()
                    val textTracks = mutableListOf<VideoTrack>()

                    tracks.groups.forEach { group ->
                        //audio tracks
                        if (group.type == C.TRACK_TYPE_AUDIO) {
                            Timber.d("Trackerino: následuje audio stopa")
                            // Each audio group gives at most one entry: its first track, and only
                            // when that track is supported; the group's selection flag marks it as
                            // chosen.
                            if (group.length > 0 && group.isTrackSupported(0)) {
                                audioTracks.add(
                                    AudioTrack.create(
                                        group,
                                        group.isSelected,
                                        group.getTrackFormat(0)
                                    )
                                )
                            }
                        }
                        //video tracks
                        if (group.type == C.TRACK_TYPE_VIDEO) {
                            Timber.d("Trackerino: následuje video stopa")
                            // Every track in a video group is checked, not only the first one.
                            for (i in 0 until group.length) {
                                val format = group.getTrackFormat(i)
                                val isSupported = group.isTrackSupported(i)
                                val isSelected = group.isTrackSelected(i)
                                Timber.d("Trackerino: Kvalita: ${format.width}")
                                Timber.d("Trackerino: Podporována: $isSupported")
                                Timber.d("Trackerino: Vybrána: $isSelected")
                                Timber.d("Trackerino: /////////////////////////////")

                                // The filter is on height alone: a track whose height is not in
                                // PlayerUtil.allowedVideoHeights is left out even if selected, and
                                // a listed height is kept even if unsupported; optionGroupIndex
                                // records its index inside the group.
                                if (PlayerUtil.allowedVideoHeights.contains(format.height)) {

                                    videoTracks.add(
                                        VideoTrack(
                                            group = group,
                                            quality = format.height,
                                            width = format.width,
                                            isSelected = isSelected,
                                            optionGroupIndex = i
                                        )
                                    )
                                }
                            }
                        }


                    }
                    viewModel.tempUpdateAudioTracks(audioTracks)
                    viewModel.tempUpdateVideoTracks(videoTracks)

                }
            }

            player.addListener(listener)

            onDispose {
                player.removeListener(listener)
            }
        }
        // Restarts when isPlaying changes; once it turns false, the restarted effect skips the
        // loop, so polling runs only while playing.
        LaunchedEffect(player, isPlaying) {
            while (isPlaying) {
                currentTime = player.currentPosition.coerceAtLeast(0L)
                when (mediaType) {
                    MediaType.TIMESHIFT, MediaType.LIVE -> {
                        // Only LIVE and TIMESHIFT send the timeshift value to the view model;
                        // every other type just refreshes currentTime.
                        viewModel.updatePlaybackMetadata(timeshiftFakeTime)
                    }

                    else -> {}
                }
                delay(400)
            }
        }
        val expandedTweenAlpha by animateFloatAsState(animationUISet.expandedBarAlpha)
        val expandedTweenY by animateFloatAsState(animationUISet.expandedBarTranslateY)
        // Always composed, even when fully faded out; visibility comes only from the animated
        // alpha and vertical offset.
        ExpandedAudioPlayer(
            uiSettings = uiSettingsExpanded,
            controller = controller,
            metadata = metadata,
            duration = currentVideoTotalDuration,
            currentPositionValue = currentTime,
            playbackTimeshift = timeshiftFakeTime,
            mediaType = mediaType,
            onClose = {
                audioPlayerNavigation.onPlayerClose()
            },
            onMinimize = { audioPlayerNavigation.onPlayerMinimize() },
            onDraggingPlayer = { timeMs ->
                timeshiftFakeTime = timeMs.toLong()
                viewModel.updatePlaybackMetadata(timeshiftFakeTime)
            },
            onFinishedDraggingPlayer = {
                PlayerUtil.resolveTimeShiftLiveSeekFinished(
                    player,
                    timeshiftFakeTime,
                    videoPlayerNavigation,
                    mediaType
                )
            },
            player = player,
            windowSize = windowSize,
            modifier = expandedModifier
                .alpha(expandedTweenAlpha)
                .offset(y = expandedTweenY.dp)
        )
        val miniTweenAlpha by animateFloatAsState(animationUISet.miniBarAlpha, label = "mA")
        val miniTweenY by animateFloatAsState(animationUISet.miniBarTranslateY, label = "mY")
        // The mini bar is composed only while its animated alpha is above 0.05, so it leaves
        // composition near the end of a fade-out and comes back early in a fade-in.
        if (miniTweenAlpha > 0.05f) {
            val miniBarTitle = stringResource(R.string.a11y_audio_player)
            val miniBarExpandButton =
                stringResource(R.string.a11y_audio_player_open_expanded_audio_player_action)

            val firstItemFocusRequester = remember { FocusRequester() }
            // Runs each time the mini bar enters composition; the 700 ms wait comes before the
            // focus request, which then goes to the mini bar through the focusRequester modifier.
            LaunchedEffect(Unit) {
                delay(700)
                firstItemFocusRequester.requestFocus()
            }
            MiniAudioBar(
                uiSettings = uiSettingsMini,
                controller = controller,
                metadata = metadata,
                isPlaying = isPlaying,
                onPlayClick = {
                    audioPlayerNavigation.onVideoRequest(player.currentPosition)
                },
                onClose = {
                    audioPlayerNavigation.onPlayerClose()
                },
                onExpand = { audioPlayerNavigation.onPlayerExpand() },
                duration = currentVideoTotalDuration,
                currentPositionValue = currentTime,
                mediaType = mediaType,
                player,
                windowSize,
                modifier = miniModifier
                    .semantics {
                        this.paneTitle = miniBarTitle
                        // Gives accessibility services a labelled click action that expands the
                        // player; returning true reports the action as handled.
                        onClick(miniBarExpandButton) {
                            audioPlayerNavigation.onPlayerExpand()
                            true
                        }
                    }
                    .focusRequester(firstItemFocusRequester)
                    .focusable()
                    .alpha(miniTweenAlpha)
                    .offset(y = miniTweenY.dp)
            )
        }

    }
}

/**
 * Builds the connection once with remember and no keys, so later changes to playlist, type, model,
 * config or navigation do not reach the existing connection.
 */
@Composable
private fun rememberServiceConnection(
    context: Context,
    playlist: PlayerPlaylist,
    type: MediaType,
    model: PlayerViewModel,
    audioPlayerNavigation: AudioPlayerNavigation,
    modifier: Modifier = Modifier,
    config: PlayerConfig,
    delegate: TimeObserverDelegate
): AudioServiceConnection {
    return remember {
        AudioServiceConnection(
            context = context,
            playlist = playlist,
            model,
            videoPlayerNavigation = audioPlayerNavigation,
            modifier,
            config,
            mediaType = type,
            delegate = object : AudioServiceConnectionDelegate {
                // When the service disconnects, the player is closed through navigation; the
                // connected callback is left empty.
                override fun onDisconnected(connection: AudioServiceConnection) {
                    audioPlayerNavigation.onPlayerClose()
                }

                override fun onConnected(
                    connection: AudioServiceConnection,
                    player: ExoPlayer
                ) {
                }
            },
            timeDelegate = delegate,
        )

    }
}

val LIVE_COLOR = Color(0xFFED1C24)
