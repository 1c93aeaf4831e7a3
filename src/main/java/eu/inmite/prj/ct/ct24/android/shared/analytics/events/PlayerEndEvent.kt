package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import cz.alvivel.ivysilani.player.analytics.events.PlayerStateMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

/**
 * Reported as "player_end" when playback reaches the end.
 */
data class PlayerEndEvent(
    val playbackId: String,
    val playerSettingsMetadata: PlayerStateMetadata.PlayerSettingsMetadata,
    val contentMetadata: ContentMetadata?,
    val timeMetadata: PlayerStateMetadata.Time,
    val isAudioOnly: Boolean,
) : AnalyticsEvent("player_end", interaction = false) {
    /**
     * Content keys override time keys, which override player config keys.
     */
    override fun getCustomParameters(): Map<String, String> =
        playerConfigMetadata(isAudioOnly, playbackId, playerSettingsMetadata) + timeMetadata.toAnalyticsParameters() + contentMetadata.toAnalyticsParameters()
}
