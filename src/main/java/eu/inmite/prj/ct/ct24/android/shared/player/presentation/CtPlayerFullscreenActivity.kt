/*
 * Hosts the fullscreen video player. The companion launcher stops the audio-only playback service
 * and asks any running player to close over a local broadcast. It then starts this activity with
 * the video input, playback type, start position and PiP flag as extras. onCreate hides the system
 * bars, registers the close receiver, keeps the picture-in-picture action in step with the view
 * model's isPlaying value, applies a live-stream deeplink, and sets a Compose tree driven by the
 * view model's screen state. Extras are read through getters on every access, so replacing the
 * intent changes what they return. Back, onStop and the error button all finish the activity and
 * remove its task.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.presentation

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Rational
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBarsIgnoringVisibility
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cz.alvivel.ivysilani.player.analytics.events.PlayerAnalyticsEvent
import cz.alvivel.ivysilani.player.domain.MediaType
import cz.alvivel.ivysilani.player.domain.PlaybackSegment
import cz.alvivel.ivysilani.player.domain.PlaybackType
import cz.alvivel.ivysilani.player.domain.PlayerConfig
import cz.alvivel.ivysilani.player.domain.PlayerPlaylist
import cz.alvivel.ivysilani.player.ktx.formatMinSec
import cz.alvivel.ivysilani.player.presentation.NextEpisodeUI
import cz.alvivel.ivysilani.player.presentation.VideoPlayer
import cz.alvivel.ivysilani.player.presentation.VideoPlayerNavigation
import cz.alvivel.ivysilani.player.service.audio.PlaybackServiceForAudioOnly
import eu.inmite.prj.ct.ct24.android.features.player.presentation.VideoInput
import eu.inmite.prj.ct.ct24.android.features.player.presentation.withInitialPosition
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.services.AnalyticsService
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalPadding
import eu.inmite.prj.ct.ct24.android.shared.core.utils.rememberWindowSizeClass
import eu.inmite.prj.ct.ct24.android.shared.player.analytics.Ct24AnalyticsCollector
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.ui.CommonLoadingFullScreen
import eu.inmite.prj.ct.ct24.android.ui.theme.CT24Theme
import eu.inmite.prj.ct.ct24.android.ui.views.PrimaryButton
import eu.inmite.prj.ct.ct24.android.utils.TaskManager
import eu.inmite.prj.ct.ct24.android.utils.appstate.AppStateManager
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * Draws the close icon tinted with the theme's onSurface colour and gives it the Button semantics
 * role, so accessibility services announce it as a button; it has no click handler of its own.
 */
@Composable
private fun CtPlayerCloseButton() {
    Image(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = stringResource(id = R.string.general_close),
        modifier =
            Modifier.semantics {
                role = Role.Button
            },
        colorFilter = ColorFilter.tint(color = CtTheme.colors.onSurface),
    )
}

/**
 * Playback, settings and analytics state come from CtPlayerViewModel as LiveData and flows, and
 * user choices go back through view-model calls; the activity itself keeps only UI state
 * remembered in composition, such as the drawer and sheet states.
 */
