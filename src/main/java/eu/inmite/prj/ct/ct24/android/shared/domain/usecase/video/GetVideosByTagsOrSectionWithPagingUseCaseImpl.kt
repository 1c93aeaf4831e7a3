/*
 * Fetches paged videos by passing the tag ids, section ids, page and page size straight to the
 * repository.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase.video

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.shared.domain.data.VideoContentRepository

class GetVideosByTagsOrSectionWithPagingUseCaseImpl(private val videoContentRepository: VideoContentRepository) :
    GetVideosByTagsOrSectionWithPagingUseCase {

    override suspend fun invoke(params: GetVideosByTagsOrSectionWithPagingUseCase.Params): List<VideoDefinition>? {
        // The repository result, null or empty, is returned unchanged, and page and pageSize are
        // not checked here.
        return videoContentRepository.getVideosByTagsOrSections(params.tagIds, params.sectionIds, params.page, params.pageSize)
    }
}
