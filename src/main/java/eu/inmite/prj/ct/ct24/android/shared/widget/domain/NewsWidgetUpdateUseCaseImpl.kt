/*
 * Refreshes the home-screen news widgets from the homepage queue. invoke finds the placed
 * NewsWidget instances and resolves the homepage section id, fetching the menu when no id is
 * cached. It then loads that section's queue and its articles and turns them into NewsItemEntry
 * values with locally cached images, serialised once with Moshi. The JSON, a timestamp and a
 * cleared error flag are written to each widget's preferences state before that widget is redrawn.
 * Any exception on the way sets only the error flag on every widget and redraws them.
 */
package eu.inmite.prj.ct.ct24.android.shared.widget.domain

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import eu.inmite.prj.ct.ct24.android.features.news.domain.usecase.GetHomepageSectionIdUseCase
import eu.inmite.prj.ct.ct24.android.features.news.domain.usecase.GetMenuUseCase
import eu.inmite.prj.ct.ct24.android.features.news.domain.usecase.GetQueueFromSectionUseCase
import eu.inmite.prj.ct.ct24.android.features.news.domain.usecase.GetQueuedArticlesUseCase
import eu.inmite.prj.ct.ct24.android.shared.widget.NewsWidgetImageDownloader
import eu.inmite.prj.ct.ct24.android.shared.widget.layouts.NewsItemEntry
import eu.inmite.prj.ct.ct24.android.shared.widget.layouts.NewsWidget
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.time.Instant

/**
 * Fills the news widgets with the first articles of the homepage queue: each article's image is
 * downloaded to the cache (NewsWidgetImageDownloader) and the entries are stored as JSON in every
 * news widget's Glance state under the keys NewsWidget reads.
 */
class NewsWidgetUpdateUseCaseImpl : NewsWidgetUpdateUseCase, KoinComponent {

    private val getHomepageSectionIdUseCase: GetHomepageSectionIdUseCase by inject()
    private val getMenuUseCase: GetMenuUseCase by inject()
    private val getQueueFromSectionUseCase: GetQueueFromSectionUseCase by inject()
    private val getQueuedArticlesUseCase: GetQueuedArticlesUseCase by inject()
    private val moshi: Moshi by inject()

    override suspend fun invoke(context: Context) {
        val glanceIds = GlanceAppWidgetManager(context).getGlanceIds(NewsWidget::class.java)
        // With no news widget placed there is nothing to fill, so nothing is fetched.
        if (glanceIds.isEmpty()) return
        try {
            // A missing id or queue is turned into an exception, so it ends in the same error
            // handling as a failed request.
            val homepageId = getHomepageSectionId()
                ?: throw IllegalStateException("Homepage section id is not known")
            val queue = getQueueFromSectionUseCase(homepageId.toString())
                ?: throw IllegalStateException("Homepage queue $homepageId not found")
            val articles = getQueuedArticlesUseCase(queue.id, 1, NEWS_COUNT, NEWS_COUNT).articles

            // Articles without an id or a title can't be shown or opened, so they are left out.
            val entries = articles.take(NEWS_COUNT).mapNotNull { article ->
                val id = article.id ?: return@mapNotNull null
                val title = article.mainTitle ?: return@mapNotNull null
                // An image that fails to download gives a null path; the entry is still kept, only
                // without a picture. Downloads run one after another in list order.
                val localImagePath = article.previewImage.prefferedSrc_3_2?.let { url ->
                    NewsWidgetImageDownloader.downloadImage(context, url)?.absolutePath
                }
                NewsItemEntry(id, title, article.datePublished, localImagePath)
            }
            // A parameterized List type is needed because the element type is erased at runtime.
            // Without it, Moshi could not pick the NewsItemEntry adapter.
            val jsonType = Types.newParameterizedType(List::class.java, NewsItemEntry::class.java)
            val json = moshi.adapter<List<NewsItemEntry>>(jsonType).toJson(entries)

            glanceIds.forEach { glanceId ->
                updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { pref ->
                    pref.toMutablePreferences().apply {
                        this[stringPreferencesKey(NewsWidget.DATASTORE_KEY)] = json
                        // Stored as whole seconds since the epoch, in an Int preference.
                        this[intPreferencesKey(NewsWidget.DATA_TIMESTAMP_KEY)] = Instant.now().epochSecond.toInt()
                        // A successful refresh clears any error left by an earlier failed one.
                        this[booleanPreferencesKey(NewsWidget.ERROR_KEY)] = false
                    }
                }
                // State is written first so the redraw reads the new values.
                NewsWidget().update(context, glanceId)
            }
        } catch (e: Exception) {
            // The stored list stays as it was; the error flag shows only while there is none.
            Timber.e(e)
            glanceIds.forEach { glanceId ->
                updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { pref ->
                    pref.toMutablePreferences().apply {
                        // Only the error flag is written; the JSON and the timestamp from the last
                        // success are left untouched.
                        this[booleanPreferencesKey(NewsWidget.ERROR_KEY)] = true
                    }
                }
                NewsWidget().update(context, glanceId)
            }
        }
    }

    /**
     * The cached homepage id, or, before the menu was ever downloaded, the one the menu download
     * brings (waited for at most MENU_TIMEOUT_MS).
     */
    private suspend fun getHomepageSectionId(): Int? =
        getHomepageSectionIdUseCase().firstOrNull()
            ?: run {
                // The result is not used here; the id is read back from
                // getHomepageSectionIdUseCase afterwards.
                getMenuUseCase()
                // Waits for the first non-null id; after 30 s the result is null, which invoke
                // turns into an error. When an id is already cached, the earlier firstOrNull
                // returns it and the menu is never fetched.
                withTimeoutOrNull(MENU_TIMEOUT_MS) { getHomepageSectionIdUseCase().filterNotNull().first() }
            }

    private companion object {
        /**
         * At most ten entries, and fewer when articles lack an id or a title.
         */
        const val NEWS_COUNT = 10
        const val MENU_TIMEOUT_MS = 30_000L
    }
}
