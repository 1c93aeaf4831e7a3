/*
 * Holds a composable close icon, tinted with the theme's secondary on-background color and
 * described by the debug screen's delete string.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.debugscreen

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

object DebugScreenLambdas {
    /**
     * Stored as a val, so every caller reuses this one lambda instance.
     */
    internal val lambda_1959017739: @Composable () -> Unit = { Icon(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = stringResource(id = R.string.debug_screen_delete),
        tint = CtTheme.colors.onBgSecondary
    ) }
}
