/*
 * Fetches article items for any number of ids by querying the saved-articles repository chunk by
 * chunk and joining the results in chunk order.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.shared.domain.data.SavedArticlesRepository

internal class GetAllHydratedArticlesByIdsUseCaseImpl(
    private val savedArticlesRepository: SavedArticlesRepository
) : GetAllHydratedArticlesByIdsUseCase {

    override suspend fun invoke(ids: List<String>): List<ArticleItem> {
        val result = mutableListOf<ArticleItem>()
        // Articles are requested from the repository in batches of 20 ids
        ids.chunked(20).forEach { chunk ->
            result += savedArticlesRepository.getArticleItemsByIds(chunk)
        }
        // For example, 45 ids make three calls of 20, 20 and 5, and an empty input makes none and
        // returns an empty list.
        return result
    }
}
