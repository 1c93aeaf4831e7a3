/*
 * Builds shared gradient brushes (dark fades to transparent, and brand and breaking colour fades)
 * and a few composables that paint some of them as background boxes. Each brush is a top-level
 * value, so every caller shares one instance. Gradients built without explicit start and end
 * points stretch across whatever area they fill, so the composables' sizes decide how long each
 * fade is.
 */
package eu.inmite.prj.ct.ct24.android.ui.views

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.statusBarHeight
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.toDp
import eu.inmite.prj.ct.ct24.android.ui.theme.brandGradientEnd
import eu.inmite.prj.ct.ct24.android.ui.theme.brandGradientStart
import eu.inmite.prj.ct.ct24.android.ui.theme.breakingGradientEnd
import eu.inmite.prj.ct.ct24.android.ui.theme.breakingGradientStart
import eu.inmite.prj.ct.ct24.android.ui.theme.ct24Grey90

/**
 * In a Color literal the leading byte is alpha, so opacity drops from 0xBF to 0x00 over six uneven
 * stops. This makes the fade ease out instead of falling linearly between two ends.
 */
val SafetyLeftGradientBrush: Brush =
    Brush.horizontalGradient(
        .0f to Color(0xBF181818),
        0.37f to Color(0x99171717),
        0.65f to Color(0x69151515),
        0.82f to Color(0x3B141414),
        0.95f to Color(0x0D131313),
        1f to Color(0x00121212),
    )

private val SafetyTopGradientBrush: Brush =
    Brush.verticalGradient(
        .0f to Color(0xBF000000),
        0.22f to Color(0x99000000),
        0.5f to Color(0x59000000),
        0.73f to Color(0x26000000),
        0.88f to Color(0x0D000000),
        1f to Color(0x00000000),
    )

/**
 * Runs the other way from the top brush: transparent at the top and fully opaque black at the
 * bottom.
 */
private val SafetyBottomGradientBrush: Brush =
    Brush.verticalGradient(
        .0f to Color(0x00000000),
        0.11f to Color(0x0D000000),
        0.24f to Color(0x29000000),
        0.43f to Color(0x59000000),
        0.65f to Color(0x99000000),
        1f to Color(0xFF000000),
    )

/**
 * The fade drawn by TopSafetyGradient: 80% black at the top, clear at the bottom.
 */
val SafetyGradientTop: Brush =
    Brush.verticalGradient(
        colors =
            listOf(
                Color.Black.copy(alpha = 0.8f),
                Color.Black.copy(alpha = 0f),
            ),
    )

/**
 * Both ends are ct24Grey90, so only opacity changes down the fade and the hue never shifts.
 */
val SafetyGradientBottom: Brush =
    Brush.verticalGradient(
        colors =
            listOf(
                ct24Grey90.copy(alpha = 0f),
                ct24Grey90.copy(alpha = 1f),
            ),
    )

/**
 * Starts from transparent black rather than transparent grey, so midway colours mix black and
 * ct24Grey90 before ending fully opaque.
 */
val superOpenerSafetyGradientBottom: Brush =
    Brush.verticalGradient(
        colors =
            listOf(
                Color.Black.copy(alpha = 0f),
                ct24Grey90.copy(alpha = 1f),
            ),
    )

val SafetyGradientLeft: Brush =
    Brush.horizontalGradient(
        colors =
            listOf(
                Color.Black.copy(alpha = 1f),
                Color.Black.copy(alpha = 0f),
            ),
    )

val blueBackgroundGradientTransparent: Brush =
    Brush.horizontalGradient(
        colors =
            listOf(
                brandGradientStart.copy(alpha = 0.8f),
                brandGradientEnd.copy(alpha = 0.8f),
            ),
    )

/**
 * Uses the same colours and direction as brandHorizontalGradient.
 */
val blueBackgroundGradient: Brush =
    Brush.horizontalGradient(
        colors =
            listOf(
                brandGradientStart,
                brandGradientEnd,
            ),
    )

/**
 * Lists the end colour first, so it runs from brandGradientEnd at the top to brandGradientStart at
 * the bottom, reversing the blue backgrounds.
 */
val quoteGradientTransparent: Brush =
    Brush.verticalGradient(
        colors =
            listOf(
                brandGradientEnd.copy(alpha = 0.75f),
                brandGradientStart.copy(alpha = 0.75f),
            ),
    )

val GalleryThumbnailGradientTransparent: Brush =
    Brush.horizontalGradient(
        colors =
            listOf(
                Color.Black.copy(alpha = 0.12f),
                Color.Black.copy(alpha = 0.6f),
            ),
    )

/**
 * Uses the same 0.8 opacity as blueBackgroundGradientTransparent.
 */
val breakingHorizontalGradient: Brush =
    Brush.horizontalGradient(
        colors =
            listOf(
                breakingGradientStart.copy(alpha = 0.8f),
                breakingGradientEnd.copy(alpha = 0.8f),
            ),
    )

val brandHorizontalGradient: Brush =
    Brush.horizontalGradient(
        colors =
            listOf(
                brandGradientStart,
                brandGradientEnd,
            ),
    )

@Composable
fun TopSafetyGradient(
    modifier: Modifier = Modifier,
    gradientAlpha: State<Float> = animateFloatAsState(1f, label = ""),
) {
    val context = LocalContext.current
    // Height is this plus the status bar, converted with toDp. For example, a 24dp status bar
    // gives 106 + 24 = 130dp, so the fade reaches below the bar.
    val statusBarPadding = 106.dp

    // The caller's modifier comes first. Alpha is applied before background, so it dims the whole
    // gradient.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .alpha(gradientAlpha.value)
                .height(statusBarPadding + context.statusBarHeight().toDp())
                .background(SafetyGradientTop),
    )
}

@Composable
fun BottomSafetyGradient(modifier: Modifier) {
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .height(208.dp)
                .background(SafetyGradientBottom),
    )
}

@Composable
fun LeftSafetyGradient(modifier: Modifier) {
    // Has no size of its own. An empty Box measures to nothing, so the caller's modifier must give
    // it width and height for anything to show.
    Box(
        modifier = modifier.background(SafetyGradientLeft),
    )
}

@Composable
fun GalleryThumbnailGradient(modifier: Modifier) {
    // Needs a size from the caller, like LeftSafetyGradient. It darkens from 12% black on the left
    // to 60% on the right.
    Box(
        modifier = modifier.background(GalleryThumbnailGradientTransparent),
    )
}
