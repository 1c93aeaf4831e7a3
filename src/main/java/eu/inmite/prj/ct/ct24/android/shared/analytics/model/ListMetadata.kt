/*
 * Describes the list an item sits in and maps its set fields to list analytics keys.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.model

/**
 * The list an item is shown in. Every field is optional; mainListIndex is the list's index within
 * the screen's main list.
 */
data class ListMetadata(
    val sectionId: String? = null,
    val title: String? = null,
    val origin: String? = null,
    val mainListIndex: Int? = null,
    val page: Int? = null,
)

/**
 * Only the set fields give a key.
 */
fun ListMetadata.toAnalyticsParameters(): Map<String, String> = buildMap {
    sectionId?.let { put("list_id", it) }
    title?.let { put("list_title", it) }
    origin?.let { put("list_origin", it) }
    /**
     * The index is sent under list_position; numbers are sent as decimal strings, so 3 becomes
     * "3".
     */
    mainListIndex?.let { put("list_position", it.toString()) }
    page?.let { put("list_page", it.toString()) }
}
