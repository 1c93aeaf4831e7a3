/*
 * Domain model of a live text stream: its header data, authors, message count, the flags for the
 * places it may appear, and the display mode parsed from the API string.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.Author
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.Perex

/**
 * A live text stream and where the mobile app may show it.
 */
data class TextStream(
    val id: Int?,
    val messageCount: Int?,
    val mode: StreamMode,
    val title: String,
    val published: Boolean,
    val showInArticleOrSection: Boolean,
    val showOnHomepage: Boolean,
    val showInShortSection: Boolean,
    val shortSectionPriority: Int?,
    val perex: Perex?,
    val authors: List<Author>?,
) {
    /**
     * TIMESTAMP shows each message's time (and day separators), CUSTOM the message's own label.
     */
    enum class StreamMode {
        TIMESTAMP,
        CUSTOM;

        companion object {
            /**
             * Only "custom" selects CUSTOM; null or unknown values fall back to TIMESTAMP.
             */
            fun fromApiString(apiString: String?): StreamMode {
                // Matching is exact and case-sensitive, so "Custom" falls back to TIMESTAMP; a new
                // mode needs its own branch.
                return when (apiString) {
                    "custom" -> CUSTOM
                    else -> TIMESTAMP
                }
            }
        }
    }
}
