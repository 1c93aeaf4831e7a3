/*
 * Renders the settings list of the "My" tab and sends each row either to a navigation call on the
 * controller or to a chooser dialog run by the view model. The screen collects the view model's
 * screen state and the app state manager's state as Compose state, so the saved-article count and
 * the dark mode, video quality and autoplay labels recompose when those streams emit. Dialog
 * visibility is part of the screen state itself: a prepare call on the view model fills an item
 * list, and Dialogs shows a chooser for as long as that list is non-null. One view event is logged
 * on entry, and each confirmed dialog choice logs a settings-change event.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Browser
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.AutoPlaySettings
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.DarkMode
import eu.inmite.prj.ct.ct24.android.features.my.presentation.SettingsItemOneLine
import eu.inmite.prj.ct.ct24.android.features.my.presentation.SettingsItemTwoLinesButton
import eu.inmite.prj.ct.ct24.android.features.my.presentation.SettingsItemTwoLinesOptions
import eu.inmite.prj.ct.ct24.android.features.my.presentation.settings.model.SettingsScreenState
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.OtherViewEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.SettingsChangeEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.SettingsMetadata
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.bottomMenuPadding
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.chooserdialog.ChooserDialogContent
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.navigateToAboutApp
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.navigateToCookiesMain
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.navigateToDebug
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.navigateToNotificationSettings
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.navigateToSavedArticlesScreen
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.navigateToSettingsSections
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.navigateToSettingsTextSize
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.navigateToSettingsVideoQuality
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavController
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.Ct24CommonTopAppBar
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.utils.appstate.AppStateManager
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * Both dependencies default to Koin lookups, so callers usually pass only the controller, while
 * tests can pass their own view model and state manager.
 */
@Composable
internal fun MySettingsScreen(
    controller: StandardNavController,
    model: SettingsViewModel = koinViewModel(),
    manager: AppStateManager = koinInject(),
) {
    // The context serves three purposes: the localized page name for analytics, the package name
    // placed on the survey intent, and the toast shown when no browser exists.
    val context = LocalContext.current
    val screenState = model.screenStateStream.collectAsState()
    val screenStateCopy = model.screenStateStream.collectAsState()
    // Only the saved-articles list is read from the app state, and only to show its size in the
    // first row.
    val appState = manager.appStateStream.collectAsState()

    // Keyed on Unit, so the view event fires once each time the screen enters composition, not on
    // every recomposition caused by the state streams.
    LaunchedEffect(Unit) { model.logViewEvent(OtherViewEvent(PageMetadata(context.getString(R.string.nav_my), "Settings"), true)) }
    
    // Dialogs gets the same state snapshot as the rows, so an open dialog and the row labels
    // always reflect the same emission.
    Dialogs(model, screenState.value)

    Scaffold(
        topBar = {
            Ct24CommonTopAppBar(
                title = stringResource(R.string.nav_my),
                hasNavigateBack = false,
                navController = controller.navController)
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = if (CtTheme.windowSize == WindowSize.Expanded) 80.dp else 0.dp)
                .padding(top = padding.calculateTopPadding())
                .background(CtTheme.colors.bg)
                .bottomMenuPadding()
        ) {
            // weight(1f) gives the scrolling column a bounded height inside the outer column,
            // which verticalScroll needs to scroll instead of growing past the screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .background(CtTheme.colors.bg)
                    .testTag("settings_screen")
            ) {
                // A null saved-articles list counts as 0, so the title is always formatted with a
                // number; for example, three saved articles pass 3 to the resource.
                val savedArticlesTitle = stringResource(R.string.settings_saved_articles_title_with_number, appState.value.savedArticles?.size ?: 0)
                // Click lambdas are remembered and keyed on the controller, so their identity
                // stays the same across recompositions and is rebuilt only if a different
                // controller is passed.
                val onSavedArticlesClick = remember(controller) { { controller.navigateToSavedArticlesScreen() } }
                SettingsItemOneLine(savedArticlesTitle, onSavedArticlesClick)
                val onNotificationsClick = remember(controller) { { controller.navigateToNotificationSettings() } }
                SettingsItemOneLine(R.string.settings_notifications_title, onNotificationsClick)
                val onSectionsClick = remember(controller) { { controller.navigateToSettingsSections() } }
                SettingsItemTwoLinesButton(R.string.settings_sections_title, R.string.settings_sections_subtitle, onSectionsClick)
                // The row shows the label resource of the current dark mode choice. Clicking it
                // only asks the model to prepare the items, and the dialog then appears through
                // the state.
                SettingsItemTwoLinesOptions(R.string.settings_dark_mode_title, screenState.value.selectedDarkMode.resId, remember(model) { { model.prepareDataForDarkModeDialog() } })
                val videoQualityResId = screenState.value.selectedVideoQuality.resId
                val onVideoQualityClick = remember(controller) { { controller.navigateToSettingsVideoQuality() } }
                SettingsItemTwoLinesButton(R.string.settings_playback_video_quality_title, videoQualityResId, onVideoQualityClick)
                val onTextSizeClick = remember(controller) { { controller.navigateToSettingsTextSize() } }
                SettingsItemOneLine(R.string.settings_text_size_title, onTextSizeClick)
                SettingsItemTwoLinesOptions(R.string.settings_autoplay, screenState.value.autoPlaySetting.resId, remember(model) { { model.prepareDataForAutoPlayDialog() } })
                // Issue reporting item, shown only when a survey URL is configured
                val surveyUrl = screenState.value.survey?.url
                // The report row is left out entirely when either the survey or its URL is null.
                if (surveyUrl != null) {
                    val onReportErrorClick =
                        remember(surveyUrl, context) {
                            {
                                // An implicit ACTION_VIEW intent lets the system choose whichever
                                // app handles the URL scheme.
                                val intent =
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(surveyUrl),
                                    )
                                // Browser.EXTRA_APPLICATION_ID tags the intent with this app's
                                // package, which browsers can use to reuse one window for repeated
                                // opens from the same app.
                                intent.putExtra(
                                    Browser.EXTRA_APPLICATION_ID,
                                    context.packageName,
                                )
                                // Devices with no activity for the URL would throw here. The catch
                                // turns that into a short toast instead of a crash.
                                try {
                                    context.startActivity(intent)
                                } catch (_: ActivityNotFoundException) {
                                    Toast
                                        .makeText(
                                            context,
                                            R.string.settings_no_browser_found,
                                            Toast.LENGTH_SHORT,
                                        ).show()
                                }
                                // Makes the lambda's result Unit explicitly, whatever the type of
                                // the try expression above.
                                Unit
                            }
                        }
                    SettingsItemOneLine(R.string.settings_report_error, onReportErrorClick)
                }
                val onCookiesClick = remember(controller) { { controller.navigateToCookiesMain() } }
                SettingsItemOneLine(R.string.cookies_title, onCookiesClick)
                val onAboutAppClick = remember(controller) { { controller.navigateToAboutApp() } }
                SettingsItemOneLine(R.string.about_app_title, onAboutAppClick)
                // The version shown comes from a string literal passed into the formatted
                // resource, not from package metadata.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(vertical = 15.dp),
                    text = stringResource(R.string.settings_version_version_number, "6.0.14"),
                    color = CtTheme.colors.onBgSecondary,
                    style = CtTheme.typography.body14regular,
                )
            }
        }
    }
}

