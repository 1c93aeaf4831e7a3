/*
 * Passes the whole id list to the saved-articles repository in one call, without the batches of 20
 * used by GetAllHydratedArticlesByIdsUseCaseImpl, and returns its result.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.shared.domain.data.SavedArticlesRepository

internal class GetArticlesByIdsUseCaseImpl(
    private val savedArticlesRepository: SavedArticlesRepository
) : GetArticlesByIdsUseCase {

    override suspend fun invoke(ids: List<String>): List<ArticleItem> {
        return savedArticlesRepository.getArticleItemsByIds(ids)
    }
}
