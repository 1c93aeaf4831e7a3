/*
 * Abstracts saved-article storage as an observable list, with suspend writes that save or delete
 * by article id.
 */
package eu.inmite.prj.ct.ct24.android.shared.data

import eu.inmite.prj.ct.ct24.android.shared.domain.model.SavedArticle
import kotlinx.coroutines.flow.Flow

interface SavedArticlesDataSource {
    fun getSavedArticlesFlow(): Flow<List<SavedArticle>>
    suspend fun saveArticle(article: SavedArticle)
    suspend fun deleteArticle(articleId: String)
}
