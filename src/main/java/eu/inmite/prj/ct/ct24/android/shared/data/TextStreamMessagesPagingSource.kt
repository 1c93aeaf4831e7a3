/*
 * Turns the use case's page requests into Paging load results keyed by page number. The two
 * callbacks run before the first page is returned, so the owner has the pinned messages and the
 * count in place when the list shows. Any failure comes back as LoadResult.Error, which Paging
 * presents as an error state the UI can retry.
 */
package eu.inmite.prj.ct.ct24.android.shared.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamMessage
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetMessagesForTextStreamUseCase

/**
 * The unpinned messages of a stream, page by page (pages count from 1 and hold 10 messages; a
 * shorter page is the last). The first page also hands over the pinned messages and the total
 * message count, which the screens keep as the baseline for their new-message checks.
 */
class TextStreamMessagesPagingSource(
    private val getTextStreamMessagesUseCase: GetMessagesForTextStreamUseCase,
    private val streamId: String,
    private val setLoadedTotalMessageCount: (Int?) -> Unit,
    private val setPinnedMessages: (List<TextStreamMessage>?) -> Unit,
) : PagingSource<Int, TextStreamMessage>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TextStreamMessage> {
        // A null key means the initial load or a refresh, and both start at page 1.
        val page = params.key ?: FIRST_PAGE
        return try {
            val content = getTextStreamMessagesUseCase(streamId = streamId, page = page)
            // Only page 1 calls the callbacks, so appended pages never replace the baseline.
            if (page == FIRST_PAGE) {
                setPinnedMessages(content.pinnedMessages)
                setLoadedTotalMessageCount(content.totalMessageCount)
            }
            val messages = content.unpinnedMessages
            // Example: 10 messages on page 3 give next key 4, while 7 messages give null and end
            // the list. If the last page holds exactly 10, one more request returns fewer and ends
            // it.
            LoadResult.Page(
                data = messages,
                prevKey = if (page == FIRST_PAGE) null else page - 1,
                nextKey = if (messages.size < PAGE_SIZE) null else page + 1,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * A refresh starts again from the first page, so pinned messages and the count are renewed.
     */
    override fun getRefreshKey(state: PagingState<Int, TextStreamMessage>): Int? = null

    private companion object {
        const val FIRST_PAGE = 1
        /**
         * Must equal the page size the use case requests, since nextKey compares against it.
         */
        const val PAGE_SIZE = 10
    }
}
