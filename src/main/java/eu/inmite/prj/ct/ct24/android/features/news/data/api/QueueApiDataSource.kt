package eu.inmite.prj.ct.ct24.android.features.news.data.api

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import cz.valnovia.ct24.zetko.GetContentSectionsForParentQuery
import cz.valnovia.ct24.zetko.GetSectionQueueContentQuery
import cz.valnovia.ct24.zetko.GetTagQueueContentQuery
import cz.valnovia.ct24.zetko.GetVideoagregatorVideosQuery
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.news.data.QueueDataSource
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.QueueContent
import eu.inmite.prj.ct.ct24.android.shared.data.api.toDomain as toVideoDomain
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Section
import eu.inmite.prj.ct.ct24.android.shared.networking.safeQuery

/**
 * GraphQL-backed [QueueDataSource].
 *
 * Every query goes through [safeQuery]; when it yields no data, the queue
 * lookups return null and the list lookups return an empty list.
 */
class QueueApiDataSource(
    private val apolloClient: ApolloClient,
) : QueueDataSource {

    override suspend fun getQueueContentForTag(tagId: String): QueueContent? {
        // The content types are limited to "articles", so no other content kind is requested for
        // the tag queue.
        val response = apolloClient.safeQuery(
            GetTagQueueContentQuery(
                tagId = Optional.present(tagId),
                contentTypes = Optional.present(listOf("articles")),
            )
        )
        // Only the first queue in the results is used; any further queues are ignored, and a
        // missing fragment yields null.
        return response?.get_content_queues?.results?.firstOrNull()?.queueContentFragment?.domain(this)
    }

    override suspend fun getQueueContentForSection(sectionId: String): QueueContent? {
        // The same "articles" restriction applies to the section queue.
        val response = apolloClient.safeQuery(
            GetSectionQueueContentQuery(
                sectionId = Optional.present(sectionId),
                contentTypes = Optional.present(listOf("articles")),
            )
        )
        return response?.get_content_queues?.results?.firstOrNull()?.queueContentFragment?.domain(this)
    }

    override suspend fun getSectionsForParent(parentId: String): List<Section> {
        val response = apolloClient.safeQuery(
            GetContentSectionsForParentQuery(parentId = Optional.present(parentId))
        )
        // A missing results list becomes an empty list rather than null.
        return response?.get_content_sections?.results.orEmpty()
            .map { it.sectionFragment.toDomain() }
    }

    override suspend fun getVideoagregatorVideos(programmeSidps: List<String>): List<VideoDefinition?> {
        val response = apolloClient.safeQuery(
            GetVideoagregatorVideosQuery(programmeSidps = Optional.present(programmeSidps))
        )
        // Null entries stay null rather than being filtered out, so the returned list keeps one
        // element per result, in the same order.
        return response?.get_videoagregator_videos?.results.orEmpty()
            .map { it?.videoVideoSchemaFragment?.toVideoDomain() }
    }
}
