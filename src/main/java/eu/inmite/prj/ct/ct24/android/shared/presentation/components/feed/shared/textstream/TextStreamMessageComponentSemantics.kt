/*
 * Holds one public constant string for tagging text stream messages.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared.textstream

object TextStreamMessageComponentSemantics {
    const val TextStreamMessageComponentTag = "text_stream_message"
}
