/*
 * Fetches news queues, child sections and programme videos over GraphQL and turns the generated
 * Apollo fragments into the app's domain models. For a queue, the data source runs the tag or
 * section query through safeQuery and keeps only the first queue result. It then calls
 * domain(this), which hands every content entry to resolve along with the data source itself and
 * the queue's article counts. The article, section, perex and video converters are standalone
 * extension functions that copy fields across and choose fallbacks where the response leaves
 * values null.
 */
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
import cz.valnovia.ct24.zetko.fragment.ArticleFragment
import cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment
import cz.valnovia.ct24.zetko.fragment.PerexComponentFragment
import cz.valnovia.ct24.zetko.fragment.PerexInnerComponentsFragment
import cz.valnovia.ct24.zetko.fragment.QueueContentFragment
import cz.valnovia.ct24.zetko.fragment.SectionFragment
import cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment
import cz.alvivel.ivysilani.player.domain.MediaType
import eu.inmite.prj.ct.ct24.android.features.articledetail.data.api.toDomain
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.ArticleDetailComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.Author
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.Perex
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.PreviewImage
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.QueueComponent
import eu.inmite.prj.ct.ct24.android.shared.data.api.toDomain
import eu.inmite.prj.ct.ct24.android.shared.domain.model.video.VideoPlayability
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId
import eu.inmite.prj.ct.ct24.android.utils.resolve

/**
 * GraphQL-backed [QueueDataSource].
 *
 * Every query goes through [safeQuery]; when it yields no data, the queue
 * lookups return null and the list lookups return an empty list.
 */
class QueueApiDataSource(
    private val apolloClient: ApolloClient,
) : QueueDataSource {

    /**
     * Asks for the queue tied to the tag, with articles expanded. It returns null when safeQuery
     * gives no response, when the result list is null or empty, or when the first queue cannot be
     * mapped.
     */
    override suspend fun getQueueContentForTag(tagId: String): QueueContent? {
        val response = apolloClient.safeQuery(
            GetTagQueueContentQuery(
                tagReferenceId = Optional.present(tagId),
                expand = Optional.present(listOf("articles")),
            )
        )
        return response?.get_content_queues?.results?.firstOrNull()?.queueContentFragment?.domain(this)
    }

    /**
     * Same flow as the tag lookup, but the queue is selected by section reference.
     */
    override suspend fun getQueueContentForSection(sectionId: String): QueueContent? {
        val response = apolloClient.safeQuery(
            GetSectionQueueContentQuery(
                section = Optional.present(sectionId),
                expand = Optional.present(listOf("articles")),
            )
        )
        return response?.get_content_queues?.results?.firstOrNull()?.queueContentFragment?.domain(this)
    }

    override suspend fun getSectionsForParent(parentId: String): List<Section> {
        val response = apolloClient.safeQuery(
            GetContentSectionsForParentQuery(parent = Optional.present(parentId))
        )
        return response?.get_content_sections?.results.orEmpty()
            .map { it.sectionFragment.toDomain() }
    }

    override suspend fun getVideoagregatorVideos(programmeSidps: List<String>): List<VideoDefinition?> {
        val response = apolloClient.safeQuery(
            GetVideoagregatorVideosQuery(programmeSidps = Optional.present(programmeSidps))
        )
        // An entry without a video fragment maps to null instead of being dropped, so for a
        // non-null response the output has the same length and order as the results.
        return response?.get_videoagregator_videos?.results.orEmpty()
            .map { it?.videoVideoSchemaFragment?.toVideoDomain() }
    }
}

/**
 * Produces a QueueContent only when both the id and the content list are present. A missing
 * firstPageArticleCount becomes 0. The display name comes from the tag when sourceType is "tag"
 * and from the section for any other value, so a "section" queue takes its section's name.
 */
suspend fun QueueContentFragment.domain(dataSource: QueueApiDataSource): QueueContent? {
    val id = id
    // Components are resolved even when the queue has no id
    val queueComponents = content
        ?.filterNotNull()
        ?.mapNotNull { contentFragment ->
            contentFragment.domain(
                dataSource,
                totalArticlesCount,
                firstPageArticleCount
            )
        }
    // An empty content list is not null, so it still yields a QueueContent with no components.
    // Null entries and entries whose resolution returns null have already been filtered out above.
    return if (id != null && queueComponents != null) {
        QueueContent(
            id = id,
            firstPageSize = firstPageArticleCount ?: 0,
            components = queueComponents,
            name = if (sourceType == "tag") tag?.tagFragment?.name else section?.sectionFragment?.name,
            totalArticleCount = totalArticlesCount,
            section = section?.sectionFragment?.toDomain(),
            tag = tag?.tagFragment?.toDomain()
        )
    } else {
        null
    }
}

/**
 * Passes the entry's component data, which may be null, to resolve along with the data source and
 * the queue-level counts.
 */
suspend fun QueueContentFragment.Content.domain(
    dataSource: QueueApiDataSource,
    totalArticlesCount: Int?,
    firstPageSize: Int?
): QueueComponent? = data?.queueComponents.resolve(dataSource, totalArticlesCount, firstPageSize)

/**
 * The preview title wins over the main title. A null author or curator entry still becomes an
 * Author whose four fields are all null, so the lists keep the response's length.
 */
