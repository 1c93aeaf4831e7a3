/*
 * Attaches an AnalyticsListener to the player when constructed and turns state, playing,
 * play-when-ready, seek, track and item-transition callbacks into events; the host's on* calls add
 * the rest. Events built through send are stamped with the current Time and settings at the moment
 * of sending, while dispatch-only events carry settings alone. The loadSent and startSent flags
 * order the stream: load comes first, on the first buffering or ready state, start comes on the
 * first real playback, and rebuffering, pause, resume and track changes are reported only after
 * start. While the player is playing, a main-looper runnable checks progress marks once a second.
 */
package cz.alvivel.ivysilani.player.analytics

import android.os.Handler
import android.os.Looper
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import cz.alvivel.ivysilani.player.analytics.events.PlayerAnalyticsEvent
import cz.alvivel.ivysilani.player.analytics.events.PlayerAnalyticsEvent.PlayerIndexesViewChanged.InteractionType
import cz.alvivel.ivysilani.player.analytics.events.PlayerStateMetadata.PlayerSettingsMetadata
import cz.alvivel.ivysilani.player.analytics.events.PlayerStateMetadata.Time
import cz.alvivel.ivysilani.player.domain.MediaType
import cz.alvivel.ivysilani.player.presentation.OnPlayNextInteractionType
import java.lang.ref.WeakReference
import java.time.Duration
import java.time.Instant
import kotlin.math.abs

/**
 * Watches one player and turns what happens to it into [PlayerAnalyticsEvent]s for every
 * collector in [analytics]. The host reports what the player can't see (settings opened, next
 * episode, Cast, audio only) through the on* calls. [release] must be called when done.
 */
