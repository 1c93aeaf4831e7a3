/*
 * Suspending contract that turns a list of article ids into article items.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem

interface GetAllHydratedArticlesByIdsUseCase {
    suspend operator fun invoke(ids: List<String>): List<ArticleItem>
}
