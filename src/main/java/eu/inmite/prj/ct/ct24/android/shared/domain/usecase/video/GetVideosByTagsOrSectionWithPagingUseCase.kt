/*
 * Declares how one page of videos is fetched, filtered by tag ids and section ids, either of which
 * may be null.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase.video

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition

interface GetVideosByTagsOrSectionWithPagingUseCase {
    data class Params(val tagIds: List<Int>?, val sectionIds: List<Int>?, val page: Int, val pageSize: Int)

    suspend operator fun invoke(params: Params): List<VideoDefinition>?
}
