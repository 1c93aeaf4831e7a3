/*
 * Holds one loaded queue with its components, first page size and optional section or tag. It can
 * be turned into a Chartbeat view event whose URL follows the queue type.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.model

import eu.inmite.prj.ct.ct24.android.features.news.presentation.queue.QueueDetailViewModel
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ChartbeatViewEvent
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Section
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Tag

data class QueueContent (
    val id: Int,
    val firstPageSize: Int,
    val components: List<QueueComponent>,
    val name: String?,
    val totalArticleCount: Int?,
    val section: Section?,
    val tag: Tag?
)

fun QueueContent.toChartbeatViewEvent(queueType: QueueDetailViewModel.QueueType): ChartbeatViewEvent {
    /**
     * A Section queue type builds a section path from the section slug and id; any other type
     * builds a tag path. Slug "abc" with id 7 gives "abc-7", and a null slug gives just "7".
     */
    val fullUrl = if (queueType is QueueDetailViewModel.QueueType.Section) {
        "https://ct24.valnovia.cz/rubrika/${section?.sectionSlug?.let { "$it-" } ?: ""}${section?.id}"
    } else {
        "https://ct24.valnovia.cz/tema/${tag?.slug?.let { "$it-" } ?: ""}${tag?.id}"
    }

    /**
     * A null name becomes an empty title, and both list arguments are passed empty.
     */
    return ChartbeatViewEvent(fullUrl, name ?: "", emptyList(), emptyList())
}
