package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import cz.alvivel.ivysilani.player.analytics.events.PlayerStateMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

/**
 * isOpened picks "player_indexes_open" or "player_indexes_close"; always counted as an interaction.
 */
data class PlayerIndexesViewChangedEvent(
    val playbackId: String,
    val isOpened: Boolean,
    val playerSettingsMetadata: PlayerStateMetadata.PlayerSettingsMetadata,
    val contentMetadata: ContentMetadata?,
) : AnalyticsEvent(if (isOpened) "player_indexes_open" else "player_indexes_close", interaction = true) {
    /**
     * No time parameters; content keys override player config keys.
     */
    override fun getCustomParameters(): Map<String, String> =
        playerConfigMetadata(false, playbackId, playerSettingsMetadata) + contentMetadata.toAnalyticsParameters()
}
