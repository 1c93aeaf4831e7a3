/*
 * Records a 10-second forward seek during timeshift playback as an analytics event that counts as
 * a user interaction. Its parameters are one flat string map built from player settings, content
 * and playback time metadata.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import cz.alvivel.ivysilani.player.analytics.events.PlayerStateMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

data class PlayerTimeshiftSeek10sForwardEvent(
    val playbackId: String,
    val playerSettingsMetadata: PlayerStateMetadata.PlayerSettingsMetadata,
    val contentMetadata: ContentMetadata?,
    val timeMetadata: PlayerStateMetadata.Time
) : AnalyticsEvent(name = "player_timeshift_10s_forward", interaction = true) {

    override fun getCustomParameters(): Map<String, String> {
        // Kotlin map plus keeps the right-hand value on a key clash, so time keys override content
        // keys, and content keys override player config keys.
        return playerConfigMetadata(false, playbackId, playerSettingsMetadata) +
                contentMetadata.toAnalyticsParameters() +
                timeMetadata.toAnalyticsParameters()
    }
}
