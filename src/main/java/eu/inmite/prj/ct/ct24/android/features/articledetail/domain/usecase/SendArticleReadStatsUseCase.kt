/*
 * Contract for reporting that the article with the given id was read.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.usecase

interface SendArticleReadStatsUseCase {
    suspend operator fun invoke(articleId: Int)
}
