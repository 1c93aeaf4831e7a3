/*
 * Checks the local saved-articles store and the use case that loads full articles for saved ids.
 * Saves, replacements and deletions go through the data source and are read back from its flow.
 * The use case runs against a fake repository that records which ids each call asks for.
 */
package eu.inmite.prj.ct.ct24.android.shared.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.shared.domain.data.SavedArticlesRepository
import eu.inmite.prj.ct.ct24.android.shared.domain.model.SavedArticle
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetAllHydratedArticlesByIdsUseCaseImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SavedArticlesStoreTest {

    @Test
    fun `saving again replaces the entry and removing drops it`() = runBlocking {
        val store = SavedArticlesLocalDataSource(ApplicationProvider.getApplicationContext<Application>())
        store.saveArticle(SavedArticle(id = "1", dateSavedMillis = 10))
        store.saveArticle(SavedArticle(id = "2", dateSavedMillis = 20))
        // Saving id "1" again replaces its entry instead of adding a second one, and the expected
        // list then has it after "2" with the new date 30.
        store.saveArticle(SavedArticle(id = "1", dateSavedMillis = 30))
        assertEquals(
            listOf(SavedArticle("2", 20), SavedArticle("1", 30)),
            store.getSavedArticlesFlow().first(),
        )
        store.deleteArticle("2")
        assertEquals(listOf(SavedArticle("1", 30)), store.getSavedArticlesFlow().first())
    }

    @Test
    fun `saved articles are fetched by ids in chunks of 20, in order`() = runBlocking {
        val chunks = mutableListOf<List<String>>()
        val repository = object : SavedArticlesRepository {
            override suspend fun getAllSavedArticles(): Flow<List<SavedArticle>> = emptyFlow()
            override suspend fun saveArticle(article: SavedArticle) = Unit
            override suspend fun deleteArticle(articleId: String) = Unit
            // Records each batch and returns sample articles whose ids are the requested ones as
            // numbers, so the order of the result can be checked.
            override suspend fun getArticleItemsByIds(ids: List<String>): List<ArticleItem> {
                chunks += ids
                return ids.map { ArticleItem.sampleList.first().copy(id = it.toInt()) }
            }
        }
        // 45 ids at 20 per call give batches of 20, 20 and 5.
        val ids = (1..45).map { it.toString() }
        val articles = GetAllHydratedArticlesByIdsUseCaseImpl(repository)(ids)
        assertEquals(listOf(20, 20, 5), chunks.map { it.size })
        // The results keep the order of the ids across batches.
        assertEquals((1..45).toList(), articles.map { it.id })
    }
}
