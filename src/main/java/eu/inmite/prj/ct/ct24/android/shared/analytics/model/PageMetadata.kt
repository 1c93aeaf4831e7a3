/*
 * A screen description flattened into page keys, including keys for the content the screen shows.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.model

/**
 * The screen an event happens on: its title, its type (for example "Homepage", "Live") and the
 * content it shows.
 */
data class PageMetadata(
    val title: String? = null,
    val type: String? = null,
    val content: Content? = null,
) {
    /**
     * Its three fields become page_content_id, page_content_title and page_content_type.
     */
    data class Content(
        val id: String? = null,
        val title: String? = null,
        val type: String? = null,
    )
}

/**
 * Only the set fields give a key.
 */
fun PageMetadata.toAnalyticsParameters(): Map<String, String> = buildMap {
    title?.let { put("page_title", it) }
    type?.let { put("page_type", it) }
    // A null content skips all three content keys through the safe calls.
    content?.id?.let { put("page_content_id", it) }
    content?.title?.let { put("page_content_title", it) }
    content?.type?.let { put("page_content_type", it) }
}
