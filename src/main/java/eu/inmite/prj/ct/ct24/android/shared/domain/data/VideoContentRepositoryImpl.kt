/*
 * Implements the video-content repository by forwarding every lookup, with its arguments
 * unchanged, to the video-content data source; null lists, paging and ordering all come from
 * there.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.data

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.shared.data.VideoContentDataSource

/**
 * Concrete implementation of [VideoContentRepository] that delegates to [VideoContentDataSource].
 */
class VideoContentRepositoryImpl(
    private val dataSource: VideoContentDataSource,
) : VideoContentRepository {

    override suspend fun getVideosByTagOrSection(
        tagId: Int?,
        sectionId: Int?,
    ): List<VideoDefinition>? = dataSource.getVideosByTagOrSection(tagId, sectionId)

    override suspend fun getVideosBySidp(sidps: List<String>, channel: String?): List<VideoDefinition>? =
        dataSource.getVideosBySidp(sidps, channel)

    /**
     * An override cannot restate a default value, so orderByNewest still defaults to false from
     * the interface whenever the parameter is omitted.
     */
    override suspend fun getVideosBySidp(
        sidps: List<String>,
        channel: String?,
        page: Int,
        pageSize: Int,
        orderByNewest: Boolean
    ): List<VideoDefinition>? =
        dataSource.getVideosBySidp(sidps, channel, page, pageSize, orderByNewest)

    /**
     * Null tag or section lists are forwarded as they are, not turned into empty lists.
     */
    override suspend fun getVideosByTagsOrSections(
        tagIds: List<Int>?,
        sectionIds: List<Int>?,
        page: Int,
        pageSize: Int
    ): List<VideoDefinition>? =
        dataSource.getVideosByTagsOrSections(tagIds, sectionIds, page, pageSize)

    override suspend fun getLiveVideosBySidp(sidps: List<String>): List<VideoDefinition>? =
        dataSource.getLiveVideosBySidp(sidps)
}
