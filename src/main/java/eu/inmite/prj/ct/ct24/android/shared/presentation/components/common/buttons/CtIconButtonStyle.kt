/*
 * Sizes a square icon button so that the padding on both sides plus the icon fills it exactly: 6 +
 * 20 + 6 = 32 and 8 + 24 + 8 = 40.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Size of a square CtIconButton, the padding around its icon and the icon size.
 */
enum class CtIconButtonStyle(
    val size: Dp,
    val padding: Dp,
    val iconSize: Dp,
) {
    SMALL_32(size = 32.dp, padding = 6.dp, iconSize = 20.dp),
    MEDIUM_40(size = 40.dp, padding = 8.dp, iconSize = 24.dp),
}
