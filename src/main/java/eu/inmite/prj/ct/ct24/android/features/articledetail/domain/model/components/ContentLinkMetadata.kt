/*
 * Models the entries of a multi-link block as a sealed hierarchy. All five link kinds share a
 * nullable title and image. Each kind carries its own target: an ArticleItem, a Section, a Tag, a
 * text-stream id or an href. Each also fixes its LinkType in its class body.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.PreviewImage
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Section
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Tag

/**
 * One entry of a [ContentMultiLink]: where it leads, with its title and image.
 */
sealed class ContentLinkMetadata {
    /**
     * Each subclass sets this in its body, not in its constructor. So it is left out of equals,
     * hashCode and copy, and callers cannot change it.
     */
    abstract val type: LinkType
    abstract val title: String?
    abstract val image: PreviewImage?

    enum class LinkType { ARTICLE, SECTION, TAG, TEXT_STREAM, URL }

    data class ArticleLink(
        override val title: String?,
        override val image: PreviewImage?,
        val article: ArticleItem,
    ) : ContentLinkMetadata() {
        override val type: LinkType = LinkType.ARTICLE
    }

    data class SectionLink(
        override val title: String?,
        override val image: PreviewImage?,
        val section: Section,
    ) : ContentLinkMetadata() {
        override val type: LinkType = LinkType.SECTION
    }

    data class TagLink(
        override val title: String?,
        override val image: PreviewImage?,
        val tag: Tag,
    ) : ContentLinkMetadata() {
        override val type: LinkType = LinkType.TAG
    }

    /**
     * textStreamId is nullable, so a text-stream link may come without an id.
     */
    data class TextStreamLink(
        override val title: String?,
        override val image: PreviewImage?,
        val textStreamId: Int?,
    ) : ContentLinkMetadata() {
        override val type: LinkType = LinkType.TEXT_STREAM
    }

    /**
     * href is nullable here, whereas LinkComponent requires a non-null href.
     */
    data class UrlLink(
        override val title: String?,
        override val image: PreviewImage?,
        val href: String?,
    ) : ContentLinkMetadata() {
        override val type: LinkType = LinkType.URL
    }
}
