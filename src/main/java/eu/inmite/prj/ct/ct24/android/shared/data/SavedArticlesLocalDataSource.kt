/*
 * Keeps saved articles in the proto DataStore: reads map the stored list to domain objects, and
 * each write rebuilds the whole list inside updateData, which DataStore applies as one serialized
 * transaction.
 */
package eu.inmite.prj.ct.ct24.android.shared.data

import android.content.Context
import eu.inmite.prj.ct.ct24.android.SavedArticlesProto
import eu.inmite.prj.ct.ct24.android.shared.domain.model.SavedArticle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SavedArticlesLocalDataSource(
    private val context: Context,
) : SavedArticlesDataSource {

    override fun getSavedArticlesFlow(): Flow<List<SavedArticle>> {
        val datastore = context.savedArticlesDataStore
        return datastore.data
            .map { savedArticles ->
                // Keep only the most recently saved entry for each article id
                savedArticles.articlesList
                    .groupBy { it.id }
                    .mapNotNull { (_, articles) ->
                        articles.maxByOrNull { it.dateSaved }
                    }
                    .map { SavedArticle(id = it.id, dateSavedMillis = it.dateSaved) }
            }
    }

    override suspend fun saveArticle(article: SavedArticle) {
        val datastore = context.savedArticlesDataStore
        datastore.updateData { currentData ->
            val existingArticles = currentData.articlesList.filter { it.id != article.id }
            val newArticle = SavedArticlesProto.SavedArticle.newBuilder()
                .setId(article.id)
                .setDateSaved(article.dateSavedMillis)
                .build()
            currentData.toBuilder()
                .clearArticles()
                .addAllArticles(existingArticles)
                .addArticles(newArticle)
                .build()
        }
    }

    override suspend fun deleteArticle(articleId: String) {
        val datastore = context.savedArticlesDataStore
        datastore.updateData { currentData ->
            val existingArticles = currentData.articlesList.filter { it.id != articleId }
            currentData.toBuilder()
                .clearArticles()
                .addAllArticles(existingArticles)
                .build()
        }
    }
}
