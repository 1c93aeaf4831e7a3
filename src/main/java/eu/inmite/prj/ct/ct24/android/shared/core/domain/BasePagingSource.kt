/*
 * Generic Int-keyed paging source: load fetches one page through fetchData and works out the
 * neighbouring keys.
 */
package eu.inmite.prj.ct.ct24.android.shared.core.domain

import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * A paging source over 1-based page numbers: a subclass says how many items a page holds and how
 * one page is fetched; a page shorter than pageSize is the last one.
 */
abstract class BasePagingSource : PagingSource<Int, Any>() {

    abstract val pageSize: Int

    abstract suspend fun fetchData(page: Int): List<Any>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val page = params.key ?: 1
        return try {
            val data = fetchData(page)
            // Page 1 has no prevKey, and a page of exactly pageSize items always asks for the next
            // one, so a last full page costs one extra fetch.
            LoadResult.Page(
                data = data,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (data.size < pageSize) null else page + 1,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * A refresh restarts at the page holding the anchor, which is prevKey plus 1, or nextKey minus
     * 1 when that page is the first.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = state.anchorPosition?.let { anchor ->
        state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
    }
}
