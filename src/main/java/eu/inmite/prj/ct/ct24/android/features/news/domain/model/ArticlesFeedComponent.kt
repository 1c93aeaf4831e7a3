/*
 * Models an article feed in a queue together with its paging state. The three MutableState flags
 * are Compose state that the feed UI reads and flips while loading.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.Objects

/**
 * A list of articles in a queue; an infinite one loads further pages of [pageSize] into
 * [articles], counting them in [currentPage].
 */
data class ArticlesFeedComponent(
    override val type: QueueComponentType = QueueComponentType.ARTICLE_FEED,
    val articles: MutableList<ArticleItem>,
    val isInfinite: Boolean = true,
    val showAuthors: Boolean = false,
    val showDatePublished: Boolean = false,
    val totalArticlesCount: Int? = null,
    val firstPageSize: Int = 0,
    val pageSize: Int = DEFAULT_PAGE_SIZE,
    val isFirstPageFull: MutableState<Boolean> = mutableStateOf(false),
    val reachedLazyEnd: MutableState<Boolean> = mutableStateOf(false),
    val isLoadingMore: MutableState<Boolean> = mutableStateOf(false),
    val extendedFirstPage: Boolean = false,
    val languageNeutral: Boolean = false,
    val loadMoreButton: Boolean = false,
) : QueueComponent() {
    /**
     * Declared in the body, so it is not part of equals or copy: a copy starts again at page 1.
     */
    var currentPage: Int = 1

    /**
     * Hashes the live articles list, so appending a page changes the hash.
     */
    override val hash: Int
        get() = Objects.hash(articles, showAuthors, showDatePublished)

    companion object {
        const val DEFAULT_PAGE_SIZE = 24
    }
}
