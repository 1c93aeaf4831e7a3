package cz.alvivel.ivysilani.player.presentation

import cz.alvivel.ivysilani.player.domain.NextEpisode

/**
 * The next episode as the player offers it at the end; with [isAutoplayDisabled] it waits for the
 * viewer instead of counting down.
 */
data class NextEpisodeUI(
    val nextEpisode: NextEpisode,
    val isAutoplayDisabled: Boolean,
)
