package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import cz.alvivel.ivysilani.player.analytics.events.PlayerStateMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

/**
 * Sent as "player_next_cancel" when the user declines the next episode.
 */
data class PlayerDontPlayNextEpisodeEvent(
    val playbackId: String,
    val playerSettingsMetadata: PlayerStateMetadata.PlayerSettingsMetadata,
    val contentMetadata: ContentMetadata?,
) : AnalyticsEvent("player_next_cancel", interaction = true) {
    /**
     * No time parameters; content keys override player config keys.
     */
    override fun getCustomParameters(): Map<String, String> =
        playerConfigMetadata(false, playbackId, playerSettingsMetadata) + contentMetadata.toAnalyticsParameters()
}
