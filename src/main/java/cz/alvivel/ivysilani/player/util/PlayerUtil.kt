/*
 * Holds the player-screen decisions for track selection and seeking, working on a Media3 player
 * through its trackSelectionParameters and seek calls. The resolve* methods branch on MediaType.
 * LIVE and TIMESHIFT keep a separate timeshiftFakeTime in milliseconds, which is measured against
 * a fixed 3 h 3 min window and reported back through callbacks. Crossing either end of the window
 * is handed to VideoPlayerNavigation instead of seeking the player.
 */
package cz.alvivel.ivysilani.player.util

import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import cz.alvivel.ivysilani.player.domain.MediaType
import cz.alvivel.ivysilani.player.domain.VideoTrack
import cz.alvivel.ivysilani.player.presentation.VideoPlayerNavigation
import java.util.Locale

object PlayerUtil {

    /**
     * Video heights in pixels, listed in ascending order.
     */
    val allowedHeights = listOf(180, 288, 360, 404, 540, 576, 720, 1080)

    val allowedVideoHeights: List<Int>
        get() = allowedHeights

    /**
     * Each pair appears in both directions, so 180 and 288, 360 and 404, and 540 and 576 each map
     * to one another.
     */
    fun getAllowedConversions(): Map<Int, Int> {
        return mapOf(
            180 to 288,
            288 to 180,
            360 to 404,
            404 to 360,
            540 to 576,
            576 to 540
        )
    }

