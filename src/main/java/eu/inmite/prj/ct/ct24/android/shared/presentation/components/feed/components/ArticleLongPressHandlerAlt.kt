/*
 * Turns a long-pressed article into an ArticleToShare with the index and mainListIndex captured at
 * construction, and hands it to onLongPress.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleToShare

private class ArticleLongPressHandlerAlt(
    private val onLongPress: (ArticleToShare) -> Unit,
    private val index: Int,
    private val mainListIndex: Int,
) : (ArticleItem) -> Unit {
    override fun invoke(article: ArticleItem) {
        onLongPress(ArticleToShare(article, index, mainListIndex))
    }
}
