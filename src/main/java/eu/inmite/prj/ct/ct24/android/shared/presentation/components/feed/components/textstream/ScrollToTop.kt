/*
 * Jumps the list to index 0 without animation; it suspends, so callers need a coroutine.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.textstream

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToTop(lazyListState: LazyListState) {
    lazyListState.scrollToItem(0)
}
