/*
 * Maps each button type to a set of colors taken from the current theme, and builds variants that
 * replace single colors in a type's set. colors supplies the palette that the icon button reads.
 * colorsOverride starts from that palette and swaps in each non-null color given. The CUSTOM type
 * has no palette of its own, so the caller must pass one.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.theme.redBase

@Composable
fun CtButtonType.colors(custom: CtButtonColors? = null): CtButtonColors =
    with(CtTheme.colors) {
        // this@colors names the receiver button type, because inside with the plain this is the
        // theme color set.
        when (this@colors) {
            CtButtonType.PRIMARY -> CtButtonColors(
                background = accent,
                content = onAccent,
                disabledBackground = onBgDisabled,
                disabledContent = onBgSecondary,
                outline = Color.Transparent
            )

            CtButtonType.SECONDARY -> CtButtonColors(
                background = surface,
                content = onSurface,
                disabledBackground = surface,
                disabledContent = onSurfaceDisabled,
                outline = onSurfaceDisabled
            )

            // The disabled overlay halves the background alpha, from 0.6 to 0.3, while the content
            // color stays unchanged.
            CtButtonType.OVERLAY -> CtButtonColors(
                background = overlay.copy(alpha = 0.6f),
                content = onOverlay,
                disabledBackground = overlay.copy(alpha = 0.3f),
                disabledContent = onOverlay,
                outline = Color.Transparent
            )

            CtButtonType.TEXT -> CtButtonColors(
                background = Color.Transparent,
                content = accent,
                disabledBackground = Color.Transparent,
                disabledContent = onBgDisabled,
                outline = Color.Transparent
            )

            CtButtonType.PRIMARY_LIVE -> CtButtonColors(
                background = redBase,
                content = Color.White,
                disabledBackground = onBgDisabled,
                disabledContent = onBgSecondary,
                outline = Color.Transparent
            )

            // Only CUSTOM reads the custom argument; every other type ignores it.
            CtButtonType.CUSTOM -> custom
                ?: throw IllegalArgumentException("Custom button colors must be provided")
        }
    }

@Composable
fun CtButtonType.colorsOverride(
    background: Color? = null,
    content: Color? = null,
    disabledBackground: Color? = null,
    disabledContent: Color? = null,
    outline: Color? = null
): CtButtonColors {
    // No custom colors are passed here, so for CUSTOM this call throws. Each argument left null
    // keeps the type's default, so passing only outline changes just the border.
    val defaultColors = this.colors()
    return defaultColors.copy(
        background = background ?: defaultColors.background,
        content = content ?: defaultColors.content,
        disabledBackground = disabledBackground ?: defaultColors.disabledBackground,
        disabledContent = disabledContent ?: defaultColors.disabledContent,
        outline = outline ?: defaultColors.outline
    )
}
