/*
 * Declares how live videos are fetched for a list of sidps, with an optional preferred channel.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase.video

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition

interface GetLiveSidpVideosUseCase {
    data class Params(val sidps: List<String>, val channel: String?)

    suspend operator fun invoke(params: Params): List<VideoDefinition>?
}
