/*
 * Starts the running app and checks where it lands. After stored onboarding it reaches the home
 * tab, and on a first run it opens onboarding. When remote config changes while running, it shows
 * the force-update and Potemkin screens. Article screens open both from a launch link and from a
 * later intent.
 */
package eu.inmite.prj.ct.ct24.android

import android.content.Intent
import android.net.Uri
import eu.inmite.prj.ct.ct24.android.features.potemkin.presentation.PotemkinActivity
import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.ForceUpdate
import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.Potemkin
import eu.inmite.prj.ct.ct24.android.shared.networking.api.RemoteConfigurationSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

class AppStartTest : AppTest() {

    /**
     * A getter, because each test's App starts a new Koin with new instances.
     */
    private val remoteConfig get() = GlobalContext.get().get<RemoteConfigurationSource>()

    @Test
    fun laterRunReachesTheHomeTabWithTheStubSections() {
        finishOnboarding()
        assertTrue(start().get() is MainActivity)
        // The home section's queue: its super opener and an article of its feed.
        compose.waitForText("Volby 2025")
        compose.waitForText("Vláda schválila rozpočet na příští rok")
        compose.waitForText(app.getString(R.string.nav_my))
    }

    @Test
    fun firstRunOpensOnboarding() {
        start()
        compose.waitForText(app.getString(R.string.about_app_button_skip))
    }

    @Test
    fun forcedUpdateOpensTheForceUpdateScreen() {
        finishOnboarding()
        start()
        compose.waitForIdle()
        // The value is set after the screen is idle, so the app must react to a change while
        // running, not only at launch.
        remoteConfig.forceUpdateFlow.value = ForceUpdate("999.0", "Nainstalujte novou verzi", null)
        compose.waitForText("Nainstalujte novou verzi")
    }

    @Test
    fun potemkinHandsTheAppOverToPotemkinActivity() {
        finishOnboarding()
        val main = start()
        compose.waitForIdle()
        remoteConfig.potemkinFlow.value = Potemkin(Potemkin.PotemkinState.FULL, "Omezený provoz", null, null)
        // The main activity must be finishing before the Potemkin start is read from its shadow.
        compose.waitUntil(30_000) { main.get().isFinishing }
        assertEquals(PotemkinActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component?.className)
    }

    @Test
    fun articleLinksOpenTheArticleScreenFromLaunchAndFromANewIntent() {
        finishOnboarding()
        val main = start(Intent(Intent.ACTION_VIEW, Uri.parse("ctapp://article/1")))
        compose.waitForText("Vláda dnes schválila návrh rozpočtu.")
        // newIntent delivers the second link to the same activity through onNewIntent.
        main.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("ctapp://article/2")))
        compose.waitForText("Voda stoupá v několika obcích.")
    }
}
