/*
 * Declares the suspendable, invocable contract for building a PlayerPlaylist from a VideoId, media
 * type and playback type; a null result is allowed.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.domain

import cz.alvivel.ivysilani.player.domain.MediaType
import cz.alvivel.ivysilani.player.domain.PlaybackType
import cz.alvivel.ivysilani.player.domain.PlayerPlaylist

import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId

interface GetNewPlayerMediaPlaylistUseCase {
    suspend operator fun invoke(
        videoId: VideoId,
        mediaType: MediaType,
        playbackType: PlaybackType,
    ): PlayerPlaylist?
}
