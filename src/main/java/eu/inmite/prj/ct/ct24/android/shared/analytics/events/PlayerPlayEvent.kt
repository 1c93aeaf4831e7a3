/*
 * Describes the start of playback as an analytics event named player_play, which is reported as a
 * non-interaction event. Its custom parameters merge the player configuration, the playback time
 * and the content metadata into one string map.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import cz.alvivel.ivysilani.player.analytics.events.PlayerStateMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

data class PlayerPlayEvent(
    val playbackId: String,
    val playerSettingsMetadata: PlayerStateMetadata.PlayerSettingsMetadata,
    val contentMetadata: ContentMetadata?,
    val timeMetadata: PlayerStateMetadata.Time,
    val isAudioOnly: Boolean,
) : AnalyticsEvent("player_play", interaction = false) {
    /**
     * Kotlin's map plus keeps the right-hand value when keys repeat, so content keys override time
     * keys, and time keys override configuration keys.
     */
    override fun getCustomParameters(): Map<String, String> =
            playerConfigMetadata(isAudioOnly, playbackId, playerSettingsMetadata) + timeMetadata.toAnalyticsParameters() + contentMetadata.toAnalyticsParameters()
}
