/*
 * Holds the string tags used to label an article and its title.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

object ArticleSemantics {
    const val ArticleTag = "article"
    const val ArticleTitleTag = "article_title"
}
