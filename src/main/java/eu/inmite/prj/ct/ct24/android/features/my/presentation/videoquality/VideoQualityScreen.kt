/*
 * Renders the video playback quality settings screen on top of the shared SettingsViewModel that
 * Koin provides. The collected screen state is the only source of truth: selectedVideoQuality
 * decides both whether the Wi-Fi-only switch is on and whether the mobile quality pickers are
 * shown, and videoQualityItems supplies those pickers. Each user change is sent to the view model
 * first and then logged as a SettingsChangeEvent. A page view event is logged when the screen
 * enters composition.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.videoquality

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.VideoQuality
import eu.inmite.prj.ct.ct24.android.features.my.presentation.settings.SettingsViewModel
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.OtherViewEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.SettingsChangeEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.SettingsMetadata
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.chooserdialog.PickerItem
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavController
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.Ct24MediumCollapsibleTopAppBar
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * The view model defaults to a Koin-provided instance and can be passed in for tests;
 * standardNavController is used only by the top bar's back navigation.
 */
@Composable
internal fun VideoQualityScreen(
    viewModel: SettingsViewModel = koinViewModel(),
    standardNavController: StandardNavController
) {
    // The screen keeps no local UI state, so the switch and the mobile section change only after
    // the view model emits a new selectedVideoQuality.
    val screenState by viewModel.screenStateStream.collectAsState()
    // With exitUntilCollapsed, the bar shrinks as the content scrolls up and expands again only
    // when the content is scrolled back to its top; the Scaffold's nestedScroll modifier passes
    // the Column's scroll to it.
    val scrollBehaviorMedium= TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    // The context is read here because the LaunchedEffect block below is not composable and cannot
    // call stringResource.
    val context: Context = LocalContext.current

    // The Unit key makes the effect run once each time the screen enters composition, not on every
    // recomposition, so returning to the screen logs the view again.
    LaunchedEffect(Unit) {
        viewModel.logViewEvent(
            OtherViewEvent(
                pageMetadata = PageMetadata(
                    title = context.getString(R.string.settings_playback_video_quality_title),
                    type = "SettingsVideoQuality"
                ),
                interaction = true
            )
        )
    }

    Scaffold(
        modifier = Modifier
            .nestedScroll(scrollBehaviorMedium.nestedScrollConnection),
        topBar = {
            Ct24MediumCollapsibleTopAppBar(
                title = stringResource(id = R.string.settings_playback_video_quality_title),
                hasNavigateBack = true,
                scrollBehavior = scrollBehaviorMedium,
                navController = standardNavController.navController
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding())
                .verticalScroll(rememberScrollState())
                .background(CtTheme.colors.bg)
        ) {
            // SpaceBetween pushes the label to the start edge and the switch to the end edge of
            // the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(id = R.string.settings_playback_video_quality_wifi_only_title),
                    color = CtTheme.colors.onBg,
                    style = CtTheme.typography.body20
                )
                // The switch shows on only when the selected quality is exactly WIFI; every other
                // quality value shows it off.
                Switch(
                    modifier = Modifier.testTag("play_over_wifi_switch"),
                    checked = screenState.selectedVideoQuality == VideoQuality.WIFI,
                    onCheckedChange = { isChecked ->
                        viewModel.onWifiOnlyChanged(isChecked)
                        viewModel.logEvent(
                            SettingsChangeEvent(
                                interaction = true,
                                settingMetadata = SettingsMetadata(
                                    name = "PlayVideoOnlyOnWifi",
                                    value = isChecked.toString()
                                )
                            )
                        )
                    },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = CtTheme.colors.bg,
                        checkedTrackColor = CtTheme.colors.accent,
                        uncheckedThumbColor = CtTheme.colors.onBgSecondary,
                        uncheckedTrackColor = CtTheme.colors.surface,
                        uncheckedBorderColor = CtTheme.colors.onBgSecondary
                    )
                )
            }
            // Paddings chained in this order add up, so the subtitle gets 16dp at the start and 60
            // + 16 = 76dp at the end, keeping it narrower than the row above.
            Text(
                text = stringResource(id = R.string.settings_playback_video_quality_wifi_only_subtitle),
                modifier = Modifier.fillMaxWidth().padding(end = 60.dp).padding(horizontal = 16.dp),
                color = CtTheme.colors.onBgSecondary,
                style = CtTheme.typography.body14regular
            )

            // Mobile Settings Section - Only displayed when Wi-Fi only is OFF
            AnimatedVisibility(
                visible = screenState.selectedVideoQuality != VideoQuality.WIFI,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Wrapping the title, spacer and pickers in one Column makes them fade in and out
                // together as a single block.
                Column {
                    // Mobile Settings Title
                    Text(
                        text = stringResource(id = R.string.settings_playback_video_quality_mobile_settings_title),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = 25.dp),
                        color = CtTheme.colors.accent,
                        style = CtTheme.typography.header14
                    )

                    // Fixed 10dp gap between the section title and the first picker.
                    Spacer(modifier = Modifier.fillMaxWidth().height(10.dp))

                    // Mobile Quality Options Pickers
                    val context = LocalContext.current
                    // If videoQualityItems is null or empty, no pickers are drawn but the section
                    // title is still shown while Wi-Fi only is off.
                    screenState.videoQualityItems?.forEach { item ->
                        PickerItem(item = item) { selectedQuality ->
                            viewModel.onVideoQualitySelected(context, selectedQuality)
                            // The analytics value comes from selectedQuality.toApiString(), so it
                            // is logged in that form rather than as the on-screen label.
                            viewModel.logEvent(
                                SettingsChangeEvent(
                                    interaction = true,
                                    settingMetadata = SettingsMetadata(
                                        name = "PreferredVideoQualityChanged",
                                        value = selectedQuality.toApiString()
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
