/*
 * Turns an ArticleDetail into two analytics events. The item-interaction event carries the id, the
 * title and the ARTICLE content type. The Chartbeat view event carries the page URL, the title,
 * the people and the section and tag ids.
 */
@file:JvmName("ArticleDetailKt")

package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model

import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ChartbeatViewEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemContentType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata
import eu.inmite.prj.ct.ct24.android.utils.article.ArticleUtil

fun ArticleDetail.toItemInteractionEvent(interactionType: ItemInteractionType): ItemInteractionEvent {
    // A null id becomes the text "null", because Kotlin's toString on a nullable value returns
    // that.
    val contentMetadata = ContentMetadata(this.id.toString(), this.title, ItemContentType.ARTICLE)
    return ItemInteractionEvent(
        ItemMetadata(false, contentMetadata),
        ListMetadata(),
        interactionType
    )
}

fun ArticleDetail.toChartbeatViewEvent(): ChartbeatViewEvent {
    val authors = ArticleUtil.getAuthorsAndCuratorsList(this.authors, this.curators)
    val sectionIds = this.sections?.map { it.id.toString() } ?: emptyList()
    val tagIds = this.tags?.map { it.id.toString() } ?: emptyList()
    // Section ids come before tag ids, and a null list adds nothing. For example, sections [3] and
    // tags [7, 9] give ["3", "7", "9"].
    val allTags = sectionIds + tagIds
    // The URL follows the same pattern as shareUrl: path "domaci", slug "x" and id 5 give
    // .../clanek/domaci/x-5. A null title is sent as "".
    return ChartbeatViewEvent(
        "https://ct24.valnovia.cz/clanek/${mainSection.path}/$slug-$id",
        title ?: "",
        authors,
        allTags
    )
}
