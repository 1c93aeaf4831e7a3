package eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons

import androidx.compose.ui.graphics.Color

/**
 * Colors of a CtButton or CtIconButton in its enabled and disabled states.
 */
data class CtButtonColors(
    val background: Color,
    val content: Color,
    val disabledBackground: Color,
    val disabledContent: Color,
    val outline: Color,
)
