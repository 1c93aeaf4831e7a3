/*
 * Gives each CtButton size its height, paddings and icon size, and its text style through a
 * composable read of the theme.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Height, side paddings and icon size of a CtButton; the text style follows the size.
 */
enum class CtButtonSize(
    val height: Dp,
    val paddingStart: Dp,
    val paddingEnd: Dp,
    val iconSize: Dp,
) {
    MEDIUM_40(height = 40.dp, paddingStart = 16.dp, paddingEnd = 16.dp, iconSize = 16.dp),
    LARGE(height = 48.dp, paddingStart = 20.dp, paddingEnd = 20.dp, iconSize = 20.dp);

    /**
     * Marked ReadOnlyComposable because it only reads the theme. An added size also needs a branch
     * here, since the when has no else.
     */
    @Composable
    @ReadOnlyComposable
    fun textStyle(): TextStyle = when (this) {
        MEDIUM_40 -> CtTheme.typography.label14medium
        LARGE -> CtTheme.typography.label16large
    }
}
