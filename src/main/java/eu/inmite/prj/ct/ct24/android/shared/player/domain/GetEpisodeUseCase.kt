/*
 * Declares the suspendable, invocable contract that loads an Episode by id, allowing null.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.domain

import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.Episode

interface GetEpisodeUseCase {
    suspend operator fun invoke(
        episodeId: String,
        cardWidth: Int,
    ): Episode?
}
