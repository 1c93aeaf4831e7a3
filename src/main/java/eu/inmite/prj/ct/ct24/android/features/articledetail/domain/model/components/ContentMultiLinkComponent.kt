/*
 * Represents a block of several content links under an optional title. Flags tell whether each
 * entry shows its date and its image.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components

data class ContentMultiLink(
    override val type: ArticleDetailComponent.ArticleDetailComponentType = ArticleDetailComponent.ArticleDetailComponentType.CONTENT_MULTILINK,
    val title: String?,
    val showDate: Boolean,
    val showImage: Boolean,
    val content: List<ContentLinkMetadata>,
) : ArticleDetailComponent()
