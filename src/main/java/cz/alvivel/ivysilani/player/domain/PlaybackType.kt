/*
 * Two-way choice of how content is played.
 */
package cz.alvivel.ivysilani.player.domain

/**
 * Whether the content is played as video in the full-screen player or as audio only.
 */
enum class PlaybackType {
    VIDEO,
    AUDIO
}
