/*
 * Exposes the next-episode lookup to the player as a use case. It passes its arguments unchanged
 * to VideoRepository.getNextEpisode, so a null from the repository means there is no next episode.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.domain

import cz.alvivel.ivysilani.player.domain.NextEpisode
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId

interface GetNextEpisodeUseCase {
    /** The playable episode after [vodId], its card image [widthPx] wide; null when there is none. */
    suspend operator fun invoke(vodId: VideoId, widthPx: Int): NextEpisode?
}

class GetNextEpisodeUseCaseImpl(
    private val videoRepository: VideoRepository,
) : GetNextEpisodeUseCase {
    override suspend fun invoke(vodId: VideoId, widthPx: Int): NextEpisode? =
        videoRepository.getNextEpisode(vodId, widthPx)
}
