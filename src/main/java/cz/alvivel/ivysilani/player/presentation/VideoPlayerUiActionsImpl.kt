/*
 * Implements the player's UI actions by driving the ExoPlayer and the Compose state holders passed
 * in. Play, the seek buttons and the end of a timeshift drag go through PlayerUtil with the
 * current timeshift fake time. Play and the seek buttons also receive a lambda that writes the new
 * value back. Timeshift scrubbing moves only the fake time and the playback metadata until the
 * drag ends, while VOD scrubbing seeks the player directly.
 */
package cz.alvivel.ivysilani.player.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import cz.alvivel.ivysilani.player.domain.MediaType
import cz.alvivel.ivysilani.player.util.PlayerUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class VideoPlayerUiActionsImpl(
    private val shouldShowControls: MutableState<Boolean>,
    private val player: ExoPlayer,
    private val viewModel: PlayerViewModel,
    private val timeshiftFakeTime: MutableState<Long>,
    private val videoPlayerNavigation: VideoPlayerNavigation,
    private val mediaType: MediaType,
    private val appContext: Context,
    private val coroutineScope: CoroutineScope,
    private val hideControlsJob: MutableState<Job?>,
    private val isPaused: MutableState<Boolean>,
) : VideoPlayerUiActions {

    override fun onPauseClick() {
        player.pause()
        isPaused.updateValue(true)
    }

    override fun onPlayClick() {
        PlayerUtil.resolvePlayResume(
            player = player,
            timeshiftFakeTime = timeshiftFakeTime.value,
            videoPlayerNavigation = videoPlayerNavigation,
            mediaType = mediaType,
            updateTimeshiftFakeTime = { timeshiftFakeTime.value = it },
        )
        isPaused.updateValue(false)
    }

    override fun onManualVisibilityToggle() {
        shouldShowControls.updateValue(!shouldShowControls.value)
    }

    /**
     * While the controls are visible, a click restarts the auto-hide timer; while they are hidden,
     * any pending hide job is cancelled.
     */
    override fun onUiClick() {
        if (shouldShowControls.value)
            resetAndStartHideControlsTimer(appContext, coroutineScope, hideControlsJob, shouldShowControls)
        else
            hideControlsJob.value?.cancel()
    }

    override fun onSeekBackButtonClick() {
        PlayerUtil.resolveSeekBackClick(
            videoPlayerNavigation = videoPlayerNavigation,
            player = player,
            mediaType = mediaType,
            timeshiftFakeTime = timeshiftFakeTime.value,
            returnNewTimeshiftFakeTime = { timeshiftFakeTime.value = it },
        )
    }

    override fun onSeekForwardButtonClick() {
        PlayerUtil.resolveSeekForwardClick(
            videoPlayerNavigation = videoPlayerNavigation,
            player = player,
            mediaType = mediaType,
            timeshiftFakeTime = timeshiftFakeTime.value,
            returnNewTimeshiftFakeTime = { timeshiftFakeTime.value = it },
        )
    }

    /**
     * This is the same value VideoPlayerListener writes for LIVE after a behind-live-window error.
     */
    override fun onLiveClick() {
        // fake time marking the live position
        timeshiftFakeTime.updateValue(10980000L)
    }

    /**
     * During a timeshift drag only the fake time and the metadata change; the player does not seek
     * until onTimeShiftLiveSeekFinished.
     */
    override fun onTimeShiftLiveSeek(timeMs: Float) {
        timeshiftFakeTime.updateValue(timeMs.toLong())
        viewModel.updatePlaybackMetadata(timeMs.toLong())
    }

    /**
     * Applies the fake time the drag reached, read at the moment the drag ends.
     */
    override fun onTimeShiftLiveSeekFinished() {
        PlayerUtil.resolveTimeShiftLiveSeekFinished(
            player = player,
            timeshiftFakeTime = timeshiftFakeTime.value,
            videoPlayerNavigation = videoPlayerNavigation,
            mediaType = mediaType,
        )
    }

    /**
     * VOD scrubbing seeks on every change, and fractional milliseconds are dropped, so 1500.9
     * becomes 1500.
     */
    override fun onVodSeekChanged(timeMs: Float) {
        player.seekTo(timeMs.toLong())
    }
}
