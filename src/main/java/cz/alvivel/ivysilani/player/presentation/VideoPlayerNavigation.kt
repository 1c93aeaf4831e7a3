/*
 * Declares the navigation callbacks the player raises toward its host. Every method has a default
 * body, so implementers override only what they handle.
 */
package cz.alvivel.ivysilani.player.presentation

import androidx.media3.common.Tracks
import cz.alvivel.ivysilani.player.domain.PlaybackSegment

interface VideoPlayerNavigation {
    fun onPlayNext(episodeId: String, interactionType: OnPlayNextInteractionType) {}
    /**
     * Defaults to true; VideoPlayerNavigationImpl treats false as an automatic play-next.
     */
    fun onPlayerEnd(): Boolean {
        return true
    }
    fun onAudioOnlyRequest(position: Long? = null) {}
    fun onRotateRequest() {}
    fun onPipRequest() {}
    fun onTimeshiftSeekForward(videoTimeMs: Long?) {}
    fun onDontPlayNext() {}
    fun onPlayerClose() {}
    fun onOpenSettingsClick() {}
    fun onAudioTrackChangeRequest(audioTrack: Tracks.Group) {}
    fun onLiveSeekBack(videoTimeMs: Long?) {}
    fun onOpenIndexes(indexes: List<PlaybackSegment>) {}
}
