/*
 * Drives the running app through Compose and Robolectric to check article detail, saving an
 * article, video grid paging, the TV tab and where links lead. Each test calls finishOnboarding,
 * opens a screen by deep link through open or by the plain start, and then waits for or scrolls to
 * texts the stub backend serves. click finds nodes by text or content description. The last two
 * tests also inspect the Android side: the activity shadow's record of started intents for outside
 * links, and the WebViews that webViews collects for embedded pages.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail

import eu.inmite.prj.ct.ct24.android.AppTest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.app
import eu.inmite.prj.ct.ct24.android.finishOnboarding
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.RemoveArticleUseCase
import eu.inmite.prj.ct.ct24.android.screenTexts
import eu.inmite.prj.ct.ct24.android.scrollTo
import eu.inmite.prj.ct.ct24.android.start
import eu.inmite.prj.ct.ct24.android.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/** Article detail, video grid, live TV tab and link routing, each opened in the running app. */
class DetailScreensTest : AppTest() {

    /**
     * Wraps the link in an ACTION_VIEW intent so the app routes it as an external deep link; it
     * returns start's result, whose get() yields the activity.
     */
    private fun open(link: String) = start(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    /**
     * Matches a substring of either the text or the content description, so icon-only buttons are
     * found too. onFirst clicks the first match in the tree when several nodes match.
     */
    private fun click(text: String) =
        compose.onAllNodes(hasText(text, substring = true) or hasContentDescription(text, substring = true)).onFirst().performClick()

    @Test
    fun articleShowsItsComponentsMainNewsAndRelatedArticlesAndSendsItsReadStats() {
        finishOnboarding()
        open("ctapp://article/1")
        compose.waitForText("Vláda dnes schválila návrh rozpočtu.")
        // The perex's paragraph goes over a line break and still shows without its tags.
        compose.waitForText("rozpočet na příští rok.")
        // Any "/p>" among the visible texts would be what is left of a closing paragraph tag that
        // was not stripped.
        assertFalse(compose.screenTexts().any { "/p>" in it })
        compose.scrollTo("Zasedání vlády")
        compose.scrollTo("Rozpočet je vyrovnaný.")
        compose.scrollTo("Schodek má činit 230 miliard korun.")
        // Waits up to 30 s for the stub to receive a request to a path ending in /page-views whose
        // body holds "id":"1", which is this article's read statistic.
        compose.waitUntil(30_000) { backend.received.any { it.path.endsWith("/page-views") && it.body.contains("\"id\":\"1\"") } }
        compose.scrollTo(app.getString(R.string.article_detail_main_news_ct24))
        compose.scrollTo("Ceny energií v zimě klesnou")
        compose.scrollTo("Povodně zasáhly jih Moravy")
        click("Povodně zasáhly jih Moravy")
        compose.waitForText("Voda stoupá v několika obcích.")
        compose.scrollTo("Povodně na jihu Moravy")
    }

    @Test
    fun embedsWithoutAUsableAddressLeaveTheRestOfTheArticleShowing() {
        finishOnboarding()
        open("ctapp://article/6")
        compose.waitForText("Lídři se shodli na společném prohlášení.")
        // After a Flourish embed without an address and a Spotify short link of one path segment.
        compose.scrollTo("Jednání bude pokračovat v březnu.")
    }

    @Test
    fun savingFromTheBottomSheetListsTheArticleAmongSavedArticles() {
        finishOnboarding()
        // The saved-articles store outlives one test in this JVM: start with the article unsaved.
        runBlocking { GlobalContext.get().get<RemoveArticleUseCase>()("2") }
        start()
        val title = "Povodně zasáhly jih Moravy"
        compose.scrollTo(title)
        // A long press on the item, found through its content description, opens the bottom sheet
        // whose add-to-my-section text is awaited next.
        compose.onAllNodes(hasContentDescription(title, substring = true)).onFirst().performTouchInput { longClick() }
        compose.waitForText(app.getString(R.string.my_section_add_article_to_my))
        // The tag is looked up in the unmerged semantics tree, so it is found even when its node
        // is merged into a parent's semantics.
        compose.onNodeWithTag("save_button", useUnmergedTree = true).performClick()
        click(app.getString(R.string.nav_my))
        compose.waitForText(app.getString(R.string.settings_saved_articles_title))
        click(app.getString(R.string.settings_saved_articles_title))
        compose.waitForText(title)
    }

    @Test
    fun videoGridLoadsTheSecondPageWhenScrolled() {
        finishOnboarding()
        open("ctapp://section/3")
        compose.scrollTo("Videa z ekonomiky")
        click("Videa z ekonomiky")
        compose.waitForText("Ekonomika 1")
        // Scrolling to "Ekonomika 26" passes only once the grid holds that item, so the scroll
        // both drives paging and checks its result.
        compose.scrollTo("Ekonomika 26")
    }

    @Test
    fun tvTabShowsTheCurrentBroadcast() {
        finishOnboarding()
        start()
        click(app.getString(R.string.nav_tv))
        compose.waitForText("Studio ČT24")
    }

    @Test
    fun ownSiteLinksOpenInAppScreensAndOtherLinksTheBrowser() {
        finishOnboarding()
        val main = open("ctapp://article/3")
        compose.waitForText("Zákon má zrychlit povolování staveb.")
        compose.scrollTo("Web parlamentu")
        click("Web parlamentu")
        // Robolectric records started activities instead of launching them, so the outside link's
        // intent is read back from the activity's shadow.
        val browser = shadowOf(main.get()).nextStartedActivity
        // Comparing pairs checks the action and the URL in one assertion and shows both when it
        // fails.
        assertEquals(Intent.ACTION_VIEW to "https://example.org", browser.action to browser.dataString)
        compose.scrollTo("Více o povodních")
        click("Více o povodních")
        compose.waitForText("Voda stoupá v několika obcích.")
    }

    @Test
    fun inAppBrowserLinksOfAnEmbeddedPageOpenTheWebViewScreen() {
        finishOnboarding()
        val main = open("ctapp://article/7")
        compose.waitForText("Meteorologové varují před mrazy.")
        val link = "https://ct24.valnovia.cz/volby?inAppBrowser=true"
        // The embedded page's WebView shows up in the window only some time after the article
        // text, so the test polls the view tree for it.
        compose.waitUntil(30_000) { webViews(main.get().window.decorView).isNotEmpty() }
        // single() also fails if the article holds more than one WebView.
        val election = webViews(main.get().window.decorView).single()
        // The consent given before the article opened reaches the embedded page.
        assertTrue(shadowOf(election).lastLoadedUrl.contains("cookiesEnabled=true"))
        // What the embedded page does when its link is tapped (no web engine runs here).
        shadowOf(election).webViewClient.shouldOverrideUrlLoading(election, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // The test passes once some WebView in the same window has loaded exactly the tapped link.
        compose.waitUntil(30_000) { webViews(main.get().window.decorView).any { shadowOf(it).lastLoadedUrl == link } }
    }

    /**
     * Depth-first walk over the view tree. A WebView is returned without looking at its children,
     * because the WebView branch is matched before the ViewGroup branch.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
