package eu.inmite.prj.ct.ct24.android.shared.data.api

import cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment
import cz.alvivel.ivysilani.player.domain.MediaType
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.PreviewImage
import eu.inmite.prj.ct.ct24.android.shared.domain.model.video.VideoPlayability
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/*
 * Extension functions to map fragment types to domain models.
 */

/**
 * Maps a GraphQL VideoVideoSchemaFragment to a domain VideoDefinition.
 * Returns null when the video, a version or its version id is missing (cannot construct VideoId).
 */
fun VideoVideoSchemaFragment.toDomain(): VideoDefinition? {
    // A missing video or version list yields null rather than a partial definition, because no
    // VideoId can be built without a version id.
    val video = video ?: return null
    val versions = video.versions ?: return null
    // Prefers the version flagged default, else the first entry. A null first entry also ends the
    // mapping with null, even if later entries are present.
    val defaultVersion = versions.find { it?.isDefault == true } ?: versions.firstOrNull()
        ?: return null
    val versionId = defaultVersion.versionId ?: return null

    val metadata = mutableMapOf<String, String>()

    // Build title from episode title + premiere date
    val episodeTitle = episode?.episodeTitle?.takeIf { it.isNotBlank() }
        ?: video.title?.takeIf { it.isNotBlank() }
    val premiereDate = video.broadcast?.premiere?.dateTime?.let { dateStr ->
        val zonedDateTime = ZonedDateTime.parse(dateStr)
        val formatter = DateTimeFormatter.ofPattern("dd. MM. yyyy", Locale.getDefault())
        zonedDateTime.format(formatter)
    } ?: ""
    // With an episode title the result is "<title>, <date>", and still ends in ", " when the date
    // is empty. Without a title it is the date alone, possibly empty.
    val title = episodeTitle?.let { "$it, $premiereDate" } ?: premiereDate

    val filePartsIdentifier = video.imageUrl
    val previewImage = PreviewImage(null, filePartsIdentifier, title, null, null, null)

    val mappedPlayability = playability?.toDomain()
    // Missing playability counts as not live, so the video maps as VOD.
    val isLive = mappedPlayability?.status == VideoPlayability.Status.LIVE
    val mediaType = if (isLive) MediaType.LIVE else MediaType.VOD
    // Duration is only used for VOD content
    val duration = if (isLive) null else defaultVersion.duration
    val channelCode = mappedPlayability?.statusParams?.channel

    // Build VideoId based on media type, supporting live videos
    val videoId = if (isLive && channelCode != null) {
        VideoId.LiveVideoId(channelCode, title)
    } else {
        VideoId.VodVersionVideoId(versionId)
    }

    return VideoDefinition(
        id = videoId,
        image = previewImage,
        duration = duration,
        title = title,
        videoType = mediaType,
        playlistUrlQueries = metadata,
        sources = null,
        isLive = isLive,
        playability = mappedPlayability,
        showSidp = show?.showSidp,
        premier = video.broadcast?.premiere?.toDomain(),
    )
}

/**
 * Maps a GraphQL Playability fragment to the domain [VideoPlayability].
 */
fun VideoVideoSchemaFragment.Playability.toDomain(): VideoPlayability {
    // A null isPlayable is treated as not playable.
    val isPlayable = playability.isPlayable == true
    val status = VideoPlayability.Status.fromApiString(playability.status?.playabilityStatus?.name)
    val statusParams = playability.status?.playabilityStatus?.params?.channel
        ?.let { VideoPlayability.StatusParams(channel = it) }
    return VideoPlayability(
        isPlayable = isPlayable,
        status = status,
        statusParams = statusParams,
    )
}

/**
 * Maps a GraphQL VideoVideoSchemaFragment.Premiere to the domain [VideoDefinition.Premier].
 */
fun VideoVideoSchemaFragment.Premiere.toDomain(): VideoDefinition.Premier? = dateTime?.let {
    // Kept as the raw API string, unlike the formatted date in the title.
    VideoDefinition.Premier(dateTime = it)
}
