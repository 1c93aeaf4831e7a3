/*
 * Renders a full-screen update prompt: a theme-dependent icon with a download badge, a title and
 * message, and a button that opens the app's store listing. The title and message come from
 * forceUpdateData on AppStateManager's app state stream, and string resources are used whenever
 * that data is null. When the screen enters composition, a one-time effect builds a view event and
 * hands it to the view model for logging. The button first tries the store app's market link, then
 * falls back to the web store page, and shows a toast for any other launch failure.
 */
package eu.inmite.prj.ct.ct24.android.features.utility.forceupdate.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.OtherViewEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.MainNavController
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.views.PrimaryButtonWithIcon
import eu.inmite.prj.ct.ct24.android.utils.appstate.AppStateManager
import org.koin.compose.koinInject

/**
 * The view model and app state manager default to Koin injection, so callers normally pass only
 * the navigation controller. Passing them explicitly replaces the injected instances.
 */
@Composable
fun ForceUpdateScreen(
    mainNavController: MainNavController,
    viewModel: ForceUpdateViewModel = koinInject(),
    appStateManager: AppStateManager = koinInject()
) {
    val context = LocalContext.current
    val screenState by viewModel.screenStateStream.collectAsState()
    // Collecting appStateStream makes the title and message recompose whenever the app state
    // changes, so forceUpdateData that arrives after the screen appears still replaces the
    // fallback texts.
    val appState by appStateManager.appStateStream.collectAsState()

    // Keyed on Unit, this runs once each time the screen enters composition and not on the
    // recompositions caused by state updates. The view event is therefore logged once per display.
    LaunchedEffect(Unit) {
        // The analytics title always uses the fallback string resource, even when forceUpdateData
        // supplies a custom title, so this screen is reported under a fixed name.
        val pageMetadata = PageMetadata(
            title = context.getString(R.string.force_update_fallback_title),
            type = "Other"
        )
        val viewEvent = OtherViewEvent(
            pageMetadata,
            true
        )
        viewModel.logViewEvent(viewEvent)
    }

    Scaffold {
        // The top padding comes from the Scaffold's content insets so content starts below the
        // area the Scaffold reserves. The 44dp horizontal padding applies to both sides.
        Box(
            modifier = Modifier
                .background(CtTheme.colors.bg)
                .fillMaxSize()
                .padding(top = it.calculateTopPadding())
                .padding(horizontal = 44.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Width is capped at 372dp and the column is centered in the Box. On wide screens the
            // content stays a narrow centered block, while on narrow screens the Box's 44dp side
            // padding bounds it.
            Column(
                modifier = Modifier
                    .widthIn(max = 372.dp)
                    .align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This Box takes the size of its largest child, the icon: 88dp plus 22dp padding
                // on each side makes a 132dp square. The badge below aligns to that square's
                // bottom-right corner.
                Box(
                    modifier = Modifier,
                ) {
                    Image(
                        painter = painterResource(id = if (CtTheme.isThemeInDark()) {
                            R.drawable.ic_icon_forceupdate_dark
                        } else {
                            R.drawable.ic_icon_forceupdate_light
                        }),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(22.dp)
                            .size(88.dp)
                            .align(Alignment.Center),
                    )
                    Box(
                        modifier = Modifier.align(Alignment.BottomEnd),
                    ) {
                        // A 46dp circle in the background colour sits beneath the 32dp success
                        // circle. This leaves a (46 - 32) / 2 = 7dp ring that separates the badge
                        // from the main icon.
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
                                .background(CtTheme.colors.success)
                        ) {
                            // The tint draws the download glyph in white whatever colours the
                            // drawable itself uses.
                            Image(
                                painter = painterResource(id = R.drawable.ic_download_filled),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(24.dp)
                                    .align(Alignment.Center),
                                colorFilter = ColorFilter.tint(Color.White),
                            )
                        }
                    }
                }
                // If forceUpdateData or its updateTitle is null, the fallback title resource is
                // shown. The message below follows the same rule.
                Text(
                    text = appState.forceUpdateData?.updateTitle ?: stringResource(R.string.force_update_fallback_title),
                    modifier = Modifier
                        .padding(top = 17.dp)
                        .fillMaxWidth(),
                    color = CtTheme.colors.onBg,
                    textAlign = TextAlign.Center,
                    style = CtTheme.typography.header18
                )
                Text(
                    text = appState.forceUpdateData?.updateMessage
                        ?: stringResource(R.string.force_update_fallback_message),
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .fillMaxWidth(),
                    color = CtTheme.colors.onBgSecondary,
                    textAlign = TextAlign.Center,
                    style = CtTheme.typography.body16regular
                )
                // The context is read here during composition because onClick runs later, outside
                // composition, where LocalContext.current cannot be read.
                val buttonContext = LocalContext.current
                PrimaryButtonWithIcon(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 31.dp),
                    text = stringResource(R.string.force_update_button_update),
                    onClick = {
                        // Open the store app, fall back to the store web page
                        try {
                            // The market scheme is handled only by an installed store app. Without
                            // one, startActivity throws ActivityNotFoundException.
                            buttonContext.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=${buttonContext.packageName}")
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            // The web URL carries the same package id, so a browser opens the same
                            // listing.
                            buttonContext.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=${buttonContext.packageName}")
                                )
                            )
                        } catch (e: Exception) {
                            // Any other exception from the first launch shows a short toast
                            // instead of propagating out of the click handler.
                            Toast
                                .makeText(buttonContext, R.string.force_update_error_opening_store, Toast.LENGTH_SHORT)
                                .show()
                        }
                    })
            }
        }
    }
}
