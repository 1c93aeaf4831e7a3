/*
 * Renders one article inside a lazy list and ties it to analytics and navigation. The entry at the
 * given index is shown through MainNewsArticle. A view event is reported when the item is seen. A
 * tap first reports a click event and then opens the article if it has an id. Both events use the
 * index as the position and carry the same mainListIndex.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.presentation

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.presentation.view.MainNewsArticle
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.toItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.ktx.modifier.detectAnalyticsOnItemViewed
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.ComponentAnalyticsInteractionListener
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavigator

class MainNewsItem(
    private val items: List<Any>,
    private val mainListIndex: Int?,
    private val componentAnalyticsInteractionListener: ComponentAnalyticsInteractionListener,
    private val context: Context,
    private val standardNavigator: StandardNavigator
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // This cast throws ClassCastException when the entry is not an ArticleItem. An index
        // outside items throws IndexOutOfBoundsException.
        val articleItem = items[index] as ArticleItem
        MainNewsArticle(
            modifier = Modifier.detectAnalyticsOnItemViewed(
                event = articleItem.toItemInteractionEvent(
                    position = index,
                    interactionType = ItemInteractionType.VIEW,
                    listMetadata = ListMetadata(
                        mainListIndex = mainListIndex,
                    )
                ),
                onAnalyticsOnItemViewed = remember(componentAnalyticsInteractionListener) {
                    // The reference is remembered per listener, so recomposition passes the same
                    // function reference unless the listener changes.
                    componentAnalyticsInteractionListener::analyticsOnItemViewed
                }
            ),
            article = articleItem,
        ) {
            // Unlike the view event, the click event also carries the localized main-news title
            // read from resources.
            componentAnalyticsInteractionListener.analyticsOnItemClick(
                articleItem.toItemInteractionEvent(
                    position = index,
                    interactionType = ItemInteractionType.CLICK,
                    listMetadata = ListMetadata(
                        title = ContextCompat.getString(context, R.string.article_detail_main_news_ct24),
                        mainListIndex = mainListIndex,
                    )
                )
            )
            // Without an id the click is still reported, but no navigation happens.
            val articleId = articleItem.id ?: return@MainNewsArticle
            standardNavigator.onArticleNavigate(articleId, true)
        }
    }
}
