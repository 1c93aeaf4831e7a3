/*
 * Returns the repository's saved-articles Flow as the repository gives it; the suspending call
 * only hands over the Flow, and collecting it is up to the caller.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.shared.domain.data.SavedArticlesRepository
import eu.inmite.prj.ct.ct24.android.shared.domain.model.SavedArticle
import kotlinx.coroutines.flow.Flow

internal class GetAllSavedArticlesFlowUseCaseImpl(
    private val savedArticlesRepository: SavedArticlesRepository
) : GetAllSavedArticlesFlowUseCase {

    override suspend fun invoke(): Flow<List<SavedArticle>> {
        return savedArticlesRepository.getAllSavedArticles()
    }
}
