/*
 * Shows the detail page for the cookie consent category currently selected in the shared
 * SettingsViewModel. The page has a title, an on/off switch, a description and a scrollable list
 * of SDK entries. All data comes from selectedCookieConsent in the view model's state stream. When
 * that is null, the page shows only the top bar. Toggling the switch passes the selected item and
 * the new value to saveCookieConsent. A view analytics event is logged once, when the screen
 * enters composition.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.cookies

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.CookiesConsent
import eu.inmite.prj.ct.ct24.android.features.my.presentation.settings.SettingsViewModel
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.OtherViewEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavController
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.Ct24CommonTopAppBar
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import org.koin.compose.viewmodel.koinViewModel

@Composable
internal fun CookieConsentDetailScreen(
    viewModel: SettingsViewModel = koinViewModel(),
    standardNavController: StandardNavController) {
    // Reading .value here makes the whole screen recompose whenever the stream emits, so the
    // title, switch and SDK list always reflect the latest selection.
    val screenState = viewModel.screenStateStream.collectAsState().value
    val context: Context = LocalContext.current
    // The Unit key runs this block only once per entry into composition. It captures screenState
    // from that first composition, so if selectedCookieConsent was still null then, the event is
    // logged with a null page title and later emissions do not change it.
    LaunchedEffect(Unit) {
        // The title is resolved through Context.getString because stringResource is a composable
        // call and cannot be used inside the coroutine.
        val pageTitle = screenState.selectedCookieConsent?.cookiesConsent?.let {
            context.getString(it.resIdTitle)
        }
        val page = PageMetadata(
            pageTitle,
            type = "SettingsCookiesConsentDetail"
        )
        viewModel.logViewEvent(
            OtherViewEvent(
                pageMetadata = page,
                interaction = true
            )
        )
    }
    // The app bar only provides back navigation with an empty title, because the category title is
    // drawn as a large header in the content instead.
    Scaffold(
        modifier = Modifier,
        topBar = {
            Ct24CommonTopAppBar(
                title = "",
                hasNavigateBack = true,
                navController = standardNavController.navController
            )
        },
    ) { contentPadding ->
        screenState.selectedCookieConsent?.let {
            // Top padding comes from the scaffold so the content starts below the app bar. The
            // extra 80dp start inset applies only when the window size is Expanded. Otherwise it
            // is 0dp.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = contentPadding.calculateTopPadding(),bottom = 16.dp)
                    .padding(start = if(CtTheme.windowSize== WindowSize.Expanded) 80.dp else 0.dp)
                    .background(CtTheme.colors.bg),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1f gives the title all width left over after the switch, so long
                    // titles wrap instead of pushing the switch off the trailing edge.
                    Text(
                        text = stringResource(it.cookiesConsent.resIdTitle),
                        modifier = Modifier.weight(1f),
                        style = CtTheme.typography.header28,
                        color = CtTheme.colors.onSurface
                    )

                    // Technical cookies are always required, so they get no toggle
                    if (it.cookiesConsent != CookiesConsent.TECHNICAL) {
                        Spacer(modifier = Modifier.width(16.dp))
                        // The switch keeps no local state. Its checked value is read from
                        // it.enabled, so the new position appears only after the view model's
                        // stream emits an updated selection.
                        Switch(
                            checked = it.enabled,
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = CtTheme.colors.bg,
                                checkedTrackColor = CtTheme.colors.accent,
                                uncheckedThumbColor = CtTheme.colors.onBgSecondary,
                                uncheckedTrackColor = CtTheme.colors.surface,
                                uncheckedBorderColor = CtTheme.colors.onBgSecondary
                            ),
                            onCheckedChange = { newValue ->
                                viewModel.saveCookieConsent(it, newValue)
                            },
                            modifier = Modifier
                        )
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(it.cookiesConsent.resIdDesc),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    color = CtTheme.colors.onBgSecondary,
                    style = CtTheme.typography.body16regular
                )
                Spacer(modifier = Modifier.height(16.dp))
                HorizontalDivider(modifier = Modifier.fillMaxWidth())
                // Only this inner column scrolls. The header row, description and divider stay
                // fixed above it.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // With spacedBy(16.dp), this zero-height spacer still adds a 16dp gap between
                    // the divider area and the first SDK item.
                    Spacer(modifier = Modifier.height(0.dp))
                    // Each SDK entry of the category is rendered in list order by SdkItem.
                    it.cookiesConsent.cookiesSdkList.forEach { sdkData ->
                        SdkItem(cookiesSdk = sdkData)
                    }
                    // Together with the 16dp arrangement gap, this leaves 32dp below the last
                    // item. For an empty SDK list, the column is 0 + 16 + 16 = 32dp tall.
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}
