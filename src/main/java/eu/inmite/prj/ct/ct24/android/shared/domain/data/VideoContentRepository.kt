/*
 * Declares video lookups by tag, section or sidp, each giving a nullable list of video
 * definitions; the sidp overloads differ in paging and order, and one call asks only for live
 * videos.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.data

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition

interface VideoContentRepository {
    /**
     * Both ids are nullable; which one wins is left to the implementation.
     */
    suspend fun getVideosByTagOrSection(
        tagId: Int?,
        sectionId: Int?,
    ): List<VideoDefinition>?

    suspend fun getVideosBySidp(
        sidps: List<String>,
        channel: String?,
    ): List<VideoDefinition>?

    suspend fun getVideosBySidp(
        sidps: List<String>,
        channel: String?,
        page: Int,
        pageSize: Int,
        orderByNewest: Boolean = false
    ): List<VideoDefinition>?

    suspend fun getVideosByTagsOrSections(
        tagIds: List<Int>?,
        sectionIds: List<Int>?,
        page: Int,
        pageSize: Int,
    ): List<VideoDefinition>?

    suspend fun getLiveVideosBySidp(sidps: List<String>): List<VideoDefinition>?
}
