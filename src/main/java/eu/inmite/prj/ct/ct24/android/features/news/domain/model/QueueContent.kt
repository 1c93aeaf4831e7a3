package eu.inmite.prj.ct.ct24.android.features.news.domain.model

import eu.inmite.prj.ct.ct24.android.shared.domain.model.Section
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Tag

/**
 * name, totalArticleCount, section and tag may be null; components is non-null.
 */
data class QueueContent (
    val id: Int,
    val firstPageSize: Int,
    val components: List<QueueComponent>,
    val name: String?,
    val totalArticleCount: Int?,
    val section: Section?,
    val tag: Tag?
)
