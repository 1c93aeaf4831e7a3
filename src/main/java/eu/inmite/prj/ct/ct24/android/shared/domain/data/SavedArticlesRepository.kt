package eu.inmite.prj.ct.ct24.android.shared.domain.data

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.shared.domain.model.SavedArticle
import kotlinx.coroutines.flow.Flow

/**
 * Domain-level repository interface for saved articles.
 */
interface SavedArticlesRepository {
    /**
     * Returns a flow of all saved articles.
     */
    suspend fun getAllSavedArticles(): Flow<List<SavedArticle>>

    /**
     * Saves an article.
     */
    suspend fun saveArticle(article: SavedArticle)

    /**
     * Deletes an article by its ID.
     */
    suspend fun deleteArticle(articleId: String)

    /**
     * Fetches full article items by their IDs.
     */
    suspend fun getArticleItemsByIds(ids: List<String>): List<ArticleItem>
}
