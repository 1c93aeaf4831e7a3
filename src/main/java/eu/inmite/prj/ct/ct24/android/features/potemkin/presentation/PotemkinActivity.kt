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

internal class PotemkinActivity() : ComponentActivity() {
    private val viewModel: PotemkinViewModel by viewModel()
    private val appStateManager: AppStateManager by inject()

    /**
     * Registered as a property initialiser because activity result launchers must be registered
     * before the activity reaches STARTED. The result is ignored.
     */
    val videoActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    /**
     * Handed unchanged to TvSection, so this order is the order it receives the destinations in.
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
        // Called before setContent so the content is laid out edge to edge from the first frame.
        enableEdgeToEdge()
        setContent {
            val windowSize = rememberWindowSizeClass()
            val screenState = viewModel.screenStateStream.collectAsState().value

            // The displayed Potemkin state is only re-read when the loaded flag changes
            val potemkinState by remember(screenState.potemkinLoaded) {
                // Only the initial value is taken from the data. If the loaded flag flips while
                // potemkinData is still null, the state stays null and the loader is shown.
                mutableStateOf(screenState.potemkinData?.state)
            }
            CT24Theme(
                darkMode = DarkMode.resolveDarkMode(screenState.darkModeSetting),
                windowSize = windowSize
            ) {
                Surface(modifier = Modifier.fillMaxSize(), color = CtTheme.colors.bg) {
                    when(potemkinState) {
                        Potemkin.PotemkinState.FULL -> FullBlockContent(
                            potemkinData = screenState.potemkinData,
                            retry = remember(screenState) { {
                                lifecycleScope.launch {
                                    viewModel.fetchRemoteConfig()
                                    // Only NONE or FORCE_TV_URL leave for MainActivity. finish()
                                    // drops this screen so Back does not return to it.
                                    if (screenState.potemkinData?.state == Potemkin.PotemkinState.NONE || screenState.potemkinData?.state == Potemkin.PotemkinState.FORCE_TV_URL) {
                                        startActivity(Intent(this@PotemkinActivity, MainActivity::class.java))
                                        finish()
                                    }
                                }
                            } },
                            watchLiveStream = remember(screenState) { {
                                // Does nothing while potemkinData is null.
                                screenState.potemkinData?.let { potemkinData -> CtPlayerFullscreenActivity.launch(
                                    launcher = videoActivityLauncher,
                                    context = this,
                                    videoId = VideoId.PotemkinLiveVideoId(potemkinData.streamUrl),
                                    appStateManager = appStateManager
                                ) } }
                            },
                        )
                        Potemkin.PotemkinState.TV_FAKE_TABS -> {
                            // The flag is set from a tab click while still blocked and cleared
                            // again through hideDialog on dismiss.
                            if (screenState.showDialog) {
                                ErrorDialog(
                                    potemkinData =  screenState.potemkinData,
                                    onDismiss = { viewModel.hideDialog() }
                                )
                            }

                            TvSection(
                                mainMainDestinations = mainMainDestinations,
                                potemkinData = screenState.potemkinData,
                                openMainDestination = remember(screenState) { { destination ->
                                    lifecycleScope.launch {
                                        viewModel.fetchRemoteConfig()
                                        // Any other state, including null data, keeps the user
                                        // here and shows the dialog instead of navigating.
                                        if (screenState.potemkinData?.state != Potemkin.PotemkinState.NONE && screenState.potemkinData?.state != Potemkin.PotemkinState.FORCE_TV_URL) {
                                            viewModel.showDialog()
                                        } else {
                                            val intent = Intent(this@PotemkinActivity, MainActivity::class.java)
                                            // The key "destination" must match the one the
                                            // receiver reads.
                                            intent.putExtra("destination", destination)
                                            startActivity(intent)
                                            finish()
                                        }
                                    }
                                } },
                                appStateManager = appStateManager,
                            )
                        }
                        // These states have no content of their own on this screen, so only the
                        // loader is shown.
                        Potemkin.PotemkinState.FORCE_TV_URL, Potemkin.PotemkinState.NONE -> CommonLoadingFullScreen()
                        null -> CommonLoadingFullScreen()
                    }
                }
            }
        }
    }
}
