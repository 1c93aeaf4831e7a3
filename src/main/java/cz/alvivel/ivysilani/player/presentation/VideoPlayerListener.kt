/*
 * Mirrors ExoPlayer state into Compose state holders and the view model. After each event batch it
 * copies the duration, position, buffering, title, playing flag and current media. When the tracks
 * change it rebuilds the audio, video and subtitle lists for PlayerViewModel. A behind-live-window
 * error is recovered in place rather than passed on.
 */
package cz.alvivel.ivysilani.player.presentation

import androidx.compose.runtime.MutableState
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import cz.alvivel.ivysilani.player.domain.AudioTrack
import cz.alvivel.ivysilani.player.domain.MediaType
import cz.alvivel.ivysilani.player.domain.PlayerMedia
import cz.alvivel.ivysilani.player.domain.SubtitleTrack
import cz.alvivel.ivysilani.player.domain.VideoTrack
import cz.alvivel.ivysilani.player.ktx.makeFirstLetterUppercase
import cz.alvivel.ivysilani.player.util.PlayerUtil
import timber.log.Timber
import java.util.Locale

class VideoPlayerListener(
    private val currentVideoTotalDuration: MutableState<Long>,
    private val currentTime: MutableState<Long>,
    private val currentVideoBufferedPercentage: MutableState<Int>,
    private val title: MutableState<String>,
    private val isPlaying: MutableState<Boolean>,
    private val currentMedia: MutableState<PlayerMedia?>,
    private val player: ExoPlayer,
    private val mediaType: MediaType,
    private val timeshiftFakeTime: MutableState<Long>,
    private val viewModel: PlayerViewModel,
) : Player.Listener {
    /**
     * Runs after every batch of player events, so every holder is refreshed whichever event fired.
     * It reads from the player argument, not from the constructor field.
     */
    override fun onEvents(
        player: Player,
        events: Player.Events,
    ) {
        super.onEvents(player, events)

        // ExoPlayer reports an unknown duration as C.TIME_UNSET, a negative value, so the clamp
        // turns it into 0 for the UI.
        currentVideoTotalDuration.updateValue(
            newValue = player.duration.coerceAtLeast(0),
        )
        currentTime.updateValue(
            newValue = player.currentPosition.coerceAtLeast(0),
        )

        currentVideoBufferedPercentage.updateValue(player.bufferedPercentage)

        title.updateValue(
            newValue = player.mediaMetadata.displayTitle.toString(),
        )

        // Also counts as playing while buffering or waiting to start, because playWhenReady is
        // already true then even though isPlaying is false.
        isPlaying.updateValue(player.isPlaying || player.playWhenReady)

        // The media item's tag carries the domain object. This is null when there is no item or no
        // tag, and the cast requires any tag present to be a PlayerMedia.
        currentMedia.updateValue(
            newValue = player.currentMediaItem?.localConfiguration?.tag as PlayerMedia?,
        )
    }

    override fun onPlayerError(error: PlaybackException) {
        // Falling behind the live window is recovered by jumping to the default position,
        // resetting the fake time and preparing again, because the error leaves the player idle.
        // Any other error goes to the default handler.
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            player.seekToDefaultPosition()
            // reset the fake time to the live / timeshift position
            when (mediaType) {
                MediaType.LIVE -> timeshiftFakeTime.updateValue(newValue = 10980000L)
                MediaType.TIMESHIFT -> timeshiftFakeTime.updateValue(newValue = 10800000L)
                else -> {}
            }
            player.prepare()
        } else super.onPlayerError(error)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        super.onTimelineChanged(timeline, reason)
        Timber.d("SHIFTER: ///////////////////// ")
        Timber.d("SHIFTER: getPosition: " + player.currentPosition)
        Timber.d("SHIFTER: getDuration: " + player.duration + " / ")
        Timber.d("SHIFTER: isDynamic: " + player.isCurrentMediaItemDynamic)
        Timber.d("SHIFTER: offset: " + player.currentLiveOffset)
    }

    /**
     * All three lists are rebuilt from scratch on every change and replace the view model's lists,
     * so tracks that have vanished are dropped.
     */
    override fun onTracksChanged(tracks: Tracks) {
        super.onTracksChanged(tracks)
        val audioTracks = mutableListOf<AudioTrack>()
        val videoTracks = mutableListOf<VideoTrack>()
        val subtitleTracks = mutableListOf<SubtitleTrack>()
        tracks.groups.forEach { group ->
            if (group.type == C.TRACK_TYPE_AUDIO) {
                Timber.d("Trackerino: následuje audio stopa")
                // Only the first track of each audio group is used, which gives one AudioTrack per
                // group. Empty groups, or groups whose first track is unsupported, are skipped.
                if (group.length <= 0 || !group.isTrackSupported(0)) return@forEach
                val isSelected = group.isSelected
                val trackFormat = group.getTrackFormat(0)
                val audioTrack = AudioTrack.create(
                    group = group,
                    isSelected = isSelected,
                    trackFormat = trackFormat,
                )
                audioTracks.add(audioTrack)
            }
            if (group.type == C.TRACK_TYPE_VIDEO) {
                Timber.d("Trackerino: následuje video stopa")
                // Each video track becomes its own entry holding its index in the group. Only
                // heights in PlayerUtil.allowedVideoHeights are kept; support is logged but not
                // checked.
                for (i in 0 until group.length) {
                    val isSupported = group.isTrackSupported(i)
                    val isSelected = group.isTrackSelected(i)
                    val trackFormat = group.getTrackFormat(i)

                    Timber.d("Trackerino: Kvalita: ${trackFormat.width}")
                    Timber.d("Trackerino: Podporována: $isSupported")
                    Timber.d("Trackerino: Vybrána: $isSelected")
                    Timber.d("Trackerino: /////////////////////////////")
                    if (trackFormat.height in PlayerUtil.allowedVideoHeights) {
                        videoTracks.add(
                            VideoTrack(
                                group = group,
                                quality = trackFormat.height,
                                width = trackFormat.width,
                                isSelected = isSelected,
                                optionGroupIndex = i,
                            )
                        )
                    }
                }
            }
            if (group.type == C.TRACK_TYPE_TEXT) {
                Timber.d("Trackerino: následuje subtitles stopa")
                for (i in 0 until group.length) {
                    val isSupported = group.isTrackSupported(i)
                    val isSelected = group.isTrackSelected(i)
                    val trackFormat = group.getTrackFormat(i)

                    Timber.d("Trackerino: Jazyk: ${trackFormat.language}")
                    Timber.d("Trackerino: Podporována: $isSupported")
                    Timber.d("Trackerino: Vybrána: $isSelected")
                    Timber.d("Trackerino: /////////////////////////////")
                    // Every subtitle track is listed. Its title is the capitalized label, or, when
                    // there is no label, the display name of a locale built from the language
                    // code.
                    subtitleTracks.add(
                        SubtitleTrack(
                            title = trackFormat.label?.makeFirstLetterUppercase()
                                ?: (Locale(trackFormat.language.toString()).displayLanguage.makeFirstLetterUppercase()),
                            language = trackFormat.language,
                            group = group,
                            isSelected = isSelected,
                        )
                    )
                }
            }
        }
        viewModel.tempUpdateAudioTracks(audioTracks)
        // Video tracks are ordered by ascending height, so 1080, 360, 720 becomes 360, 720, 1080.
        viewModel.tempUpdateVideoTracks(videoTracks.sortedBy { it.quality })
        viewModel.tempUpdateSubtitles(subtitleTracks)
    }
}
