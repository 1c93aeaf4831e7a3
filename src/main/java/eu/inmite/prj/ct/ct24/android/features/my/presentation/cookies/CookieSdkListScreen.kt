/*
 * Lists every cookie SDK known to CookiesConsent on a scrollable settings page with a
 * back-navigating top bar. On first composition it logs one view event through the settings view
 * model. That view model comes from Koin unless a caller passes one in.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.cookies

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import eu.inmite.prj.ct.ct24.android.features.my.domain.model.CookiesConsent
import eu.inmite.prj.ct.ct24.android.features.my.presentation.settings.SettingsViewModel
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.OtherViewEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavController
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.Ct24CommonTopAppBar

import org.koin.compose.viewmodel.koinViewModel

@Composable
internal fun CookieSdkListScreen(
    viewModel: SettingsViewModel = koinViewModel(),
    standardNavController: StandardNavController
) {
    val state = viewModel.screenStateStream.collectAsState().value
    val context = LocalContext.current

    // Keyed on Unit, this effect runs once when the screen enters composition and not on each
    // recomposition, so the view event is logged once per visit.
    LaunchedEffect(Unit) {
        viewModel.logViewEvent(
            OtherViewEvent(
                pageMetadata = PageMetadata(
                    title = "Seznam SDK",
                    type = "SettingsCookiesSdkList"
                ), true
            )
        )
    }

    val titleText = ""

    // Applying paddingValues to the column keeps the list below the top bar.
    Scaffold(
        modifier = Modifier,
        topBar = {
            Ct24CommonTopAppBar(
                title = titleText,
                hasNavigateBack = true,
                navController = standardNavController.navController
            )
        }) { paddingValues ->
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues).verticalScroll(rememberScrollState())
        ) {
            // A scrolling Column composes every SdkItem at once, unlike a lazy list, so all
            // entries exist whether or not they are visible.
            CookiesConsent.getAllSdksList().forEach { SdkItem(cookiesSdk = it) }
        }
    }
}
