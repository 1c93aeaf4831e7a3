package eu.inmite.prj.ct.ct24.android.shared.presentation.video

import cz.alvivel.ivysilani.player.domain.MediaType
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.shared.domain.model.video.VideoPlayability
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId
import kotlin.time.Duration.Companion.minutes

/**
 * Shared by both mock definitions below, so both report an available on-demand status.
 */
internal val videoPlayabilityMock = VideoPlayability(
    playable = true,
    status = VideoPlayability.Status.AVAILABLE_VOD
)

/**
 * Duration is in seconds as a Double: 3 minutes gives 180.0.
 */
internal val mockVideoDefinition = VideoDefinition(
    videoId = VideoId.VodIndexVideoId(value = "12345", title = "Sample Video Title"),
    subtitlesUrl = null,
    duration = 3.minutes.inWholeSeconds.toDouble(),
    title = "Sample Video Title",
    type = MediaType.VOD,
    trackers = mapOf("quality" to "hd", "autoplay" to "true"),
    playlist = listOf(
        "https://example.com/video1.mp4",
        "https://example.com/video2.m3u8"
    ),
    playable = false,
    videoPlayability = videoPlayabilityMock,
    articleUrl = null,
)

/**
 * Same id, title and playlist as the on-demand mock; only the media type and the playable flag
 * differ.
 */
internal val mockLiveVideoDefinition = VideoDefinition(
    videoId = VideoId.VodIndexVideoId(value = "12345", title = "Sample Video Title"),
    subtitlesUrl = null,
    duration = 3.minutes.inWholeSeconds.toDouble(),
    title = "Sample Video Title",
    type = MediaType.LIVE,
    trackers = mapOf("quality" to "hd", "autoplay" to "true"),
    playlist = listOf(
        "https://example.com/video1.mp4",
        "https://example.com/video2.m3u8"
    ),
    playable = true,
    videoPlayability = videoPlayabilityMock,
    articleUrl = null,
)
