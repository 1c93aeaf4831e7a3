package eu.inmite.prj.ct.ct24.android.features.news.domain.model

/**
 * A long-pressed article with where it sits: its position in its list and the list's position on
 * the screen.
 */
data class ArticleToShare(
    val articleItem: ArticleItem,
    val contentPosition: Int,
    val listPosition: Int,
)
