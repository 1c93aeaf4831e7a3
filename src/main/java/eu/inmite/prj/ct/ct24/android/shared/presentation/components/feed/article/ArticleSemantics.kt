/*
 * Holds fixed string tags used to mark an article and its title.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.article

object ArticleSemantics {
    const val ArticleTag = "article"
    const val ArticleTitleTag = "article_title"
}
