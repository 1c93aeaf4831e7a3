package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.textstream

/**
 * Semantics tags used to identify UI elements of the text stream.
 */
object TextStreamComponentSemantics {
    /**
     * Lookups by this tag compare this exact string, so renaming the value breaks them.
     */
    const val TitleTag: String = "text_stream_title"
}
