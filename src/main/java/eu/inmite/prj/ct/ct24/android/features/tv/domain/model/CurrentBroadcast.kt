/*
 * Holds nullable data on the current broadcast and derives a display time span and player metadata
 * from it.
 */
package eu.inmite.prj.ct.ct24.android.features.tv.domain.model

import cz.alvivel.ivysilani.player.domain.PlaybackMetadata
import eu.inmite.prj.ct.ct24.android.utils.DateTimeUtil
import java.time.LocalDateTime
import java.time.ZoneId

data class CurrentBroadcast(
    val id: String?,
    val title: String?,
    val description: String?,
    val previewImage: String?,
    val encoder: String?,
    val startsAt: LocalDateTime?,
    val endsAt: LocalDateTime?,
    val comingNextTitle: String?,
) {

    /**
     * Computed once at construction and null unless both start and end are set; each is converted
     * to epoch seconds in the system default zone before formatting.
     */
    val timespan: String? = startsAt?.let { from ->
        endsAt?.let { to ->
            DateTimeUtil.getTimeString(
                startTimeEpoch = from.atZone(ZoneId.systemDefault()).toEpochSecond(),
                endTimeEpoch = to.atZone(ZoneId.systemDefault()).toEpochSecond(),
            )
        }
    }

    /**
     * Missing id and title become empty strings, show fields and times are always null, and image,
     * description and encoder pass through.
     */
    fun toPlaybackMetadata(): PlaybackMetadata = PlaybackMetadata(
        id = id ?: "",
        title = title ?: "",
        showId = null,
        showTitle = null,
        imageUrl = previewImage,
        description = description,
        startsAt = null,
        endsAt = null,
        channelEncoder = encoder,
    )
}
