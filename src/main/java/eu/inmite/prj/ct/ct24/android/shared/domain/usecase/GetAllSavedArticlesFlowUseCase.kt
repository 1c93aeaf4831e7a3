/*
 * Suspending contract that yields a Flow emitting the list of saved articles.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.shared.domain.model.SavedArticle
import kotlinx.coroutines.flow.Flow

interface GetAllSavedArticlesFlowUseCase {
    suspend operator fun invoke(): Flow<List<SavedArticle>>
}
