/*
 * An article-body component carrying one block of text as HTML, which may be null.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components

data class TextComponent(
    override val type: ArticleDetailComponent.ArticleDetailComponentType = ArticleDetailComponent.ArticleDetailComponentType.TEXT,
    val html: String?,
) : ArticleDetailComponent()
