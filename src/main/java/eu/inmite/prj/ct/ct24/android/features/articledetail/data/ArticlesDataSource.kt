/*
 * Declares the suspending reads for article data: one article by numeric id, unpaged lists by tag,
 * section or author id, paged lists by queue or tag, and a batch lookup by ids.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.data

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.ArticleDetail
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.PaginatedArticles

/**
 * Data source interface for fetching article data.
 */
interface ArticlesDataSource {
    suspend fun getArticleDetail(id: Int): ArticleDetail
    suspend fun getArticlesForTag(tagId: String): List<ArticleItem>
    suspend fun getArticlesForSection(sectionId: String): List<ArticleItem>
    suspend fun getArticlesForAuthor(authorId: String): List<ArticleItem>
    suspend fun getArticlesForQueue(
        queueId: Int,
        page: Int,
        pageSize: Int,
        firstPageSize: Int
    ): PaginatedArticles
    /**
     * This overloads the unpaged tag lookup, and Kotlin picks the overload from whether page and
     * pageSize are passed.
     */
    suspend fun getArticlesForTag(tagId: String, page: Int, pageSize: Int): PaginatedArticles
    suspend fun getArticlesByIds(ids: List<String>): List<ArticleItem>
}
