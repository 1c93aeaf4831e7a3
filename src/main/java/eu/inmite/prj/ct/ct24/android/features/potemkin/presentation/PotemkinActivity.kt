/*
 * Shows a blocking or limited CT24 screen chosen by the remote Potemkin config, in place of the
 * main app. PotemkinActivity collects the view model's screen state and picks a layout from the
 * Potemkin state. FULL shows a notice with retry and live-stream buttons, and TV_FAKE_TABS shows a
 * TV live tab with a bottom bar whose taps recheck the config. NONE, FORCE_TV_URL or missing data
 * show a loading screen. Both layouts start the fullscreen player through the activity's result
 * launcher, and both leave for MainActivity when the state after a config fetch is NONE or
 * FORCE_TV_URL.
 */
package eu.inmite.prj.ct.ct24.android.features.potemkin.presentation

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import eu.inmite.prj.ct.ct24.android.MainActivity
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.DarkMode
import eu.inmite.prj.ct.ct24.android.shared.core.utils.rememberWindowSizeClass
import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.Potemkin
import eu.inmite.prj.ct.ct24.android.shared.navigation.MainDestination
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId
import eu.inmite.prj.ct.ct24.android.shared.player.presentation.CtPlayerFullscreenActivity
import eu.inmite.prj.ct.ct24.android.shared.presentation.ui.CommonLoadingFullScreen
import eu.inmite.prj.ct.ct24.android.ui.theme.CT24Theme
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.utils.appstate.AppStateManager
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.horizontalContentPaddingTvSection
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.navigation.NavigationIcon
import eu.inmite.prj.ct.ct24.android.ui.theme.ctShapes
import eu.inmite.prj.ct.ct24.android.ui.views.PlayButton
import java.util.Locale

/**
 * Hosts the Potemkin screens; the view model and AppStateManager come from Koin and are resolved
 * lazily on first use.
 */
internal class PotemkinActivity() : ComponentActivity() {
    private val viewModel: PotemkinViewModel by viewModel()
    private val appStateManager: AppStateManager by inject()

