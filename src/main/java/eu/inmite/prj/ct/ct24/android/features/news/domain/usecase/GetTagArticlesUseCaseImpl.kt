/*
 * Forwards tag article paging to the queue repository's getArticlesForTag, with no hydration step,
 * unlike GetQueueFromTagUseCaseImpl.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.news.domain.data.QueueRespository
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.PaginatedArticles

class GetTagArticlesUseCaseImpl(
    private val queueRespository: QueueRespository
) : GetTagArticlesUseCase {

    override suspend operator fun invoke(tagId: String, page: Int, pageSize: Int): PaginatedArticles {
        // Arguments go by name, so page and pageSize cannot be swapped by position.
        return queueRespository.getArticlesForTag(tagId = tagId, page = page, pageSize = pageSize)
    }
}
