/*
 * Removes a saved article by passing its id unchanged to the saved-articles repository's delete
 * call.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.shared.domain.data.SavedArticlesRepository

class RemoveArticleUseCaseImpl(
    private val savedArticlesRepository: SavedArticlesRepository,
) : RemoveArticleUseCase {
    override suspend fun invoke(articleId: String) {
        savedArticlesRepository.deleteArticle(articleId)
    }
}