@OptIn(UnstableApi::class)
class AnalyticsManager(
    private val weakExoPlayer: WeakReference<ExoPlayer>,
    private val mediaType: MediaType,
    private val enableAutoplay: Boolean,
    private val analytics: List<PlayerAnalyticsCollector>,
) {
    /**
     * LIVE counts here too, so seeks on both live and timeshift streams are reported as timeshift
     * seeks, and Time leaves out length and percentage for both.
     */
    private val isTimeshift = mediaType == MediaType.LIVE || mediaType == MediaType.TIMESHIFT
    /**
     * Neither flag is ever reset, so moving to the next playlist item sends no second load or
     * start.
     */
    private var loadSent = false
    private var startSent = false
    private var isPip = false
    /**
     * Sum of finished playing stretches; for example, playing 3 s, pausing, then playing 2 s more
     * leaves 5000 here after the second pause.
     */
    private var playtimeMs = 0L
    /**
     * Wall-clock start of the stretch now playing, null while not playing.
     */
    private var playingSinceMs: Long? = null
    /**
     * Marks already reported for the current item; they are cleared on every media item
     * transition.
     */
    private val progressSent = mutableSetOf<Int>()
    /**
     * Labels from the previous onTracksChanged; comparing against them is how a change is
     * detected.
     */
    private var lastAudio: String? = null
    private var lastSubtitles: String? = null

    private val progressHandler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every PROGRESS_CHECK_MS, so the loop ends only through removeCallbacks, which
     * runs when playing stops and in release.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            checkProgress()
            progressHandler.postDelayed(this, PROGRESS_CHECK_MS)
        }
    }

    private val listener = object : AnalyticsListener {
        override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
            when (state) {
                // The first buffering is the load. Later buffering counts as a rebuffer only after
                // start, so buffering between load and start is not reported.
                Player.STATE_BUFFERING -> if (!loadSent) sendLoad() else if (startSent) {
                    send { time, settings -> PlayerAnalyticsEvent.PlaybackBuffering(time, settings, false) }
                }
                // Ready also counts as the load when no buffering state came before it.
                Player.STATE_READY -> if (!loadSent) sendLoad()
                // Sent on every end, with no flag guarding it.
                Player.STATE_ENDED ->
                    send { time, settings -> PlayerAnalyticsEvent.PlaybackEnd(time, settings, false) }
            }
        }

        override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
            if (isPlaying) {
                // Opens a playtime stretch that is closed in the else branch or read live by
                // timeMetadata.
                playingSinceMs = System.currentTimeMillis()
                progressHandler.post(progressRunnable)
                // The start is sent once per manager. TIMESHIFT gets its own start event, while
                // LIVE and all other types send PlaybackStart.
                if (!startSent) {
                    startSent = true
                    send { time, settings ->
                        if (mediaType == MediaType.TIMESHIFT) {
                            PlayerAnalyticsEvent.PlayerTimeshiftStart(time, settings, false)
                        } else {
                            PlayerAnalyticsEvent.PlaybackStart(time, settings, false)
                        }
                    }
                }
            } else {
                // Closes the stretch into playtimeMs before clearing it, so no played time is lost
                // across pauses.
                playingSinceMs?.let { playtimeMs += System.currentTimeMillis() - it }
                playingSinceMs = null
                progressHandler.removeCallbacks(progressRunnable)
            }
        }

        override fun onPlayWhenReadyChanged(
            eventTime: AnalyticsListener.EventTime,
            playWhenReady: Boolean,
            reason: Int
        ) {
            // Only the viewer's own play and pause are reported; the first play is the start.
            if (reason != Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST || !startSent) return
            // Play-when-ready turning true is reported as a resume, and turning false as a pause.
            send { time, settings ->
                if (playWhenReady) {
                    PlayerAnalyticsEvent.PlaybackResume(time, settings, true)
                } else {
                    PlayerAnalyticsEvent.PlaybackPause(time, settings, true)
                }
            }
        }

        override fun onPositionDiscontinuity(
            eventTime: AnalyticsListener.EventTime,
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            // Only seeks within one item are reported; a seek that lands on another item is
            // ignored.
            if (reason != Player.DISCONTINUITY_REASON_SEEK) return
            if (oldPosition.mediaItemIndex != newPosition.mediaItemIndex) return
            // With the 10 000 ms step, a VOD seek from 60 000 to 70 000 gives Player10sForward and
            // one from 60 000 to 45 000 gives PlayerSeekBack; on a timeshift stream the first
            // gives PlayerTimeshiftSeek10sForward.
            val delta = newPosition.positionMs - oldPosition.positionMs
            if (delta == 0L) return
            // A step of exactly the seek increment comes from the 10 s buttons.
            val isStep = abs(delta) == MediaType.getSeekMsValue(mediaType)
            val forward = delta > 0
            // Branch order matters: stream kind is tested first, then step versus free seek, then
            // direction.
            send { time, settings ->
                when {
                    isTimeshift && isStep && forward -> PlayerAnalyticsEvent.PlayerTimeshiftSeek10sForward(time, settings, true)
                    isTimeshift && isStep -> PlayerAnalyticsEvent.PlayerTimeshiftSeek10sBack(time, settings, true)
                    isTimeshift && forward -> PlayerAnalyticsEvent.PlayerTimeshiftSeekForward(time, settings, true)
                    isTimeshift -> PlayerAnalyticsEvent.PlayerTimeshiftSeekBack(time, settings, true)
                    isStep && forward -> PlayerAnalyticsEvent.Player10sForward(time, settings, true)
                    isStep -> PlayerAnalyticsEvent.Player10sBack(time, settings, true)
                    forward -> PlayerAnalyticsEvent.PlayerSeekForward(time, settings, true)
                    else -> PlayerAnalyticsEvent.PlayerSeekBack(time, settings, true)
                }
            }
        }

        override fun onTracksChanged(eventTime: AnalyticsListener.EventTime, tracks: Tracks) {
            // Either label is null when no track of that type is selected, so turning subtitles
            // off also counts as a change.
            val audio = selectedLabel(tracks, C.TRACK_TYPE_AUDIO)
            val subtitles = selectedLabel(tracks, C.TRACK_TYPE_TEXT)
            // Changes before playback starts are the player's own initial choice.
            if (startSent && audio != lastAudio) {
                send { time, settings -> PlayerAnalyticsEvent.PlayerSettingsChangeAudio(time, settings, true) }
            }
            if (startSent && subtitles != lastSubtitles) {
                send { time, settings -> PlayerAnalyticsEvent.PlayerSettingsChangeSubtitles(time, settings, true) }
            }
            // The baseline is updated even before start, so the player's initial choice is not
            // reported later as a change.
            lastAudio = audio
            lastSubtitles = subtitles
        }

        override fun onMediaItemTransition(
            eventTime: AnalyticsListener.EventTime,
            mediaItem: androidx.media3.common.MediaItem?,
            reason: Int
        ) {
            // Lets the next item report 25, 50 and 75 again.
            progressSent.clear()
        }
    }

    init {
        // If the player is already gone, no listener is attached and nothing is ever reported.
        weakExoPlayer.get()?.addAnalyticsListener(listener)
    }

    /**
     * Cast events are forwarded unchanged and carry no Time.
     */
    fun onCastingEvent(event: PlayerAnalyticsEvent.CastingEvent) = dispatch(event)

    /**
     * The first argument is false only for the AUTO interaction type.
     */
    fun onPlayNext(interactionType: OnPlayNextInteractionType) = dispatch(
        PlayerAnalyticsEvent.PlayNextEpisode(interactionType != OnPlayNextInteractionType.AUTO, settingsMetadata())
    )

    fun onDontPlayNext() = dispatch(PlayerAnalyticsEvent.DontPlayNextEpisode(settingsMetadata()))

    fun onAudioOnlyOn() = dispatch(PlayerAnalyticsEvent.AudioOnlyOn(settingsMetadata()))

    /**
     * Unlike the dispatch-only calls around it, this and onSettingsOpen go through send and carry
     * Time.
     */
    fun onBackToLive() = send { time, settings ->
        PlayerAnalyticsEvent.PlayerTimeshiftBackToLive(time, settings, true)
    }

    fun onSettingsOpen() = send { time, settings ->
        PlayerAnalyticsEvent.PlayerSettingsOpen(time, settings, true)
    }

    fun onAutoPlayPreviewDisplayed() = dispatch(PlayerAnalyticsEvent.AutoPlayPreviewDisplayed(settingsMetadata()))

    fun onIndexesViewChanged(interactionType: InteractionType) = dispatch(
        PlayerAnalyticsEvent.PlayerIndexesViewChanged(interactionType, settingsMetadata())
    )

    /**
     * Reported only on an actual change; isPip also feeds the settings of every later event.
     */
    fun onPipChanged(isEnabled: Boolean) {
        if (isEnabled == isPip) return
        isPip = isEnabled
        dispatch(PlayerAnalyticsEvent.PipChangedEvent(isEnabled, settingsMetadata()))
    }

    fun release() {
        // The listener is detached only if the player still exists; otherwise there is nothing to
        // detach from.
        progressHandler.removeCallbacks(progressRunnable)
        weakExoPlayer.get()?.removeAnalyticsListener(listener)
    }

    private fun sendLoad() {
        loadSent = true
        send { time, settings -> PlayerAnalyticsEvent.PlayerLoad(time, settings, false) }
    }

    /**
     * Reports reaching each quarter of a VOD item once; live streams have no end to measure by.
     */
    private fun checkProgress() {
        val player = weakExoPlayer.get() ?: return
        if (isTimeshift || player.isCurrentMediaItemLive) return
        // Null while the duration is not positive, which includes C.TIME_UNSET.
        val percentage = percentage(player) ?: return
        // Takes the highest unreported mark reached, marks it and every lower mark as sent, and
        // sends a single event. For example, a jump from 10 % to 80 % sends one event and marks
        // 25, 50 and 75 as sent. A later seek back does not re-arm them.
        PROGRESS_MARKS.filter { it <= percentage && it !in progressSent }.maxOrNull()?.let { mark ->
            progressSent.addAll(PROGRESS_MARKS.filter { it <= mark })
            send { time, settings -> PlayerAnalyticsEvent.PlaybackProgress(time, settings, false) }
        }
    }

    private fun send(build: (Time, PlayerSettingsMetadata) -> PlayerAnalyticsEvent) {
        // Time and settings are read when sending, so they describe the player now rather than at
        // the callback's event time.
        dispatch(build(timeMetadata(), settingsMetadata()))
    }

    private fun dispatch(event: PlayerAnalyticsEvent) {
        // Collectors run synchronously, in list order, on the calling thread.
        analytics.forEach { it.onPlayerEvent(event) }
    }

    /**
     * Computed in Long before narrowing; for example, position 30 000 of duration 120 000 gives
     * 25.
     */
    private fun percentage(player: Player): Int? =
        if (player.duration > 0) (player.currentPosition * 100 / player.duration).toInt() else null

    private fun timeMetadata(): Time {
        val player = weakExoPlayer.get()
        // Includes the stretch still running, then divides down to whole seconds, truncating, so 5
        // 999 ms becomes 5.
        val played = playtimeMs + (playingSinceMs?.let { System.currentTimeMillis() - it } ?: 0L)
        val liveOffset = player?.currentLiveOffset?.takeIf { it != C.TIME_UNSET }
        // For live and timeshift streams, videoLength and percentage are null and timeshift holds
        // the live offset; for other types, timeshift is null.
        return Time(
            videoLength = player?.duration?.takeIf { it != C.TIME_UNSET && !isTimeshift }?.let { Duration.ofMillis(it) },
            currentPosition = player?.currentPosition?.let { Duration.ofMillis(it) },
            timeshift = if (isTimeshift) liveOffset?.let { Duration.ofMillis(it) } else null,
            currentTimestamp = Instant.now(),
            playtime = played / 1000,
            percentage = if (isTimeshift) null else player?.let { percentage(it) },
        )
    }

    private fun settingsMetadata(): PlayerSettingsMetadata {
        val tracks = weakExoPlayer.get()?.currentTracks
        // A height of 720 becomes "720p"; a height of 0 or no video format gives null.
        val videoHeight = weakExoPlayer.get()?.videoFormat?.height
        return PlayerSettingsMetadata(
            subtitles = tracks?.let { selectedLabel(it, C.TRACK_TYPE_TEXT) },
            audio = tracks?.let { selectedLabel(it, C.TRACK_TYPE_AUDIO) },
            quality = videoHeight?.takeIf { it > 0 }?.let { "${it}p" },
            isPip = isPip,
            autoPlayEnabled = enableAutoplay,
        )
    }

    private fun selectedLabel(tracks: Tracks, type: Int): String? {
        // Uses the first selected group of the type and the first selected track in it, then its
        // label, else its language; the result is null if none of these is found.
        val group = tracks.groups.firstOrNull { it.type == type && it.isSelected } ?: return null
        val index = (0 until group.length).firstOrNull { group.isTrackSelected(it) } ?: return null
        val format = group.getTrackFormat(index)
        return format.label ?: format.language
    }

    private companion object {
        /**
         * Marks can therefore be reported up to one second after they are reached.
         */
        const val PROGRESS_CHECK_MS = 1000L
        val PROGRESS_MARKS = listOf(25, 50, 75)
    }
}
