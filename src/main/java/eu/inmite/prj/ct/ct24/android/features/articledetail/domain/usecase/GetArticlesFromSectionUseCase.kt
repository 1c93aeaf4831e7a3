/*
 * Contract for fetching the article list of one section, given the section id as text.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem

interface GetArticlesFromSectionUseCase {
    suspend operator fun invoke(sectionId: String): List<ArticleItem>
}