    fun setSubtitleTrack(
        player: Player, textTrackGroup: Tracks.Group?,
        textDisabled: Boolean
    ) {
        // Throws if textTrackGroup is null. The override pins track 0 of the group and replaces
        // any earlier text override.
        player.trackSelectionParameters = player.trackSelectionParameters
            .buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, textDisabled)
            .setOverrideForType(
                TrackSelectionOverride(textTrackGroup!!.mediaTrackGroup, 0)
            ).build()
    }

    fun setAudioTrack(
        player: Player, audioTrackGroup: Tracks.Group?,
        audioDisabled: Boolean
    ) {
        // Throws if audioTrackGroup is null. Track 0 of the group is forced, in the same way as
        // for subtitles.
        player.trackSelectionParameters = player.trackSelectionParameters
            .buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, audioDisabled)
            .setOverrideForType(
                TrackSelectionOverride(audioTrackGroup!!.mediaTrackGroup, 0)
            ).build()
    }

    fun setVideoQuality(
        player: Player, videoTrackGroup: Tracks.Group?,
        videoTrack: VideoTrack
    ) {
        // Unselected tracks leave the parameters unchanged. A selected track caps the adaptive
        // choice at its width and height rather than forcing one track.
        if (videoTrack.isSelected) {
            player.trackSelectionParameters = player.trackSelectionParameters
                .buildUpon()
                .setMaxVideoSize(videoTrack.width, videoTrack.height)
                .build()
        }
    }

    fun getAudioTracks(player: Player?) {
        val audioTracks = mutableListOf<Tracks.Group>()
        val audioNames = mutableListOf<String>()
        // Returns straight away when there is no player.
        val tracks = player?.currentTracks ?: return
        tracks.groups.forEach {
            if (it.type == C.TRACK_TYPE_AUDIO) {
                audioTracks.add(it)
                for (j in 0 until it.length) {
                    it.isTrackSupported(j)
                    it.isTrackSelected(j)
                    val trackFormat = it.getTrackFormat(j)
                    audioNames.add(Locale("${trackFormat.language}").displayLanguage)
                }
            }
        }
    }

    fun disableSubtitles(player: Player) {
        player.trackSelectionParameters = player
            .trackSelectionParameters
            .buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
            .build()
    }

    fun resolvePlayResume(
        player: ExoPlayer,
        timeshiftFakeTime: Long,
        videoPlayerNavigation: VideoPlayerNavigation,
        mediaType: MediaType,
        updateTimeshiftFakeTime: (Long) -> Unit
    ) {
        when (mediaType) {
            MediaType.LIVE -> {
                // 3 h * 3_600_000 + 3 min * 60_000 = 10_980_000 ms, the end of the timeshift
                // window.
                val currentTimeshiftFakeTime: Long = 10_980_000L // 3 h 3 min
                // This is how far the fake time sits behind the window's end. For example, a fake
                // time of 10_900_000 gives 80_000.
                val timeShiftEarliest: Long = currentTimeshiftFakeTime - timeshiftFakeTime
                if (player.currentPosition > 0) {
                    player.play()
                } else if (timeShiftEarliest < 3 * 60_000) {
                    videoPlayerNavigation.onLiveSeekBack(null)
                    player.play()
                } else {
                    videoPlayerNavigation.onLiveSeekBack(timeshiftFakeTime)
                    player.play()
                }
            }

            MediaType.TIMESHIFT -> {
                // Positions at or below 5 s are moved to 5000 ms, and the fake time is updated to
                // the same value, so the two stay equal.
                if (player.currentPosition > 5_000L) {
                    player.play()
                } else {
                    updateTimeshiftFakeTime(5000L)
                    player.seekTo(5000L)
                    player.play()
                }
            }

            else -> {
                player.play()
            }
        }
    }

    fun resolveSeekBackClick(
        videoPlayerNavigation: VideoPlayerNavigation,
        player: ExoPlayer,
        mediaType: MediaType,
        timeshiftFakeTime: Long,
        returnNewTimeshiftFakeTime: (Long) -> Unit
    ) {
        when (mediaType) {
            MediaType.LIVE -> {
                // A step before position 0 leaves the current stream and asks navigation to go
                // further back, rather than seeking.
                if (player.currentPosition - MediaType.getSeekMsValue(mediaType) < 0L) {
                    videoPlayerNavigation.onLiveSeekBack(null)
                } else {
                    player.seekBack()
                    // The fake time moves by getSeekMsValue, while the player moves by its own
                    // seek-back increment.
                    returnNewTimeshiftFakeTime.invoke(timeshiftFakeTime - MediaType.getSeekMsValue(mediaType))
                }
            }

            MediaType.VOD -> {
                player.seekBack()
            }

            MediaType.TIMESHIFT -> {
                // TIMESHIFT checks the fake time, not the player position. A step that would go
                // below zero clamps both the fake time and the player to 5000 ms.
                if (timeshiftFakeTime - MediaType.getSeekMsValue(mediaType) < 0L) {
                    returnNewTimeshiftFakeTime.invoke(5000L)
                    player.seekTo(5000L)
                } else {
                    player.seekBack()
                    returnNewTimeshiftFakeTime.invoke(timeshiftFakeTime - MediaType.getSeekMsValue(mediaType))
                }
            }

            else -> {

            }
        }
    }

    fun resolveSeekForwardClick(
        videoPlayerNavigation: VideoPlayerNavigation,
        player: ExoPlayer,
        mediaType: MediaType,
        timeshiftFakeTime: Long,
        returnNewTimeshiftFakeTime: (Long) -> Unit
    ) {
        when (mediaType) {
            MediaType.LIVE -> {
                // A step past the duration jumps to the default position, which for a live stream
                // is the live edge, and leaves the fake time unchanged.
                if (player.currentPosition + MediaType.getSeekMsValue(mediaType) > player.duration) {
                    player.seekToDefaultPosition()
                } else {
                    player.seekForward()
                    returnNewTimeshiftFakeTime.invoke(timeshiftFakeTime + MediaType.getSeekMsValue(mediaType))
                }
            }

            MediaType.VOD -> {
                player.seekForward()
            }

            MediaType.TIMESHIFT -> {
                if (player.currentPosition + MediaType.getSeekMsValue(mediaType) > player.duration) {
                    // Overrunning the timeshift stream's end is handed to navigation, with null,
                    // instead of seeking.
                    videoPlayerNavigation.onTimeshiftSeekForward(null)
                } else {
                    player.seekForward()
                    returnNewTimeshiftFakeTime.invoke(timeshiftFakeTime + MediaType.getSeekMsValue(mediaType))
                }
            }

            else -> {

            }
        }
    }

    fun resolveTimeShiftLiveSeekFinished(
        player: ExoPlayer,
        timeshiftFakeTime: Long,
        videoPlayerNavigation: VideoPlayerNavigation,
        mediaType: MediaType
    ) {
        when (mediaType) {
            MediaType.LIVE -> {
                val currentTimeshiftFakeTime: Long = 10_980_000L // 3 h 3 min
                val timeShiftEarliest: Long = currentTimeshiftFakeTime - timeshiftFakeTime
                val defaultSeekBackPosition = 75_000L
                // A fake time exactly at the window's end means live, so the player goes to its
                // default position.
                if (timeShiftEarliest == 0L) {
                    player.seekToDefaultPosition()
                } else if (timeShiftEarliest < defaultSeekBackPosition - player.currentPosition) {
                    player.seekTo(defaultSeekBackPosition - timeShiftEarliest - player.currentPosition)
                } else if (timeShiftEarliest < 3 * 60_000) {
                    videoPlayerNavigation.onLiveSeekBack(null)
                } else {
                    videoPlayerNavigation.onLiveSeekBack(timeshiftFakeTime)
                }
            }

            MediaType.TIMESHIFT -> {
                val currentTimeshiftFakeTime: Long = 10_980_000L // 3 h 3 min
                val timeShiftEarliest: Long = currentTimeshiftFakeTime - timeshiftFakeTime
                // A target within 3 minutes of the window's end goes back to live through
                // navigation. Otherwise the player seeks to the fake time, never earlier than 5000
                // ms.
                if (timeShiftEarliest < 3 * 60_000) {
                    videoPlayerNavigation.onTimeshiftSeekForward(null)
                } else {
                    if (timeshiftFakeTime < 5000L) {
                        player.seekTo(5_000)
                    } else {
                        player.seekTo(timeshiftFakeTime)
                    }
                }
            }

            else -> {

            }
        }
    }

}
