package cz.alvivel.ivysilani.player.analytics.events

import java.time.Duration
import java.time.Instant

/**
 * What player analytics events carry about the player's state.
 */
object PlayerStateMetadata {

    /**
     * The settings in force: track names as shown in the settings sheet, null when none is chosen.
     */
    data class PlayerSettingsMetadata(
        val subtitles: String?,
        val audio: String?,
        val quality: String?,
        val isPip: Boolean,
        val autoPlayEnabled: Boolean,
    )

    /**
     * Where playback stands; [playtime] is the seconds played so far and [percentage] the share
     * of the content reached (0..100), both null where they don't apply.
     */
    data class Time(
        val videoLength: Duration?,
        val currentPosition: Duration?,
        val timeshift: Duration?,
        val currentTimestamp: Instant?,
        val playtime: Long?,
        val percentage: Int?,
    )
}
