package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import kotlinx.coroutines.CoroutineScope

// Runs the load-more callback from a coroutine
private class ArticleLoadMore(
    private val onLoadMoreClick: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored. The callback runs directly without suspending.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        onLoadMoreClick()
    }
}
