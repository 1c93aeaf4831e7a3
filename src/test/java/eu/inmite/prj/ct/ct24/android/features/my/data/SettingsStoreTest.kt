/*
 * Runs the settings use cases and VersionUpdaterService against one repository over a preferences
 * data source, so every write lands in the store that the streams read. The streams field is built
 * once per test instance, and each first() returns the value stored at that moment. Both tests
 * expect the store to start with nothing saved: the first checks the SYSTEM default and the second
 * relies on no version being stored.
 */
package eu.inmite.prj.ct.ct24.android.features.my.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.DarkMode
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.Settings
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.ClearOldNotificationsSettingsUseCaseImpl
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.GetSettingsStreamsUseCaseImpl
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.IncreaseAppOpenCountUseCaseImpl
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.SaveSettingsUseCaseImpl
import eu.inmite.prj.ct.ct24.android.utils.VersionUpdaterService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsStoreTest {

    private val repository = SettingsRepositoryImpl(SettingsPrefsDataSource(ApplicationProvider.getApplicationContext()))
    private val streams = GetSettingsStreamsUseCaseImpl(repository)()
    private val save = SaveSettingsUseCaseImpl(repository)
    /**
     * The updater gets its own stream use case but the same repository and save use case, so its
     * writes show up in the streams field.
     */
    private val versionUpdater = VersionUpdaterService(
        GetSettingsStreamsUseCaseImpl(repository), ClearOldNotificationsSettingsUseCaseImpl(repository), save
    )

    @Test
    fun `saved settings and the app-open count are read back through the streams`() = runBlocking {
        assertEquals(DarkMode.SYSTEM, streams.darkModeStream.first())
        save(Settings(darkMode = DarkMode.ENABLED, onboardingCompleted = true))
        // Two increments from an empty store give the count of 2 checked below.
        IncreaseAppOpenCountUseCaseImpl(repository)()
        IncreaseAppOpenCountUseCaseImpl(repository)()

        assertEquals(DarkMode.ENABLED, streams.darkModeStream.first())
        assertEquals(true, streams.onboardingCompletedStream.first())
        assertEquals(2, streams.appOpenCountStream.first())
    }

    @Test
    fun `the version is stored on the first run and a newer stored version is kept`() = runBlocking {
        // With no version stored yet, the check writes one, which the assertion expects as
        // "6.0.14".
        versionUpdater.checkAndUpdateVersion()
        assertEquals("6.0.14", streams.appVersionStream.first())

        save(Settings(appVersion = "6.1"))
        // "6.1" is newer than "6.0.14", so this check leaves the stored value as it is instead of
        // writing its own.
        versionUpdater.checkAndUpdateVersion()
        assertEquals("6.1", streams.appVersionStream.first())
    }
}
