/*
 * Module-internal suspending contract that maps a list of article ids to article items.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem

internal interface GetArticlesByIdsUseCase {
    suspend operator fun invoke(ids: List<String>): List<ArticleItem>
}
