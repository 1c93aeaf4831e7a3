/*
 * Implements the article-detail repository by passing each call straight to the injected data
 * source, with the same argument and the result unchanged. It adds no caching, mapping or error
 * handling, so any exception from the data source reaches the caller as is.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.data

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.data.ArticleDetailRepository
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.ArticleDetail
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem

/**
 * Implementation of [ArticleDetailRepository] that delegates to an [ArticlesDataSource].
 */
class ArticleDetailRepositoryImpl(
    private val dataSource: ArticlesDataSource
) : ArticleDetailRepository {

    override suspend fun getArticleDetail(articleId: Int): ArticleDetail {
        return dataSource.getArticleDetail(articleId)
    }

    /**
     * Calls the unpaged tag overload, not the one that takes page and pageSize.
     */
    override suspend fun getArticlesForTag(tagId: String): List<ArticleItem> {
        return dataSource.getArticlesForTag(tagId)
    }

    override suspend fun getArticlesForSection(sectionId: String): List<ArticleItem> {
        return dataSource.getArticlesForSection(sectionId)
    }

    override suspend fun getArticlesForAuthor(authorId: String): List<ArticleItem> {
        return dataSource.getArticlesForAuthor(authorId)
    }
}
