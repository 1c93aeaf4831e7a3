/*
 * Drives the running app against the stub backend and checks what the home feed, the section and
 * tag queues, the flash tab and the stream detail show from the stub's data. Each test finishes
 * onboarding and starts the app, either on home or through a deep link. It then waits for texts
 * that appear only once the matching stub response has been rendered. The stub's request log and
 * its forced status are shared by all tests.
 */
package eu.inmite.prj.ct.ct24.android.features.news

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import eu.inmite.prj.ct.ct24.android.AppTest
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.app
import eu.inmite.prj.ct.ct24.android.finishOnboarding
import eu.inmite.prj.ct.ct24.android.scrollTo
import eu.inmite.prj.ct.ct24.android.start
import eu.inmite.prj.ct.ct24.android.waitForText
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Test

/** The news screens opened from the running app, showing what the stub serves. */
class NewsScreensTest : AppTest() {

    /**
     * Runs even when a test fails, so a forced error status never carries over into the next test.
     */
    @After
    fun healStub() {
        backend.forcedStatus = null
    }

    /** Clicks the control showing [text] as a screen reader would (the feed's overlays cover its edges). */
    private fun click(text: String) = compose.onAllNodes(hasText(text) and hasClickAction()).onFirst()
        .performSemanticsAction(SemanticsActions.OnClick)

    /** The GraphQL operations the stub took since the last call. */
    private fun operations(): List<String?> =
        generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }.map { it.requestUrl?.queryParameter("operationName") }.toList()

    /**
     * Waits for "Volby 2025", which these tests take as the sign that the home feed has loaded.
     */
    private fun startOnHome() {
        finishOnboarding()
        start()
        compose.waitForText("Volby 2025")
    }

    @Test
    fun homeFeedShowsTheQueueComponentsAndLoadsTheNextPage() {
        startOnHome()
        // Super opener with its text stream, universal opener, heading, article feed, video strip.
        compose.waitForText("Zpráva číslo 1.")
        compose.scrollTo("Stavební zákon")
        compose.scrollTo("Nejnovější")
        compose.scrollTo("Videa")
        compose.waitForText("Povodně z dronu")
        compose.scrollTo("Další zprávy")
        // Clicking "Další zprávy" requests the next page, and the text awaited next arrives only
        // with that page.
        click("Další zprávy")
        compose.waitForText("Meteorologové varují před mrazy")
    }

    @Test
    fun pullToRefreshFetchesTheHomeQueueAgain() {
        startOnHome()
        // Lets the start-up requests finish and then drains the stub's log, so the check below
        // sees only requests made after the swipe.
        compose.waitForIdle()
        operations()
        compose.onAllNodes(hasScrollAction()).onFirst().performTouchInput { swipeDown(startY = top + 100f, endY = bottom) }
        // Each poll drains the log again, so the loop waits, for at most ten seconds, until a
        // batch taken after the swipe holds the queue operation.
        compose.waitUntil(10_000) { "GetSectionQueueContent" in operations() }
    }

    @Test
    fun sectionMenuOpensTheSectionQueueWithItsNextPage() {
        startOnHome()
        compose.scrollTo("Svět")
        click("Svět")
        compose.waitForText("Summit v Bruselu skončil dohodou")
        // The queue's first page holds two articles; the third comes with the next page.
        compose.waitForText("Hokejisté vyhráli turnaj v Helsinkách")
    }

    @Test
    fun tagLinkOpensTheTagQueueUnderTheTagName() {
        finishOnboarding()
        start(Intent(Intent.ACTION_VIEW, Uri.parse("ctapp://tag/11")))
        compose.waitForText("Volby: sečteno je 90 procent okrsků")
        // After idle, the title is searched in the unmerged tree, so it is found even when its
        // text is merged into a parent node.
        compose.waitForIdle()
        // The link carries only the id: the title comes with the queue.
        compose.onAllNodesWithText("Volby", useUnmergedTree = true).onFirst().assertExists()
    }

    @Test
    fun flashTabShowsStreamTabsPinnedAndPagedMessages() {
        startOnHome()
        click(app.getString(R.string.nav_flash_news))
        compose.waitForText("Energie: aktuálně")
        compose.waitForIdle()
        // The first stream's tab: ten unpinned messages make its first page, the twelfth comes with the second.
        compose.scrollTo("Zpráva číslo 12.")
        // The second stream's tab opens on its pinned message.
        click("Energie: aktuálně")
        compose.waitForText("Ceny plynu se dnes nemění.")
    }

    @Test
    fun superOpenerStreamOpensTheStreamDetail() {
        startOnHome()
        compose.scrollTo("Zobrazit všechny")
        click("Zobrazit všechny")
        // The stream's perex, which the opener leaves out.
        compose.waitForText("Sledujeme vývoj.")
    }

    @Test
    fun serverErrorShowsRetryThatLoadsTheStreamsOnceTheServerIsBack() {
        startOnHome()
        // The error is forced only after home has loaded, so just the flash tab's request fails.
        backend.forcedStatus = 500
        click(app.getString(R.string.nav_flash_news))
        compose.waitForText(app.getString(R.string.error_server_error_title))
        // The stub is healed before the retry click, so the retried request gets the stub's
        // streams.
        backend.forcedStatus = null
        click(app.getString(R.string.general_try_again))
        compose.waitForText("Energie: aktuálně")
    }
}
