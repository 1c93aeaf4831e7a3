/*
 * Fetches a tag's articles by passing the id unchanged to the repository's getArticlesForTag.
 * Errors are not caught, so they reach the caller as thrown.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.data.ArticleDetailRepository
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem

class GetArticlesFromTagUseCaseImpl(
    private val articleDetailRepository: ArticleDetailRepository,
) : GetArticlesFromTagUseCase {
    override suspend fun invoke(tagId: String): List<ArticleItem> =
        articleDetailRepository.getArticlesForTag(tagId)
}
