/*
 * Shared host for the app tests. It points the app's HTTP at a stub backend and starts the
 * manifest's launcher activity with the audio session service bound the way the system binds it.
 * It stores onboarding and consent through the app's own code and waits for or reads Compose
 * screens. AppTest orders the steps: the backend starts once per class before any App exists, each
 * test gets a new App and Koin, and Koin stops after the test.
 */
package eu.inmite.prj.ct.ct24.android

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ApplicationProvider
import cz.alvivel.ivysilani.player.service.audio.PlaybackServiceForAudioOnly
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.Settings
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.SaveSettingsUseCase
import eu.inmite.prj.ct.ct24.android.shared.cookies.CookieConsentManager
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import stubs.backend.StubBackend

// Starts the app in Robolectric as the host does: Robolectric creates the Application the manifest
// names (App) before each test, with the manifest's content providers installed first
// (ShadowStartingApplication); start() then builds the launcher activity the manifest names.

val app: App get() = ApplicationProvider.getApplicationContext()

/** The stub backend, with the app's HTTP sent to it (set before any App is created). */
fun startBackend(): StubBackend =
    StubBackend.start().also { System.setProperty("ct24.backend", it.baseUrl) }

/**
 * Kept between start() calls so the next call can release this service's sessions; null until the
 * first start in the process.
 */
private var audioService: ServiceController<PlaybackServiceForAudioOnly>? = null

@Suppress("UNCHECKED_CAST")
fun start(intent: Intent? = null): ActivityController<out Activity> {
    // The activity class comes from the manifest's launcher entry; the !! makes the test fail when
    // there is none.
    val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val activityClass = Class.forName(launcher.component!!.className) as Class<Activity>
    // The main screen's audio controller binds the app's audio session service, as the system would
    // (the previous test's session goes first: session ids are unique per process).
    audioService?.get()?.sessions?.forEach { it.release() }
    // Only created, never bound by Robolectric: its binder comes from onBind below.
    audioService = Robolectric.buildService(PlaybackServiceForAudioOnly::class.java).create()
    val bind = Intent(MediaSessionService.SERVICE_INTERFACE).setClassName(app, PlaybackServiceForAudioOnly::class.java.name)
    // A bindService with this intent now receives that binder instead of reaching a service
    // Robolectric would have to start.
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.component, audioService!!.get().onBind(bind))
    // A given intent is retargeted at the launcher class, keeping its action and data; setup()
    // then takes the activity through create, start and resume until it is visible.
    return Robolectric.buildActivity(activityClass, intent?.setClassName(app, activityClass.name) ?: launcher).setup()
}

/** What a later run finds stored: onboarding done and cookie consent given, through the app's own code. */
fun finishOnboarding() = runBlocking {
    // runBlocking waits until both values are stored before the test goes on.
    GlobalContext.get().get<SaveSettingsUseCase>()(Settings(onboardingCompleted = true))
    GlobalContext.get().get<CookieConsentManager>().acceptAll()
}

/**
 * The match is by substring on the unmerged tree, so text inside a merged node such as a button
 * label also counts; waitUntil fails once the timeout passes.
 */
fun ComposeTestRule.waitForText(text: String, timeoutMs: Long = 30_000) =
    waitUntil(timeoutMs) { onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

/**
 * Scrolls whichever list holds the text (or a description with it) until it is on screen; a list
 * that loads its next page at the end is scrolled again until the page came.
 */
fun ComposeTestRule.scrollTo(text: String) {
    val target = hasText(text, substring = true) or hasContentDescription(text, substring = true)
    // Each attempt tries every scrollable list. performScrollToNode throws when the target is not
    // in a list, runCatching turns that into a failure, and any is true once one list reaches the
    // target. Retrying covers a list that is still loading or fetching its next page.
    waitUntil(30_000) {
        val lists = onAllNodes(hasScrollAction())
        (0 until lists.fetchSemanticsNodes().size).any { runCatching { lists[it].performScrollToNode(target) }.isSuccess }
    }
}

/** The texts and content descriptions on screen, in tree order. */
fun ComposeTestRule.screenTexts(): List<String> {
    // A node's own texts come first, then its children's, depth first.
    fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            children.flatMap { it.texts() }
    // Every root is walked, each in its own tree order.
    return onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap { it.texts() }
}

/**
 * A test of the running app: Robolectric makes the App of the manifest before each test (it starts
 * Koin, stopped after the test), and the stub backend serves the whole class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingApplication::class])
abstract class AppTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Robolectric drops the main looper's messages between tests, so Compose's shared main
     * dispatcher (paging and the snapshot manager run on it) may still wait for a dispatch it
     * posted in an earlier test; this arms it again.
     */
    @Before
    fun rearmComposeMainDispatcher() {
        // The Main context's ContinuationInterceptor element is the AndroidUiDispatcher itself.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // Resetting its scheduled flags by reflection lets the next dispatch schedule again; the
        // empty Runnable makes that happen at once on the current looper.
        AndroidUiDispatcher::class.java.declaredFields.filter { it.name.startsWith("scheduled") }
            .forEach { it.isAccessible = true; it.setBoolean(dispatcher, false) }
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    }


    /**
     * Koin refuses a second start while one is running, so it is stopped for the next test's App.
     */
    @After
    fun stopApp() = stopKoin()

    companion object {
        // Set by startStub before the class's first test; reading it earlier throws.
        lateinit var backend: StubBackend

        @JvmStatic
        @BeforeClass
        fun startStub() {
            backend = startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopStub() = backend.stop()
    }
}