    /**
     * Registered as a property initializer so it exists before the activity is started, as the
     * Activity Result API requires; the player's result is ignored. TvSection reaches it by
     * casting its context to this class, so it must stay non-private.
     */
    val videoActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    /**
     * The order of this list is the order of the fake bottom bar items, and Tv is the item drawn
     * as selected.
     */
    private val mainMainDestinations = listOf(
        MainDestination.News,
        MainDestination.Flash,
        MainDestination.Tv,
        MainDestination.Podcasts,
        MainDestination.My,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            val windowSize = rememberWindowSizeClass()
            // Reading value here makes the whole setContent block recompose on each new screen
            // state.
            val screenState = viewModel.screenStateStream.collectAsState().value

            // The displayed Potemkin state is only re-read when the loaded flag changes
            val potemkinState by remember(screenState.potemkinLoaded) {
                // A later state change that leaves potemkinLoaded unchanged keeps the current
                // layout: a screen showing FULL stays on FULL until the flag flips.
                mutableStateOf(screenState.potemkinData?.state)
            }
            // Dark mode is resolved from the user's setting through DarkMode; the window size
            // becomes CtTheme.windowSize, which TvSection reads for its padding.
            CT24Theme(
                darkMode = with(DarkMode) { screenState.darkModeSetting.resolveDarkMode() },
                windowSize = windowSize
            ) {
                Surface(modifier = Modifier.fillMaxSize(), color = CtTheme.colors.bg) {
                    // null means no data yet; NONE and FORCE_TV_URL have no layout here either, so
                    // all three show the loading screen.
                    when(potemkinState) {
                        Potemkin.PotemkinState.FULL -> FullBlockContent(
                            potemkinData = screenState.potemkinData,
                            onTryAgainClick = remember(screenState) { {
                                // Runs in the activity's lifecycle scope, so the fetch is
                                // cancelled if the activity is destroyed.
                                lifecycleScope.launch {
                                    viewModel.fetchRemoteConfig()
                                    // NONE or FORCE_TV_URL lifts the block: MainActivity opens and
                                    // this activity finishes, so Back does not return here. Any
                                    // other state leaves the notice on screen.
                                    if (screenState.potemkinData?.state == Potemkin.PotemkinState.NONE || screenState.potemkinData?.state == Potemkin.PotemkinState.FORCE_TV_URL) {
                                        startActivity(Intent(this@PotemkinActivity, MainActivity::class.java))
                                        finish()
                                    }
                                }
                            } },
                            onStartLiveStreamClick = remember(screenState) { {
                                // Does nothing while potemkinData is null; otherwise opens the
                                // fullscreen player on the Potemkin stream through this activity's
                                // launcher.
                                screenState.potemkinData?.let { potemkinData -> CtPlayerFullscreenActivity.launch(
                                    launcher = videoActivityLauncher,
                                    context = this,
                                    videoId = VideoId.PotemkinLiveVideoId(potemkinData.streamUrl.orEmpty()),
                                    appStateManager = appStateManager
                                ) } }
                            },
                        )
                        Potemkin.PotemkinState.TV_FAKE_TABS -> {
                            // showDialog is set when a bottom bar tap finds the block still
                            // active, and hideDialog clears it when the dialog is dismissed.
                            if (screenState.showDialog) {
                                ErrorDialog(
                                    potemkinData =  screenState.potemkinData,
                                    onDismiss = { viewModel.hideDialog() }
                                )
                            }

                            TvSection(
                                mainDestinations = mainMainDestinations,
                                potemkinData = screenState.potemkinData,
                                onBottomItemClick = remember(screenState) { { destination: String ->
                                    lifecycleScope.launch {
                                        // Every tab tap, including Tv, refetches the config before
                                        // deciding where to go.
                                        viewModel.fetchRemoteConfig()
                                        // Any state other than NONE or FORCE_TV_URL keeps the user
                                        // here and shows the dialog. Otherwise MainActivity opens
                                        // with the tapped route in the "destination" extra, and
                                        // this activity finishes.
                                        if (screenState.potemkinData?.state != Potemkin.PotemkinState.NONE && screenState.potemkinData?.state != Potemkin.PotemkinState.FORCE_TV_URL) {
                                            viewModel.showDialog()
                                        } else {
                                            val intent = Intent(this@PotemkinActivity, MainActivity::class.java)
                                            intent.putExtra("destination", destination)
                                            startActivity(intent)
                                            finish()
                                        }
                                    }
                                } },
                                appStateManager = appStateManager,
                            )
                        }
                        Potemkin.PotemkinState.FORCE_TV_URL, Potemkin.PotemkinState.NONE -> CommonLoadingFullScreen()
                        null -> CommonLoadingFullScreen()
                    }
                }
            }
        }
    }
}

/**
 * Blocking notice: a centred column of icon, title, message and two buttons. Title and message
 * fall back to string resources when potemkinData or its fields are null.
 */
