package eu.inmite.prj.ct.ct24.android.shared.data.api

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import cz.valnovia.ct24.zetko.GetPinnedTextStreamMessagesQuery
import cz.valnovia.ct24.zetko.GetTextStreamMessagesQuery
import cz.valnovia.ct24.zetko.GetTextStreamQuery
import cz.valnovia.ct24.zetko.GetTextStreamsQuery
import cz.valnovia.ct24.zetko.GetUnpinnedTextStreamMessagesQuery
import eu.inmite.prj.ct.ct24.android.features.articledetail.data.api.toDomain
import eu.inmite.prj.ct.ct24.android.shared.data.FlashNewsDataSource
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStream
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamContent
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamMessage
import eu.inmite.prj.ct.ct24.android.shared.networking.NetworkConstants
import eu.inmite.prj.ct.ct24.android.shared.networking.safeQuery

class FlashNewsApiDataSource(
    private val apolloClient: ApolloClient,
) : FlashNewsDataSource {

    /**
     * Returns an empty list when the result or any level of it is missing.
     */
    override suspend fun getAllFlashNewsStreams(): List<TextStream> {
        val result = apolloClient.safeQuery(
            GetTextStreamsQuery()
        )
        return result?.get_notify_text_streams?.results?.map {
            it.textStreamFragment.toDomain()
        }.orEmpty()
    }

    /**
     * The page is sent as a present Optional, so the server always gets it, with
     * NetworkConstants.UNPINNED_PAGE_SIZE as the page size.
     */
    override suspend fun getUnpinnedFlashNewsMessages(streamId: String, page: Int): List<TextStreamMessage> {
        val result = apolloClient.safeQuery(
            GetUnpinnedTextStreamMessagesQuery(
                streamId,
                Optional.present(page),
                Optional.present(NetworkConstants.UNPINNED_PAGE_SIZE),
            )
        )

        // A missing result, list or wrapper gives an empty list instead of null.
        val results = result?.get_notify_messages?.results.orEmpty()
        return results.map { it.textStreamMessageFragment.toDomain() }
    }

    /**
     * Pinned messages are fetched with no page or size argument.
     */
    override suspend fun getPinnedFlashNewsMessages(streamId: String): List<TextStreamMessage> {
        val result = apolloClient.safeQuery(
            GetPinnedTextStreamMessagesQuery(streamId)
        )

        val results = result?.get_notify_messages?.results.orEmpty()
        return results.map { it.textStreamMessageFragment.toDomain() }
    }

    /**
     * One query returns both the pinned and the unpinned messages, and this method maps each list
     * separately.
     */
    override suspend fun getFlashNewsMessagesWithCount(streamId: String, page: Int): TextStreamContent {
        val result = apolloClient.safeQuery(
            GetTextStreamMessagesQuery(
                streamId,
                Optional.present(page),
                Optional.present(NetworkConstants.UNPINNED_PAGE_SIZE),
            )
        )

        val pinned = result?.pinned?.results.orEmpty().map { it.textStreamMessageFragment.toDomain() }
        val unpinned = result?.unpinned?.results.orEmpty().map { it.textStreamMessageFragment.toDomain() }

        // The total adds the pinned count to the unpinned count, and a missing pinned count counts
        // as 0: 40 unpinned and 3 pinned give 43. If the unpinned count is missing, the total is
        // null even when a pinned count exists.
        val totalCount = if (result?.unpinned?.metadata?.totalCount != null) {
            result.unpinned!!.metadata!!.totalCount!! + (result.pinned?.metadata?.totalCount ?: 0)
        } else {
            null
        }

        return TextStreamContent(pinned, unpinned, totalCount)
    }

    /**
     * Only page 1 is requested, because only the metadata counts are read.
     */
    override suspend fun getTotalMessageCountForStream(streamId: String): Int {
        val result = apolloClient.safeQuery(
            GetTextStreamMessagesQuery(
                streamId,
                Optional.present(1),
                Optional.present(NetworkConstants.UNPINNED_PAGE_SIZE),
            )
        )

        // Uses the same sum as the total in getFlashNewsMessagesWithCount, but a missing unpinned
        // count gives 0 instead of null.
        return if (result?.unpinned?.metadata?.totalCount != null) {
            result.unpinned!!.metadata!!.totalCount!! + (result.pinned?.metadata?.totalCount ?: 0)
        } else {
            0
        }
    }

    override suspend fun getFlashNewsStream(streamId: String): TextStream? {
        val result = apolloClient.safeQuery(
            GetTextStreamQuery(streamId)
        )

        // Only the first matching result is used, and null is returned when there is none.
        return result
            ?.get_notify_text_streams_id
            ?.results
            ?.firstOrNull()
            ?.textStreamFragment
            ?.toDomain()
    }
}
