/*
 * Sizes round icon buttons. Every entry has equal width and height and an icon half the diameter,
 * from 24 dp with a 12 dp icon up to 56 dp with a 28 dp icon.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Size of a round icon button (the number in the name is its diameter in dp) and of its icon.
 */
enum class CtRoundIconButtonStyle(
    val width: Dp,
    val height: Dp,
    val iconSize: Dp,
) {
    X_SMALL_24(width = 24.dp, height = 24.dp, iconSize = 12.dp),
    SMALL_32(width = 32.dp, height = 32.dp, iconSize = 16.dp),
    MEDIUM_40(width = 40.dp, height = 40.dp, iconSize = 20.dp),
    LARGE_48(width = 48.dp, height = 48.dp, iconSize = 24.dp),
    X_LARGE_56(width = 56.dp, height = 56.dp, iconSize = 28.dp),
}
