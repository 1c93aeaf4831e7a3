/*
 * Runs NewsWidgetImageDownloader under Robolectric against a local StubBackend that each test
 * starts and stops. A download must land in the cache directory under a news-widget- name, and a
 * second call for the same URL must not reach the stub again. A failed response must yield null.
 * cleanOldImages must remove only news-widget- files that are older than its day threshold.
 */
package eu.inmite.prj.ct.ct24.android.shared.widget

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.StubBackend

/**
 * The news widget's article images: fetched once into the cache, reused from there, and cleaned up
 * by age.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsWidgetImageDownloaderTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var stub: StubBackend

    @Before
    fun setUp() {
        stub = StubBackend.start()
    }

    @After
    fun tearDown() = stub.stop()

    @Test
    fun `an image is downloaded into the cache once and then read from there`() {
        val url = "${stub.baseUrl}images/article-1.jpg"

        val file = NewsWidgetImageDownloader.downloadImage(context, url)!!
        assertEquals(context.cacheDir, file.parentFile)
        assertTrue(file.name.startsWith("news-widget-") && file.length() > 0)
        // Taken after the first download, so an equal count after the second call shows that the
        // second call was answered from the cached file.
        val requests = stub.server.requestCount

        assertEquals(file, NewsWidgetImageDownloader.downloadImage(context, url))
        assertEquals(requests, stub.server.requestCount)
    }

    @Test
    fun `a failed download gives no file`() {
        stub.forcedStatus = 404
        assertNull(NewsWidgetImageDownloader.downloadImage(context, "${stub.baseUrl}images/missing.jpg"))
    }

    @Test
    fun `only widget images older than the threshold are cleaned`() {
        // Eight days old against a threshold of 7: news-widget-1.jpg is past it and is removed.
        // news-widget-2.jpg was just written and stays. other.jpg is just as old but stays,
        // because its name lacks the news-widget- prefix.
        val old = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8)
        val oldImage = File(context.cacheDir, "news-widget-1.jpg").apply { writeText("x"); setLastModified(old) }
        val freshImage = File(context.cacheDir, "news-widget-2.jpg").apply { writeText("x") }
        val otherFile = File(context.cacheDir, "other.jpg").apply { writeText("x"); setLastModified(old) }

        NewsWidgetImageDownloader.cleanOldImages(context, 7)

        assertFalse(oldImage.exists())
        assertTrue(freshImage.exists())
        assertTrue(otherFile.exists())
    }
}
