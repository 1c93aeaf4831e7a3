package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.PreviewImage

/**
 * A collapsible box of text; expanded is written back by the view so it survives recomposition.
 */
data class PanelComponent(
    override val type: ArticleDetailComponent.ArticleDetailComponentType = ArticleDetailComponent.ArticleDetailComponentType.PANEL,
    val id: Int?,
    var expanded: Boolean?,
    val content: List<TextComponent>?,
    val flag: String?,
    val image: PreviewImage?,
    val title: String,
) : ArticleDetailComponent()
