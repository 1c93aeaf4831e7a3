/*
 * Computes the top bar state from a LazyListState. Its intermediate values are default parameters,
 * so a caller can replace any step. The defaults read the list directly, so they are recomputed
 * whenever this composable recomposes.
 */
package eu.inmite.prj.ct.ct24.android.ui.state

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.statusBarHeight
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.toPx
import eu.inmite.prj.ct.ct24.android.ui.UiDimens
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * The defaults chain in order: the scroll offset and index feed heroOffset, then
 * scrolledOverHeroOffset, which is true whenever no hero is available, then scrolledOverHero. For
 * example, a 300px hero with a 24px status bar and a 64px top bar gives a heroOffset of 212.
 */
@Composable
fun rememberAnimatedToolbarState(
    heroAvailable: Boolean,
    listState: LazyListState,
    statusBarHeight: Int = LocalContext.current.statusBarHeight(),
    topBarHeight: Dp = UiDimens.TOP_BAR_HEIGHT,
    heroHeight: Dp = UiDimens.OPENER_UNIVERSAL_HEIGHT,
    scrolledHeroOffset: Float = listState.firstVisibleItemScrollOffset.toFloat(),
    firstVisibleItemIndex: Int = listState.firstVisibleItemIndex,
    heroOffset: Float = heroHeight.toPx() - statusBarHeight - topBarHeight.toPx(),
    scrolledOverHeroOffset: Boolean = heroAvailable.not() || scrolledHeroOffset >= heroOffset,
    scrolledOverHero: Boolean = firstVisibleItemIndex > 0 || scrolledOverHeroOffset,
    topBarColor: State<Color> = animateColorAsState(
        targetValue = when (firstVisibleItemIndex) {
            // Index 0 uses a fully transparent copy of the surface color, so the 150 ms linear
            // tween changes only alpha.
            0 -> CtTheme.colors.surface.copy(0f)
            else -> CtTheme.colors.surface
        },
        animationSpec = tween(durationMillis = 150, delayMillis = 0, easing = LinearEasing),
        label = "",
    ),
): AnimatedToolbarState {
    // The holder is rebuilt only when heroAvailable or scrolledOverHero changes. topBarColor is a
    // State, so the held instance still reports the current color.
    return remember(key1 = heroAvailable, key2 = scrolledOverHero) {
        AnimatedToolbarState(scrolledOverHero, topBarColor)
    }
}
