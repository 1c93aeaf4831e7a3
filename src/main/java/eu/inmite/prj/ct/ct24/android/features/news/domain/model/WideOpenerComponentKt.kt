/*
 * Converts a wide opener component into an analytics item-interaction event, with the article's id
 * and main title as the content metadata.
 */
@file:JvmName("WideOpenerComponentKt")

package eu.inmite.prj.ct.ct24.android.features.news.domain.model

import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemContentType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata

/**
 * Extension function pro převod WideOpenerComponent na ItemInteractionEvent
 */
fun WideOpenerComponent.toItemInteractionEvent(
    position: Int? = null,
    interactionType: ItemInteractionType,
    listMetadata: ListMetadata? = null
): ItemInteractionEvent {
    // The content type is fixed to HERO_IMAGE whatever showBackground holds, and the id is the
    // article id turned into a string. Position stays null unless the caller passes one, so a call
    // with only interactionType gives an event with no position and default list metadata.
    return ItemInteractionEvent(
        itemMetadata = ItemMetadata(
            content = ContentMetadata(
                id = this.article.id.toString(),
                title = this.article.mainTitle,
                type = ItemContentType.HERO_IMAGE,
                position = position
            )
        ),
        listMetadata = listMetadata ?: ListMetadata(), // Empty list metadata when not provided
        type = interactionType
    )
}
