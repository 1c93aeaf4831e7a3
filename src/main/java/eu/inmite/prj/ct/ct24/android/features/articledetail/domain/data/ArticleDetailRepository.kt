/*
 * Suspending lookup contract for article details: a full ArticleDetail is fetched by numeric id,
 * and article lists are fetched by string author, section or tag id.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.data

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.ArticleDetail
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem

interface ArticleDetailRepository {
    suspend fun getArticleDetail(articleId: Int): ArticleDetail
    suspend fun getArticlesForAuthor(authorId: String): List<ArticleItem>
    suspend fun getArticlesForSection(sectionId: String): List<ArticleItem>
    suspend fun getArticlesForTag(tagId: String): List<ArticleItem>
}
