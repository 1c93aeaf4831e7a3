/*
 * Turns player UI events into actions on the fullscreen activity and its CtPlayerViewModel.
 * Playlist changes go through the view model's videoInput and loadPlaylist, while closing,
 * picture-in-picture and rotation act on the activity directly. The auto-play State is read only
 * when playback ends, so its value at that moment decides whether the next episode starts. The
 * drawer is opened on the supplied scope because opening suspends.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.presentation

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.State
import androidx.media3.common.Tracks
import cz.alvivel.ivysilani.player.domain.PlaybackSegment
import cz.alvivel.ivysilani.player.domain.PlaybackType
import cz.alvivel.ivysilani.player.presentation.OnPlayNextInteractionType
import cz.alvivel.ivysilani.player.presentation.VideoPlayerNavigation
import eu.inmite.prj.ct.ct24.android.features.player.presentation.VideoInput
import eu.inmite.prj.ct.ct24.android.features.player.presentation.withInitialPosition
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId
import eu.inmite.prj.ct.ct24.android.utils.TaskManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScreenContentVideoPlayerNavigation(
    private val screenState: CtPlayerViewModel.ScreenState,
    private val actualEnableNextEpisodeAutoplayDelegate: State<Boolean>,
    private val activity: CtPlayerFullscreenActivity,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState
) : VideoPlayerNavigation {

    override fun onAudioTrackChangeRequest(audioTracks: Tracks.Group) = super.onAudioTrackChangeRequest(audioTracks)

    /**
     * With a next episode and auto-play on, starts it as AUTO and returns false; no next episode,
     * or auto-play off, closes the player and returns true.
     */
    override fun onPlayerEnd(): Boolean = if (screenState.nextEpisode != null) {
        if (actualEnableNextEpisodeAutoplayDelegate.value) {
            onPlayNext(screenState.nextEpisode.id, OnPlayNextInteractionType.AUTO)
            false
        } else {
            onPlayerClose()
            true
        }
    } else {
        onPlayerClose()
        true
    }

    /**
     * Finishes the activity and drops its task, then sends the user to the launcher task through
     * TaskManager.
     */
    override fun onPlayerClose() {
        activity.finishAndRemoveTask()
        TaskManager.navToLauncherTask(activity)
    }

    override fun onPipRequest() {
        activity.startPip()
    }

    override fun onAudioOnlyRequest(currentPosition: Long?) {
        // A null videoInput makes this a no-op; otherwise the input, set to start at
        // currentPosition, goes back as the RESULT_OK extra videoInput before finishing.
        activity.viewModel.videoInput?.let { input ->
            Intent().apply {
                putExtra("videoInput", input.withInitialPosition(currentPosition))
                activity.setResult(Activity.RESULT_OK, this)
                activity.finish()
            }
        }
    }

    override fun onRotateRequest() {
        // Any orientation other than landscape, including undefined, switches to landscape;
        // landscape switches to portrait.
        activity.requestedOrientation = if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    override fun onPlayNext(episodeId: String, interactionType: OnPlayNextInteractionType) {
        val input = VideoInput.VodMediaExternalVideoInput(VideoId.VodMediaExternalVideoId(episodeId))
        // Resets the saved position to zeros before the current input is replaced, then loads the
        // episode as VIDEO regardless of activity.playbackType.
        activity.viewModel.saveLatestPosition(0, 0, 0)
        activity.viewModel.videoInput = input
        activity.viewModel.loadPlaylist(input, PlaybackType.VIDEO)
    }

    override fun onLiveSeekBack(currentPosition: Long?) {
        // Restarts the same content id as a timeshift stream at currentPosition, keeping the
        // activity's playback type; no-op when videoInput is null.
        activity.viewModel.videoInput?.let { input ->
            activity.viewModel.loadPlaylist(
                VideoInput.TimeShiftVideoInput(
                    VideoId.TimeshiftStreamId(input.contentId.id)
                ).withInitialPosition(currentPosition),
                activity.playbackType
            )
        }
    }

    override fun onOpenIndexes(indexes: List<PlaybackSegment>) {
        scope.launch { drawerState.open() }
    }

    override fun onDontPlayNext() {
        activity.viewModel.onNextEpisodeAutoPlaySelected(false)
    }

    override fun onTimeshiftSeekForward(currentPosition: Long?) {
        // Mirror of onLiveSeekBack: goes from timeshift back to the live stream for the same
        // content id.
        activity.viewModel.videoInput?.let { input ->
            activity.viewModel.loadPlaylist(
                VideoInput.LiveStreamVideoInput(
                    VideoId.LiveVideoId(input.contentId.id)
                ).withInitialPosition(currentPosition),
                activity.playbackType
            )
        }
    }

    override fun onOpenSettingsClick() {
        activity.viewModel.onSettingsNavigationClick(CtPlayerViewModel.SettingsMenuState.MAIN)
    }
}
