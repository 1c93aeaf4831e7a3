/*
 * Maps each prefix height to its corner, padding, gap and dot measures, with the text style read
 * from the theme during composition.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.other

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Sizes of a coloured prefix (the number in the name is its height in dp): corner radius, paddings,
 * the gap after the dot, the dot and the text style.
 */
enum class ColoredPrefixSize(
    val radius: Dp,
    val paddingStart: Dp,
    val paddingEnd: Dp,
    val verticalPadding: Dp,
    val spacerSize: Dp,
    val dotSize: Dp,
) {
    SIZE_16(radius = 2.dp, paddingStart = 4.dp, paddingEnd = 4.dp, verticalPadding = 1.dp, spacerSize = 4.dp, dotSize = 6.dp),
    SIZE_18(radius = 2.dp, paddingStart = 4.dp, paddingEnd = 4.dp, verticalPadding = 2.dp, spacerSize = 4.dp, dotSize = 6.dp),
    SIZE_22(radius = 2.dp, paddingStart = 6.dp, paddingEnd = 6.dp, verticalPadding = 3.dp, spacerSize = 4.dp, dotSize = 6.dp),
    /**
     * Example: a SIZE_24 prefix uses 6 + 8 + 6 + 6 = 26 dp of width for start padding, dot, gap
     * and end padding around its text, and 4 dp above and below it.
     */
    SIZE_24(radius = 2.dp, paddingStart = 6.dp, paddingEnd = 6.dp, verticalPadding = 4.dp, spacerSize = 6.dp, dotSize = 8.dp),
    SIZE_32(radius = 4.dp, paddingStart = 8.dp, paddingEnd = 8.dp, verticalPadding = 6.dp, spacerSize = 6.dp, dotSize = 8.dp),
    SIZE_40(radius = 4.dp, paddingStart = 10.dp, paddingEnd = 10.dp, verticalPadding = 8.dp, spacerSize = 8.dp, dotSize = 10.dp);

    /**
     * SIZE_18 and SIZE_22 share one text style and differ only in padding. The when has no else,
     * so a new size needs a branch here.
     */
    @Composable
    @ReadOnlyComposable
    fun textStyle(): TextStyle = when (this) {
        SIZE_16 -> CtTheme.typography.label11
        SIZE_18 -> CtTheme.typography.label12small
        SIZE_22 -> CtTheme.typography.label12small
        SIZE_24 -> CtTheme.typography.label14medium
        SIZE_32 -> CtTheme.typography.header16
        SIZE_40 -> CtTheme.typography.header21
    }
}
