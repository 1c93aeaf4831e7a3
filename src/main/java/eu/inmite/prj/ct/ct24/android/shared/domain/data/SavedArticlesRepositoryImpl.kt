/*
 * Implements the saved-articles repository over two sources: the saved-articles store holds the
 * saved entries and their changes, while full article items are looked up from the articles source
 * by id.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.data

import eu.inmite.prj.ct.ct24.android.features.articledetail.data.ArticlesDataSource
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.shared.data.SavedArticlesDataSource
import eu.inmite.prj.ct.ct24.android.shared.domain.model.SavedArticle
import kotlinx.coroutines.flow.Flow

/**
 * Domain-level implementation of [SavedArticlesRepository].
 * Thin pass-through to the data-layer [SavedArticlesDataSource] and [ArticlesDataSource].
 */
class SavedArticlesRepositoryImpl(
    private val savedArticlesDataSource: SavedArticlesDataSource,
    private val articlesDataSource: ArticlesDataSource,
) : SavedArticlesRepository {

    /**
     * Marked suspend though it only returns the store's flow, so a coroutine is needed just to
     * obtain it; the list arrives when the flow is collected.
     */
    override suspend fun getAllSavedArticles(): Flow<List<SavedArticle>> =
        savedArticlesDataSource.getSavedArticlesFlow()

    override suspend fun saveArticle(article: SavedArticle) =
        savedArticlesDataSource.saveArticle(article)

    override suspend fun deleteArticle(articleId: String) =
        savedArticlesDataSource.deleteArticle(articleId)

    override suspend fun getArticleItemsByIds(ids: List<String>): List<ArticleItem> =
        articlesDataSource.getArticlesByIds(ids)
}
