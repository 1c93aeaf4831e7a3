/*
 * Checks TextStreamMessagesPagingSource over a fake use case. The first page hands the pinned
 * messages and the total count to the callbacks, a page shorter than the load size ends paging,
 * and a thrown error becomes an error result. The fake records each page number asked for and
 * always returns one pinned message and a total of 13.
 */
package eu.inmite.prj.ct.ct24.android.shared.data

import androidx.paging.PagingSource
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamContent
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamMessage
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetMessagesForTextStreamUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TextStreamMessagesPagingSourceTest {

    private fun message(id: Int, pinned: Boolean = false) =
        TextStreamMessage(id, pinned, 1_700_000_000, TextStreamMessage.MessageDesign.BASIC, "m$id", null, null)

    /**
     * Set by the source's callbacks, and total is reset between loads to see whether a later page
     * sets it again.
     */
    private var pinned: List<TextStreamMessage>? = null
    private var total: Int? = null
    private val pages = mutableListOf<Int>()

    private fun source(unpinnedOnPage: (Int) -> Int) = TextStreamMessagesPagingSource(
        getTextStreamMessagesUseCase = object : GetMessagesForTextStreamUseCase {
            override suspend fun invoke(streamId: String, page: Int): TextStreamContent {
                pages += page
                // Unpinned ids are the page times 100 plus their position, so page 2 with two
                // messages gives 201 and 202.
                val unpinned = (1..unpinnedOnPage(page)).map { message(page * 100 + it) }
                return TextStreamContent(listOf(message(1, pinned = true)), unpinned, 13)
            }
        },
        streamId = "7",
        setLoadedTotalMessageCount = { total = it },
        setPinnedMessages = { pinned = it },
    )

    private fun load(source: PagingSource<Int, TextStreamMessage>, key: Int?) = runBlocking {
        // A refresh with a load size of 10, where a null key asks for the first page.
        source.load(PagingSource.LoadParams.Refresh(key, 10, false))
    }

    @Test
    fun firstPageHandsOverPinnedMessagesAndCountAndAShortPageEndsTheStream() {
        // Page 1 returns a full ten messages, and any later page only two.
        val source = source { page -> if (page == 1) 10 else 2 }
        val first = load(source, null) as PagingSource.LoadResult.Page
        assertEquals(listOf(1), pinned?.map { it.id })
        assertEquals(13, total)
        assertEquals(2, first.nextKey)
        total = null
        val second = load(source, 2) as PagingSource.LoadResult.Page
        // Two messages fall short of the load size of 10, so there is no next key.
        assertEquals(null, second.nextKey)
        assertEquals(1, second.prevKey)
        assertEquals(null, total)
        assertEquals(listOf(1, 2), pages)
    }

    @Test
    fun aFailingRequestBecomesAnErrorResult() {
        val failing = TextStreamMessagesPagingSource(
            getTextStreamMessagesUseCase = object : GetMessagesForTextStreamUseCase {
                override suspend fun invoke(streamId: String, page: Int): TextStreamContent = throw IllegalStateException("500")
            },
            streamId = "7",
            setLoadedTotalMessageCount = { total = it },
            setPinnedMessages = { pinned = it },
        )
        // The thrown exception is caught by the source and returned as an error result instead of
        // escaping load.
        assertTrue(load(failing, null) is PagingSource.LoadResult.Error)
    }
}
