package eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream

/**
 * The first page of a stream: its pinned and unpinned messages and the total count of both.
 */
data class TextStreamContent(
    val pinnedMessages: List<TextStreamMessage>?,
    val unpinnedMessages: List<TextStreamMessage>,
    val totalMessageCount: Int?,
)
