/*
 * Four string constants that identify the bookmark icon, kebab menu, article title and text-resize
 * slider of the article detail screen.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.presentation

object ArticleDetailScreenSemantics {
    const val BookmarkTag = "bookmark_icon"
    const val KebabMenuTag = "kebab_menu"
    const val ArticleTitleTag = "article_title"
    const val TextResizeSliderTag = "text_resize_slider"
}
