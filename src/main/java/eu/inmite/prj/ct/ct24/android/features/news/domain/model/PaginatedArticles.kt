package eu.inmite.prj.ct.ct24.android.features.news.domain.model

/**
 * One page of articles and the total count of the whole list, if known.
 */
data class PaginatedArticles(
    val articles: List<ArticleItem>,
    val totalCount: Int?,
)
