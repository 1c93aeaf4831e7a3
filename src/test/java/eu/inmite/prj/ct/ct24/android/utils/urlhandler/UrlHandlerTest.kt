/*
 * Feeds URLs to UrlHandler with a recording UrlHandlerActions and checks which action each URL
 * reaches. Paths on the app's public web host go to in-app screens, using the number after the
 * slug's last hyphen as the id. Every other URL goes to onUrlNavigate. The last test builds the
 * handler through UrlHandlerFactory with a real activity and only requires handleUrl to return
 * without throwing.
 */
package eu.inmite.prj.ct.ct24.android.utils.urlhandler

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavigator
import eu.inmite.prj.ct.ct24.android.shared.networking.Environment
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UrlHandlerTest {

    /**
     * Each action appends one line, so the list records both which actions ran and in what order.
     */
    private val calls = mutableListOf<String>()
    private val handler = UrlHandler(object : UrlHandlerActions {
        override fun onArticleNavigate(articleId: String) { calls += "article $articleId" }
        override fun onSectionNavigate(sectionId: String) { calls += "section $sectionId" }
        override fun onTagNavigate(tagId: String) { calls += "tag $tagId" }
        override fun onFlashNewsDetailNavigate(streamId: String) { calls += "stream $streamId" }
        override fun onPlannedProgramNavigate(programId: Int) { calls += "program $programId" }
        override fun onUrlNavigate(url: String) { calls += "browser $url" }
    })

    /**
     * trimEnd('/') keeps a single slash between the host and the paths written below.
     */
    private val site = Environment.current.publicWebHost.trimEnd('/')

    @Test
    fun ownSiteLinksOpenInAppScreens() {
        // For example, nazev-clanku-12345 gives article id 12345, and porad-42 gives program 42 as
        // an Int.
        handler.handleUrl("$site/clanek/domaci/nazev-clanku-12345")
        handler.handleUrl("$site/rubrika/sport-12")
        handler.handleUrl("$site/tema/volby-77")
        handler.handleUrl("$site/textovy-prenos/prenos-5")
        handler.handleUrl("$site/videostream/porad-42")
        assertEquals(listOf("article 12345", "section 12", "tag 77", "stream 5", "program 42"), calls)
    }

    @Test
    fun otherLinksOpenTheBrowser() {
        handler.handleUrl("https://example.com/clanek/nazev-12345")
        handler.handleUrl("$site/o-nas")
        handler.handleUrl("not a url")
        assertEquals(
            listOf("browser https://example.com/clanek/nazev-12345", "browser $site/o-nas", "browser not a url"),
            calls,
        )
    }

    @Test
    fun aLinkThatNoInstalledAppOpensDoesNothing() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an activity
        // intent that nothing resolves, as a device would.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).checkActivities(true)
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StandardNavigator::class.java)) { _, _, _ -> null } as StandardNavigator
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        UrlHandlerFactory(navigator, context = activity).create().handleUrl("not a url")
    }
}