fun ArticleFragment.toDomain() = ArticleItem(
    id = id,
    authors = authors?.map { author ->
        Author(
            author?.authorsFragment?.id,
            author?.authorsFragment?.givenName,
            author?.authorsFragment?.surname,
            author?.authorsFragment?.shortcut
        )
    },
    curators = curators?.map { author ->
        Author(
            author?.authorsFragment?.id,
            author?.authorsFragment?.givenName,
            author?.authorsFragment?.surname,
            author?.authorsFragment?.shortcut
        )
    },
    // Update date is only kept when it differs from the first publication
    dateUpdated = if (publication.articlePublicationFragment.firstPublished != dateUpdated) dateUpdated else null,
    datePublished = publication.articlePublicationFragment.firstPublished,
    previewImage = previewImage.imageComponentFragment.toDomain(),
    mainTitle = title?.titleFragment?.preview ?: title?.titleFragment?.main,
    aboveTitle = title?.titleFragment?.above,
    perex = perex.perexComponentFragment.toDomain(),
    slug = slug,
    mainSection = mainSection.sectionFragment.toDomain(),
    coloredPrefix = title?.titleFragment?.prefix?.articleTitlePrefixFragment?.toDomain()
)

fun ArticlePublishedFragment.toDomain() = ArticleItem(
    id = id,
    authors = authors?.map { author ->
        Author(
            author?.authorsFragment?.id,
            author?.authorsFragment?.givenName,
            author?.authorsFragment?.surname,
            author?.authorsFragment?.shortcut
        )
    },
    curators = curators?.map { author ->
        Author(
            author?.authorsFragment?.id,
            author?.authorsFragment?.givenName,
            author?.authorsFragment?.surname,
            author?.authorsFragment?.shortcut
        )
    },
    // Update date is only kept when it differs from the first publication
    dateUpdated = if (publication.articlePublicationFragment.firstPublished != dateUpdated) dateUpdated else null,
    datePublished = publication.articlePublicationFragment.firstPublished,
    previewImage = previewImage.imageComponentFragment.toDomain(),
    mainTitle = title?.titleFragment?.preview ?: title?.titleFragment?.main,
    aboveTitle = title?.titleFragment?.above,
    perex = perex.perexComponentFragment.toDomain(),
    slug = slug,
    mainSection = mainSection.sectionFragment.toDomain(),
    coloredPrefix = title?.titleFragment?.prefix?.articleTitlePrefixFragment?.toDomain()
)

/**
 * Copies the five section fields one to one.
 */
fun SectionFragment.toDomain() = Section(
    id = id,
    name = name,
    type = type,
    path = path,
    sectionSlug = sectionSlug
)

/**
 * Only the first content entry can become the opening component, and later entries are ignored. A
 * null or empty list gives a null opening component.
 */
fun PerexComponentFragment.toDomain() = Perex(
    text = text,
    openingComponent = content
        ?.firstOrNull()
        ?.data
        ?.perexInnerComponentsFragment
        .resolve()
)

/**
 * Tries the photo, then the gallery, then the video fragment and keeps the first one that yields a
 * component. A null receiver or no match gives null.
 */
fun PerexInnerComponentsFragment?.resolve(): ArticleDetailComponent? =
    this
        ?.componentPhotoFragment
        ?.toDomain()
        ?: this
            ?.componentGalleryFragment
            ?.toDomain()
        ?: this
            ?.componentVideoFragment
            ?.toDomain()

/**
 * Builds a playable definition from the default version of the video, its image, playability and
 * premiere info. Sources are left null and the playlist query map is empty.
 */
fun VideoVideoSchemaFragment.toDomain(): VideoDefinition {
    // Nothing is added to this map here, so playlistUrlQueries is always an empty map from this
    // converter.
    val typeHandicaps = mutableMapOf<String, String>()
    // The episode title wins, then the video title, and an empty string is used when both are
    // absent.
    val title = episode?.episodeTitle ?: video?.title ?: ""
    val video = video
    // The default version is the first one flagged isDefault == true. If none is flagged, it is
    // null, the duration is null and the id falls back to a version id of "".
    val defaultVersion = video
        ?.versions
        ?.firstOrNull { version -> version?.isDefault == true }
    // Index id is preferred over the version id when the default version has one
    val firstIndex = defaultVersion?.indexes?.firstOrNull()
    // For example, a default version with indexes [i1, i2] gives VodIndexVideoId(i1's indexId).
    // With no indexes, it gives VodVersionVideoId(versionId).
    val id = if (firstIndex != null) {
        VideoId.VodIndexVideoId(firstIndex.indexId ?: "")
    } else {
        VideoId.VodVersionVideoId(defaultVersion?.versionId ?: "")
    }
    // Inside with, this is the image URL and becomes src. The single crop is tagged "16:9" and
    // reuses the same URL, with its size fields left null.
    val previewImage = with(video?.imageUrl) {
        PreviewImage(
            id = null,
            src = this,
            title = video?.title ?: "",
            type = null,
            sources = emptyList(),
            crops = listOf(
                PreviewImage.Crop(
                    aspect = null,
                    aspectType = "16:9",
                    height = null,
                    name = null,
                    src = video?.imageUrl,
                    width = null
                )
            )
        )
    }
    val videoPlayability = playability?.toDomain()
    // isLive is true only when playability exists and its status is LIVE. Every other case,
    // including missing playability, gives the VOD media type.
    val isLive = videoPlayability?.status == VideoPlayability.Status.LIVE
    val mediaType = if (isLive) MediaType.LIVE else MediaType.VOD
    val duration = defaultVersion
        ?.duration
    val trackingShowSidp = show
        ?.showSidp
    // Premiere data, reached through broadcast, is converted and passed on as premier. It stays
    // null if any link in the chain is missing.
    val broadcastInfo = video
        ?.broadcast
        ?.premiere
        ?.toDomain()
    return VideoDefinition(
        id = id,
        image = previewImage,
        duration = duration,
        title = title,
        videoType = mediaType,
        playlistUrlQueries = typeHandicaps,
        sources = null,
        isLive = isLive,
        playability = videoPlayability,
        showSidp = trackingShowSidp,
        premier = broadcastInfo
    )
}
