package eu.inmite.prj.ct.ct24.android.shared.player.data.api

import eu.inmite.prj.ct.ct24.android.shared.networking.Environment
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.DrmConfig
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.NewClientPlaylistLive
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.NewClientPlaylistVod
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.toDomain

class PlayerApiDataSource(
    private val jsonApiDescription: PlayerJsonPlaylistApiDescription
) : PlayerDataSource {
    override suspend fun getDrmConfig(): DrmConfig? {
        return jsonApiDescription.drmConfig().toDomain()
    }

    override suspend fun getNewPlaylistLive(videoId: VideoId, qualityString: String): NewClientPlaylistLive? {
        var indexParams = ""
        // Only indexed live videos carry a time window. For example, startsAt 100 with endsAt null
        // gives indexParams "&startTimestamp=100".
        if (videoId is VideoId.LiveVideoIndex) {
            val startsAt = videoId.startsAt
            var offset = "";

            if (startsAt != null) {
                offset = "&startTimestamp=$startsAt"
            }

            val endsAt = videoId.endsAt
            var end = "";

            if (endsAt != null) {
                end = "&endTimestamp=$endsAt"
            }

            indexParams = offset + end
        }

        // The audio branch sends the given quality, caps the quality count and drops indexParams.
        // Any other string requests 1080p and appends the time window.
        val url = if (qualityString == "audio") {
            Environment.current.playlistHost + "video/v1/playlist-live/v1/stream-data/channel/" + videoId.id + "?client=CT24AppAndroid&clientVersion=6.0.14&canPlayDrm=true&maxQualityCount=5&streamType=dash&quality=${qualityString}"
        } else {
            Environment.current.playlistHost + "video/v1/playlist-live/v1/stream-data/channel/" + videoId.id + "?client=CT24AppAndroid&clientVersion=6.0.14&canPlayDrm=true&streamType=dash&quality=1080p${indexParams}"
        }

        return jsonApiDescription.newPlaylistLive(url).toDomain()
    }

    override suspend fun getNewPlaylistVod(videoId: VideoId, qualityString: String): NewClientPlaylistVod? {
        val url = Environment.current.playlistHost + "video/v1/playlist-vod/v1/stream-data/${videoId.toPathString()}/${videoId.id}?client=CT24AppAndroid&clientVersion=6.0.14&canPlayDrm=true&streamType=dash&quality=1080p"
        return jsonApiDescription.newPlaylistVod(url).toDomain()
    }

    /**
     * Maps the VideoId subtype to the VOD URL path segment, so a version id yields
     * ".../stream-data/version/<id>".
     */
    private fun VideoId.toPathString(): String {
        return when (this) {
            is VideoId.VodIndexVideoId -> "index"
            is VideoId.VodMediaExternalVideoId -> "media/external"
            is VideoId.VodVersionVideoId -> "version"
            else -> ""
        }
    }
}
