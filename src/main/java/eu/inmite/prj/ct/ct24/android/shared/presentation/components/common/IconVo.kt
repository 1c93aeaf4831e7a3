/*
 * Holds an icon's drawable resource id, with a default 24 dp size and an unspecified tint.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class IconVo(
    val resId: Int,
    val size: Dp = 24.dp,
    val tint: Color = Color.Unspecified
)
