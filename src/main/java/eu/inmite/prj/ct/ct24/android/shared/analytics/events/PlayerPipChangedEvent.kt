package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import cz.alvivel.ivysilani.player.analytics.events.PlayerStateMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

/**
 * isEnabled picks "player_pip_on" or "player_pip_off"; always counted as an interaction.
 */
data class PlayerPipChangedEvent(
    val playbackId: String,
    val isEnabled: Boolean,
    val playerSettingsMetadata: PlayerStateMetadata.PlayerSettingsMetadata,
    val contentMetadata: ContentMetadata?,
) : AnalyticsEvent(if (isEnabled) "player_pip_on" else "player_pip_off", interaction = true) {
    /**
     * No time parameters; content keys override player config keys.
     */
    override fun getCustomParameters(): Map<String, String> =
        playerConfigMetadata(false, playbackId, playerSettingsMetadata) + contentMetadata.toAnalyticsParameters()
}
