package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared.textstream

/**
 * Test tags used by the text stream component.
 */
object TextStreamComponentSemantics {
    /**
     * Tests find the title by this exact string.
     */
    const val TitleTag = "text_stream_title"
}
