/*
 * Passes the episode id and card width straight to VideoRepository.getEpisode and returns its
 * result unchanged, null included.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.domain

import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.Episode

class GetEpisodeUseCaseImpl(
    private val videoRepository: VideoRepository,
) : GetEpisodeUseCase {

    override suspend fun invoke(
        episodeId: String,
        cardWidth: Int,
    ): Episode? = videoRepository.getEpisode(
        episodeId = episodeId,
        cardWidth = cardWidth
    )
}
