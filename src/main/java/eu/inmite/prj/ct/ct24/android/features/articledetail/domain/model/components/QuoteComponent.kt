/*
 * An article-body component for a quoted statement, with an optional image, author name and
 * function, date and source. Every field except type may be null.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.PreviewImage

data class QuoteComponent(
    override val type: ArticleDetailComponent.ArticleDetailComponentType = ArticleDetailComponent.ArticleDetailComponentType.QUOTE,
    val showImage: Boolean?,
    val image: PreviewImage?,
    val quoteText: String?,
    val authorName: String?,
    val authorFunction: String?,
    val date: String?,
    val source: String?,
) : ArticleDetailComponent()
