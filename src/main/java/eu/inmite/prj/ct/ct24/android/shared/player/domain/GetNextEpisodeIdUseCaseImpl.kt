/*
 * Answers the next-episode lookup by delegating it to the injected video repository.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.domain

import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId

class GetNextEpisodeIdUseCaseImpl(
    private val videoRepository: VideoRepository,
) : GetNextEpisodeIdUseCase {

    /**
     * Returns the repository's result as is, so a null from it reaches the caller unchanged.
     */
    override suspend fun invoke(episodeId: VideoId): VideoId? {
        return videoRepository.getNextEpisodeId(episodeId = episodeId)
    }
}
