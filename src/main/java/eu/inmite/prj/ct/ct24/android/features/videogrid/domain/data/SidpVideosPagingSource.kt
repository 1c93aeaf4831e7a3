/*
 * Pages through the videos of several programme ids, asking the use case for one numbered page at
 * a time from FIRST_PAGE, newest first when showAsPodcast is set; refreshes reuse the refreshPage
 * helper shared with VideosPagingSource.
 */
package eu.inmite.prj.ct.ct24.android.features.videogrid.domain.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.videogrid.domain.usecase.GetVideosBySidpsWithPageUseCase

/**
 * Videos of the given programmes (sidps), page by page; the first page also carries their live
 * videos on top. Podcasts list the newest first. An empty page (the use case's null) ends the list.
 */
class SidpVideosPagingSource(
    private val getVideosBySidpsWithPageUseCase: GetVideosBySidpsWithPageUseCase,
    private val programmeIds: List<String>,
    private val channelId: String?,
    private val showAsPodcast: Boolean,
) : PagingSource<Int, VideoDefinition>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VideoDefinition> {
        val page = params.key ?: FIRST_PAGE
        return try {
            val videos = getVideosBySidpsWithPageUseCase(
                sidps = programmeIds,
                channelId = channelId,
                page = page,
                orderByNewest = showAsPodcast,
            ).orEmpty()
            // Only an empty page ends the list, so a short last page still costs one more request;
            // page 1 gets no prevKey, so page 0 is never asked for.
            LoadResult.Page(
                data = videos,
                prevKey = if (page == FIRST_PAGE) null else page - 1,
                nextKey = if (videos.isEmpty()) null else page + 1,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, VideoDefinition>): Int? = state.refreshPage()
}
