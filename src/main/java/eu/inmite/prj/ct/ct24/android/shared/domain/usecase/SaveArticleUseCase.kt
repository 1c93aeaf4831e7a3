/*
 * Suspending contract that stores an article, identified by id, as saved.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

interface SaveArticleUseCase {
    suspend operator fun invoke(articleId: String)
}
