package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.article

// Runs the load-more callback from a coroutine.
internal suspend fun ArticleLoadMore(onLoadMoreClick: () -> Unit) {
    // Runs directly in the calling coroutine without switching dispatchers.
    onLoadMoreClick()
}
