/*
 * Registers a Player.Listener at construction and keeps it until release. Meanwhile it relays
 * playing changes and errors to the view model and every ended state to the navigation. release
 * saves the position first and then detaches the listener.
 */
package cz.alvivel.ivysilani.player.events

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import cz.alvivel.ivysilani.player.presentation.PlayerViewModel
import cz.alvivel.ivysilani.player.presentation.VideoPlayerNavigation

/**
 * Hands what the player does to the host: playing state and errors to [viewModel], the end of
 * playback to [videoPlayerNavigation]. [release] detaches it.
 */
class PlayerEventManager(
    private val player: ExoPlayer,
    private val viewModel: PlayerViewModel,
    private val videoPlayerNavigation: VideoPlayerNavigation,
    private val enableAutoplay: Boolean,
) {
    private val listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            viewModel.setIsPlaying(isPlaying)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) {
                // Runs on every ended state, whatever the enableAutoplay value.
                videoPlayerNavigation.onPlayerEnd()
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // Falling behind the live window is recovered by the player's own listeners.
            if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) return
            viewModel.setPlayerError(error)
        }
    }

    init {
        player.addListener(listener)
    }

    fun release() {
        // Index, position and content duration are read from the player at release time, before
        // the listener is removed.
        viewModel.saveLatestPosition(player.currentMediaItemIndex, player.currentPosition, player.contentDuration)
        player.removeListener(listener)
    }
}
