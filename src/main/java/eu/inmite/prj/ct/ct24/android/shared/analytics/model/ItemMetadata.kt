/*
 * List item metadata whose parameters always hold item_pinned as 1 or 0, plus any set content
 * keys.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.model

/**
 * One item of a list and the content it stands for.
 */
data class ItemMetadata(
    val isPinned: Boolean = false,
    val content: ContentMetadata? = null,
)

fun ItemMetadata.toAnalyticsParameters(): Map<String, String> =
    mapOf("item_pinned" to if (isPinned) "1" else "0") + content.toAnalyticsParameters()
