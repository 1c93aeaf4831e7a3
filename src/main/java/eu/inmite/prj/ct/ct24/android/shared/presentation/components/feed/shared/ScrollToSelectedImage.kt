package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared

import androidx.compose.foundation.lazy.LazyListState

/**
 * Animates the gallery to the selected image, leaving [testOffset] pixels of the
 * preceding content visible before it.
 *
 * @param listState The [LazyListState] of the gallery.
 * @param selectedIndex The index of the selected image.
 * @param testOffset The distance in pixels to keep in front of the selected image.
 */
internal suspend fun scrollToSelectedImage(listState: LazyListState, selectedIndex: Int, testOffset: Int) {
    // A negative scrollOffset stops the item testOffset pixels past the viewport start. For
    // example, 40 leaves 40 px of earlier content visible.
    listState.animateScrollToItem(
        index = selectedIndex,
        scrollOffset = -testOffset
    )
}
