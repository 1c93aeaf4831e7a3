/*
 * Builds the analytics event for an interaction with a universal opener, reporting where it leads
 * rather than the opener itself.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.model

import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemContentType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata

/**
 * Like the other openers the content type is HERO_IMAGE; the id is that of the opener's target
 * (article, section or tag id, else the url). A missing listMetadata becomes a default ListMetadata().
 */
fun UniversalOpenerComponent.toItemInteractionEvent(
    position: Int? = null,
    interactionType: ItemInteractionType,
    listMetadata: ListMetadata? = null
): ItemInteractionEvent {
    // The when is exhaustive over the enum, so a new opener type will not compile until it gets a
    // branch here. If the field chosen by the type is null, the id is null: a SECTION opener with
    // no section reports no id.
    val targetId = when (openerType) {
        UniversalOpenerComponent.UniversalOpenerType.ARTICLE -> article?.id?.toString()
        UniversalOpenerComponent.UniversalOpenerType.SECTION -> section?.id?.toString()
        UniversalOpenerComponent.UniversalOpenerType.TAG -> tag?.id?.toString()
        UniversalOpenerComponent.UniversalOpenerType.URL -> url
    }
    // The title comes from the opener and the position from the caller, whatever the target.
    return ItemInteractionEvent(
        itemMetadata = ItemMetadata(
            content = ContentMetadata(
                id = targetId,
                title = title,
                type = ItemContentType.HERO_IMAGE,
                position = position
            )
        ),
        listMetadata = listMetadata ?: ListMetadata(),
        type = interactionType
    )
}
