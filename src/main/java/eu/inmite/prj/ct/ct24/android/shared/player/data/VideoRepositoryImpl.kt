/*
 * Implements the domain VideoRepository by forwarding every call unchanged to the injected
 * VideoDataSource, with no caching, mapping or error handling, so results and nulls are exactly
 * what the data source returns.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.data

import cz.alvivel.ivysilani.player.domain.NextEpisode

import eu.inmite.prj.ct.ct24.android.shared.player.domain.VideoRepository
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.Episode
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.TvProgram
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId

import java.time.LocalDate

class VideoRepositoryImpl(
    private val dataSource: VideoDataSource
) : VideoRepository {
    /**
     * Arguments pass through as given, so swapping the data source changes behaviour here without
     * other edits.
     */
    override suspend fun getNextEpisode(episodeId: VideoId, cardWidth: Int): NextEpisode? {
        return dataSource.getNextEpisode(episodeId, cardWidth)
    }

    override suspend fun getTvProgram(channel: String, date: LocalDate, cardWidth: Int): TvProgram? {
        return dataSource.getTvProgram(channel, date, cardWidth)
    }

    override suspend fun getEpisode(episodeId: String, cardWidth: Int): Episode? {
        return dataSource.getEpisode(episodeId, cardWidth)
    }

}
