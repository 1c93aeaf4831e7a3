/*
 * Declares the episode, next-episode and programme lookups. Its one default method derives a next
 * episode's id from getNextEpisode, so implementations only need the three abstract calls.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.domain

import cz.alvivel.ivysilani.player.domain.NextEpisode
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.Episode
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.TvProgram
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId
import java.time.LocalDate

/**
 * Episode metadata, next episodes and the TV programme from the vecko API.
 */
interface VideoRepository {
    suspend fun getNextEpisode(episodeId: VideoId, cardWidth: Int): NextEpisode?
    suspend fun getTvProgram(channel: String, date: LocalDate, cardWidth: Int): TvProgram?
    suspend fun getEpisode(episodeId: String, cardWidth: Int): Episode?

    /** The id of the playable episode after [episodeId], or null when there is none. */
    suspend fun getNextEpisodeId(episodeId: VideoId): VideoId? =
        getNextEpisode(episodeId, 0)?.let { VideoId.VodMediaExternalVideoId(it.id, it.title) }
}
