/*
 * Draws a row of inactive dots for a pager and overlays one active dot that slides with the
 * scroll. The active dot's position and size come from the pager state inside a graphics layer, so
 * it follows the scroll position and shrinks while it moves between pages.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.other

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs

import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
@Suppress("MagicNumber")
fun PageIndicator(
    count: Int,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    spacing: Dp = 6.dp,
    dotSize: Dp = 8.dp,
    activeColor: Color = CtTheme.colors.accent,
    inactiveColor: Color = CtTheme.colors.onBgLight,
) {
    // CenterStart puts the active dot over the first dot before it is translated, so a translation
    // of zero marks page 0.
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {

        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With count zero no track dots appear, but the active dot is still drawn.
            for (i in 0 until count) {
                Box(
                    modifier =
                        Modifier
                            .size(dotSize)
                            .background(inactiveColor, CircleShape)
                )
            }
        }

        // Declared after the Row, so it is drawn on top of the inactive dots.
        Box(
            modifier =
                Modifier
                    .jumpingDotTransition(
                        pagerState = pagerState,
                        jumpScale = 0.8f,
                        spacing = spacing,
                    )
                    .size(dotSize)
                    .background(activeColor, CircleShape)
        )
    }
}

// Moves the dot along with the pager scroll and scales it towards jumpScale halfway between pages.
private fun Modifier.jumpingDotTransition(
    pagerState: PagerState,
    jumpScale: Float,
    spacing: Dp,
): Modifier =
    graphicsLayer {
        val scrollPosition = pagerState.currentPage + pagerState.currentPageOffsetFraction

        // Each page moves the dot one dot width plus the spacing; at density 2 that is 16 + 12 =
        // 28 px, so position 1.5 gives 42 px.
        translationX = scrollPosition * (size.width + spacing.roundToPx())

        // With jumpScale 0.8, distance is -0.2, so an offset of 0.25 gives a scale of 1 + 0.25 × 2
        // × -0.2 = 0.9.
        val distance = jumpScale - 1f
        val offsetAbs = abs(pagerState.currentPageOffsetFraction)
        val scale =
            if (offsetAbs < 0.5) {
                1f + (offsetAbs * 2 * distance)
            } else {
                jumpScale + ((1 - offsetAbs * 2) * distance)
            }
        scaleX = scale
        scaleY = scale
    }
