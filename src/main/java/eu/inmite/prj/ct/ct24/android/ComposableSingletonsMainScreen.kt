/*
 * Keeps fixed composable lambdas in a singleton, so each is created once when the object is
 * initialised and that same instance is reused wherever it is passed. The text pieces look up
 * their string resource and theme values each time they are composed, so they follow the current
 * locale and theme.
 */
package eu.inmite.prj.ct.ct24.android

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/** Static composable contents used on the main screen and its Wi-Fi playback dialog. */
internal object ComposableSingletonsMainScreen {
    /**
     * Draws nothing, for slots that need a composable but should show no content.
     */
    val emptyContent: @Composable () -> Unit = {}

    /**
     * The RowScope receiver matches button content slots; both Wi-Fi dialog buttons share the
     * accent colour and 18 semibold style.
     */
    val wifiDialogPlayButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.player_settings_wifi_dialog_play),
            color = CtTheme.colors.accent,
            style = CtTheme.typography.body18semibold
        )
    }

    val wifiDialogNotNowButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.player_settings_wifi_dialog_not_now),
            color = CtTheme.colors.accent,
            style = CtTheme.typography.body18semibold
        )
    }

    val wifiDialogTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.player_settings_wifi_dialog_title),
            color = CtTheme.colors.onSurface,
            style = CtTheme.typography.body18semibold
        )
    }

    /**
     * The secondary colour and the smaller 14 regular style place this text below the title.
     */
    val wifiDialogDescription: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.player_settings_wifi_dialog_description),
            color = CtTheme.colors.onSurfaceSecondary,
            style = CtTheme.typography.body14regular
        )
    }
}
