/*
 * Hosts the main Compose screen and routes outside requests into it. On creation it locks phones
 * to portrait and picks a start destination: force update, onboarding or normal. It then builds
 * the themed nav host, beside AppStateResponder, which watches the app state stream and reacts to
 * it. Intents carrying a data URI go to the widget or app-link resolver, once from a fresh
 * onCreate and again for each onNewIntent. The audio controller lives from onCreate to onDestroy,
 * and widgets refresh on every resume.
 */
package eu.inmite.prj.ct.ct24.android

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.DarkMode.Companion.resolveDarkMode
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.GetSettingsStreamsUseCase
import eu.inmite.prj.ct.ct24.android.features.player.presentation.VideoInput
import eu.inmite.prj.ct.ct24.android.features.potemkin.presentation.PotemkinActivity
import eu.inmite.prj.ct.ct24.android.features.potemkin.util.PotemkinStartDestinationResolver
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isTablet
import eu.inmite.prj.ct.ct24.android.shared.core.utils.rememberWindowSizeClass
import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.Potemkin.PotemkinState
import eu.inmite.prj.ct.ct24.android.shared.navigation.MainNavHost
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.navigateToForceUpdate
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.navigateToMain
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.MainNavController
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StartDestinationArg
import eu.inmite.prj.ct.ct24.android.ui.theme.CT24Theme
import eu.inmite.prj.ct.ct24.android.utils.appstate.AppLinkResolver
import eu.inmite.prj.ct.ct24.android.utils.appstate.AppStateManager
import eu.inmite.prj.ct.ct24.android.utils.appstate.WidgetActionResolver
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import timber.log.Timber

class MainActivity : AppCompatActivity() {

