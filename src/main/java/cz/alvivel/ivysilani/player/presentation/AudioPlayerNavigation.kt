/*
 * Audio-only player callbacks to its host for expanding, minimizing and switching to video; each
 * does nothing unless overridden.
 */
package cz.alvivel.ivysilani.player.presentation

/**
 * What the audio-only player asks of its host, besides what any player asks.
 */
interface AudioPlayerNavigation : VideoPlayerNavigation {
    fun onPlayerExpand() {}
    fun onPlayerMinimize() {}

    /**
     * The viewer wants the same content as video, from [position] where it has one.
     */
    fun onVideoRequest(position: Long?) {}
}
