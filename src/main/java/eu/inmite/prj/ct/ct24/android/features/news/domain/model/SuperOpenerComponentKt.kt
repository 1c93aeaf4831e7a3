/*
 * Builds the analytics event for an interaction with a super opener.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.model

import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemContentType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata

/**
 * Like the other openers the content type is HERO_IMAGE, with the super opener's own id and title.
 * A missing listMetadata becomes a default ListMetadata().
 */
fun SuperOpenerComponent.toItemInteractionEvent(
    position: Int? = null,
    interactionType: ItemInteractionType,
    listMetadata: ListMetadata? = null
): ItemInteractionEvent {
    // The id sent is the opener's own id, not that of the article, section or tag it leads to,
    // unlike the universal opener. The ItemMetadata arguments not named here keep their defaults,
    // and position stays null when the caller gives none.
    return ItemInteractionEvent(
        itemMetadata = ItemMetadata(
            content = ContentMetadata(
                id = id,
                title = title,
                type = ItemContentType.HERO_IMAGE,
                position = position
            )
        ),
        listMetadata = listMetadata ?: ListMetadata(),
        type = interactionType
    )
}
