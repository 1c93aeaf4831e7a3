/*
 * Loads an article's detail by passing the id straight to the repository. Nothing here catches
 * exceptions, so any failure in the repository reaches the caller unchanged.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.data.ArticleDetailRepository
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.ArticleDetail

class GetArticleDetailUseCaseImpl(
    private val articleDetailRepository: ArticleDetailRepository,
) : GetArticleDetailUseCase {
    override suspend fun invoke(articleId: Int): ArticleDetail =
        articleDetailRepository.getArticleDetail(articleId)
}
