/*
 * An article-body component holding exactly one image, which is non-null here, with its type
 * defaulting to PHOTO.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.PreviewImage

data class PhotoComponent(
    override val type: ArticleDetailComponent.ArticleDetailComponentType = ArticleDetailComponent.ArticleDetailComponentType.PHOTO,
    val image: PreviewImage,
) : ArticleDetailComponent()
