/*
 * Saves an article by building a SavedArticle from the id alone and handing it to the
 * saved-articles repository to store.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.shared.domain.data.SavedArticlesRepository
import eu.inmite.prj.ct.ct24.android.shared.domain.model.SavedArticle

class SaveArticleUseCaseImpl(
    private val savedArticlesRepository: SavedArticlesRepository,
) : SaveArticleUseCase {
    override suspend fun invoke(articleId: String) {
        savedArticlesRepository.saveArticle(SavedArticle(articleId))
    }
}
