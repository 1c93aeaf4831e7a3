/*
 * Reports a move to the next episode and picks the event name from isManual: true gives
 * player_next_manual and false gives player_next_auto. Both names are flagged as interaction.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import cz.alvivel.ivysilani.player.analytics.events.PlayerStateMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

data class PlayerPlayNextEpisodeEvent(
    val playbackId: String,
    val isManual: Boolean,
    val playerSettingsMetadata: PlayerStateMetadata.PlayerSettingsMetadata,
    val contentMetadata: ContentMetadata?,
) : AnalyticsEvent(if (isManual) "player_next_manual" else "player_next_auto", interaction = true) {
    /**
     * Passes false as the audio-only flag and adds no time parameters, unlike the play, progress
     * and resume events; content keys win whenever keys repeat.
     */
    override fun getCustomParameters(): Map<String, String> =
            playerConfigMetadata(false, playbackId, playerSettingsMetadata) + contentMetadata.toAnalyticsParameters()
}
