/*
 * Builds the analytics event sent when the player receives its playlist, with the player
 * configuration and the content as its parameters.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import cz.alvivel.ivysilani.player.analytics.events.PlayerStateMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

/**
 * Sent as "player_load" when the player gets its playlist; not an interaction and without time.
 */
data class PlayerLoadEvent(
    val playbackId: String,
    val settingsMetadata: PlayerStateMetadata.PlayerSettingsMetadata,
    val contentMetadata: ContentMetadata?,
    val isAudioOnly: Boolean,
) : AnalyticsEvent("player_load", interaction = false) {
    /**
     * Map plus lets content keys replace config keys of the same name, and a null contentMetadata
     * adds nothing.
     */
    override fun getCustomParameters(): Map<String, String> =
        playerConfigMetadata(isAudioOnly, playbackId, settingsMetadata) + contentMetadata.toAnalyticsParameters()
}
