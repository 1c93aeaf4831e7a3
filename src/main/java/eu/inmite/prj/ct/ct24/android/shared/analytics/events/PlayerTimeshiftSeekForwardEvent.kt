/*
 * Records a forward seek during timeshift playback as a user-interaction analytics event. The
 * parameter building matches the other timeshift seek events.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import cz.alvivel.ivysilani.player.analytics.events.PlayerStateMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

data class PlayerTimeshiftSeekForwardEvent(
    val playbackId: String,
    val playerSettingsMetadata: PlayerStateMetadata.PlayerSettingsMetadata,
    val contentMetadata: ContentMetadata?,
    val timeMetadata: PlayerStateMetadata.Time
) : AnalyticsEvent(name = "player_timeshift_seek_forward", interaction = true) {

    override fun getCustomParameters(): Map<String, String> {
        // The three maps are merged in order with plus, so a key repeated in a later map replaces
        // the earlier value in the returned parameters.
        return playerConfigMetadata(false, playbackId, playerSettingsMetadata) +
                contentMetadata.toAnalyticsParameters() +
                timeMetadata.toAnalyticsParameters()
    }
}
