/*
 * VideoPlayer passes MANUAL when the offer's play button is tapped.
 */
package cz.alvivel.ivysilani.player.presentation

/**
 * How the next episode was started: by the countdown running out, or by the viewer.
 */
enum class OnPlayNextInteractionType {
    AUTO,
    MANUAL
}
