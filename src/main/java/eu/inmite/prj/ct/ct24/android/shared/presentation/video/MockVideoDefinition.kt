/*
 * Supplies fixed sample video values: an on-demand definition and a live one. Both share a single
 * playability value that reports the video as playable and available on demand.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.video

import cz.alvivel.ivysilani.player.domain.MediaType
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.shared.domain.model.video.VideoPlayability
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId
import kotlin.time.Duration.Companion.minutes

/**
 * Shared by both definitions below, so the live mock also reports the on-demand availability
 * status.
 */
internal val videoPlayabilityMock = VideoPlayability(
    isPlayable = true,
    status = VideoPlayability.Status.AVAILABLE_VOD
)

/**
 * Duration is a Double count of seconds: 3 minutes becomes 180, then 180.0. The id carries the
 * same title as the title field, and both source URLs are listed with the query map kept separate.
 */
internal val mockVideoDefinition = VideoDefinition(
    id = VideoId.VodIndexVideoId(id = "12345", title = "Sample Video Title"),
    image = null,
    duration = 3.minutes.inWholeSeconds.toDouble(),
    title = "Sample Video Title",
    videoType = MediaType.VOD,
    playlistUrlQueries = mapOf("quality" to "hd", "autoplay" to "true"),
    sources = listOf(
        "https://example.com/video1.mp4",
        "https://example.com/video2.m3u8"
    ),
    isLive = false,
    playability = videoPlayabilityMock,
)

/**
 * Same id, title and playlist as the on-demand mock; only the media type and the live flag
 * differ.
 */
internal val mockLiveVideoDefinition = VideoDefinition(
    id = VideoId.VodIndexVideoId(id = "12345", title = "Sample Video Title"),
    image = null,
    duration = 3.minutes.inWholeSeconds.toDouble(),
    title = "Sample Video Title",
    videoType = MediaType.LIVE,
    playlistUrlQueries = mapOf("quality" to "hd", "autoplay" to "true"),
    sources = listOf(
        "https://example.com/video1.mp4",
        "https://example.com/video2.m3u8"
    ),
    isLive = true,
    playability = videoPlayabilityMock,
)
