/*
 * Records the interaction event "player_settings_change_audio". It carries the same config,
 * content and time parameters as the seek events.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import cz.alvivel.ivysilani.player.analytics.events.PlayerStateMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

data class PlayerSettingsChangeAudioEvent(
    val playbackId: String,
    val playerSettingsMetadata: PlayerStateMetadata.PlayerSettingsMetadata,
    val contentMetadata: ContentMetadata?,
    val timeMetadata: PlayerStateMetadata.Time,
    val isAudioOnly: Boolean
) : AnalyticsEvent("player_settings_change_audio", interaction = true) {

    override fun getCustomParameters(): Map<String, String> = buildMap {
        // Within getCustomParameters, playbackId and isAudioOnly are used only as inputs to
        // playerConfigMetadata. They reach the map only through whatever keys that function
        // returns.
        putAll(playerConfigMetadata(isAudioOnly, playbackId, playerSettingsMetadata))
        putAll(contentMetadata.toAnalyticsParameters())
        putAll(timeMetadata.toAnalyticsParameters())
    }
}
