/*
 * Contract for loading the full detail of one article, given its numeric id.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.ArticleDetail

interface GetArticleDetailUseCase {
    suspend operator fun invoke(articleId: Int): ArticleDetail
}
