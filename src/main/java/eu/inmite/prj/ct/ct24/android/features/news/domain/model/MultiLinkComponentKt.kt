/*
 * Builds an analytics ItemInteractionEvent for a tapped or shown inner multi-link component. It
 * picks the id and content type from the type tag.
 */
@file:JvmName("MultiLinkComponentKt")

package eu.inmite.prj.ct.ct24.android.features.news.domain.model

import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemContentType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkInnerComponent.MultiLinkInnerType

fun MultiLinkInnerComponent.toItemInteractionEvent(
    position: Int? = null,
    interactionType: ItemInteractionType,
    listMetadata: ListMetadata? = null
) : ItemInteractionEvent {
    // The cast assumes that type matches the concrete subclass. An ArticleComponent built with
    // type = TAG would throw ClassCastException. URL links use their href as the id.
    val analyticsId = when (type) {
        MultiLinkInnerType.ARTICLE -> (this as MultiLinkArticleComponent).article.id.toString()
        MultiLinkInnerType.SECTION -> (this as MultiLinkSectionComponent).section.id.toString()
        MultiLinkInnerType.TAG -> (this as MultiLinkTagComponent).tag.id.toString()
        MultiLinkInnerType.URL -> (this as MultiLinkUrlComponent).href
    }

    val contentType = when (type) {
        MultiLinkInnerType.ARTICLE -> ItemContentType.ARTICLE
        // Sections and tags are both reported as TOPIC, so analytics does not tell them apart.
        MultiLinkInnerType.SECTION -> ItemContentType.TOPIC
        MultiLinkInnerType.TAG -> ItemContentType.TOPIC
        MultiLinkInnerType.URL -> ItemContentType.EXTERNAL_LINK
    }

    return ItemInteractionEvent(
        itemMetadata = ItemMetadata(
            false,
            ContentMetadata(
                id = analyticsId,
                type = contentType,
                position = position
            )
        ),
        type = interactionType,
        listMetadata = listMetadata ?: ListMetadata()
    )
}
