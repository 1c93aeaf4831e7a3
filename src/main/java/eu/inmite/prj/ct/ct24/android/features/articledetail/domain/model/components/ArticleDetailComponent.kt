/*
 * Defines the common base of article body blocks. Each subclass reports an
 * ArticleDetailComponentType that code can branch on without checking the class.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components

/**
 * One block of an article body (also used in text-stream messages, panels and nested queue
 * content); [type] tells the renderer which subclass it is.
 */
sealed class ArticleDetailComponent {
    /**
     * The subclasses shown default this in their constructor, so it differs only if a caller
     * passes another value.
     */
    abstract val type: ArticleDetailComponentType

    enum class ArticleDetailComponentType {
        TEXT,
        PHOTO,
        VIDEO,
        GALLERY,
        QUOTE,
        PANEL,
        LINK,
        CONTENT_MULTILINK,
        TEXT_STREAM,
        ATTACHMENT,
        TWITTER,
        INSTAGRAM,
        YOUTUBE,
        SOUNDCLOUD,
        SPOTIFY,
        FLOURISH,
        BLUESKY,
        FACEBOOK,
        ELECTION,
        ENET,
        EBU_OUT_OF_THE_BOX,
    }
}
