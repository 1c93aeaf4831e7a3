package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import cz.alvivel.ivysilani.player.analytics.events.PlayerStateMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

/**
 * Reported as "player_buffering" and never counted as an interaction.
 */
data class PlayerBufferingEvent(
    val playbackId: String,
    val playerSettingsMetadata: PlayerStateMetadata.PlayerSettingsMetadata,
    val contentMetadata: ContentMetadata?,
    val timeMetadata: PlayerStateMetadata.Time,
    val interaction: Boolean,
    val isAudioOnly: Boolean,
) : AnalyticsEvent("player_buffering", interaction = false) {
    /**
     * Content keys override time keys, which override player config keys.
     */
    override fun getCustomParameters(): Map<String, String> =
        playerConfigMetadata(isAudioOnly, playbackId, playerSettingsMetadata) + timeMetadata.toAnalyticsParameters() + contentMetadata.toAnalyticsParameters()
}
