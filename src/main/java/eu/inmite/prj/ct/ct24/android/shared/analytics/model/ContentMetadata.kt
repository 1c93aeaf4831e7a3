/*
 * Describes the content an analytics event refers to and flattens it into content keys, skipping
 * unset fields.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.model

/**
 * The content an event is about: an article, a video, a link...
 */
data class ContentMetadata(
    val id: String?,
    val title: String? = null,
    val type: ItemContentType? = null,
    val position: Int? = null,
    val playerType: PlayerType? = null,
) {
    /**
     * Each constant carries the exact string sent as player_type.
     */
    enum class PlayerType(val analyticsValue: String) {
        AUDIO("audio"),
        VIDEO("video"),
    }
}

/**
 * Only the set fields give a key; a null metadata gives no parameters at all.
 */
fun ContentMetadata?.toAnalyticsParameters(): Map<String, String> = buildMap {
    // A null receiver returns an empty map, so events can always add it with plus.
    val metadata = this@toAnalyticsParameters ?: return@buildMap
    metadata.id?.let { put("content_id", it) }
    metadata.title?.let { put("content_title", it) }
    metadata.type?.let { put("content_type", it.analyticsValue) }
    metadata.position?.let { put("content_position", it.toString()) }
    metadata.playerType?.let { put("player_type", it.analyticsValue) }
}
