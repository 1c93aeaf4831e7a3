/*
 * Declares the calls the playlist use case makes, in the order it makes them: the DRM config
 * first, then one live or VOD playlist for a content id.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.domain

import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.DrmConfig
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.NewClientPlaylistLive
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.NewClientPlaylistVod
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId

/**
 * The playlist API: live and VOD playlists and the DRM config.
 */
interface PlayerRepository {
    suspend fun getDrmConfig(): DrmConfig?
    suspend fun getNewPlaylistLive(videoId: VideoId, qualityString: String): NewClientPlaylistLive?
    suspend fun getNewPlaylistVod(videoId: VideoId, qualityString: String): NewClientPlaylistVod?
}
