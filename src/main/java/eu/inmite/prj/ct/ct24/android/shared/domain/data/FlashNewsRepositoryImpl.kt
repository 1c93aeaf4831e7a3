/*
 * Implements the flash-news repository as a straight pass-through to the flash-news data source:
 * every stream, message list, count and stream lookup comes from there unchanged, and any
 * exception the source throws reaches the caller.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.data

import eu.inmite.prj.ct.ct24.android.shared.data.FlashNewsDataSource
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStream
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamContent
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamMessage

/**
 * Domain-level implementation of [FlashNewsRepository].
 * Thin pass-through to the data-layer [FlashNewsDataSource].
 */
class FlashNewsRepositoryImpl(
    private val dataSource: FlashNewsDataSource,
) : FlashNewsRepository {

    override suspend fun getAllFlashNewsStreams(): List<TextStream> =
        dataSource.getAllFlashNewsStreams()

    /**
     * streamId and page are passed on without checks, so the page numbering and what an
     * out-of-range page returns are defined by the data source.
     */
    override suspend fun getUnpinnedFlashNewsMessages(streamId: String, page: Int): List<TextStreamMessage> =
        dataSource.getUnpinnedFlashNewsMessages(streamId, page)

    override suspend fun getPinnedFlashNewsMessages(streamId: String): List<TextStreamMessage> =
        dataSource.getPinnedFlashNewsMessages(streamId)

    override suspend fun getFlashNewsMessagesWithCount(streamId: String, page: Int): TextStreamContent =
        dataSource.getFlashNewsMessagesWithCount(streamId, page)

    override suspend fun getTotalMessageCountForStream(streamId: String): Int =
        dataSource.getTotalMessageCountForStream(streamId)

    /**
     * Null from the source is returned as is.
     */
    override suspend fun getFlashNewsStream(streamId: String): TextStream? =
        dataSource.getFlashNewsStream(streamId)
}
