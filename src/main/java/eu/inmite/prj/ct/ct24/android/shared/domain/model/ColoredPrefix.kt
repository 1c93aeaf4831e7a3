/*
 * Turns a PrefixType and a label into a ColoredPrefix: the background fill, whether a dot is
 * drawn, and the dot and text colours. The constructor is private, so code outside the class
 * builds instances through the companion's from(), which picks one preset style per type. Callers
 * branch on the sealed ColorOrBrush to paint either a solid colour or a brush.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.model

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import eu.inmite.prj.ct.ct24.android.ui.theme.breakingGradientEnd
import eu.inmite.prj.ct.ct24.android.ui.theme.breakingGradientStart
import eu.inmite.prj.ct.ct24.android.ui.theme.ct24Blue60Base
import eu.inmite.prj.ct.ct24.android.ui.theme.redBase
import eu.inmite.prj.ct.ct24.android.ui.theme.sportGreen50Base
import eu.inmite.prj.ct.ct24.android.ui.theme.sportGreyNew100

/**
 * Private so that outside callers get colour, dot and text settings together from one from()
 * branch and cannot mix them freely.
 */
public data class ColoredPrefix private constructor(
    val color: ColorOrBrush,
    val text: String,
    val showDot: Boolean,
    val dotColor: Color,
    val textColor: Color,
) {
    /**
     * Sealed with two subclasses, so a when over it can be exhaustive without an else branch.
     */
    public sealed class ColorOrBrush {
        public data class SolidColor(
            val color: Color,
        ) : ColorOrBrush()

        public data class Gradient(
            val brush: Brush,
        ) : ColorOrBrush()
    }

    public companion object {
        /**
         * The text is passed through unchanged; only the type chooses the style. In every branch
         * where showDot is false, dotColor is Transparent.
         */
        public fun from(
            type: PrefixType,
            text: String,
        ): ColoredPrefix =
            when (type) {
                // UNKNOWN falls back to the same red style as RED, with no dot.
                PrefixType.RED, PrefixType.UNKNOWN ->
                    ColoredPrefix(
                        color = ColorOrBrush.SolidColor(redBase),
                        text = text,
                        showDot = false,
                        dotColor = Color.Transparent,
                        // prefix text over red background is always white color
                        textColor = Color.White,
                    )

                // Same red fill as RED, but a dot is shown in white at 60% alpha.
                PrefixType.LIVE ->
                    ColoredPrefix(
                        color = ColorOrBrush.SolidColor(redBase),
                        text = text,
                        showDot = true,
                        dotColor = Color.White.copy(alpha = 0.6f),
                        // prefix text over red background is always white color
                        textColor = Color.White,
                    )

                PrefixType.BLUE ->
                    ColoredPrefix(
                        color = ColorOrBrush.SolidColor(ct24Blue60Base),
                        text = text,
                        showDot = false,
                        dotColor = Color.Transparent,
                        // prefix text over blue background is always white color
                        textColor = Color.White,
                    )

                PrefixType.GREEN ->
                    // prefix text over green background is always dark color
                    ColoredPrefix(
                        color = ColorOrBrush.SolidColor(sportGreen50Base),
                        text = text,
                        showDot = false,
                        dotColor = Color.Transparent,
                        // prefix text over green background is always dark color
                        textColor = sportGreyNew100,
                    )

                // The only branch with a gradient fill, running left to right from
                // breakingGradientStart to breakingGradientEnd. Its text is black and its dot is
                // black at 50% alpha.
                PrefixType.GOLDEN ->
                    ColoredPrefix(
                        color =
                            ColorOrBrush.Gradient(
                                Brush.horizontalGradient(
                                    colors =
                                        listOf(
                                            breakingGradientStart,
                                            breakingGradientEnd,
                                        ),
                                ),
                            ),
                        text = text,
                        showDot = true,
                        dotColor = Color.Black.copy(alpha = 0.5f),
                        textColor = Color.Black,
                    )
            }
    }
}
