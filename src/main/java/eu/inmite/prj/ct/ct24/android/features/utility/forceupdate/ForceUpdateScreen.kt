/*
 * Renders a full-screen prompt asking the user to update the app, driven by the activity-scoped
 * MainViewModel. The screen logs an analytics view event once, then shows an app icon with a
 * download badge. Its title and message come from the view model's force-update data and fall back
 * to string resources. A button opens the app's store listing, first through the store app and
 * otherwise in a browser.
 */
package eu.inmite.prj.ct.ct24.android.features.utility.forceupdate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import eu.inmite.prj.ct.ct24.android.MainViewModel
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.OtherViewEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.views.PrimaryButtonWithIcon
import org.koin.androidx.compose.koinViewModel

/**
 * The default model is resolved against the hosting activity's view-model store, so LocalContext
 * must be a ComponentActivity or the cast throws.
 */
@Composable
fun ForceUpdateScreen(
  model: MainViewModel = koinViewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity)
) {
  val context = LocalContext.current
  // Collecting the state flow makes the title and message recompose whenever the view model emits
  // new force-update data.
  val mainState by model.screenStateStream.collectAsState()

  // Keyed on Unit, the effect runs once each time the screen enters composition, not on every
  // recomposition.
  LaunchedEffect(Unit) {
    // The page name always uses the fallback title, so analytics never sees the server-provided
    // title.
    model.logViewEvent(
      OtherViewEvent(
        PageMetadata(context.getString(R.string.force_update_fallback_title), "Other"),
        true,
      )
    )
  }

  // Only the top inset from the scaffold is applied; the bottom padding is ignored.
  Scaffold() { paddingValues ->
    Box(
      Modifier.background(CtTheme.colors.bg)
        .fillMaxSize()
        .padding(top = paddingValues.calculateTopPadding())
        .padding(horizontal = 44.dp)
    ) {
      // Caps the content at 372dp and centres it, so on wide screens it does not stretch past that
      // width.
      Column(
        Modifier.widthIn(max = 372.dp).align(Alignment.Center),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        // The children stack in order, so the badge is drawn over the bottom-end corner of the
        // 88dp icon.
        Box {
          Image(
            painterResource(
              if (CtTheme.isThemeInDark()) R.drawable.ic_icon_forceupdate_dark
              else R.drawable.ic_icon_forceupdate_light
            ),
            "",
            Modifier.padding(22.dp).size(88.dp).align(Alignment.Center),
          )
          Box(Modifier.align(Alignment.BottomEnd)) {
            // This background-coloured 46dp circle sits under the 32dp badge and leaves a (46 -
            // 32) / 2 = 7dp ring that separates the badge from the icon.
            Box(Modifier.align(Alignment.Center).size(46.dp).clip(CircleShape).background(CtTheme.colors.bg))
            Box(Modifier.align(Alignment.Center).size(32.dp).clip(CircleShape).background(CtTheme.colors.success)) {
              Image(
                painterResource(R.drawable.ic_download_filled),
                "",
                Modifier.size(24.dp).align(Alignment.Center),
                colorFilter = ColorFilter.tint(Color.White),
              )
            }
          }
        }
        // The fallback is used both when forceUpdateData is null and when it has no title.
        val updateTitle = mainState.forceUpdateData?.updateTitle ?: stringResource(R.string.force_update_fallback_title)
        Text(text = updateTitle, Modifier.padding(top = 17.dp).fillMaxWidth(), color = CtTheme.colors.onBg, style = CtTheme.typography.header18, textAlign = TextAlign.Center)

        val updateMessage = mainState.forceUpdateData?.updateMessage ?: stringResource(R.string.force_update_fallback_message)
        Text(text = updateMessage, Modifier.padding(top = 5.dp).fillMaxWidth(), color = CtTheme.colors.onBgSecondary, style = CtTheme.typography.body16regular, textAlign = TextAlign.Center)
        val context = LocalContext.current
        PrimaryButtonWithIcon(Modifier.fillMaxWidth().padding(top = 31.dp), stringResource(R.string.force_update_button_update), onClick = {
          try {
            // The market scheme is handled by an installed store app and points at this app's own
            // package name.
            val intent = Intent(
              Intent.ACTION_VIEW,
              Uri.parse("market://details?id=${context.packageName}")
            )
            context.startActivity(intent)
          } catch (e: android.content.ActivityNotFoundException) {
            // No store app installed, open the store page in a browser instead
            val intent = Intent(
              Intent.ACTION_VIEW,
              Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
            )
            context.startActivity(intent)
          } catch (e: Exception) {
            // Any other failure from the first launch, apart from a missing activity, shows a
            // short toast instead of leaving the button unresponsive.
            Toast.makeText(context, R.string.force_update_error_opening_store, Toast.LENGTH_SHORT).show()
          }
        })
      }
    }
  }
}
