/*
 * Walks the My area and start screens of the running app, then reads the results back from the
 * stores and managers the app uses. It covers settings changed on their own screens and onboarding
 * finished through its pages. It also covers the Potemkin block screen with its retry, and both
 * answers of the cookie dialog with the consent request the stub backend receives. Helpers wait
 * for a text before clicking it and reach app objects through Koin.
 */
package eu.inmite.prj.ct.ct24.android.features.my

import eu.inmite.prj.ct.ct24.android.AppTest
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.app
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.CookiesConsent
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.DarkMode
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.Settings
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.TextSize
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.SaveSettingsUseCase
import eu.inmite.prj.ct.ct24.android.features.news.data.MenuRepository
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MenuItem
import eu.inmite.prj.ct.ct24.android.features.news.domain.usecase.GetMenuUseCase
import eu.inmite.prj.ct.ct24.android.features.potemkin.presentation.PotemkinActivity
import eu.inmite.prj.ct.ct24.android.finishOnboarding
import eu.inmite.prj.ct.ct24.android.shared.cookies.CookieConsentManager
import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.Potemkin
import eu.inmite.prj.ct.ct24.android.shared.networking.api.RemoteConfigurationSource
import eu.inmite.prj.ct.ct24.android.start
import eu.inmite.prj.ct.ct24.android.utils.appstate.AppStateManager
import eu.inmite.prj.ct.ct24.android.waitForText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MyAreaTest : AppTest() {

    /**
     * Looks an object up in the running app's Koin, which each test's App starts anew.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    private fun click(res: Int) = click(app.getString(res))

    private fun click(text: String) {
        compose.waitForText(text)
        // Items below the fold of a scrolling screen are scrolled to first.
        compose.onAllNodesWithText(text, useUnmergedTree = true).onFirst().apply { runCatching { performScrollTo() } }.performClick()
    }

    private fun back() = compose.onAllNodesWithContentDescription(app.getString(R.string.general_back)).onFirst().performClick()

    @Test
    fun settingsChangedOnTheirScreensAreReadBackByWhatUsesThem() {
        finishOnboarding()
        start()
        click(R.string.nav_my)
        click(R.string.settings_dark_mode_title)
        click(R.string.settings_dark_mode_dark)
        // The dialog's confirm button shows its label in capitals.
        click(app.getString(R.string.chooser_select).uppercase())

        click(R.string.settings_text_size_title)
        // Sets the slider to 5 without dragging; the check below expects that value to be stored
        // as EXTRA_LARGE.
        compose.onNodeWithTag("text_size_slider").performSemanticsAction(SemanticsActions.SetProgress) { it(5f) }
        back()

        click(R.string.settings_playback_video_quality_title)
        // Turns on playing only over Wi-Fi, which isPlayOnlyOnWifiEnabled shows below.
        compose.onNodeWithTag("play_over_wifi_switch").performClick()
        back()

        // Menu order: Volby, the fourth section, dragged by its handle to the top.
        click(R.string.settings_sections_title)
        compose.waitForText("Volby")
        // Index 3 is the fourth handle; twenty steps of a fifth of its height, 50 ms apart, move
        // it four handle heights up.
        compose.onAllNodesWithTag("drag_icon", useUnmergedTree = true)[3].performTouchInput {
            down(center)
            repeat(20) { moveBy(Offset(0f, -height / 5f)); advanceEventTime(50) }
            up()
        }
        back()
        // Back on the settings list, the video quality line now shows the Wi-Fi choice.
        compose.waitForText(app.getString(R.string.settings_playback_video_quality_wifi))

        // The theme, the Wi-Fi check before playing and the home section menu read the stored values.
        val appState = koin<AppStateManager>()
        // Stored values reach the app state stream after the screens close, hence the wait before
        // the checks.
        compose.waitUntil(10_000) { appState.appStateStream.value.textSizeSetting == TextSize.EXTRA_LARGE }
        assertEquals(DarkMode.ENABLED, appState.appStateStream.value.darkModeSetting)
        assertTrue(appState.isPlayOnlyOnWifiEnabled)
        // Volby now leads, and the other sections keep their order.
        assertEquals(listOf("Volby", "Domácí", "Svět", "Ekonomika"), runBlocking { koin<GetMenuUseCase>()().first() }.map { it.title })

        // An order saved before the menu lost three of its sections still gives the whole menu.
        val menu = runBlocking { koin<GetMenuUseCase>()().first() }
        // Menu entries with ids that no section has; a real item's destination only fills the
        // constructor.
        val gone = { id: Int -> MenuItem(id, "", true, 0, menu[0].destination) }
        runBlocking { koin<MenuRepository>().updateByUserPreference(listOf(gone(901), gone(902), gone(903), menu[1])) }
        // Trace: the saved order 901, 902, 903, Domácí loses the three unknown ids, Domácí comes
        // first as saved, and the sections missing from the saved list follow it.
        assertEquals(listOf("Domácí", "Svět", "Ekonomika", "Volby"), runBlocking { koin<GetMenuUseCase>()().first() }.map { it.title })
    }

    @Test
    fun onboardingFinishedThroughItsScreensGoesStraightToHomeOnTheNextStart() {
        val first = start()
        click(R.string.about_app_button_show_more)
        repeat(3) { click(R.string.general_next) }
        click(R.string.general_continue)
        click(R.string.about_app_button_decide_later)
        compose.waitForText(app.getString(R.string.cookies_title))
        // The first activity is closed, so the second start is a new run that reads what
        // onboarding stored.
        first.pause().stop().destroy()

        start()
        compose.waitForText("Volby 2025")
        // Onboarding's skip button is absent.
        assertTrue(compose.onAllNodesWithText(app.getString(R.string.about_app_button_skip)).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun potemkinFullShowsTheBlockScreenAndRetryLeavesItOnceLifted() {
        finishOnboarding()
        val main = start()
        compose.waitForIdle()
        val potemkin = koin<RemoteConfigurationSource>().potemkinFlow
        potemkin.value = Potemkin(Potemkin.PotemkinState.FULL, "Omezený provoz", "Zkuste to později.", null)
        compose.waitUntil(30_000) { main.get().isFinishing }
        // Robolectric records the activity start but does not perform it, so the block screen is
        // built from the intent the main screen sent.
        val block = Robolectric.buildActivity(PotemkinActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
        compose.waitForText("Omezený provoz")
        compose.waitForText("Zkuste to později.")
        compose.waitForText(app.getString(R.string.potemkin_play_live))

        // The block is lifted before the retry, so the retry finds no block and hands over to the
        // main activity.
        potemkin.value = Potemkin(Potemkin.PotemkinState.NONE, null, null, null)
        compose.waitForIdle()
        click(R.string.potemkin_try_again)
        compose.waitUntil(10_000) { block.get().isFinishing }
        assertEquals(eu.inmite.prj.ct.ct24.android.MainActivity::class.java.name, shadowOf(block.get()).nextStartedActivity.component?.className)
    }

    /**
     * Stores onboarding but no consent, so the start shows the cookie dialog. The request log is
     * cleared, so the consent request is the only one recorded. The stored consents come back as a
     * map.
     */
    private fun answerCookieDialog(button: Int): Map<CookiesConsent, Boolean> {
        runBlocking { koin<SaveSettingsUseCase>()(Settings(onboardingCompleted = true)) }
        backend.received.clear()
        start()
        click(button)
        compose.waitUntil(10_000) { backend.received.isNotEmpty() }
        return runBlocking { koin<CookieConsentManager>().getAllCookiesConsentFlow().first() }
            .associate { it.cookiesConsent to it.enabled }
    }

    @Test
    fun acceptAllAndDeclineAllStoreTheirConsentAndSendIt() {
        assertEquals(CookiesConsent.entries.associateWith { true }, answerCookieDialog(R.string.cookies_button_agree))
        // Accepting sends all four categories in one request.
        assertTrue(backend.received.single().body.contains("\"categories\":[\"necessary\",\"analytics\",\"preferences\",\"marketing\"]"))
    }

    @Test
    fun declineAllStoresAndSendsOnlyTheTechnicalConsent() {
        // Only TECHNICAL stays enabled, and it is sent as the necessary category alone.
        assertEquals(CookiesConsent.entries.associateWith { it == CookiesConsent.TECHNICAL }, answerCookieDialog(R.string.cookies_button_decline_all))
        assertTrue(backend.received.single().body.contains("\"categories\":[\"necessary\"]"))
    }
}
