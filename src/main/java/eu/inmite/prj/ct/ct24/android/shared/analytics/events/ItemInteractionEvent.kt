/*
 * Builds the analytics event for an interaction with an item in a list. The interaction type picks
 * the event name, the event is always marked as an interaction, and its parameters merge item,
 * list and page metadata.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

data class ItemInteractionEvent(
    val itemMetadata: ItemMetadata,
    val listMetadata: ListMetadata,
    val type: ItemInteractionType,
    override val pageMetadata: PageMetadata = PageMetadata(),
) : AnalyticsEvent(
    name = when (type) {
        ItemInteractionType.CLICK -> "item_click"
        ItemInteractionType.VIEW -> "item_view"
        ItemInteractionType.ARTICLE_SHARE -> "article_share"
        ItemInteractionType.LIST_PAGINATION -> "list_pagination"
        ItemInteractionType.SEE_TOPIC -> "item_see_topic"
        ItemInteractionType.ARTICLE_ADD_TO_FAVORITES -> "article_addToFavorites"
        ItemInteractionType.ARTICLE_REMOVE_FROM_FAVORITES -> "article_removeFromFavorites"
    },
    interaction = true
) {
    // Kotlin map addition keeps the right-hand value on a duplicate key. So on a shared key, page
    // metadata wins over list metadata, and list metadata wins over item metadata.
    override fun getCustomParameters(): Map<String, String?> =
        itemMetadata.toAnalyticsParameters() +
                listMetadata.toAnalyticsParameters() +
                pageMetadata.toAnalyticsParameters()

    // This is null whenever the item metadata has no content.
    val id: String? get() = itemMetadata.content?.id
}
