/*
 * Converts an Episode into player PlaybackMetadata, turning its indexes into playback segments.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.domain.model

import cz.alvivel.ivysilani.player.domain.PlaybackMetadata
import cz.alvivel.ivysilani.player.domain.PlaybackSegment

/**
 * Fields the Episode lacks (show id, image, description, start and end times) are passed as null.
 */
fun Episode.toPlaybackMetadata() = PlaybackMetadata(
    id = episodeId,
    title = title,
    showId = null,
    showTitle = showTitle,
    imageUrl = null,
    description = null,
    startsAt = null,
    endsAt = null,
    indexes = indexes
        ?.filter { it.visibleInPlayer }
        ?.map {
            // Only indexes flagged visibleInPlayer reach here, and a null index list gives an
            // empty segment list, never null.
            PlaybackSegment(
                startTime = it.startTime.seconds,
                duration = it.duration.seconds,
                title = it.title,
                imageUrl = it.imageUrl,
            )
        }
        ?: emptyList()
)
