/*
 * Declares suspending lookups for video metadata: the next episode, one channel's TV program for a
 * date, and a single episode, each taking a card width and returning a nullable result.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.data

import cz.alvivel.ivysilani.player.domain.NextEpisode

import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.Episode
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.TvProgram
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId

import java.time.LocalDate

interface VideoDataSource {
    suspend fun getNextEpisode(episodeId: VideoId, cardWidth: Int): NextEpisode?
    suspend fun getTvProgram(channel: String, date: LocalDate, cardWidth: Int): TvProgram?
    suspend fun getEpisode(episodeId: String, cardWidth: Int): Episode?
}
