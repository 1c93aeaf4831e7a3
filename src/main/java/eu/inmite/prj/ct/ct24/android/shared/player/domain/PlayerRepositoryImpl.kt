/*
 * Implements the playlist repository by forwarding every call unchanged to PlayerDataSource. It
 * does no caching or error handling of its own, so nulls and exceptions from the data source reach
 * the use case as they are.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.domain

import eu.inmite.prj.ct.ct24.android.shared.player.data.api.PlayerDataSource
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId

class PlayerRepositoryImpl(
    private val dataSource: PlayerDataSource,
) : PlayerRepository {
    override suspend fun getDrmConfig() = dataSource.getDrmConfig()

    override suspend fun getNewPlaylistLive(videoId: VideoId, qualityString: String) =
        dataSource.getNewPlaylistLive(videoId, qualityString)

    override suspend fun getNewPlaylistVod(videoId: VideoId, qualityString: String) =
        dataSource.getNewPlaylistVod(videoId, qualityString)
}
