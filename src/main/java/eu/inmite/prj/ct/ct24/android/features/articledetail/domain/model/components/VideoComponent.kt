/*
 * An article-body component wrapping one non-null VideoDefinition, with its type defaulting to
 * VIDEO like the other components.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition

data class VideoComponent(
    override val type: ArticleDetailComponent.ArticleDetailComponentType = ArticleDetailComponent.ArticleDetailComponentType.VIDEO,
    val video: VideoDefinition,
) : ArticleDetailComponent()