class CtPlayerFullscreenActivity : AppCompatActivity() {
    companion object {
        /**
         * Extra keys shared by launchWithContentId, the getters below and handleDeeplink; the
         * video input must be written as a Parcelable and the playback type as a Serializable,
         * because that is how the getters read them back.
         */
        const val KEY_VIDEO_INPUT = "videoInput"
        const val KEY_PLAYBACK_TYPE = "playbackType"
        const val KEY_START_POSITION_MS = "startPositionMs"
        /**
         * Boolean extra; when true, onCreate calls startPip right away, before the content view is
         * set.
         */
        const val IMMEDIATE_PIP = "immediatePip"

        /**
         * Launch video player with playable content.
         */
        fun launch(
            launcher: ActivityResultLauncher<Intent>,
            context: Context,
            videoId: VideoId,
            playbackType: PlaybackType = PlaybackType.VIDEO,
            videoPositionMs: Long? = null,
            immediatePip: Boolean = false,
            appStateManager: AppStateManager,
        ) {
            // Unwraps the VideoInput carried by the VideoId and passes every other option through
            // unchanged.
            val contentId = videoId.videoInput
            launchWithContentId(launcher, context, contentId, playbackType, videoPositionMs, immediatePip)
        }

        private fun launchWithContentId(
            launcher: ActivityResultLauncher<Intent>,
            context: Context,
            videoInput: VideoInput,
            playbackType: PlaybackType,
            videoPositionMs: Long? = null,
            immediatePip: Boolean = false,
        ) {
            // Stop audio service
            val stopIntent = Intent(PlaybackServiceForAudioOnly.STOP_ACTION)
            // setPackage restricts the stop broadcast to this app's own package, so audio-only
            // playback does not keep running next to the new video.
            stopIntent.setPackage(context.applicationContext.packageName)
            context.applicationContext.sendBroadcast(stopIntent)

            // Close old video player
            val intent = Intent("close_video_activity")
            // Every player instance registers closeReceiver for this action in onCreate, so an
            // already open player finishes and removes its task; LocalBroadcastManager keeps the
            // message inside this process.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

            // Open new one video player
            val activityIntent =
                    Intent(context, CtPlayerFullscreenActivity::class.java).apply {
                        putExtra(KEY_VIDEO_INPUT, videoInput)
                        putExtra(KEY_PLAYBACK_TYPE, playbackType)
                        // When videoPositionMs is null, no usable position is stored; the
                        // startPositionMs getter maps that case to null.
                        putExtra(KEY_START_POSITION_MS, videoPositionMs)
                        putExtra(IMMEDIATE_PIP, immediatePip)
                        // CLEAR_TOP with SINGLE_TOP reuses an instance already at the top instead
                        // of stacking a second one; that instance gets onNewIntent, which restarts
                        // only when the video input differs.
                        flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
            // Launching through the caller's ActivityResultLauncher lets the caller receive the
            // result; onNewIntent forwards this result target when it restarts the activity.
            launcher.launch(activityIntent)
        }
    }

    /**
     * Finishes this player and removes its task when launchWithContentId sends
     * close_video_activity, so a player being replaced does not linger; registered in onCreate and
     * unregistered in onDestroy.
     */
    private val closeReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    finishAndRemoveTask()
                }
            }
    /**
     * Resolved through Koin on first access, with the extras of the intent current at that moment
     * (Bundle.EMPTY when there are none) as its parameter. In onCreate, the first access is the
     * isPlaying observer, which runs before handleDeeplink replaces the intent.
     */
    internal val viewModel: CtPlayerViewModel by
            lazy {
                getViewModel<CtPlayerViewModel>(
                        parameters = { parametersOf(intent.extras ?: Bundle.EMPTY) }
                )
            }
    /**
     * Read from the current intent on every access. The !! makes a missing KEY_VIDEO_INPUT extra
     * throw on the first read. API 33 and up use the typed overload; older levels use the untyped
     * one.
     */
    private val videoInput: VideoInput
        private get() =
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra(KEY_VIDEO_INPUT, VideoInput::class.java)!!
                } else {
                    intent.getParcelableExtra<VideoInput>(KEY_VIDEO_INPUT)!!
                }

    /**
     * Read on every access; a missing extra makes the cast throw, because null cannot be cast to
     * the non-null PlaybackType.
     */
    internal val playbackType: PlaybackType
        get() =
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getSerializableExtra(KEY_PLAYBACK_TYPE, PlaybackType::class.java) as PlaybackType
                } else {
                    intent.getSerializableExtra(KEY_PLAYBACK_TYPE) as PlaybackType
                }

    /**
     * -1 marks "absent": an extra of 90000 yields 90000, a missing extra yields the default -1 and
     * so null, and a stored -1 also becomes null.
     */
    private val startPositionMs: Long?
        private get() = intent.getLongExtra(KEY_START_POSITION_MS, -1).let { if (it != -1L) it else null }

    /**
     * Defaults to false when the extra is missing, so a plain launch never enters PiP by itself.
     */
    private val immediatePip: Boolean
        get() = intent.getBooleanExtra(IMMEDIATE_PIP, false)

    /**
     * Injected lazily on first use; it is only handed to the Ct24AnalyticsCollector built in
     * VideoPlayerImplementation.
     */
    private val analyticsService: AnalyticsService by inject()

    /**
     * Order matters here: the bars are hidden and the close receiver is registered first, the
     * deeplink is applied before immediatePip is read, and the playlist load runs while the
     * ComposeView is built.
     */
    override fun onCreate(savedInstanceHandle: Bundle?) {
        super.onCreate(savedInstanceHandle)

        // Force fullscreen
        toggleFullscreen()

        // Registers local broadcast to know when to close player
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(closeReceiver, IntentFilter("close_video_activity"))
        // Rebuilds the picture-in-picture params on every isPlaying change, so the single remote
        // action in the PiP window matches playback: a pause action while playing, a play action
        // otherwise.
        viewModel.isPlaying.observe(this) {
            val builder: PictureInPictureParams.Builder = PictureInPictureParams.Builder()
            // The same 16:9 ratio that startPip requests, so updates do not reshape the PiP
            // window.
            var aspectRatio = Rational(16, 9)
            builder.setAspectRatio(aspectRatio)
            val pipPlayIntent = Intent("ACTION_PIP_CONTROL").apply {
                putExtra("control_type", 1)
                setPackage(applicationContext.packageName)
            }
            
            // Intent for pause action
            val pipPauseIntent = Intent("ACTION_PIP_CONTROL").apply {
                putExtra("control_type", 2)
                setPackage(applicationContext.packageName)
            }
            
            // Request codes 0 and 1 keep the two PendingIntents apart. Both intents share the
            // ACTION_PIP_CONTROL action and differ only in extras, which PendingIntent matching
            // ignores, so with one request code FLAG_UPDATE_CURRENT would make both actions carry
            // the same extras.
            val playPendingIntent = PendingIntent.getBroadcast(
                this@CtPlayerFullscreenActivity,
                0,
                pipPlayIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            
            val pausePendingIntent = PendingIntent.getBroadcast(
                this@CtPlayerFullscreenActivity,
                1,
                pipPauseIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            
            // The title and content description of the remote action are the fixed text "Play",
            // not string resources.
            val playAction = RemoteAction(
                Icon.createWithResource(this@CtPlayerFullscreenActivity, R.drawable.ic_play),
                "Play",
                "Play",
                playPendingIntent
            )
            
            // The pause icon comes from the player library's resources rather than the app's R.
            val pauseAction = RemoteAction(
                Icon.createWithResource(this@CtPlayerFullscreenActivity, cz.alvivel.ivysilani.player.R.drawable.ic_pause),
                "Pause",
                "Pause",
                pausePendingIntent
            )

            val actions: ArrayList<RemoteAction?> = ArrayList<RemoteAction?>()
            // Comparing with true treats a null LiveData value as not playing, so the play action
            // is shown until playback is reported.
            if (it == true) {
                actions.add(pauseAction)
                builder.setActions(actions)
            } else {
                actions.add(playAction)
                builder.setActions(actions)
            }
            // Applies the params to the activity, so the current PiP window is updated and later
            // PiP entries start with this action.
            setPictureInPictureParams(builder.build())
        }
        // Only the LivePlayback action is acted on; handleDeeplink swaps in a new intent, so
        // immediatePip and the other extra getters read that intent from here on.
        when (intent.getStringExtra("ACTION")) {
            "LivePlayback" -> {
                handleDeeplink(this.intent)
            }
        }

        // startPip catches a refused request and reports false to the view model, so onCreate goes
        // on even when PiP is unavailable.
        if (immediatePip) {
            startPip()
        }

        val composeView =
                ComposeView(this).apply {
                    layoutParams =
                            ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                            )

                    setContent {
                        CT24Theme(
                                windowSize = this@CtPlayerFullscreenActivity.rememberWindowSizeClass()
                        ) {
                            val configuration = LocalConfiguration.current
                            // isPortrait is only true on API 34 (UPSIDE_DOWN_CAKE) and above;
                            // older levels always take the inset-free branch, even in portrait.
                            val isPortrait =
                                    configuration.orientation ==
                                            Configuration.ORIENTATION_PORTRAIT &&
                                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE

                            Surface(
                                    modifier =
                                            if (isPortrait) {
                                                // horizontalPadding holds only the top system-bar
                                                // inset, taken even while the bars are hidden, so in
                                                // portrait the player is laid out below the
                                                // status-bar area.
                                                val horizontalPadding = WindowInsets.systemBarsIgnoringVisibility.only(WindowInsetsSides.Top)
                                                Modifier
                                                        .fillMaxSize()
                                                        .background(Color.Black)
                                                        .windowInsetsPadding(horizontalPadding)
                                            } else {
                                                Modifier
                                                        .fillMaxSize()
                                                        .background(Color.Black)
                                            }
                            ) {
                                ScreenContent()
                            }
                        }
                    }
                    // Runs once while the ComposeView is built, not on recomposition. When the
                    // view model has a video input, its playlist is loaded with the optional start
                    // position and the playback type read from the current intent.
                    viewModel.videoInput?.let { viewModel.loadPlaylist(it.withInitialPosition(startPositionMs), playbackType) }
                }

        setContentView(composeView)

        // Back is always consumed: the task is finished and removed, and
        // TaskManager.navToLauncherTask is called instead of returning to a previous screen.
        onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        finishAndRemoveTask()
                        TaskManager.navToLauncherTask(this@CtPlayerFullscreenActivity)
                    }
                }
        )
    }

    /**
     * Converts the status-bar top inset from dp to whole pixels with the current density; for
     * example, 24.dp at density 2.75 rounds to 66 px.
     */
    @Composable
    fun getStatusBarHeightPx(): Int {
        val density = LocalDensity.current
        return with(density) {
            WindowInsets.statusBars
                    .asPaddingValues()
                    .calculateTopPadding()
                    .roundToPx()
        }
    }

    /**
     * Called when the user leaves with Home or recents. PiP starts only when isPlaying is exactly
     * true; a paused or unreported player is just stopped, and onStop then removes its task.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (viewModel.isPlaying.value == true) {
            startPip()
        }
    }

    /**
     * Reports true to the view model right after the request, and onPictureInPictureModeChanged
     * later reports the real mode. An exception, such as the platform refusing PiP, is caught and
     * reported as false instead of crashing.
     */
    internal fun startPip() {
        try {
            val aspectRatio = Rational(16, 9)
            val params =
                    PictureInPictureParams.Builder().setAspectRatio(aspectRatio).build()
            enterPictureInPictureMode(params)
            viewModel.setPipStatus(true)
        } catch (ex: Exception) {
            viewModel.setPipStatus(false)
            ex.printStackTrace()
        }
    }

    /**
     * Collects screen state, settings-menu state and settings from the view model, using Idle,
     * CLOSED and default settings until the first emissions, and picks the screen by the screen
     * state.
     */
    @Composable
    private fun ScreenContent() {
        val screenState by
                viewModel.screenStateStream.collectAsState(initial = State.Idle)
        val settingsMenuState by
                viewModel.playerSettingsMenuState.collectAsState(
                        initial = CtPlayerViewModel.SettingsMenuState.CLOSED
                )

        val settingsState by
                viewModel.settingsState.collectAsState(initial = CtPlayerViewModel.SettingsState())
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        // The settings sheet is never composed for a PotemkinLiveStreamVideoInput, whatever the
        // menu state says.
        if (videoInput !is VideoInput.PotemkinLiveStreamVideoInput) {
            // The sheet exists only while the menu state is not CLOSED; leaving composition is
            // what removes it.
            if (settingsMenuState != CtPlayerViewModel.SettingsMenuState.CLOSED) {
                // isVod decides whether the sheet's main page offers the playback speed row.
                val isVod = (videoInput.mediaType == MediaType.VOD)
                // hideBottomSheet first animates the sheet out, and only when that job completes
                // with the sheet no longer visible does it set CLOSED, which removes the sheet.
                // Setting CLOSED first would drop the sheet without its exit animation.
                PlayerSettingsBottomSheet(
                        hideBottomSheet = { scope.launch { sheetState.hide() }.invokeOnCompletion {
                            if (!sheetState.isVisible) viewModel.onSettingsNavigationClick(CtPlayerViewModel.SettingsMenuState.CLOSED)
                        }
                        },
                        sheetState = sheetState,
                        menuState = settingsMenuState,
                        settingsState = settingsState,
                        isVod = isVod,
                        onSettingsNavigationClick = { viewModel.onSettingsNavigationClick(it) },
                        onSelectedVideoQuality = { viewModel.onVideoQualitySelected(it) },
                        onSelectedAudioTrack = { viewModel.onAudioTrackSelected(it) },
                        onSelectedSubtitleTrack = { viewModel.onSubtitleTrackSelected(it) },
                        onSelectedSubtitleSize = { viewModel.onSubtitleSizeSelected(it) },
                        onSelectedSubtitlesStyle = { viewModel.onSubtitleStyleSelected(it) },
                        onSubtitlesDisableClick = { viewModel.onSubtitleTrackSelected(null) },
                        onSelectedPlaybackSpeed = { viewModel.onPlaybackSpeedSelected(it) },
                        onAutoPlayChanged =
                                { viewModel.onNextEpisodeAutoPlaySelected(it) }
                )
            }
        }
        // Idle, and any state not matched below, draws nothing over the black surface.
        when (screenState) {
            is State.Loading -> {
                Box(Modifier.fillMaxSize()) { CommonLoadingFullScreen() }
            }
            is State.Loaded -> {
                // The cast is safe inside this branch; the same loaded value is cast again below
                // for the drawer and the player.
                val state = (screenState as State.Loaded<CtPlayerViewModel.ScreenState>).data
                // Drawer state for indexes menu
                val drawerState = rememberDrawerState(DrawerValue.Closed) {
                    if (it == DrawerValue.Open) {
                        viewModel.setIndexesInteractionType(
                            PlayerAnalyticsEvent.PlayerIndexesViewChanged.InteractionType.OPENED
                        )
                    } else {
                        viewModel.setIndexesInteractionType(
                            PlayerAnalyticsEvent.PlayerIndexesViewChanged.InteractionType.CLOSED
                        )
                    }
                    true
                }

                // rememberUpdatedState gives the navigation object a State it can read later, so
                // it sees the current autoplay flag rather than the one present when it was
                // created.
                val autoplayNextInRealtime = rememberUpdatedState(newValue = state.enableNextEpisodeAutoplay)

                // Build navigation actions, including indexes toggle
                val navigation = ScreenContentVideoPlayerNavigation(
                    state,
                    autoplayNextInRealtime,
                    this@CtPlayerFullscreenActivity,
                    scope,
                    drawerState
                )

                val configuration = LocalConfiguration.current

                // gesturesEnabled follows isOpen, so a closed drawer cannot be swiped open over
                // the player, while an open one can still be dragged shut.
                ModalNavigationDrawer(
                    drawerContent = {
                            ModalDrawerSheet(drawerContentColor = Color.Transparent) {
                                // The index list gets the same drawer state and scope, so
                                // selecting an index or tapping close can shut the drawer.
                                IndexesMenu(loaded = screenState as State.Loaded<CtPlayerViewModel.ScreenState>, scope, drawerState)
                            }
                                    },
                    drawerState = drawerState,
                    gesturesEnabled = drawerState.isOpen,
                ) {
                    // isIndexesOpen is overwritten from the drawer on every recomposition, so the
                    // player follows the drawer's actual state rather than the stored one.
                    VideoPlayerImplementation(
                        state = state.copy(isIndexesOpen = drawerState.isOpen),
                        screenState as State.Loaded<CtPlayerViewModel.ScreenState>,
                        settingsState,
                        navigation
                    )
                }
            }
            is State.Error -> {
                // Error screen: a fixed message and a close button that end the activity the same
                // way the back handler does.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = "Nepodařilo se načíst video",
                            modifier =
                                Modifier.fillMaxWidth()
                                    .padding(
                                        horizontal = CtTheme.windowSize.getHorizontalPadding()
                                    ),
                            color = CtTheme.colors.onBg,
                            textAlign = TextAlign.Center,
                            style = CtTheme.typography.header21
                        )
                        Spacer(Modifier.height(16.dp))
                        PrimaryButton(
                            text = "Zavřít",
                            onClick = {
                                finishAndRemoveTask()
                                TaskManager.navToLauncherTask(this@CtPlayerFullscreenActivity)
                            }
                        )
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Lists the indexes from playbackMetadata with a title bar and a scrollable list; when the
     * metadata is null, only the top spacer is drawn.
     */
    @Composable
    private fun IndexesMenu(
        loaded: State.Loaded<CtPlayerViewModel.ScreenState>,
        scope: CoroutineScope,
        state: DrawerState,
    ) {
        Column(
            Modifier
                .background(CtTheme.colors.surface)
                .fillMaxSize()
                .navigationBarsPadding()
                .padding(start = 16.dp, end = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(12.dp))
            val metadata = loaded.data.playbackMetadata
            if (metadata != null) {
                Row(
                    modifier = Modifier.padding(vertical = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = metadata.title,
                        style = CtTheme.typography.header18.copy(
                            color = CtTheme.colors.onSurface
                        )
                    )
                    Spacer(Modifier.weight(1f))
                    // DrawerState.close is a suspending animation, so it is launched in the
                    // composition scope instead of being called directly.
                    IconButton(onClick = {
                        scope.launch { state.close() }
                    }) {
                        androidx.compose.material3.Icon(
                            painter = painterResource(R.drawable.ic_close),
                            contentDescription = "Close indexes",
                            tint = CtTheme.colors.onSurfaceSecondary,
                            modifier = Modifier.size(20.dp)
                        )
                    }
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // startTime is taken as seconds and multiplied by 1000 for the millisecond
                    // seek request; an index at 95 requests 95000 ms. The selection is then logged
                    // as SELECTED_ITEM before the drawer closes.
                    metadata.indexes.forEach { index: PlaybackSegment ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 8.dp)
                                .clickable {
                                    // Seek to index start time and close drawer
                                    viewModel.videoSeekRequestPositionMs.value = index.startTime * 1000
                                    viewModel.setIndexesInteractionType(PlayerAnalyticsEvent.PlayerIndexesViewChanged.InteractionType.SELECTED_ITEM)
                                    scope.launch { state.close() }
                                },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Box(
                                modifier = Modifier
                                    .width(112.dp)
                                    .height(64.dp)
                                    .clip(RoundedCornerShape(4.dp)),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // A null image URL is passed as an empty string, so the
                                // placeholder composable always receives a non-null value.
                                ImageWithPlaceholder(
                                    modifier = Modifier.fillMaxWidth(),
                                    imageData = index.imageUrl.orEmpty(),
                                    contentDescription = index.title,
                                    alignment = Alignment.Center,
                                    contentScale = ContentScale.Crop
                                )
                            }
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(start = 12.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Text(
                                    text = index.title,
                                    style = CtTheme.typography.body16regular.copy(
                                        color = CtTheme.colors.onSurface,
                                        fontWeight = FontWeight.SemiBold
                                    ),
                                )
                                // The same seconds-to-milliseconds conversion as the seek, so
                                // formatMinSec receives milliseconds.
                                Text(
                                    text = (index.startTime * 1000).formatMinSec(),
                                    style = CtTheme.typography.body16regular.copy(
                                        color = CtTheme.colors.onSurfaceSecondary
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a new PlayerConfig on every recomposition from the screen state (playback, analytics,
     * next episode) and from state1 (the selected tracks, subtitle look and speed). It hands the
     * config, the playlist and the navigation to the library VideoPlayer.
     */
    @Composable
    private fun VideoPlayerImplementation(
        state: CtPlayerViewModel.ScreenState,
        loaded: State.Loaded<CtPlayerViewModel.ScreenState>,
        state1: CtPlayerViewModel.SettingsState,
        navigation: VideoPlayerNavigation
    ) {
        val playlist: PlayerPlaylist = state.playlist
        // The second argument is the negation of enableNextEpisodeAutoplay, so it is true when
        // autoplay is off; no next episode gives null.
        val nextEpisode: NextEpisodeUI? =
                state.nextEpisode?.let {
                    NextEpisodeUI(it, !state.enableNextEpisodeAutoplay)
                }

        val mediaType = loaded.data.videoInput.mediaType

        val viewModel = viewModel

        val autoplayNextInRealtime = state.enableNextEpisodeAutoplay

        val hideControls = state.hideControls

        val playerConfig =
              PlayerConfig(
                  playbackConfig = PlayerConfig.PlaybackConfig(subtitlesEnabled = state.playbackConfig.subtitlesEnabled, initialPosition = state.playbackConfig.initialPosition),
                  nielsenAnalyticsConfig =
                      state.nielsenConfig?.let {
                          PlayerConfig.NielsenAnalyticsConfig(
                              appId = "<NIELSEN_APP_ID>",
                              appName = stringResource(R.string.app_name),
                              appVersion = "6.0.14",
                              channelInfo = it.channelInfo,
                              allMetadata = it.allMetadata,
                              mainContentMetadata = it.mainContentMetadata,
                              enabled = (viewModel.isAnalyticsEnabled.value == true),
                              debug = false
                          )
                      },
                  analyticsCollectors =
                      listOf(
                          Ct24AnalyticsCollector(
                              analyticsService = analyticsService,
                              state.playlist,
                              false,
                              state.playbackMetadata
                          )
                      ),
                  audioTrack = state1.selectedAudioTrack,
                  videoResolution = state1.selectedVideoTrack,
                  subtitleTrack = state1.selectedSubtitleTrack,
                  subtitleSize = state1.selectedSubtitlesSize.sizeForPlayer,
                  subtitleStyle = state1.selectedSubtitlesStyle.styleForPlayer,
                  playbackSpeed = state1.selectedPlaybackSpeed.speed,
                  isControlsViewVisible = hideControls,
                  adScriptAnalyticsConfig =
                      state.adScriptConfig?.let {
                        // Built the same way: only when adScriptConfig is present, and enabled
                        // only for an isAnalyticsEnabled value of true.
                        PlayerConfig.AdScriptAnalyticsConfig(
                          appId = "<ADSCRIPT_SITE_ID>",
                          allMetadata = it.allMetadata,
                          mainContentMetadata = it.mainContentMetadata,
                          enabled = (viewModel.isAnalyticsEnabled.value == true)
                        )
                      },
                  isNextEpisodeAutoplayEnabled = autoplayNextInRealtime
        )

        // isLive is derived from the activity's current video input type, not from the loaded
        // media type passed just above.
        VideoPlayer(
                modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black)
                        .focusable(),
                playlist = playlist,
                nextEpisode = nextEpisode,
                mediaType = mediaType,
                videoPlayerNavigation = navigation,
                viewModel = viewModel,
                config = playerConfig,
                window = window,
                playbackMetadata = loaded.data.playbackMetadata,
                isLive = (videoInput is VideoInput.PotemkinLiveStreamVideoInput)
        )
    }

    /** Hide top and bottom navigation bars. */
    private fun toggleFullscreen() {
        // With a controller available, all system bars are hidden, and a swipe shows them only
        // transiently before they hide again.
        val controller = ViewCompat.getWindowInsetsController(window.decorView)
        if (controller != null) {
            controller.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            // Legacy fallback for devices where WindowInsetsControllerCompat is not available
            val decorView = window.decorView
            // Fallback when no controller is returned: the legacy flags hide the status and
            // navigation bars and lay content out behind them with sticky immersive behaviour.
            decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or // hide nav bar
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            // Re-applies the same flags whenever the system clears FULLSCREEN, for example after
            // the bars are revealed, so the player returns to fullscreen.
            decorView.setOnSystemUiVisibilityChangeListener { visibility ->
                if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.systemUiVisibility =
                            (View.SYSTEM_UI_FLAG_FULLSCREEN or
                                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or // hide nav bar
                                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                }
            }
        }
    }

    /**
     * Keeps the view model's PiP status in step with the real mode, correcting the optimistic true
     * that startPip sets.
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        viewModel.setPipStatus(isInPictureInPictureMode)
    }

    /**
     * Once the activity is no longer visible, it finishes and removes its task, so the player does
     * not stay stopped in the background; closing the PiP window also ends up here.
     */
    override fun onStop() {
        super.onStop()
        finishAndRemoveTask()
    }

    /**
     * With CLEAR_TOP and SINGLE_TOP, a running instance receives the new intent here. super does
     * not replace getIntent(), so videoInput still reads the old extra and the check compares the
     * old input with the new one by equals.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Check if same video is started
        if (intent.getParcelableExtra<VideoInput>(KEY_VIDEO_INPUT) == videoInput) {
            // Same video, ignore intent
            return
        }

        // Other video is started, re start activity
        finish()
        // FORWARD_RESULT passes this instance's result target on to the restarted activity, since
        // this instance is already finishing.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        startActivity(intent)
    }

    /**
     * Logs the deeplink through the view model, then replaces the activity intent with one for the
     * CH_24 live input, VIDEO playback and no immediate PiP. No start-position extra is set, so
     * startPositionMs reads null afterwards.
     */
    private fun handleDeeplink(intent: Intent) {
        when (intent.getStringExtra("ACTION")) {
            "LivePlayback" -> {
                viewModel.logDeeplink(
                        "video/CH_24",
                        "icon_play",
                        PageMetadata(
                                getString(
                                        R.string.livestream_ct24,
                                ),
                                content =
                                        PageMetadata.Content("CH_24")
                        )
                )

                val newIntent =
                        Intent(this, CtPlayerFullscreenActivity::class.java).apply {
                            putExtra(
                                    KEY_VIDEO_INPUT,
                                    VideoId.LiveVideoId("CH_24").videoInput as Parcelable
                            )
                            putExtra(KEY_PLAYBACK_TYPE, PlaybackType.VIDEO as Serializable)
                            putExtra(IMMEDIATE_PIP, false)
                        }

                // setIntent makes every extra getter read the new intent, but does not redeliver
                // it through onNewIntent.
                setIntent(newIntent)
            }
            else -> {
                // unknown action
            }
        }
    }

    /**
     * Matches the registration in onCreate, so a destroyed instance no longer reacts to close
     * broadcasts.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver)
    }
}
