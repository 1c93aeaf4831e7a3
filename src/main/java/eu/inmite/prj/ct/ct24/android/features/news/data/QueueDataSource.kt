/*
 * Suspending lookups for queue content by section or tag, for the child sections of a parent, and
 * for videos.
 */
package eu.inmite.prj.ct.ct24.android.features.news.data

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.QueueContent
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Section

interface QueueDataSource {
    suspend fun getQueueContentForSection(
        sectionId: String,
    ): QueueContent?

    suspend fun getQueueContentForTag(
        tagId: String,
    ): QueueContent?

    suspend fun getSectionsForParent(
        parentId: String,
    ): List<Section>

    /**
     * The returned list may contain null entries.
     */
    suspend fun getVideoagregatorVideos(
        programmeSidps: List<String>,
    ): List<VideoDefinition?>
}
