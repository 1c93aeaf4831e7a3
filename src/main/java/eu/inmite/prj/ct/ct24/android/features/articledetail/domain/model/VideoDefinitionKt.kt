/*
 * Turns a video definition into an analytics item interaction event. The video's id and title are
 * carried as video-type content metadata, together with the given position, player type and
 * interaction type.
 */
@file:JvmName("VideoDefinitionKt")

package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model

import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemContentType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata

/**
 * The first argument of ItemMetadata is always false here. When listMetadata is null, a default
 * ListMetadata() is used instead.
 */
fun VideoDefinition.toItemInteractionEvent(
    position: Int? = null,
    itemInteractionType: ItemInteractionType,
    listMetadata: ListMetadata? = null,
    playerType: ContentMetadata.PlayerType? = null,
) = ItemInteractionEvent(
    itemMetadata = ItemMetadata(
        false,
        ContentMetadata(
            id.id,
            title,
            ItemContentType.VIDEO,
            position,
            playerType = playerType,
        ),
    ),
    listMetadata = listMetadata ?: ListMetadata(),
    type = itemInteractionType,
)
