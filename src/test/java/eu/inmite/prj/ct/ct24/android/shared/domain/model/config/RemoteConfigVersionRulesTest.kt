/*
 * Checks how the version bounds from remote config decide whether a forced update or an in-app
 * message applies to the installed build. Each case calls shouldHit with the Robolectric
 * application context against a fixed version string.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.model.config

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The installed version is the manifest's versionName, 6.0.14.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigVersionRulesTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    /**
     * Only the minimal version changes between cases; the title and text are the same in every
     * call.
     */
    private fun forceUpdate(minimal: String?) = ForceUpdate(minimal, "Aktualizace", "Nainstalujte novou verzi")

    @Test
    fun `a forced update hits only versions below the minimal one`() {
        assertTrue(forceUpdate("6.1.0").shouldHit(context))
        assertTrue(forceUpdate("6.0.15").shouldHit(context))
        assertFalse(forceUpdate("6.0.14").shouldHit(context))
        assertFalse(forceUpdate("6.0.9").shouldHit(context))
        // A shortened minimum such as "6" does not hit 6.0.14 here, and a null minimum forces no
        // update either.
        assertFalse(forceUpdate("6").shouldHit(context))
        assertFalse(forceUpdate(null).shouldHit(context))
    }

    @Test
    fun `an in-app message shows only to the versions it names`() {
        fun message(min: String?, max: String?) = InAppMessage("Titulek", "Zpráva", null, null, true, min, max)
        // Null bounds leave that side open, and equal bounds of 6.0.14 still include 6.0.14.
        assertTrue(message(null, null).shouldHit(context))
        assertTrue(message("6.0.14", "6.0.14").shouldHit(context))
        // A minimum of "6.0" admits 6.0.14. A minimum of 6.0.15 shuts it out from below, and a
        // maximum of 6.0.13 shuts it out from above.
        assertTrue(message("6.0", null).shouldHit(context))
        assertFalse(message("6.0.15", null).shouldHit(context))
        assertFalse(message(null, "6.0.13").shouldHit(context))
    }
}
