/*
 * Records a backward seek during timeshift playback as an analytics event that counts as a user
 * interaction. Its parameter map joins player config, content and time metadata.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import cz.alvivel.ivysilani.player.analytics.events.PlayerStateMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

data class PlayerTimeshiftSeekBackEvent(
    val playbackId: String,
    val playerSettingsMetadata: PlayerStateMetadata.PlayerSettingsMetadata,
    val contentMetadata: ContentMetadata?,
    val timeMetadata: PlayerStateMetadata.Time
) : AnalyticsEvent(name = "player_timeshift_seek_back", interaction = true) {

    override fun getCustomParameters(): Map<String, String> {
        // The nullable content metadata is passed to toAnalyticsParameters without a null check,
        // so that extension must accept a null receiver and still yield a map.
        return playerConfigMetadata(false, playbackId, playerSettingsMetadata) +
                contentMetadata.toAnalyticsParameters() +
                timeMetadata.toAnalyticsParameters()
    }
}
