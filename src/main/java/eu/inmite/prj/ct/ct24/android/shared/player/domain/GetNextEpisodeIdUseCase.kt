/*
 * Suspending contract that maps an episode id to the next episode's id, or null.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.domain

import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId

interface GetNextEpisodeIdUseCase {
    suspend operator fun invoke(episodeId: VideoId): VideoId?
}
