package eu.inmite.prj.ct.ct24.android.shared.player.domain.model

import cz.alvivel.ivysilani.player.domain.PlaybackMetadata
import cz.alvivel.ivysilani.player.domain.PlaybackSegment

fun Episode.toPlaybackMetadata() = PlaybackMetadata(
    videoId = episodeId,
    title = title,
    showTitle = showTitle,
    segments = indexes
        ?.filter { it.visibleInPlayer }
        ?.map {
            PlaybackSegment(
                timeSeconds = it.startTime.seconds,
                durationSeconds = it.duration.seconds,
                title = it.title,
                imageUrl = it.imageUrl,
            )
        }
        ?: emptyList()
)
