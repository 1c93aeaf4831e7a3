/*
 * Sealed base for queue blocks. Every subclass must supply a type tag from the enum below and a
 * hash value.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.model

sealed class QueueComponent {
    abstract val hash: Int
    abstract val type: QueueComponentType

    enum class QueueComponentType {
        SIMPLE_OPENER,
        WIDE_OPENER,
        HEADING,
        COLUMNS,
        ARTICLE_LIST,
        ARTICLE_FEED,
        ARTICLE_STRIP,
        UNIVERSAL_OPENER,
        MULTI_LINK,
        NESTED_CONTENT,
        SUBSECTION_LIST,
        SUPER_OPENER,
        WEATHER_COMPONENT,
        VIDEO_STRIP
    }
}
