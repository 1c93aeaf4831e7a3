/*
 * Contract for paging a queue's articles, with the first page allowed its own size.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.PaginatedArticles

interface GetQueuedArticlesUseCase {
    suspend operator fun invoke(queueId: Int, page: Int, pageSize: Int, firstPageSize: Int): PaginatedArticles
}
