/*
 * Shared tag strings that mark a saved article item and its title.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation

object SavedArticlesScreenSemantics {
    const val SavedArticleTag = "saved_article"
    const val SavedArticleTitleTag = "saved_article_title"
}
