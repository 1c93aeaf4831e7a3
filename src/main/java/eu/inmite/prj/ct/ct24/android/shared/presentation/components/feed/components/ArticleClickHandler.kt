/*
 * Wraps an article click callback so that each click first reports an analytics item-interaction
 * event and then runs the callback.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.toItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata

private class ArticleClickHandler(
    private val analyticsOnItemClick: (ItemInteractionEvent) -> Unit,
    private val index: Int,
    private val mainListIndex: Int,
    private val onArticleClick: (ArticleItem) -> Unit
) : (ArticleItem) -> Unit {
    override fun invoke(article: ArticleItem) {
        // The event is recorded before onArticleClick runs. It carries this item's index, the type
        // CLICK and the enclosing list's mainListIndex, both fixed when the handler is built.
        analyticsOnItemClick(
            article.toItemInteractionEvent(
                index,
                ItemInteractionType.CLICK,
                ListMetadata(mainListIndex = mainListIndex)
            )
        )
        onArticleClick(article)
    }
}
