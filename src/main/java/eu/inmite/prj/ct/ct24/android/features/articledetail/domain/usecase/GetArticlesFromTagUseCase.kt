/*
 * Contract for fetching the articles that carry one tag, given the tag id as text.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem

interface GetArticlesFromTagUseCase {
    suspend operator fun invoke(tagId: String): List<ArticleItem>
}
