/*
 * Turns a long-pressed article into an ArticleToShare that adds the index and mainListIndex
 * captured at construction, and sends no analytics.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleToShare

private class ArticleLongPressHandler(
    private val onLongPress: (ArticleToShare) -> Unit,
    private val index: Int,
    private val mainListIndex: Int,
) : (ArticleItem) -> Unit {
    override fun invoke(articleItem: ArticleItem) {
        onLongPress(ArticleToShare(articleItem, index, mainListIndex))
    }
}
