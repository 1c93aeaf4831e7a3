/*
 * Holds the background and icon colors that CtRoundIconButton applies for a type.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons

import androidx.compose.ui.graphics.Color

data class CtRoundIconButtonColors(
    val background: Color,
    val iconColor: Color,
)
