package eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream

/**
 * Messages of one day under their date header.
 */
data class TextStreamMessagesWithHeader(
    val header: String,
    val messages: List<TextStreamMessage>,
)
