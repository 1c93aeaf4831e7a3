/*
 * Turns a list article into the analytics event for an interaction with it; the functions compile
 * into the JVM class ArticleItemKt.
 */
@file:JvmName("ArticleItemKt")

package eu.inmite.prj.ct.ct24.android.features.news.domain.model

import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemContentType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata

/**
 * The article is reported as ARTICLE content with its id and main title; a missing listMetadata
 * becomes a default ListMetadata().
 */
fun ArticleItem.toItemInteractionEvent(
    position: Int? = null,
    interactionType: ItemInteractionType,
    listMetadata: ListMetadata? = null
): ItemInteractionEvent {
    // The id goes through toString on a nullable Int, so an article with no id is reported with
    // the text "null". Position stays null when the caller gives none.
    return ItemInteractionEvent(
        ItemMetadata(false, ContentMetadata(id.toString(), mainTitle, ItemContentType.ARTICLE, position)),
        listMetadata ?: ListMetadata(),
        interactionType
    )
}
