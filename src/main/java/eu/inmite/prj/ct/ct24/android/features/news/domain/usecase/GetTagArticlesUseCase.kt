/*
 * Contract for loading one page of a tag's articles by page number and size.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.PaginatedArticles

interface GetTagArticlesUseCase {
    suspend operator fun invoke(tagId: String, page: Int, pageSize: Int): PaginatedArticles
}
