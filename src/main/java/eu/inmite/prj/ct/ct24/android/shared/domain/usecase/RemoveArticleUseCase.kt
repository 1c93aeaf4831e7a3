/*
 * Suspending contract that removes a saved article by its id.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

interface RemoveArticleUseCase {
    suspend operator fun invoke(articleId: String)
}
