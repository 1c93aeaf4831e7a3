/*
 * Fetches video lists over GraphQL through the injected Apollo client and turns them into
 * VideoDefinition domain objects. Every method builds one query, runs it through safeQuery, and
 * returns null when the response or its results list is null. Otherwise it maps each result and
 * drops any that convert to null. Media queries filter by tag and section ids sent as strings,
 * while video aggregator queries filter by programme sidps and broadcast channel. Apart from the
 * client, no state is kept between calls.
 */
package eu.inmite.prj.ct.ct24.android.shared.data.api

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import cz.valnovia.ct24.zetko.GetLiveVideosForVideoStripQuery
import cz.valnovia.ct24.zetko.GetMediaVideosQuery
import cz.valnovia.ct24.zetko.GetVideoagregatorVideosQuery
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.shared.data.VideoContentDataSource
import eu.inmite.prj.ct.ct24.android.shared.networking.safeQuery
import eu.inmite.prj.ct.ct24.android.utils.toDomain as toComponentDomain

class VideoContentApiDataSource(
    private val apolloClient: ApolloClient,
) : VideoContentDataSource {
    override suspend fun getVideosByTagOrSection(
        tagId: Int?,
        sectionId: Int?,
    ): List<VideoDefinition>? {
        val response =
            apolloClient.safeQuery(
                GetMediaVideosQuery(
                    tagIds = tagId?.let { Optional.present(listOf(tagId.toString())) } ?: Optional.absent(),
                    sectionIds = sectionId?.let { Optional.present(listOf(sectionId.toString())) } ?: Optional.absent(),
                ),
            )

        // A missing response or results list gives null, while an empty results list still yields
        // an empty list.
        if (response?.get_media_videos?.results == null) {
            return null
        }
        return response.get_media_videos.results.mapNotNull {
            // Results whose fragment converts to null are dropped by mapNotNull.
            it.videoFragment.toComponentDomain()
        }
    }

    override suspend fun getVideosBySidp(
        sidps: List<String>?,
        channel: String?,
    ): List<VideoDefinition>? {
        val response =
            apolloClient.safeQuery(
                GetVideoagregatorVideosQuery(
                    programmeSidps = Optional.present(sidps),
                    broadCastChannel = Optional.present(channel),
                ),
            )

        if (response?.get_videoagregator_videos?.results == null) {
            return null
        }
        return response.get_videoagregator_videos.results.mapNotNull {
            // A null result element or a null fragment both drop that item.
            it?.videoVideoSchemaFragment?.toDomain()
        }
    }

    override suspend fun getVideosBySidp(
        sidps: List<String>?,
        channel: String?,
        page: Int?,
        pageSize: Int?,
        orderByNewest: Boolean,
    ): List<VideoDefinition>? {
        val response =
            apolloClient.safeQuery(
                GetVideoagregatorVideosQuery(
                    pageSize = Optional.presentIfNotNull(pageSize),
                    order = if (orderByNewest) Optional.present("newest") else Optional.absent(),
                    programmeSidps = Optional.present(sidps),
                    broadCastChannel = Optional.present(channel),
                    page = Optional.presentIfNotNull(page),
                ),
            )

        if (response?.get_videoagregator_videos?.results == null) {
            return null
        }
        return response.get_videoagregator_videos.results.mapNotNull {
            it?.videoVideoSchemaFragment?.toDomain()
        }
    }

    override suspend fun getLiveVideosBySidp(sidps: List<String>?): List<VideoDefinition>? {
        val response =
            apolloClient.safeQuery(
                GetLiveVideosForVideoStripQuery(
                    programmeSidps = sidps.orEmpty(),
                ),
            )

        if (response?.get_videoagregator_videos?.results == null) {
            return null
        }
        return response.get_videoagregator_videos.results.mapNotNull {
            it?.videoVideoSchemaFragment?.toDomain()
        }
    }

    override suspend fun getVideosByTagsOrSections(
        tagIds: List<Int>?,
        sectionIds: List<Int>?,
        page: Int,
        pageSize: Int,
    ): List<VideoDefinition>? {
        val response =
            apolloClient.safeQuery(
                GetMediaVideosQuery(
                    page = Optional.present(page),
                    pageSize = Optional.present(pageSize),
                    tagIds = tagIds?.let { Optional.present(tagIds.map { it.toString() }) } ?: Optional.absent(),
                    sectionIds = sectionIds?.let { Optional.present(sectionIds.map { it.toString() }) } ?: Optional.absent(),
                ),
            )

        if (response?.get_media_videos?.results == null) {
            return null
        }
        return response.get_media_videos.results.mapNotNull {
            it.videoFragment.toComponentDomain()
        }
    }
}
