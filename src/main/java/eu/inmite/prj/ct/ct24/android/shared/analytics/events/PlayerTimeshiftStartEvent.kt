package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import cz.alvivel.ivysilani.player.analytics.events.PlayerStateMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

/**
 * Unlike the seek events, interaction is false here, so the start of timeshift is not
 * flagged as triggered by a user action.
 */
data class PlayerTimeshiftStartEvent(
    val playbackId: String,
    val playerSettingsMetadata: PlayerStateMetadata.PlayerSettingsMetadata,
    val contentMetadata: ContentMetadata?,
    val timeMetadata: PlayerStateMetadata.Time
) : AnalyticsEvent(name = "player_timeshift_start", interaction = false) {

    override fun getCustomParameters(): Map<String, String> {
        return playerConfigMetadata(false, playbackId, playerSettingsMetadata) +
                contentMetadata.toAnalyticsParameters() +
                timeMetadata.toAnalyticsParameters()
    }
}
