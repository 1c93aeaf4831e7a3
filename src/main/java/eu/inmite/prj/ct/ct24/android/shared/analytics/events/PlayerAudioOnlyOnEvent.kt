package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import cz.alvivel.ivysilani.player.analytics.events.PlayerStateMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

data class PlayerAudioOnlyOnEvent(
    val playbackId: String,
    val playerSettingsMetadata: PlayerStateMetadata.PlayerSettingsMetadata,
    val contentMetadata: ContentMetadata?
) : AnalyticsEvent(
    name = "player_audio_only_on",
    interaction = true,
) {
    /**
     * isAudioOnly is always false for this event. Content parameters are added last, so on a
     * shared key they replace the player configuration value.
     */
    override fun getCustomParameters(): Map<String, String?> =
        playerConfigMetadata(
            isAudioOnly = false,
            playbackId = playbackId,
            playerSettingsMetadata = playerSettingsMetadata
        ) + contentMetadata.toAnalyticsParameters()
}
