/*
 * Maps a text-stream message design to a theme color, so it can only run inside composable code
 * where CtTheme colors are available.
 */
package eu.inmite.prj.ct.ct24.android.shared.core.ktx

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamMessage
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
fun TextStreamMessage.MessageDesign.toColor(): Color {
    return when (this) {
        // These three designs get a transparent background, so no tint is drawn behind them.
        TextStreamMessage.MessageDesign.BASIC,
        TextStreamMessage.MessageDesign.GOLD,
        TextStreamMessage.MessageDesign.UNKNOWN -> Color.Transparent

        TextStreamMessage.MessageDesign.RED -> CtTheme.colors.errorContainer
        TextStreamMessage.MessageDesign.BLUE -> CtTheme.colors.accentContainer
    }
}
