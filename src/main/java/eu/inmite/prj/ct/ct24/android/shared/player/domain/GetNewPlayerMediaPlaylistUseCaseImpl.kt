/*
 * Builds a one-item player playlist for a content id by fetching the DRM config and then the live
 * or VOD playlist from PlayerRepository. The kind of id picks the endpoint, the media type picks
 * the address within a live playlist, and the playback type picks the quality string. A null from
 * either playlist fetch makes the whole call return null. A missing DRM config only leaves the
 * licence URL null.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.domain

import cz.alvivel.ivysilani.player.domain.MediaType
import cz.alvivel.ivysilani.player.domain.PlaybackType
import cz.alvivel.ivysilani.player.domain.PlayerMedia
import cz.alvivel.ivysilani.player.domain.PlayerPlaylist
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId

/**
 * Asks the playlist API for the content's playlist (live channels, their timeshift and live
 * indexes on the live API, videos on the VOD API) and the DRM config, and hands the player one
 * media item with the stream address and the Widevine licence URL.
 */
class GetNewPlayerMediaPlaylistUseCaseImpl(
    private val playerRepository: PlayerRepository,
) : GetNewPlayerMediaPlaylistUseCase {

    override suspend fun invoke(
        videoId: VideoId,
        mediaType: MediaType,
        playbackType: PlaybackType,
    ): PlayerPlaylist? {
        // Audio-only playback asks the live API for its audio quality list.
        val quality = if (playbackType == PlaybackType.AUDIO) "audio" else "1080p"
        // Fetched for every request, before the playlist, so live and VOD items take their licence
        // URL from the same config; a null config gives a null licence URL.
        val drmLicenseUrl = playerRepository.getDrmConfig()?.widevineLicenseUrl
        // The when is an expression without else, so adding a VideoId subtype fails to compile
        // until it gets a branch here.
        val media = when (videoId) {
            is VideoId.LiveVideoId, is VideoId.TimeshiftStreamId, is VideoId.LiveVideoIndex,
            is VideoId.PotemkinLiveVideoId -> {
                val live = playerRepository.getNewPlaylistLive(videoId, quality) ?: return null
                // A TIMESHIFT request plays the timeshift address and falls back to main when
                // there is none. Only LIVE is flagged live, and dvrUrl carries the timeshift
                // address for every media type.
                PlayerMedia(
                    url = if (mediaType == MediaType.TIMESHIFT) live.streamUrls.timeshift ?: live.streamUrls.main else live.streamUrls.main,
                    drmLicenseUrl = drmLicenseUrl,
                    tracking = emptyList(),
                    metadata = PlayerMedia.Metadata(
                        id = live.id,
                        index = null,
                        live = mediaType == MediaType.LIVE,
                        name = live.title ?: videoId.title,
                        description = null,
                        dvrUrl = live.streamUrls.timeshift,
                        imageUrl = live.previewImageUrl,
                    ),
                    mediaType = mediaType,
                    nielsenMetadata = live.nielsenMetadata,
                    adScriptMetadata = live.adScriptMetadata,
                )
            }

            is VideoId.VodIndexVideoId, is VideoId.VodVersionVideoId, is VideoId.VodMediaExternalVideoId -> {
                val vod = playerRepository.getNewPlaylistVod(videoId, quality) ?: return null
                // A VOD item is never live and has no DVR address. Its subtitles are copied one to
                // one from the playlist.
                PlayerMedia(
                    url = vod.streamUrl,
                    drmLicenseUrl = drmLicenseUrl,
                    tracking = emptyList(),
                    metadata = PlayerMedia.Metadata(
                        id = vod.id,
                        index = null,
                        live = false,
                        name = vod.title ?: videoId.title,
                        description = null,
                        dvrUrl = null,
                        imageUrl = vod.previewImageUrl,
                    ),
                    mediaType = mediaType,
                    nielsenMetadata = vod.nielsenMetadata,
                    adScriptMetadata = vod.adScriptMetadata,
                    subtitles = vod.subtitles.map { PlayerMedia.Subtitle(it.title, it.url, it.code) },
                )
            }
        }
        // The playlist title is the item's name, which falls back to the id's title when the API
        // sent none.
        return PlayerPlaylist(setup = PlayerPlaylist.Setup(media.metadata.name), media = listOf(media))
    }
}