@Composable
internal fun FullBlockContent(
    potemkinData: Potemkin?,
    onTryAgainClick: () -> Unit,
    onStartLiveStreamClick: () -> Unit
) {
    // Only the top inset from the Scaffold is applied; the sides get a fixed 44dp margin instead.
    Scaffold { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(CtTheme.colors.bg)
                .padding(top = paddingValues.calculateTopPadding())
                .padding(horizontal = 44.dp)
        ) {
            // widthIn caps the column at 372dp, so on wide windows it stays narrow and centred. On
            // narrow windows, the 44dp margins limit it first.
            Column(
                modifier = Modifier
                    .widthIn(max = 372.dp)
                    .align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon box is 132dp: an 88dp icon plus 22dp padding on each side, which leaves
                // room for the badge at the bottom end.
                Box {
                    Image(
                        painter = painterResource(
                            if (CtTheme.isThemeInDark) R.drawable.ic_icon_forceupdate_dark
                            else R.drawable.ic_icon_forceupdate_light
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(22.dp)
                            .size(88.dp)
                            .align(Alignment.Center)
                    )
                    // Alert badge in the bottom end corner of the icon
                    Box(modifier = Modifier.align(Alignment.BottomEnd)) {
                        // This 46dp circle in the background colour sits behind the 32dp alert
                        // circle. It leaves a 7dp ring ((46 - 32) / 2) that separates the badge
                        // from the icon.
                        Box(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(46.dp)
                                .clip(CircleShape)
                                .background(CtTheme.colors.bg)
                        )
                        Box(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(32.dp)
                                .clip(CircleShape)
                                .background(CtTheme.colors.alert)
                        ) {
                            // The exclamation mark is tinted white in both light and dark themes.
                            Image(
                                painter = painterResource(R.drawable.ic_exclamation_mark),
                                contentDescription = "",
                                modifier = Modifier
                                    .height(18.dp)
                                    .align(Alignment.Center),
                                colorFilter = ColorFilter.tint(Color.White)
                            )
                        }
                    }
                }
                // Uses the resource title when potemkinData or its title is null; the message
                // below falls back the same way.
                Text(
                    text = potemkinData?.title ?: stringResource(R.string.potemkin_title_fallback),
                    modifier = Modifier
                        .padding(top = 17.dp)
                        .fillMaxWidth(),
                    color = CtTheme.colors.onBg,
                    textAlign = TextAlign.Center,
                    style = CtTheme.typography.header18
                )
                Text(
                    text = potemkinData?.message ?: stringResource(R.string.potemkin_message_fallback),
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .fillMaxWidth(),
                    color = CtTheme.colors.onBgSecondary,
                    textAlign = TextAlign.Center,
                    style = CtTheme.typography.body16regular
                )
                // Try again uses a light container with onBg text, while the live button below
                // uses the accent container with bg text.
                PotemkinButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 31.dp),
                    text = stringResource(R.string.potemkin_try_again),
                    onClick = { onTryAgainClick() },
                    colors = ButtonDefaults.buttonColors(containerColor = CtTheme.colors.onBgLight),
                    textColor = CtTheme.colors.onBg
                )
                PotemkinButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    text = stringResource(R.string.potemkin_play_live),
                    onClick = { onStartLiveStreamClick() },
                    colors = ButtonDefaults.buttonColors(containerColor = CtTheme.colors.accent),
                    textColor = CtTheme.colors.bg
                )
            }
        }
    }
}

/**
 * Mimics the app's TV tab: a placeholder player with a live play button, plus a fake bottom bar
 * whose taps go to onBottomItemClick. It must run inside PotemkinActivity, because the play button
 * casts the current activity to that class to reach its result launcher.
 */
@Composable
internal fun TvSection(
    mainDestinations: List<MainDestination>,
    potemkinData: Potemkin?,
    onBottomItemClick: (String) -> Unit,
    appStateManager: AppStateManager
) {
    // as? yields null when the context is not an Activity, and the play button's later cast to
    // PotemkinActivity then throws.
    val activity = LocalContext.current as? Activity
    Scaffold(
        topBar = {},
        bottomBar = {
            FakeBottomNavigation(
                mainDestinations = mainDestinations,
                onBottomItemClick = onBottomItemClick
            )
        }
    ) { paddingValues ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = CtTheme.windowSize.horizontalContentPaddingTvSection)
        ) {
            // This padding comes on top of the Surface's, so the content is inset by twice
            // horizontalContentPaddingTvSection on each side.
            Column(
                modifier = Modifier
                    .background(CtTheme.colors.bg)
                    .fillMaxSize()
                    .padding(horizontal = CtTheme.windowSize.horizontalContentPaddingTvSection)
            ) {
                Box {
                    // The placeholder fills the width at 16:9 and is tinted with the overlay
                    // colour using SrcOver.
                    Image(
                        painter = painterResource(
                            if (CtTheme.isThemeInDark) R.drawable.placeholder_dark
                            else R.drawable.placeholder_light
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(16f / 9f),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(CtTheme.colors.overlay, BlendMode.SrcOver)
                    )
                    val context = LocalContext.current
                    // Does nothing while potemkinData is null; otherwise it launches the player
                    // like the FULL layout's live button.
                    PlayButton(
                        onClick = {
                            if (potemkinData != null) {
                                // The player result launcher is owned by the hosting activity
                                CtPlayerFullscreenActivity.launch(
                                    launcher = (activity as PotemkinActivity).videoActivityLauncher,
                                    context = context,
                                    videoId = VideoId.PotemkinLiveVideoId(potemkinData.streamUrl.orEmpty()),
                                    appStateManager = appStateManager
                                )
                            }
                        },
                        modifier = Modifier.align(Alignment.Center),
                        text = stringResource(R.string.tv_section_button_live),
                        accessibilityDescription = stringResource(R.string.accessibility_tv_play_live)
                    )
                }
                // The text gets 16dp side padding only on Compact windows; other sizes rely on the
                // outer padding alone.
                Column(
                    modifier = Modifier.padding(
                        horizontal = if (CtTheme.windowSize == WindowSize.Compact) 16.dp else 0.dp
                    )
                ) {
                    Spacer(modifier = Modifier.height(13.dp))
                    // Locale.ROOT keeps the uppercasing independent of the device locale.
                    Text(
                        text = stringResource(R.string.tv_section_now_streaming).uppercase(Locale.ROOT),
                        color = CtTheme.colors.alert,
                        style = CtTheme.typography.label12small
                    )
                    // This spacer plus the next text's 5dp top padding gives a 10dp gap between
                    // the two lines.
                    Spacer(modifier = Modifier.height(5.dp))
                    Text(
                        text = stringResource(R.string.potemkin_livestream_ct24),
                        modifier = Modifier.padding(top = 5.dp),
                        color = CtTheme.colors.onBg,
                        style = CtTheme.typography.header21
                    )
                }
            }
        }
    }
}

