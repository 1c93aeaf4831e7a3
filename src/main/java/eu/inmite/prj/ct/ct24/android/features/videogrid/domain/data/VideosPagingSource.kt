/*
 * Loads videos filtered by tag and section ids one numbered page at a time, sending the page and
 * pageSize to the use case; FIRST_PAGE and refreshPage below are shared with
 * SidpVideosPagingSource.
 */
package eu.inmite.prj.ct.ct24.android.features.videogrid.domain.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.video.GetVideosByTagsOrSectionWithPagingUseCase

/**
 * Videos of the given tags or sections, page by page (pages count from 1). A page shorter than
 * pageSize is the last one.
 */
class VideosPagingSource(
    private val pageSize: Int,
    private val getVideosByTagsOrSectionWithPagingUseCase: GetVideosByTagsOrSectionWithPagingUseCase,
    private val tagIds: List<Int>?,
    private val sectionIds: List<Int>?,
) : PagingSource<Int, VideoDefinition>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VideoDefinition> {
        val page = params.key ?: FIRST_PAGE
        return try {
            val videos = getVideosByTagsOrSectionWithPagingUseCase(
                GetVideosByTagsOrSectionWithPagingUseCase.Params(
                    tagIds = tagIds,
                    sectionIds = sectionIds,
                    page = page,
                    pageSize = pageSize,
                )
            ).orEmpty()
            // A null answer becomes an empty list and so ends paging; with pageSize 20, a page of
            // 20 items asks for the next page and 19 items stop.
            LoadResult.Page(
                data = videos,
                prevKey = if (page == FIRST_PAGE) null else page - 1,
                nextKey = if (videos.size < pageSize) null else page + 1,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * refreshPage finds the anchor's page as its prevKey plus 1, or its nextKey minus 1 on page 1;
     * for example prevKey 2 gives page 3.
     */
    override fun getRefreshKey(state: PagingState<Int, VideoDefinition>): Int? = state.refreshPage()
}

/**
 * Pages count from 1, and both sources give this page no previous key.
 */
internal const val FIRST_PAGE = 1

/**
 * The page around the last position the user saw, so a refresh reloads where the grid stands.
 */
internal fun PagingState<Int, *>.refreshPage(): Int? = anchorPosition?.let { anchor ->
    closestPageToPosition(anchor)?.let { page -> page.prevKey?.plus(1) ?: page.nextKey?.minus(1) }
}