    /**
     * Assigned inside setContent, so reading it before the first composition throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavHostController

    /**
     * Launcher for the video activity with result callback.
     * On success, continues the returned video as audio-only playback.
     */
    val videoActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // The result is ignored unless it is RESULT_OK and the returned data holds a
            // VideoInput under "videoInput".
            val videoInput = result.data?.getParcelableExtra<VideoInput>("videoInput")
            if (videoInput != null) {
                // The position requested by the video screen becomes the audio start time, so
                // audio continues from that point.
                appStateManager.playAudioOnly(
                    videoId = videoInput.contentId,
                    startTimeMs = videoInput.initialPositionRequestMs,
                )
            }
        }
    }

    /**
     * Koin resolves these lazily on first access, so the launcher callback above can use
     * appStateManager even though it is declared later.
     */
    private val appStateManager: AppStateManager by inject()
    private val appLinkResolver: AppLinkResolver by inject()
    private val widgetActionResolver: WidgetActionResolver by inject()
    private val getSettingsStreamsUseCase: GetSettingsStreamsUseCase by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent, so the first frame is laid out with the requested orientation.
        setupScreenOrientation()
        enableEdgeToEdge()

        setContent {
            val configuration = LocalConfiguration.current
            val density = LocalDensity.current

            // Keyed on configuration, so it reruns on rotation or resize. For example, 360 dp at
            // density 3.0 stores a screenWidthPx of 1080.
            LaunchedEffect(configuration) {
                deviceInformation = deviceInformation.copy(
                    screenWidthPx = with(density) {
                        (configuration.screenWidthDp.dp).toPx()
                    }.toInt()
                )
            }

            // Read from the activity's intent each time this content composes.
            val potemkinExtra = intent.getStringExtra("destination")
            val potemkinStartDestination = PotemkinStartDestinationResolver().resolveStartDestination(potemkinExtra)
            // Called during composition, so its blocking onboarding read runs whenever this lambda
            // recomposes.
            val startDestination = resolveStartDestination()
            val appState by appStateManager.appStateStream.collectAsState()
            val windowSize = rememberWindowSizeClass()

            // rememberNavController returns the same instance across recompositions, so the field
            // keeps pointing at one controller.
            navController = rememberNavController()

            CT24Theme(
                darkMode = appState.darkModeSetting.resolveDarkMode(),
                textSize = appState.textSizeSetting,
                windowSize = windowSize,
            ) {
                // Shares the controller with MainNavHost, so its effects navigate the same back
                // stack that the host displays.
                AppStateResponder(
                    mainNavController = MainNavController(navController),
                )
                MainNavHost(
                    mainNavController = navController,
                    startDestination = startDestination,
                    standardStartDestinationArg = potemkinStartDestination,
                )
            }
        }

        // Paired with releaseAudioController in onDestroy.
        appStateManager.initializeAudioController(this@MainActivity)

        // Only the launching intent is dispatched here, and not again when the activity is recreated;
        // later intents go through onNewIntent.
        if (savedInstanceState == null) {
            dispatchDeepLink(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not just the first start.
        appStateManager.updateWidgets(this@MainActivity)
    }

    private fun setupScreenOrientation() {
        // On tablets requestedOrientation is left untouched.
        if (!isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Force update wins over onboarding. For example, if forceUpdateData is null, the check yields
     * false, and an onboarding flag that is false or never emitted then gives ONBOARDING.
     */
    private fun resolveStartDestination(): StartDestinationArg {
        val appState = appStateManager.appStateStream.value
        val shouldHitForceUpdate = appState.forceUpdateData?.shouldHit(this) ?: false
        return when {
            shouldHitForceUpdate -> StartDestinationArg.FORCE_UPDATE
            !getOnboardingCompletedBlocking() -> StartDestinationArg.ONBOARDING
            else -> StartDestinationArg.NORMAL
        }
    }

    private fun dispatchDeepLink(intent: Intent?) {
        // Intents without a data URI, including a null intent, are dropped.
        val data = intent?.data ?: return
        // URIs with the "glance-action" scheme pass the whole intent to the widget resolver. Any
        // other scheme passes only the URI to the app-link resolver.
        if (data.scheme == "glance-action") {
            widgetActionResolver.handleAction(intent)
        } else {
            appLinkResolver.handleAppLink(data)
        }
    }

    private fun getOnboardingCompletedBlocking(): Boolean {
        // Blocks the calling thread until the stream emits its first value. If the flow completes
        // empty, firstOrNull gives null, which counts the same as false.
        return runBlocking {
            val getSettingsStreams = getSettingsStreamsUseCase()
            getSettingsStreams.onboardingCompletedStream.firstOrNull() == true
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The activity's intent property is not replaced here, so the "destination" extra read in
        // setContent still comes from the launching intent.
        dispatchDeepLink(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        appStateManager.releaseAudioController()
    }

    @Composable
    private fun AppStateResponder(
        mainNavController: MainNavController,
    ) {
        val appState by appStateManager.appStateStream.collectAsState()
        val pendingDeepLink by appStateManager.pendingDeepLink.collectAsState()

        // Only FULL and TV_FAKE_TABS hand off to PotemkinActivity and finish this activity. Any
        // other state, or null data, does nothing.
        LaunchedEffect(appState.potemkinData) {
            if (appState.potemkinData?.state == PotemkinState.FULL || appState.potemkinData?.state == PotemkinState.TV_FAKE_TABS) {
                val potemkinIntent = Intent(this@MainActivity, PotemkinActivity::class.java)
                startActivity(potemkinIntent)
                finish()
            }
        }

        // Catches force-update data that arrives after launch, when the start destination has
        // already been chosen.
        LaunchedEffect(appState.forceUpdateData) {
            val shouldHitForceUpdate = appState.forceUpdateData?.shouldHit(this@MainActivity) ?: false
            if (shouldHitForceUpdate) {
                mainNavController.navigateToForceUpdate()
            }
        }

        // Keyed only on pendingDeepLink. If onboarding completes later while a link is pending,
        // that change alone does not rerun this check.
        LaunchedEffect(pendingDeepLink) {
            if (pendingDeepLink != null && appState.onboardingCompleted == true) {
                mainNavController.navigateToMain()
            }
        }
    }

    /**
     * Logs each extra as a key:value line. A null intent or null extras is logged as a single line
     * instead.
     */
    private fun debugIntent(intent: Intent?) {
        if (intent == null) {
            Timber.i("DEBUG INTENT: null")
            return
        }

        val extras = intent.extras
        if (extras == null) {
            Timber.i("DEBUG INTENT: extras null null")
            return
        }
        val keys = extras.keySet()
        val buffer = StringBuilder().apply {
            append("DBG: ")
            for (key in keys) {
                append(key)
                    .append(':')
                    .append(extras.get(key))
                    .append(";\n")
            }
        }

        Timber.i("DEBUG INTENT:\n%s", buffer.toString())
    }

    /**
     * String keys and action values used to describe deep-link requests.
     */
    companion object {
        const val deeplinkKeyAction = "ACTION"
        const val deeplinkKeyId = "ID"
        const val deeplinkKeyWidgetTitle = "WIDGET_TITLE"

        const val deeplinkValueActionOpenLiveTab = "OpenLive"
        const val deeplinkValueActionOpenArticlesTab = "OpenArticles"
        const val deeplinkValueActionOpenArticle = "OpenArticle"
        const val deeplinkValueActionLivePlayback = "LivePlayback"
        const val deeplinkValueActionTimeshiftPlayback = "TimeshiftPlayback"
        const val deeplinkValueActionTimeshiftPlaybackStart = "TimeshiftPlaybackStart"
        const val deeplinkValueActionAudioPlayback = "AudioPlayback"
    }
}
