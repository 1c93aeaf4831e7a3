/*
 * Wraps another VideoPlayerNavigation and records analytics for selected actions before or after
 * forwarding each call to the wrapped instance. Calls without an analytics event pass straight
 * through. Audio-only requests are the only calls whose argument is changed.
 */
package cz.alvivel.ivysilani.player.presentation

import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import cz.alvivel.ivysilani.player.analytics.AnalyticsManager
import cz.alvivel.ivysilani.player.domain.MediaType
import cz.alvivel.ivysilani.player.domain.PlaybackSegment

internal class VideoPlayerNavigationImpl(
    private val player: ExoPlayer,
    private val mediaType: MediaType,
    private val analyticsManager: AnalyticsManager,
    private val original: VideoPlayerNavigation,
) : VideoPlayerNavigation {

    /**
     * The incoming position is ignored. Non-LIVE media forwards the player's current position;
     * LIVE forwards none, so the default null applies.
     */
    override fun onAudioOnlyRequest(position: Long?) {
        analyticsManager.onAudioOnlyOn()
        if (mediaType != MediaType.LIVE)
            original.onAudioOnlyRequest(player.currentPosition)
        else
            original.onAudioOnlyRequest()
    }

    override fun onDontPlayNext() {
        analyticsManager.onDontPlayNext()
        original.onDontPlayNext()
    }

    override fun onOpenSettingsClick() {
        analyticsManager.onSettingsOpen()
        original.onOpenSettingsClick()
    }

    override fun onPlayNext(episodeId: String, interactionType: OnPlayNextInteractionType) {
        analyticsManager.onPlayNext(interactionType)
        original.onPlayNext(episodeId, interactionType)
    }

    /**
     * The wrapped navigation decides. A false result, meaning the player is not free, is recorded
     * as an automatic play-next, and the result is returned unchanged.
     */
    override fun onPlayerEnd(): Boolean {
        val playerFree = original.onPlayerEnd()
        if (!playerFree) analyticsManager.onPlayNext(OnPlayNextInteractionType.AUTO)
        return playerFree
    }

    override fun onTimeshiftSeekForward(videoTimeMs: Long?) {
        // A null time is recorded as a return to live; a concrete time is forwarded without an
        // analytics event.
        if (videoTimeMs == null) {
            analyticsManager.onBackToLive()
        }
        original.onTimeshiftSeekForward(videoTimeMs)
    }

    override fun onAudioTrackChangeRequest(audioTrack: Tracks.Group) {
        original.onAudioTrackChangeRequest(audioTrack)
    }

    override fun onLiveSeekBack(videoTimeMs: Long?) {
        original.onLiveSeekBack(videoTimeMs)
    }

    override fun onOpenIndexes(indexes: List<PlaybackSegment>) {
        original.onOpenIndexes(indexes)
    }

    override fun onPipRequest() {
        original.onPipRequest()
    }

    override fun onPlayerClose() {
        original.onPlayerClose()
    }

    override fun onRotateRequest() {
        original.onRotateRequest()
    }
}
