package eu.inmite.prj.ct.ct24.android.features.news.domain.model

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.ArticleDetailComponent

/**
 * The lead text of an article or stream and the photo, gallery or video that opens it.
 */
data class Perex(
    val text: String?,
    val openingComponent: ArticleDetailComponent?,
)
