/*
 * Turns a link from an article body into the item-interaction event sent to analytics. The caller
 * supplies the interaction type and, when known, the link's position in the main list and the
 * list's metadata.
 */
@file:JvmName("LinkComponentKt")

package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components

import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemContentType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata

/**
 * A link to an article of the app's own web is reported as ARTICLE with the article id, any other
 * link as EXTERNAL_LINK with its href; a missing listMetadata becomes a default ListMetadata().
 */
fun LinkComponent.toItemInteractionEvent(
    mainListIndex: Int? = null,
    itemInteractionType: ItemInteractionType,
    listMetadata: ListMetadata? = null
): ItemInteractionEvent {
    // articleIdOrNull is called once, and its result sets both the reported id and the content
    // type, so the two always agree.
    val articleId = articleIdOrNull()
    // The first ItemMetadata argument is always false here, and position stays null when no
    // mainListIndex is passed.
    return ItemInteractionEvent(
        itemMetadata = ItemMetadata(
            false,
            ContentMetadata(
                id = articleId ?: href,
                title = title,
                type = if (articleId != null) ItemContentType.ARTICLE else ItemContentType.EXTERNAL_LINK,
                position = mainListIndex
            )
        ),
        listMetadata = listMetadata ?: ListMetadata(),
        type = itemInteractionType
    )
}
