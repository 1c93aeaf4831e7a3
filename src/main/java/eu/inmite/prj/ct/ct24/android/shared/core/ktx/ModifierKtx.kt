/*
 * Provides a Compose modifier extension that reserves space below content for the bottom menu,
 * deciding from the theme's window size.
 */
package eu.inmite.prj.ct.ct24.android.shared.core.ktx

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize
import eu.inmite.prj.ct.ct24.android.ui.UiDimens
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Adds bottom padding of the bottom menu height unless `WindowSize` is Expanded.
 *
 * **/
@Composable
fun Modifier.bottomMenuPadding(): Modifier {
    return this.then(
        if (CtTheme.windowSize == WindowSize.Expanded) {
            // The empty Modifier keeps the chain unchanged for Expanded windows.
            Modifier
        } else {
            Modifier.padding(
                bottom = UiDimens.BOTTOM_MENU_HEIGHT,
            )
        },
    )
}
