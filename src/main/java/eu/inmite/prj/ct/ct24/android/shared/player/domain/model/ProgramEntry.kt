/*
 * Holds one scheduled broadcast slot and maps it onto the player's PlaybackMetadata, which carries
 * the slot's times as text.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.domain.model

import cz.alvivel.ivysilani.player.domain.PlaybackMetadata
import java.time.Duration
import java.time.LocalTime

data class ProgramEntry(
    val id: String?,
    val startTime: LocalTime,
    val endTime: LocalTime,
    val title: String,
    val showTitle: String?,
    val description: String?,
    val duration: Duration,
    val imageUrl: String?,
    val encoder: String? = null,
) {
    /**
     * A null id becomes an empty string and showId is always null; times use LocalTime.toString,
     * so 20:00 becomes "20:00".
     */
    fun toPlaybackMetadata() = PlaybackMetadata(
        id = id.orEmpty(),
        title = title,
        showId = null,
        showTitle = showTitle,
        startsAt = startTime.toString(),
        endsAt = endTime.toString(),
        imageUrl = imageUrl,
        channelEncoder = encoder,
        description = description,
    )
}
