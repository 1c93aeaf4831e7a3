package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed

/**
 * Defines the context in which a component is being resolved.
 */
enum class FeedComponentsResolverType {
    /**
     * In the context of an article detail view
     */
    ARTICLE_DETAIL,

    /**
     * In the context of a text stream
     */
    TEXT_STREAM,

    /**
     * In the context of nested content within another component
     */
    NESTED_CONTENT,

    /**
     * In the context of a column
     */
    COLUMN
}
