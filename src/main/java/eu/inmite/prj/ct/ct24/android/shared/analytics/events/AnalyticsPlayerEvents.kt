/*
 * Converts player state metadata into flat string maps of analytics parameters, one for player
 * configuration and one for timing. Missing configuration values become empty strings, while
 * missing timing values leave their key out.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import cz.alvivel.ivysilani.player.analytics.events.PlayerStateMetadata

/**
 * Cast is always reported as off, screen mode is filled only for picture-in-picture, and autoplay
 * is encoded as 1 or 0.
 */
internal fun playerConfigMetadata(
    isAudioOnly: Boolean,
    playbackId: String,
    playerSettingsMetadata: PlayerStateMetadata.PlayerSettingsMetadata
) = mapOf<String, String>(
    "player_playback_id" to playbackId,
    "player_type" to if (isAudioOnly) "audio" else "video",
    "player_settings_subtitles" to (playerSettingsMetadata.subtitles ?: ""),
    "player_settings_audio" to (playerSettingsMetadata.audio ?: ""),
    "player_settings_quality_resolution" to (playerSettingsMetadata.quality ?: ""),
    "player_settings_cast" to "off",
    "player_settings_screenmode" to if (playerSettingsMetadata.isPip) "picture-in-picture" else "",
    "player_settings_autoplay" to (if (playerSettingsMetadata.autoPlayEnabled) "1" else "0"),
)

/**
 * Length, position and timeshift are written from their seconds value, the timestamp as epoch
 * milliseconds, and playtime and percentage through toString().
 */
internal fun PlayerStateMetadata.Time.toAnalyticsParameters() = buildMap<String, String> {
    videoLength?.let {
        put("player_time_length", it.seconds.toString())
    }
    currentPosition?.let {
        put("player_time_position", it.seconds.toString())
    }
    timeshift?.let {
        put("player_time_timeshift", it.seconds.toString())
    }
    currentTimestamp?.let {
        put("player_time_currentTimestamp", it.toEpochMilli().toString())
    }
    playtime?.let {
        put("player_time_playtime", it.toString())
    }
    percentage?.let {
        put("player_time_percentage", it.toString())
    }
}
