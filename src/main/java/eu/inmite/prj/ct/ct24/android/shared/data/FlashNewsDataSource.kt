/*
 * Declares suspend reads of flash-news text streams and their messages, with pinned messages
 * fetched whole and unpinned ones fetched page by page, plus a total message count per stream.
 */
package eu.inmite.prj.ct.ct24.android.shared.data

import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStream
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamContent
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamMessage

interface FlashNewsDataSource {
    suspend fun getAllFlashNewsStreams(): List<TextStream>
    suspend fun getTotalMessageCountForStream(streamId: String): Int
    /**
     * The result is nullable, so callers must handle a stream id that has no match.
     */
    suspend fun getFlashNewsStream(streamId: String): TextStream?
    suspend fun getPinnedFlashNewsMessages(streamId: String): List<TextStreamMessage>
    /**
     * Only unpinned messages take a page; pinned ones come from the separate unpaged call.
     */
    suspend fun getUnpinnedFlashNewsMessages(streamId: String, page: Int): List<TextStreamMessage>
    suspend fun getFlashNewsMessagesWithCount(streamId: String, page: Int): TextStreamContent
}
