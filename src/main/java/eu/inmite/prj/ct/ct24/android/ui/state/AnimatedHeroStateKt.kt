/*
 * Turns a LazyListState scroll position into values for a hero header, a top bar and a sticky
 * menu. Pixel heights of the top bar and status bar are computed on each composition.
 * derivedStateOf blocks read the list's first visible index and offset, and the offset of the item
 * whose contentType is "sticky". The animated color and alphas follow those derived values. The
 * holder is remembered once, so callers keep reading the same State objects while their values
 * change.
 */
package eu.inmite.prj.ct.ct24.android.ui.state

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.toPx
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
fun rememberAnimatedHeroState(
    listState: LazyListState,
    heroHeight: Dp,
    topBarHeight: Dp = 64.dp,
): AnimatedHeroState {
    val density = LocalDensity.current
    val topBarHeightPx = with(density) { topBarHeight.toPx() }.toInt()
    val statusBarHeightPx = WindowInsets.statusBars.getTop(density)
    // The menuOffset block is remembered without keys, so it reads these wrappers to see the
    // latest heights rather than the heights captured on first composition.
    val currentTopBarHeightPx = rememberUpdatedState(topBarHeightPx)
    val currentStatusBarHeightPx = rememberUpdatedState(statusBarHeightPx)

    val firstVisibleItemIndex = remember { derivedStateOf { listState.firstVisibleItemIndex } }
    val firstVisibleItemOffset = remember { derivedStateOf { listState.firstVisibleItemScrollOffset } }

    val scrolledHeroOffset = remember { derivedStateOf {
        with(density) { firstVisibleItemOffset.value.toDp() }
    } }

    // This is the scroll offset in px within the first item at which the hero is hidden behind the
    // status bar and top bar. For example, a 300px hero with a 24px status bar and a 64px top bar
    // gives 212.
    val heroOffset = with(density) { heroHeight.toPx() } - statusBarHeightPx - topBarHeightPx

    // It is keyed on heroOffset so that a change in the hero or bar height rebuilds the
    // comparison.
    val scrolledOverHero = remember(heroOffset) { derivedStateOf {
        firstVisibleItemIndex.value > 0 || firstVisibleItemOffset.value >= heroOffset
    } }

    val scrollingStarted = remember { derivedStateOf {
        when (firstVisibleItemIndex.value) {
            // On the first item, scrolling counts as started once more than a tenth of the hero
            // height has scrolled away, for example 31dp of a 300dp hero.
            0 -> scrolledHeroOffset.value / heroHeight > 0.1f
            else -> true
        }
    } }

    // This is how far the sticky header has passed above the bottom of the top bar. It is 0 while
    // the header is below that line or not visible. For example, with 88px of bars and the header
    // at 50px, it gives 38.
    val menuOffset = remember { derivedStateOf {
        val stickyHeaderOffset = listState
            .layoutInfo
            .visibleItemsInfo
            .find { it.contentType == "sticky" }
            ?.offset ?: return@derivedStateOf 0

        val scrolledToHeight = currentTopBarHeightPx.value + currentStatusBarHeightPx.value

        when (stickyHeaderOffset > scrolledToHeight) {
            true -> 0
            false -> scrolledToHeight - stickyHeaderOffset
        }
    } }

    // This is true once the sticky header has reached the top bar.
    val scrolledToEnd = remember { derivedStateOf { menuOffset.value != 0 } }

    val scrollColor = animateColorAsState(
        targetValue = when (menuOffset.value) {
            0 -> Color.Transparent
            else -> CtTheme.colors.surface
        },
    )

    // This is the distance in px that the sticky header position is divided by to express it as a
    // percentage.
    val safetyAlphaRange = (heroHeight.toPx() - statusBarHeightPx - topBarHeight.toPx())

    val safetyAlphaPercentage = remember(key1 = heroOffset, key2 = statusBarHeightPx, key3 = topBarHeightPx) { derivedStateOf {
        val stickyHeaderOffset = listState
            .layoutInfo
            .visibleItemsInfo
            .find { it.contentType == "sticky" }
            ?.offset

        // This is the header's distance below the top bar as a percentage of safetyAlphaRange. It
        // is 100 when no sticky item is visible, and a zero hero height gives 0.
        val stickyPosition = when {
            stickyHeaderOffset == null -> 100f
            heroHeight == 0.dp -> 0f
            else -> ((stickyHeaderOffset - (topBarHeightPx + statusBarHeightPx)) / safetyAlphaRange) * 100
        }

        // Fades in over the last 10 % of the distance before the sticky header reaches the top bar
        when {
            stickyPosition > 10f -> 0f
            // For example, a position of 4 gives (100 - 40) / 100 = 0.6. Any negative position,
            // meaning the header has passed under the top bar, gives 1.
            stickyPosition in 0f..10f -> (100f - (stickyPosition * 10f)) / 100f
            else -> 1f
        }
    } }

    val safetyAlpha = animateFloatAsState(
        targetValue = safetyAlphaPercentage.value,
    )

    // The target switches between 0 and 1 together with the scrollColor target, both driven by
    // menuOffset.
    val menuAlpha = animateFloatAsState(
        targetValue = when (menuOffset.value) {
            0 -> 0f
            else -> 1f
        },
        label = "",
    )

    // The holder is created once per call site, and callers read current values through its State
    // fields.
    return remember {
        AnimatedHeroState(
            scrollingStarted = scrollingStarted,
            scrolledToEnd = scrolledToEnd,
            scrolledOverHero = scrolledOverHero,
            menuOffset = menuOffset,
            scrollColor = scrollColor,
            safetyAlpha = safetyAlpha,
            menuAlpha = menuAlpha,
        )
    }
}
