package eu.inmite.prj.ct.ct24.android.shared.domain.data

import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStream
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamContent
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamMessage

/**
 * Domain-level repository interface for flash news (textstream) operations.
 */
interface FlashNewsRepository {
    /**
     * Gets all available flash news (textstream) channels.
     *
     * @return List of TextStream channels
     */
    suspend fun getAllFlashNewsStreams(): List<TextStream>

    /**
     * One page of messages that are not pinned. Page numbering is whatever the data source
     * defines.
     */
    suspend fun getUnpinnedFlashNewsMessages(streamId: String, page: Int): List<TextStreamMessage>

    /**
     * Not paged: returns every pinned message of the stream in one list.
     */
    suspend fun getPinnedFlashNewsMessages(streamId: String): List<TextStreamMessage>

    /**
     * Returns a page together with a count in one result, sparing a separate
     * getTotalMessageCountForStream call.
     */
    suspend fun getFlashNewsMessagesWithCount(streamId: String, page: Int): TextStreamContent

    /**
     * Gets the total message count for a channel.
     *
     * @param streamId The stream ID
     * @return Total message count
     */
    suspend fun getTotalMessageCountForStream(streamId: String): Int

    /**
     * Gets the stream details for a flash news stream.
     *
     * @param streamId The unique identifier of the stream
     * @return TextStream or null if not found
     */
    suspend fun getFlashNewsStream(streamId: String): TextStream?
}
