/*
 * Holds four stored composable lambdas that render the text of a notification permission dialog.
 * Each lambda reads its string resource and the CtTheme colors and typography when it is composed.
 * The two label lambdas take a RowScope receiver, so they fit a row-scoped content slot, while the
 * title and text lambdas take no receiver.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.notification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

internal object `ComposableSingletons$NotificationsScreenKt` {

    //region permission dialog
    internal val permissionDialogCancelLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.general_cancel),
            color = CtTheme.colors.accent,
            style = CtTheme.typography.body18semibold,
        )
    }

    internal val permissionDialogTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.settings_notifications_permission_dialog_header),
            color = CtTheme.colors.onSurface,
            style = CtTheme.typography.body18semibold,
        )
    }

    /**
     * The body text uses onSurfaceSecondary and body14regular, so it reads as less prominent than
     * the title's onSurface body18semibold.
     */
    internal val permissionDialogText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.settings_notifications_permission_dialog_text),
            color = CtTheme.colors.onSurfaceSecondary,
            style = CtTheme.typography.body14regular,
        )
    }

    internal val permissionDialogGoToSettingsLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.settings_notifications_permission_dialog_go_to_settings),
            color = CtTheme.colors.accent,
            style = CtTheme.typography.body18semibold,
        )
    }
}
