/*
 * Declares the player's stream lookups: the DRM configuration, and live or VOD playlists for a
 * VideoId, where the quality string shapes the request. All results are nullable.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.data.api

import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.DrmConfig
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.NewClientPlaylistLive
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.NewClientPlaylistVod
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId

interface PlayerDataSource {
    suspend fun getDrmConfig(): DrmConfig?
    suspend fun getNewPlaylistLive(videoId: VideoId, qualityString: String): NewClientPlaylistLive?
    suspend fun getNewPlaylistVod(videoId: VideoId, qualityString: String): NewClientPlaylistVod?
}
