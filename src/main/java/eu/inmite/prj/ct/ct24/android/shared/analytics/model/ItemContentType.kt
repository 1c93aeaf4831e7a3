/*
 * Content kinds for analytics, each one sent as its lowercased constant name.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.model

/**
 * Kind of the content an item stands for; sent as its lower-case name.
 */
enum class ItemContentType {
    ARTICLE,
    VIDEO,
    SECTION,
    TAG,
    TOPIC,
    LINK,
    EXTERNAL_LINK,
    HERO_IMAGE,
    TEXT_STREAM,
    EMBEDDED_CONTENT_ELECTION,
    EMBEDDED_CONTENT_FACEBOOK,
    EMBEDDED_CONTENT_FLOURISH,
    EMBEDDED_CONTENT_INSTAGRAM,
    EMBEDDED_CONTENT_SOUNDCLOUD,
    EMBEDDED_CONTENT_SPOTIFY,
    EMBEDDED_CONTENT_TWITTER,
    EMBEDDED_CONTENT_YOUTUBE;

    /**
     * Computed on every read, so EXTERNAL_LINK is sent as external_link, and renaming a constant
     * changes the reported value.
     */
    val analyticsValue: String get() = name.lowercase()
}
