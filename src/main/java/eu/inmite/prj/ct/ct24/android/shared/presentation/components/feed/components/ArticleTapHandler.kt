/*
 * Wraps an article tap callback so that each tap first sends an analytics event of type CLICK and
 * then invokes onArticleClick with the same article.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.toItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata

private class ArticleTapHandler(
    private val analyticsOnItemClick: (ItemInteractionEvent) -> Unit,
    private val index: Int,
    private val mainListIndex: Int,
    private val onArticleClick: (ArticleItem) -> Unit
) : (ArticleItem) -> Unit {
    override fun invoke(article: ArticleItem) {
        // The event is built from the article with the handler's fixed index and a ListMetadata
        // that holds only mainListIndex.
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
