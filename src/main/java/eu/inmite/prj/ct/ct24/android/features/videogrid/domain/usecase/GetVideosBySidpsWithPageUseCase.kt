/*
 * Declares a suspendable, callable contract that returns one page of videos for the given sidps
 * and optional channel, as a nullable list.
 */
package eu.inmite.prj.ct.ct24.android.features.videogrid.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition

interface GetVideosBySidpsWithPageUseCase {
    suspend operator fun invoke(
        sidps: List<String>,
        channelId: String?,
        page: Int,
        orderByNewest: Boolean = false,
    ): List<VideoDefinition>?
}
