/*
 * Suspends while animating the list to selectedIndex.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToSelectedItem(
    listState: LazyListState,
    selectedIndex: Int,
    testOffset: Int,
) {
    // Negating testOffset leaves the item that many pixels inside the viewport.
    listState.animateScrollToItem(selectedIndex, -testOffset)
}
