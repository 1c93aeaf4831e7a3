/*
 * Contract for fetching video lists by tag or section, by sidp with optional paging and order, and
 * for live videos by sidp. Every method suspends and returns a nullable list, so callers must
 * handle null as well as empty.
 */
package eu.inmite.prj.ct.ct24.android.shared.data

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition

/**
 * Videos by tag, section or sidp (uploaded or live). Null when the source gave no videos.
 */
interface VideoContentDataSource {
    /**
     * Takes single ids, unlike getVideosByTagsOrSections, which takes lists and a page.
     */
    suspend fun getVideosByTagOrSection(tagId: Int?, sectionId: Int?): List<VideoDefinition>?

    suspend fun getVideosBySidp(sidps: List<String>?, channel: String?): List<VideoDefinition>?

    suspend fun getVideosBySidp(
        sidps: List<String>?,
        channel: String?,
        page: Int?,
        pageSize: Int?,
        orderByNewest: Boolean,
    ): List<VideoDefinition>?

    suspend fun getLiveVideosBySidp(sidps: List<String>?): List<VideoDefinition>?

    suspend fun getVideosByTagsOrSections(
        tagIds: List<Int>?,
        sectionIds: List<Int>?,
        page: Int,
        pageSize: Int,
    ): List<VideoDefinition>?
}
