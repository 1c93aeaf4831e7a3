/*
 * Places the news and live widgets as the system would, runs their workers by hand and reads the
 * Glance preferences state they write. place registers and binds a provider, sends the update
 * broadcast and waits through await until Glance reports an id. runWorker builds WorkerParameters
 * itself and requires the worker to return success. newsEntries decodes the stored JSON list of
 * articles. The second test replays the intent a tapped news item would send to MainActivity.
 */
package eu.inmite.prj.ct.ct24.android.shared.widget

import eu.inmite.prj.ct.ct24.android.AppTest
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import eu.inmite.prj.ct.ct24.android.MainActivity
import eu.inmite.prj.ct.ct24.android.R
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import eu.inmite.prj.ct.ct24.android.app
import eu.inmite.prj.ct.ct24.android.finishOnboarding
import eu.inmite.prj.ct.ct24.android.shared.widget.layouts.LiveWidget
import eu.inmite.prj.ct.ct24.android.shared.widget.layouts.LiveWidgetReceiver
import eu.inmite.prj.ct.ct24.android.shared.widget.layouts.NewsItemEntry
import eu.inmite.prj.ct.ct24.android.shared.widget.layouts.NewsWidget
import eu.inmite.prj.ct.ct24.android.shared.widget.layouts.NewsWidgetReceiver
import eu.inmite.prj.ct.ct24.android.start
import eu.inmite.prj.ct.ct24.android.waitForText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors

/** The home-screen widgets as a launcher holds them: placed, filled by their workers, tapped. */
class WidgetsTest : AppTest() {

    /**
     * A fresh shadow of the app's AppWidgetManager on each access, through which providers are
     * installed and ids bound.
     */
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))

    private fun <T : Any> await(get: () -> T?): T {
        // Polls up to 600 times, 50 ms apart, which is about 30 s plus the time spent idling the
        // looper. Each round returns the first non-null value.
        repeat(600) {
            // Runs pending main-looper tasks, such as the broadcast receiver, before each check.
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(50)
        }
        // Reached only when get() returned null on every attempt.
        throw AssertionError("timed out")
    }

    /** Binds a widget id to the receiver and sends it the update broadcast, as the system does on placing. */
    private fun place(id: Int, receiver: Class<*>, widget: Class<out GlanceAppWidget>): GlanceId {
        val component = ComponentName(app, receiver)
        // The provider has to be installed before its component can be bound to an id.
        widgets.addInstalledProvider(AppWidgetProviderInfo().apply { provider = component })
        widgets.bindAppWidgetId(id, component)
        app.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
        )
        // firstOrNull stays null until Glance knows an id for this widget class, which keeps await
        // polling. One widget per class is placed here.
        return await { runBlocking { GlanceAppWidgetManager(app).getGlanceIds(widget).firstOrNull() } }
    }

    /** WorkManager runs no work under this host, so the worker is built as it would build it and run. */
    private fun runWorker(create: (Context, WorkerParameters) -> CoroutineWorker) {
        val executor = Executors.newSingleThreadExecutor()
        val factory = object : WorkerFactory() {
            // Returns null for every class name, because the worker itself comes from create and
            // not from this factory.
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
        }
        // The progress and foreground updaters throw, so a worker that reports progress or asks to
        // run in the foreground fails the test.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            Dispatchers.Default, WorkManagerTaskExecutor(executor), factory,
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") },
        )
        // doWork runs directly, and anything but Result.success() fails the test.
        assertEquals(ListenableWorker.Result.success(), runBlocking { create(app, params).doWork() })
    }

    private fun state(id: GlanceId) = runBlocking { getAppWidgetState<Preferences>(app, PreferencesGlanceStateDefinition, id) }

    private fun newsEntries(id: GlanceId): List<NewsItemEntry> {
        val type = Types.newParameterizedType(List::class.java, NewsItemEntry::class.java)
        // Without the key the list is empty, so a worker that stored nothing fails at the later
        // assertions.
        val json = state(id)[stringPreferencesKey(NewsWidget.DATASTORE_KEY)] ?: return emptyList()
        // Decodes with the Moshi instance registered in the app's Koin container.
        return GlobalContext.get().get<Moshi>().adapter<List<NewsItemEntry>>(type).fromJson(json)!!
    }

    @Test
    fun workersFillThePlacedWidgetsFromTheStub() {
        val news = place(1, NewsWidgetReceiver::class.java, NewsWidget::class.java)
        val live = place(2, LiveWidgetReceiver::class.java, LiveWidget::class.java)

        runWorker(::NewsWidgetWorker)
        runWorker(::LiveWidgetWorker)

        // The homepage queue's articles, in order, each with its image in the cache.
        val entries = newsEntries(news)
        assertEquals(listOf(1, 2, 3, 7, 9, 11, 12), entries.map { it.id })
        assertEquals("Vláda schválila rozpočet na příští rok", entries[0].title)
        // localImagePath!! fails on an entry without an image. Comparing parentFile requires each
        // image to sit directly in the app's cache directory.
        assertTrue(entries.all { File(it.localImagePath!!).parentFile == app.cacheDir })
        // The current broadcast of the app's own channel.
        assertEquals("Studio ČT24", state(live)[stringPreferencesKey(LiveWidget.DATASTORE_TITLE_KEY)])
    }

    @Test
    fun tappingAnArticleOfTheNewsWidgetOpensItInTheApp() {
        finishOnboarding()
        val news = place(1, NewsWidgetReceiver::class.java, NewsWidget::class.java)
        runWorker(::NewsWidgetWorker)
        // first() also fails if the worker stored no articles.
        val article = newsEntries(news).first()

        // The intent Glance gives an item's actionStartActivity: the activity, a glance-action URI
        // and the action parameters as extras (Glance renders widgets in a WorkManager session,
        // which runs no work under this host).
        val tap = Intent(app, MainActivity::class.java)
            .setData(Uri.parse("glance-action://ACTIVITY?appWidgetId=1&viewId=1"))
            .putExtra("ACTION", "OpenArticle")
            .putExtra("ID", article.id.toString())
            .putExtra("WIDGET_TITLE", app.getString(R.string.news_widget_main_news))
        // The opened article's first text line shows that the extras routed MainActivity to that
        // article.
        start(tap)
        compose.waitForText("Vláda dnes schválila návrh rozpočtu.")
    }
}