/**
 * At most one dialog is shown at a time. If both item lists are non-null, dark mode wins and the
 * autoplay dialog waits until the dark mode list is cleared.
 */
@Composable
private fun Dialogs(model: SettingsViewModel, settingsScreenState: SettingsScreenState) {
    if (settingsScreenState.darkModeItems != null) {
        Dialog(onDismissRequest = remember(model) { { model.onDarkModeSelectionCanceled() } }) {
            val context = LocalContext.current
            // Dismissing the window and pressing the dialog's own dismiss action both go to the
            // same cancel call. The confirm lambda is keyed on the state as well, so it reads the
            // item list of the current snapshot, not a stale one.
            ChooserDialogContent(title = stringResource(R.string.settings_dark_mode_title), items = settingsScreenState.darkModeItems, onItemSelected = remember(model) { { item: DarkMode -> model.onDarkModeSelected(item) } }, onConfirmed = remember(model, context, settingsScreenState) { {
                // set data and apply changes
                model.onDarkModeSelectionConfirmed(context)
                // log event
                val selectedOption = settingsScreenState.darkModeItems.firstOrNull { it.isSelected }
                // The logged value comes from the item marked isSelected in this snapshot. If no
                // item is marked, DarkMode.DEFAULT's analyticsValue is used instead.
                val value = (selectedOption?.data ?: DarkMode.DEFAULT).analyticsValue
                val metadata = SettingsMetadata("AppearanceChanged", value)
                model.logEvent(SettingsChangeEvent(true, settingMetadata = metadata))
            } }, onDismissed = remember(model) { { model.onDarkModeSelectionCanceled() } })
        }
    } else if (settingsScreenState.autoPlaySettingsItems != null) {
        Dialog(onDismissRequest = remember(model) { { model.onAutoPlaySelectionCanceled() } }) {
            val context = LocalContext.current
            // This mirrors the dark mode dialog, but confirming does not pass the context to the
            // model.
            ChooserDialogContent(title = stringResource(R.string.settings_autoplay), items = settingsScreenState.autoPlaySettingsItems, onItemSelected = remember(model) { { item: AutoPlaySettings -> model.onAutoPlaySelected(item) } }, onConfirmed = remember(model, settingsScreenState, context) { {
                // set data
                model.onAutoPlaySelectionConfirmed()
                // log event
                val selectedOption = settingsScreenState.autoPlaySettingsItems.firstOrNull { it.isSelected }
                // Falls back to AutoPlaySettings.DEFAULT when no item in the snapshot is marked
                // selected.
                val autoPlaySettings = selectedOption?.data ?: AutoPlaySettings.DEFAULT
                // Unlike the dark mode event, both the metadata name and the value are localized
                // strings from resources, so the logged text follows the device language.
                val metadata = SettingsMetadata(context.getString(R.string.player_settings_autoplay), context.getString(autoPlaySettings.resId))
                model.logEvent(SettingsChangeEvent(true, settingMetadata = metadata))
            } },
                onDismissed = remember(model) { { model.onAutoPlaySelectionCanceled() } })
        }
    }
}

private fun openDebugScreen(controller: StandardNavController) {
    controller.navigateToDebug()
}
