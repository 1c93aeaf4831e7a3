/*
 * Defines a playback-progress analytics event named player_progress, built from the same
 * configuration, time and content parameters as the play event.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import cz.alvivel.ivysilani.player.analytics.events.PlayerStateMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

/**
 * interaction is fixed false here, whatever the interaction field holds.
 */
data class PlayerProgressEvent(
    val playbackId: String,
    val playerSettingsMetadata: PlayerStateMetadata.PlayerSettingsMetadata,
    val contentMetadata: ContentMetadata?,
    val timeMetadata: PlayerStateMetadata.Time,
    val interaction: Boolean,
    val isAudioOnly: Boolean,
) : AnalyticsEvent("player_progress", interaction = false) {
    /**
     * isAudioOnly reaches the configuration parameters, but the interaction field feeds neither
     * the parameters nor the base class. Two events that differ only in interaction therefore
     * report the same, though data-class equality still tells them apart.
     */
    override fun getCustomParameters(): Map<String, String> =
            playerConfigMetadata(isAudioOnly, playbackId, playerSettingsMetadata) + timeMetadata.toAnalyticsParameters() + contentMetadata.toAnalyticsParameters()
}
