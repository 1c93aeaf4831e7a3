/*
 * Forwards queued-article paging requests to the queue repository unchanged, passing every
 * argument by name.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.news.domain.data.QueueRespository
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.PaginatedArticles

class GetQueuedArticlesUseCaseImpl(
    private val queueRespository: QueueRespository
) : GetQueuedArticlesUseCase {

    override suspend operator fun invoke(queueId: Int, page: Int, pageSize: Int, firstPageSize: Int): PaginatedArticles {
        // Named arguments keep pageSize and firstPageSize, both Int, from being swapped by
        // position.
        return queueRespository.getQueuedArticles(queueId = queueId, page = page, pageSize = pageSize, firstPageSize = firstPageSize)
    }
}
