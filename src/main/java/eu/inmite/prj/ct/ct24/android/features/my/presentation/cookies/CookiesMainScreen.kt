/*
 * Shows the cookie-consent settings screen and lets the user open each consent's detail screen.
 * State comes from the shared SettingsViewModel's screenStateStream, and a view event is logged
 * when the screen enters composition. The content is a scrolling column with a header, description
 * texts, a link that opens a document externally, an entry for the SDK list, one
 * CookieStatusButton per consent item and the app's consent id at the bottom. Tapping a consent
 * row first passes that item to onCookieConsentSelected and only then navigates to the detail
 * screen.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.cookies

import android.content.Intent
import android.net.Uri
import android.provider.Browser
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.CookiesConsent
import eu.inmite.prj.ct.ct24.android.features.my.presentation.SettingsItemOneLine
import eu.inmite.prj.ct.ct24.android.features.my.presentation.settings.SettingsViewModel
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.OtherViewEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.navigateToCookiesDetailScreen
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.navigateToCookiesSdkList
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavController
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.Ct24CommonTopAppBar
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import org.koin.compose.viewmodel.koinViewModel

@Composable
internal fun CookiesMainScreen(
    viewModel: SettingsViewModel = koinViewModel(),
    standardNavController: StandardNavController
) {
    // collectAsState recomposes the screen on every emission, so the rows below always follow the
    // latest cookiesConsentsItems.
    val state by viewModel.screenStateStream.collectAsState()
    val context = LocalContext.current

    // The Unit key makes this run once each time the screen enters composition, not on
    // recompositions. The page title is resolved through the captured context because
    // stringResource cannot be called inside the coroutine.
    LaunchedEffect(Unit) {
        viewModel.logViewEvent(
            OtherViewEvent(
                pageMetadata = PageMetadata(
                    title = context.getString(R.string.cookies_title),
                    type = "SettingsCookiesConsent"
                ),
                interaction = true
            )
        )
    }

    // The bar's title is empty on purpose here, since the heading is drawn as the first text in
    // the scrolling content.
    Scaffold(
        topBar = {
            Ct24CommonTopAppBar(title = "", hasNavigateBack = true, navController = standardNavController.navController)
        }
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = contentPadding.calculateTopPadding(),
                    bottom = 16.dp,
                )
                .padding(
                    start = if (CtTheme.windowSize == WindowSize.Expanded) {
                        // The 80dp start inset applies only when the window size is Expanded;
                        // every other size gets 0dp. The background comes after both paddings, so
                        // it fills only the area inside them.
                        80.dp
                    } else {
                        0.dp
                    }
                )
                .background(CtTheme.colors.bg)
                .verticalScroll(
                    rememberScrollState()
                ),
        ) {
            // Only the heading and description texts get this 16dp side inset. The SDK entry and
            // consent rows sit outside it and are not inset by it.
            Column(
                modifier = Modifier.padding(horizontal = 16.dp)
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.cookies_title),
                    color = CtTheme.colors.onSurface,
                    style = CtTheme.typography.header28,
                )

                Spacer(Modifier.height(16.dp))

                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.cookies_description_part1),
                    color = CtTheme.colors.onSurface,
                    style = CtTheme.typography.body16regular,
                )

                Spacer(Modifier.height(20.dp))

                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.cookies_description_part2),
                    color = CtTheme.colors.onSurface,
                    style = CtTheme.typography.body16regular,
                )

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The fixed document address is opened with ACTION_VIEW, so another
                            // installed app handles it rather than this screen.
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://img.broadcaster.example/boss/document/1236.pdf")
                            ).apply {
                                // Browser.EXTRA_APPLICATION_ID lets a browser reuse the same
                                // window for repeated opens from this app instead of creating new
                                // ones.
                                putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
                            }.also {
                                context.startActivity(it)
                            }
                        },
                    text = stringResource(R.string.cookies_description_part3_link),
                    color = CtTheme.colors.onSurface,
                    style = CtTheme.typography.body16semibold,
                    textDecoration = TextDecoration.Underline,
                )
            }

            Spacer(Modifier.height(16.dp))

            // Opens the list of SDKs without touching the consent state.
            SettingsItemOneLine(R.string.cookies_sdk_list) {
                standardNavController.navigateToCookiesSdkList()
            }

            // Rows keep the order of cookiesConsentsItems, and a null list shows none. In each
            // click handler the selection is stored before navigating, so the detail screen is
            // opened after the view model knows the item. Only TECHNICAL is forced to show as
            // always on.
            state.cookiesConsentsItems?.forEach { cookieState ->
                CookieStatusButton(
                    titleResId = cookieState.cookiesConsent.resIdTitle,
                    enabled = cookieState.enabled,
                    onClick = {
                        viewModel.onCookieConsentSelected(cookieState)
                        standardNavController.navigateToCookiesDetailScreen()
                    },
                    forceAlwaysOn = cookieState.cookiesConsent == CookiesConsent.TECHNICAL
                )
            }

            Spacer(Modifier.height(24.dp))

            // The view model's app UUID is formatted into the string resource and drawn at half
            // opacity.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(R.string.cookies_consent_id, viewModel.getAppUuid()),
                color = CtTheme.colors.onBgSecondary.copy(alpha = 0.5f),
                style = CtTheme.typography.body14regular,
            )
        }
    }
}

/**
 * Renders one consent row as a title over a status line and reports taps through onClick. The row
 * only displays the flags it is given and does not change them.
 */
@Composable
private fun CookieStatusButton(
    @StringRes titleResId: Int,
    enabled: Boolean,
    onClick: () -> Unit,
    forceAlwaysOn: Boolean
) {
    val title = stringResource(titleResId)
    // forceAlwaysOn takes priority over enabled. For example, forceAlwaysOn = true with enabled =
    // false still shows the always-active text, while false/true shows active and false/false
    // shows not active.
    val status = if (forceAlwaysOn) {
        stringResource(R.string.cookies_active_always)
    } else {
        if (enabled) {
            stringResource(R.string.cookies_active)
        } else {
            stringResource(R.string.cookies_not_active)
        }
    }
    // when(true) picks the first branch whose condition holds. Both flags map to accent, so only a
    // row with neither flag set gets the secondary colour.
    val statusColor = when (true) {
        forceAlwaysOn -> CtTheme.colors.accent
        enabled -> CtTheme.colors.accent
        else -> CtTheme.colors.onBgSecondary
    }
    // clearAndSetSemantics replaces the semantics of both texts below, so accessibility services
    // see one node with the Button role and a description of title and status. clickable comes
    // before padding, so the 16dp and 12dp insets are part of the touch target.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick.invoke() }
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .clearAndSetSemantics {
                this.role = Role.Button
                // The announced text joins the two resolved strings with a comma, such as the
                // consent title followed by its status text.
                this.contentDescription = "$title, $status"
            },
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            color = CtTheme.colors.onBg,
            style = CtTheme.typography.body20
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = status,
            color = statusColor,
            style = CtTheme.typography.body14regular
        )
    }
}
