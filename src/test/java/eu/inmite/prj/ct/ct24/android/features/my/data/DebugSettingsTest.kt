/*
 * Saves debug ids through the save use case and reads them back through the flows of the get use
 * case. Both use cases are built on one preferences data source, so the read side sees what the
 * write side stored.
 */
package eu.inmite.prj.ct.ct24.android.features.my.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.DebugSettings
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.GetDebugSettingsUseCaseImpl
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.SaveDebugSettingsUseCaseImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebugSettingsTest {

    @Test
    fun `saved ids come back, and an id left null keeps its value`() = runBlocking {
        val store = DebugSettingsPrefsDataSource(ApplicationProvider.getApplicationContext())
        val save = SaveDebugSettingsUseCaseImpl(store)
        // The flows are taken once, before any save, and each first() call below reads the value
        // stored at that moment.
        val streams = GetDebugSettingsUseCaseImpl(store)()
        assertEquals("", streams.lastArticleIdFlow.first())

        save(DebugSettings(lastArticleId = "a1", lastTagId = "t1"))
        // This save gives no article id, so the check below expects "a1" to stay while the tag id
        // becomes "t2".
        save(DebugSettings(lastTagId = "t2"))

        assertEquals("a1", streams.lastArticleIdFlow.first())
        assertEquals("t2", streams.lastTagIdFlow.first())
        // The section id is never saved, so it reads back empty, as the article id did before the
        // first save.
        assertEquals("", streams.lastSectionIdFlow.first())
    }
}