/**
 * Shown when a tab tap finds the block still active. Tapping outside the dialog, pressing Back and
 * pressing OK all call onDismiss. Title and message fall back to the same resources as
 * FullBlockContent.
 */
@Composable
internal fun ErrorDialog(
    potemkinData: Potemkin?,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(onClick = { onDismiss() }) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        title = {
            Text(
                text = potemkinData?.title ?: stringResource(R.string.potemkin_title_fallback),
                color = CtTheme.colors.onSurface,
                style = CtTheme.typography.body18semibold
            )
        },
        text = {
            Text(
                text = potemkinData?.message ?: stringResource(R.string.potemkin_message_fallback),
                color = CtTheme.colors.onSurfaceSecondary,
                style = CtTheme.typography.body14regular
            )
        },
        containerColor = CtTheme.colors.surface
    )
}

/**
 * Draws one item per destination, in list order, with Tv always marked selected. A tap on any
 * item, including Tv, only passes its route string to onBottomItemClick; the bar does not navigate
 * by itself.
 */
@Composable
private fun FakeBottomNavigation(
    mainDestinations: List<MainDestination>,
    onBottomItemClick: (String) -> Unit
) {
    NavigationBar(containerColor = CtTheme.colors.surface) {
        for (destination in mainDestinations) {
            // The selected item and its icon both compare against the Tv route, so the highlight
            // never moves when other items are tapped.
            NavigationBarItem(
                selected = destination.route == MainDestination.Tv.route,
                onClick = { onBottomItemClick(destination.route) },
                icon = {
                    NavigationIcon(destination, destination.route == MainDestination.Tv.route)
                },
                label = {
                    Text(
                        text = stringResource(destination.title),
                        style = CtTheme.typography.caption12semibold
                    )
                },
                alwaysShowLabel = true,
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = CtTheme.colors.accent,
                    selectedTextColor = CtTheme.colors.accent,
                    indicatorColor = CtTheme.colors.accent.copy(alpha = 0.2f),
                    unselectedIconColor = CtTheme.colors.onBgSecondary,
                    unselectedTextColor = CtTheme.colors.onBgSecondary
                )
            )
        }
    }
}

/**
 * Material button with the app's medium shape and label16large text. colors defaults to an accent
 * container, but textColor has no default, so callers must pick a colour that contrasts with the
 * container.
 */
@Composable
fun PotemkinButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    colors: ButtonColors = ButtonDefaults.buttonColors(containerColor = CtTheme.colors.accent),
    textColor: Color
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = ctShapes.medium,
        colors = colors
    ) {
        Text(
            text = text,
            color = textColor,
            style = CtTheme.typography.label16large
        )
    }
}
