/*
 * Holds an attachment block: a nullable list of downloadable files, each with a display name, a
 * source URL, a type string, a published flag and an optional size.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components

/**
 * attachments can be null as well as empty, so readers must treat both cases as having no files.
 */
data class AttachmentComponent(
    override val type: ArticleDetailComponent.ArticleDetailComponentType = ArticleDetailComponent.ArticleDetailComponentType.ATTACHMENT,
    val attachments: List<Attachment>?,
) : ArticleDetailComponent() {
    /**
     * A downloadable file; size is in bytes.
     */
    data class Attachment(
        val id: Int?,
        val displayName: String,
        val downloadFileName: String?,
        val size: Int?,
        val type: String,
        val srcUrl: String,
        val published: Boolean,
    )
}
