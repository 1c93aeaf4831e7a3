/*
 * Fetches a section's articles by passing the id unchanged to the repository's
 * getArticlesForSection. No filtering, caching or error handling happens here, so failures reach
 * the caller.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.data.ArticleDetailRepository
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem

class GetArticlesFromSectionUseCaseImpl(
    private val articleDetailRepository: ArticleDetailRepository,
) : GetArticlesFromSectionUseCase {
    override suspend fun invoke(sectionId: String): List<ArticleItem> =
        articleDetailRepository.getArticlesForSection(sectionId)
}
