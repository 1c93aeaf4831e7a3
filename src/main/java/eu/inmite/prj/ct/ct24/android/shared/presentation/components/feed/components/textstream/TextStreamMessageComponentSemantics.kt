/*
 * Holds the fixed semantics tag string for a text stream message.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.textstream

object TextStreamMessageComponentSemantics {
    const val TextStreamMessageComponentTag = "text_stream_message"
}
