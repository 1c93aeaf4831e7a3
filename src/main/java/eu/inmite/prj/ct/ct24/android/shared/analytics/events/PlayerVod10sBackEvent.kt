/*
 * Builds the player_10s_back analytics event, always marked as an interaction, whose custom
 * parameters combine player configuration, the optional content details and the playback time into
 * one string map.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import cz.alvivel.ivysilani.player.analytics.events.PlayerStateMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

data class PlayerVod10sBackEvent(
    val playbackId: String,
    val playerSettingsMetadata: PlayerStateMetadata.PlayerSettingsMetadata,
    val contentMetadata: ContentMetadata?,
    val timeMetadata: PlayerStateMetadata.Time,
    val isAudioOnly: Boolean
) : AnalyticsEvent(
    name = "player_10s_back",
    interaction = true
) {
    override fun getCustomParameters(): Map<String, String> {
        // Kotlin map plus is applied left to right, so on a duplicate key the time entry replaces
        // the content entry, which replaces the player configuration entry; the nullable
        // contentMetadata goes straight to the extension.
        return playerConfigMetadata(
            isAudioOnly = isAudioOnly,
            playbackId = playbackId,
            playerSettingsMetadata = playerSettingsMetadata
        ) +
                contentMetadata.toAnalyticsParameters() +
                timeMetadata.toAnalyticsParameters()
    }
}
