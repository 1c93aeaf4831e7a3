package eu.inmite.prj.ct.ct24.android.features.articledetail.data.api

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import cz.valnovia.ct24.zetko.ArticlesForTagQuery
import cz.valnovia.ct24.zetko.ArticlesOnDetailQuery
import cz.valnovia.ct24.zetko.GetArticlesByIdQuery
import cz.valnovia.ct24.zetko.GetArticleDetailQuery
import cz.valnovia.ct24.zetko.GetQueuedArticlesQuery
import eu.inmite.prj.ct.ct24.android.features.articledetail.data.ArticlesDataSource
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.ArticleDetail
import eu.inmite.prj.ct.ct24.android.features.news.data.api.toDomain
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.PaginatedArticles
import eu.inmite.prj.ct.ct24.android.shared.core.data.exception.UnexpectedException
import eu.inmite.prj.ct.ct24.android.shared.networking.safeQuery

/**
 * GraphQL-backed [ArticlesDataSource]. Every query goes through [safeQuery].
 */
class ArticlesApiDataSource(
    private val apolloClient: ApolloClient,
) : ArticlesDataSource {

    /**
     * The id is sent as a string, and only the first result is kept. A null response, a null
     * result list or an empty list all end in UnexpectedException.
     */
    override suspend fun getArticleDetail(id: Int): ArticleDetail {
        val response = apolloClient.safeQuery(GetArticleDetailQuery(articleId = id.toString()))
        return response?.get_content_article_published_id?.results?.firstOrNull()?.toDomain()
            ?: throw UnexpectedException()
    }

    /**
     * ArticlesOnDetailQuery serves the tag, section and author lookups alike. Only the matching
     * argument is set with Optional.present; the others are left out. The list is then read from
     * the field that matches, here byTag.
     */
    override suspend fun getArticlesForTag(tagId: String): List<ArticleItem> {
        val response = apolloClient.safeQuery(ArticlesOnDetailQuery(tagString = Optional.present(tagId)))
        // A null response or missing results give an empty list, not an error.
        return response?.byTag?.results.orEmpty().map { it.toDomain() }
    }

    override suspend fun getArticlesForSection(sectionId: String): List<ArticleItem> {
        val response = apolloClient.safeQuery(ArticlesOnDetailQuery(sectionId = Optional.present(sectionId)))
        return response?.bySection?.results.orEmpty().map { it.toDomain() }
    }

    override suspend fun getArticlesForAuthor(authorId: String): List<ArticleItem> {
        val response = apolloClient.safeQuery(ArticlesOnDetailQuery(authorId = Optional.present(authorId)))
        return response?.byAuthor?.results.orEmpty().map { it.toDomain() }
    }

    /**
     * The four arguments are passed to the query positionally, so their order must match the
     * constructor of GetQueuedArticlesQuery.
     */
    override suspend fun getArticlesForQueue(
        queueId: Int,
        page: Int,
        pageSize: Int,
        firstPageSize: Int
    ): PaginatedArticles {
        // Unlike the unpaginated lookups, a null response here throws. Callers can therefore tell
        // a failed page apart from an empty one.
        val response = apolloClient.safeQuery(GetQueuedArticlesQuery(queueId, page, pageSize, firstPageSize))
            ?: throw UnexpectedException()
        // mapNotNull drops entries with no article or no article fragment, while totalCount still
        // comes from the server metadata. For example, 20 results with 2 empty entries give 18
        // articles, and totalCount stays whatever the metadata reports.
        return response.get_content_queued_articles_queueId.let { queued ->
            PaginatedArticles(
                articles = queued.results.orEmpty().mapNotNull { it.article?.articleFragment?.toDomain() },
                totalCount = queued.metadata.totalCount,
            )
        }
    }

    /**
     * This overload fetches one page of a tag's articles with a separate query,
     * ArticlesForTagQuery. It is not related to the unpaginated getArticlesForTag above.
     */
    override suspend fun getArticlesForTag(tagId: String, page: Int, pageSize: Int): PaginatedArticles {
        val response = apolloClient.safeQuery(ArticlesForTagQuery(tagId = tagId, page = page, pageSize = pageSize))
            ?: throw UnexpectedException()
        // Every result is mapped through its articlePublishedFragment with no filtering.
        // totalCount is taken from the response metadata.
        return response.get_content_article_published.let { published ->
            PaginatedArticles(
                articles = published.results.orEmpty().map { it.articlePublishedFragment.toDomain() },
                totalCount = published.metadata.totalCount,
            )
        }
    }

    /**
     * All ids are fetched in one query. The returned list keeps the order of the server's results,
     * and a null response or missing results give an empty list.
     */
    override suspend fun getArticlesByIds(ids: List<String>): List<ArticleItem> {
        val response = apolloClient.safeQuery(GetArticlesByIdQuery(articlesIds = ids))
        return response?.get_content_article_published?.results.orEmpty().map { it.articlePublishedFragment.toDomain() }
    }
}
