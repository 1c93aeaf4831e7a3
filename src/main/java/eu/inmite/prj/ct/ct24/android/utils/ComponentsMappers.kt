package eu.inmite.prj.ct.ct24.android.utils

import androidx.compose.runtime.mutableStateOf
import cz.valnovia.ct24.zetko.fragment.ArticleDetailComponents
import cz.valnovia.ct24.zetko.fragment.ArticleStripQueue
import cz.valnovia.ct24.zetko.fragment.ColumData
import cz.valnovia.ct24.zetko.fragment.MultiLinkQueue
import cz.valnovia.ct24.zetko.fragment.OpenerQueue
import cz.valnovia.ct24.zetko.fragment.QueueComponents
import cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue
import cz.valnovia.ct24.zetko.fragment.VideoFragment
import cz.valnovia.ct24.zetko.fragment.VideoPlayabilityFragment
import cz.alvivel.ivysilani.player.domain.MediaType
import eu.inmite.prj.ct.ct24.android.features.articledetail.data.api.toDomain
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.ArticleDetailComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.TextComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.TextStreamComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.VideoComponent
import eu.inmite.prj.ct.ct24.android.features.news.data.api.QueueApiDataSource
import eu.inmite.prj.ct.ct24.android.features.news.data.api.toDomain
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleStripComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticlesFeedComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.HeaderComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkArticleComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkInnerComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkSectionComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkTagComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkUrlComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.NestedContentComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.QueueColumnsComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.QueueComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.SimpleOpenerComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.SubSectionListComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.SuperOpenerComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.UniversalOpenerComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.VideoStripComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.WeatherComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.WideOpenerComponent
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Section
import eu.inmite.prj.ct.ct24.android.shared.domain.model.video.PlayableInterval
import eu.inmite.prj.ct.ct24.android.shared.domain.model.video.VideoPlayability
import eu.inmite.prj.ct.ct24.android.shared.domain.model.video.VideoStripMode
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId
import eu.inmite.prj.ct.ct24.android.utils.mapper.toDomain

/**
 * The receiver is nullable so callers can pass a missing fragment straight through. The result is
 * null for a null receiver or when none of the listed fragment fields is set. Branch order decides
 * the winner if the API ever filled more than one field, so adding a new component type means
 * placing it in this chain deliberately.
 */
fun ArticleDetailComponents?.resolve(): ArticleDetailComponent? {
    if (this == null) return null
    return when {
        componentHtmlFragment != null -> TextComponent(
            html = componentHtmlFragment.html?.trim()?.replace("\n", "")?.replace("&nbsp;", "\u00a0")
        )
        componentLinkFragment != null -> componentLinkFragment.toDomain()
        componentPhotoFragment != null -> componentPhotoFragment.toDomain()
        componentVideoFragment != null -> componentVideoFragment.toDomain()
        componentPanelFragment != null -> componentPanelFragment.toDomain()
        componentQuoteFragment != null -> componentQuoteFragment.toDomain()
        componentTextStreamFragment != null -> componentTextStreamFragment.toDomain()
        componentEmbedSoundCloud != null -> componentEmbedSoundCloud.toDomain()
        componentEmbedTwitter != null -> componentEmbedTwitter.toDomain()
        componentEmbedYouTube != null -> componentEmbedYouTube.toDomain()
        componentEmbedFacebook != null -> componentEmbedFacebook.toDomain()
        componentEmbedInstagram != null -> componentEmbedInstagram.toDomain()
        componentEmbedBluesky != null -> componentEmbedBluesky.toDomain()
        componentEmbedSpotify != null -> componentEmbedSpotify.toDomain()
        componentEmbedFlourish != null -> componentEmbedFlourish.toDomain()
        componentEmbedElection != null -> componentEmbedElection.toDomain()
        componentEmbedEnet != null -> componentEmbedEnet.toDomain()
        componentGalleryFragment != null -> componentGalleryFragment.toDomain()
        componentAttachmentFragment != null -> componentAttachmentFragment.toDomain()
        componentMultiLinkFragment != null -> componentMultiLinkFragment.toDomain()
        componentEmbedEbuOutOfTheBox != null -> componentEmbedEbuOutOfTheBox.toDomain()
        else -> null
    }
}

/**
 * totalArticlesCount and firstPageSize are read only by the infinite-feed branch to compute
 * isFirstPageFull. Every other branch ignores them. The function suspends only where dataSource is
 * called, through columns or the sub-section list.
 */
suspend fun QueueComponents?.resolve(
    dataSource: QueueApiDataSource,
    totalArticlesCount: Int?,
    firstPageSize: Int?
): QueueComponent? {
    if (this == null) return null
    return when {
        // This needs at least one non-null article, because first() throws when the list is null,
        // empty or all nulls. showAuthors and showDatePublished default to true when the API omits
        // them. The list and feed branches instead treat a missing flag as false.
        simpleOpenerQueue != null -> SimpleOpenerComponent(
            article = simpleOpenerQueue.articles
                .orEmpty()
                .filterNotNull()
                .first()
                .articleFragment
                .toDomain(),
            layout = SimpleOpenerComponent.Layout.fromApiString(simpleOpenerQueue.layout),
            showAuthors = simpleOpenerQueue.showAuthors ?: true,
            showDatePublished = simpleOpenerQueue.showDatePublished ?: true
        )

        // The background shows only for the exact, case-sensitive string "blue". The same first()
        // precondition as the simple opener applies here.
        wideOpenerQueue != null -> WideOpenerComponent(
            showBackground = wideOpenerQueue.textBackground == "blue",
            article = wideOpenerQueue.articles
                .orEmpty()
                .filterNotNull()
                .first()
                .articleFragment
                .toDomain()
        )

        headingQueue != null -> HeaderComponent(
            text = headingQueue.headingText,
            alignment = HeaderComponent.Alignment.fromApiString(headingQueue.alignment)
        )

        columnsQueue != null -> {

            val columns = columnsQueue.columns ?: emptyList()

            val left = columns.getOrNull(0)
                ?.content
                ?.mapNotNull { item ->
                    item?.data?.columData
                        ?.toDomain(dataSource)
                }
            val right = columns.getOrNull(1)
                ?.content
                ?.mapNotNull { item ->
                    item?.data?.columData
                        ?.toDomain(dataSource)
                }
            QueueColumnsComponent(
                layout = QueueColumnsComponent.LayoutMode.fromApiString(columnsQueue.columnsLayout),
                startColumnContent = left ?: emptyList(),
                endColumnContent = right ?: emptyList(),
            )
        }

        // A finite list's total is the count of non-null articles, and its page size is 0.
        // Example: articles [a, null, b] gives two domain articles and totalArticlesCount 2.
        articleListQueue != null -> ArticlesFeedComponent(
            isInfinite = false,
            showAuthors = articleListQueue.showAuthors == true,
            showDatePublished = articleListQueue.showDatePublished == true,
            articles = articleListQueue.articles
                ?.filterNotNull()
                ?.map { it.articleFragment.toDomain() }
                ?.toMutableList() ?: mutableListOf(),
            totalArticlesCount = articleListQueue.articles
                ?.filterNotNull()
                ?.size ?: 0,
            firstPageSize = 0
        )

        // The total prefers the queue's own firstPageSize and counts non-null articles only when
        // that is absent. Inside isFirstPageFull, the bare names refer to this function's
        // parameters, not to the queue fields. Example: the parameters firstPageSize 20 and
        // totalArticlesCount 15 give true, and both null give 0 >= 0, which is also true. The flag
        // is wrapped in Compose state so the UI can observe later changes.
        articleFeedQueue != null -> ArticlesFeedComponent(
            isInfinite = true,
            showAuthors = articleFeedQueue.showAuthors == true,
            showDatePublished = articleFeedQueue.showDatePublished == true,
            articles = articleFeedQueue.articles
                ?.filterNotNull()
                ?.map { it.articleFragment.toDomain() }
                ?.toMutableList() ?: mutableListOf(),
            totalArticlesCount = articleFeedQueue.firstPageSize
                ?: (articleFeedQueue
                    .articles
                    ?.filterNotNull()
                    ?.size ?: 0),
            isFirstPageFull = mutableStateOf(
                (firstPageSize ?: 0) >= (totalArticlesCount ?: 0)
            ),
            firstPageSize = articleFeedQueue.firstPageSize ?: 0
        )

        // Delegates to ArticleStripQueue.resolve, which returns null when the strip target is none
        // of tag, section or author.
        articleStripQueue != null -> articleStripQueue.resolve()

        // The mode is parsed twice, once for the field and once to choose the videos. Null
        // programme entries and entries without sidp are dropped. The list stays null when
        // programmeIds is absent. tagId and sectionId take only the first tag and first section.
        recommendationToWatchListQueue != null -> VideoStripComponent.Classic(
            programmeIds = recommendationToWatchListQueue.programmeIds
                ?.filterNotNull()
                ?.mapNotNull { it.sidp },
            mode = VideoStripMode.fromApiString(recommendationToWatchListQueue.mode),
            title = recommendationToWatchListQueue.title,
            videos = when (VideoStripMode.fromApiString(recommendationToWatchListQueue.mode)) {
                VideoStripMode.MANUAL -> recommendationToWatchListQueue.videos?.mapNotNull {
                    it?.video?.videoFragment?.toDomain()
                } ?: emptyList()

                else -> emptyList()
            },
            tagId = recommendationToWatchListQueue.tags?.firstOrNull()?.id,
            channel = recommendationToWatchListQueue.channel,
            sectionId = recommendationToWatchListQueue.sections?.firstOrNull()?.id
        )

        // Only the first content item is used. A null content gives null, while an empty list
        // makes first() throw. The result is null when that item has no data or matches no opener
        // link type.
        openerQueue != null -> openerQueue.content?.first()?.data?.toDomain()

        // linkList is null when content is absent. Entries without data, or whose link type is not
        // recognised, are dropped.
        multiLinkQueue != null -> MultiLinkComponent(
            linkList = multiLinkQueue.content?.mapNotNull {
                it?.data?.resolve()
            }
        )

        // Each item's articleDetailComponents goes through ArticleDetailComponents?.resolve, and
        // unrecognised components are dropped. The items are dereferenced without a null check, so
        // content entries are non-null in the generated model.
        nestedContentQueue != null -> NestedContentComponent(
            title = nestedContentQueue.nestedContentComponent?.title,
            components = nestedContentQueue.nestedContentComponent?.content?.mapNotNull {
                it.data?.articleDetailComponents.resolve()
            }
        )

        subSectionListQueue != null -> {
            val current = subSectionListQueue.section?.sectionFragment?.toDomain()
            val sectionFragment = subSectionListQueue.section?.sectionFragment
            // With an id, the list is the parent followed by its children. Without an id it is
            // just the parent, and with no fragment it is empty. Example: id 42 leads to
            // getSectionsForParent("42") and the list [parent, child1, child2].
            val sections: List<Section> = if (sectionFragment?.id != null) {
                val parentSection = sectionFragment.toDomain()
                val parentIdRaw = sectionFragment.id.toString()
                // This suspends while the data source supplies the child sections. The id is
                // passed in its string form.
                val children = dataSource.getSectionsForParent(parentIdRaw)
                listOf(parentSection) + children
            } else sectionFragment?.let {
                listOf(it.toDomain())
            } ?: emptyList()
            SubSectionListComponent(
                dropdownTitle = subSectionListQueue.dropdownTitle,
                saveAsDefault = subSectionListQueue.saveAsDefault,
                sectionTitle = subSectionListQueue.sectionTitle,
                parentSection = current,
                sectionList = sections
            )
        }

        // The result is null when the queue carries no superOpener. Otherwise the mapper always
        // returns a component.
        superOpenerQueue != null -> superOpenerQueue
            .superOpener?.toDomain()

        // Only the presence of the weather queue matters, and none of its fields are mapped.
        weatherComponentQueue != null -> WeatherComponent()

        // The condition tests the nested videoStrip, so a video strip queue without it falls
        // through to else and yields null.
        videoStripComponentQueue?.videoStrip != null -> {
            videoStripComponentQueue.videoStrip.videoStripFragment?.toDomain()
        }

        else -> null
    }
}

/**
 * Covers the subset of queue types allowed inside a column. These are simple opener, heading,
 * article list, article strip, multi-link, nested content and sub-section list. Any other type
 * returns null and is dropped by the column mapping. The branches mirror those in
 * QueueComponents.resolve, so keep the two in step when changing either.
 */
suspend fun ColumData.toDomain(
    dataSource: QueueApiDataSource
): QueueComponent? = when {
    // The same rules as the top-level simple opener apply. At least one non-null article is
    // required, and the flags default to true.
    simpleOpenerQueue != null -> SimpleOpenerComponent(
        article = simpleOpenerQueue.articles
            .orEmpty()
            .filterNotNull()
            .first()
            .articleFragment
            .toDomain(),
        layout = SimpleOpenerComponent.Layout.fromApiString(simpleOpenerQueue.layout),
        showAuthors = simpleOpenerQueue.showAuthors ?: true,
        showDatePublished = simpleOpenerQueue.showDatePublished ?: true
    )

    // Maps a heading inside a column with the same fields as the top-level header.
    headingQueue != null -> HeaderComponent(
        text = headingQueue.headingText,
        alignment = HeaderComponent.Alignment.fromApiString(headingQueue.alignment)
    )

    // Like the top-level finite list, the total is the count of non-null articles and the page
    // size is 0.
    articleListQueue != null -> ArticlesFeedComponent(
        isInfinite = false,
        showAuthors = articleListQueue.showAuthors == true,
        showDatePublished = articleListQueue.showDatePublished == true,
        articles = articleListQueue.articles
            ?.filterNotNull()
            ?.map { it.articleFragment.toDomain() }
            ?.toMutableList()
            ?: mutableListOf(),
        totalArticlesCount = articleListQueue.articles
            ?.filterNotNull()
            ?.size ?: 0,
        firstPageSize = 0
    )

    // May return null, and the column mapping then drops the item.
    articleStripQueue != null -> articleStripQueue.resolve()

    // Entries without data, or with an unrecognised link type, are dropped.
    multiLinkQueue != null -> MultiLinkComponent(
        linkList = multiLinkQueue.content?.mapNotNull {
            it?.data?.resolve()
        }
    )

    // Components are resolved one by one through ArticleDetailComponents?.resolve, and unknown
    // ones are omitted.
    nestedContentQueue != null -> NestedContentComponent(
        title = nestedContentQueue.nestedContentComponent?.title,
        components = nestedContentQueue.nestedContentComponent?.content?.mapNotNull {
            it.data?.articleDetailComponents.resolve()
        }
    )

    // Same list rule as the top-level branch, written as a let chain. When the id is present, the
    // first let yields a non-null list, so the fallbacks are skipped.
    subSectionListQueue != null -> {
        SubSectionListComponent(
            dropdownTitle = subSectionListQueue.dropdownTitle,
            saveAsDefault = subSectionListQueue.saveAsDefault,
            sectionTitle = subSectionListQueue.sectionTitle,
            parentSection = subSectionListQueue.section?.sectionFragment?.toDomain(),
            sectionList = subSectionListQueue.section?.sectionFragment?.id?.let {
                // The parent comes first, followed by whatever getSectionsForParent returns for
                // the id's string form.
                listOf(
                    subSectionListQueue.section.sectionFragment.toDomain()
                ) + dataSource.getSectionsForParent(it.toString())
            } ?: subSectionListQueue.section?.sectionFragment?.let {
                // A fragment without an id yields just the parent, and no fragment yields an empty
                // list.
                listOf(
                    subSectionListQueue.section.sectionFragment.toDomain()
                )
            } ?: emptyList()
        )
    }

    else -> null
}

/**
 * Link types are tested in the order article, section, tag, url. Each fills title, lead,
 * buttonText and image, plus only the target field matching openerType. The image and target are
 * dereferenced directly, so they are non-null in the generated model. The result is null when no
 * link type is set.
 */
fun OpenerQueue.Data.toDomain(): UniversalOpenerComponent? = when {
    openerQueueTypes.openerArticleLink != null ->
        UniversalOpenerComponent(
            openerType = UniversalOpenerComponent.UniversalOpenerType.ARTICLE,
            buttonText = openerQueueTypes.openerArticleLink.buttonText,
            image = openerQueueTypes.openerArticleLink.image.imageComponentFragment.toDomain(),
            lead = openerQueueTypes.openerArticleLink.lead,
            title = openerQueueTypes.openerArticleLink.title,
            article = openerQueueTypes.openerArticleLink.article.articleFragment.toDomain()
        )

    openerQueueTypes.openerSectionLink != null ->
        UniversalOpenerComponent(
            openerType = UniversalOpenerComponent.UniversalOpenerType.SECTION,
            buttonText = openerQueueTypes.openerSectionLink.buttonText,
            image = openerQueueTypes.openerSectionLink.image.imageComponentFragment.toDomain(),
            lead = openerQueueTypes.openerSectionLink.lead,
            title = openerQueueTypes.openerSectionLink.title,
            section = openerQueueTypes.openerSectionLink.section.sectionFragment.toDomain()
        )

    openerQueueTypes.openerTagLink != null ->
        UniversalOpenerComponent(
            openerType = UniversalOpenerComponent.UniversalOpenerType.TAG,
            buttonText = openerQueueTypes.openerTagLink.buttonText,
            image = openerQueueTypes.openerTagLink.image.imageComponentFragment.toDomain(),
            lead = openerQueueTypes.openerTagLink.lead,
            title = openerQueueTypes.openerTagLink.title,
            tag = openerQueueTypes.openerTagLink.tag.tagFragment.toDomain()
        )

    openerQueueTypes.openerUrlLink != null ->
        UniversalOpenerComponent(
            openerType = UniversalOpenerComponent.UniversalOpenerType.URL,
            buttonText = openerQueueTypes.openerUrlLink.buttonText,
            image = openerQueueTypes.openerUrlLink.image.imageComponentFragment.toDomain(),
            lead = openerQueueTypes.openerUrlLink.lead,
            title = openerQueueTypes.openerUrlLink.title,
            url = openerQueueTypes.openerUrlLink.href
        )

    else -> null
}

/**
 * The result is null when the video is unpublished, or when the type lacks the data it needs. LIVE
 * needs live, and VOD needs origin. The local `type` shadows the fragment property below its
 * declaration. overriddenTitle changes only the displayed title, while the VideoId is still built
 * from the fragment's own title.
 */
fun VideoFragment.toDomain(overriddenTitle: String? = null): VideoDefinition? {
    // don't show unpublished videos
    val isPublished = publication.videoPublicationFragment.published
    if (!isPublished) {
        return null
    }

    // Only "ivysilani" and "customUpload" count as VOD, and every other type string, including
    // unknown ones, is treated as LIVE.
    val type = when (type) {
        "ivysilani", "customUpload" -> MediaType.VOD
        else -> MediaType.LIVE
    }

    // This is a var because an index, when present, replaces the origin duration below.
    var duration = origin?.duration
    val videoId: VideoId = if (type == MediaType.LIVE && live != null) {
        resolveLiveVideoId(live, title)
    } else if (type == MediaType.VOD && origin != null) {
        // An index takes priority over the version id for VOD playback.
        val iysServerIndex = origin.indexes?.firstOrNull()
        if (iysServerIndex != null) {
            // The duration becomes the index span end minus start, in the fragment's units.
            // Example: start 1000 and end 61000 give 60000.0.
            duration = origin.indexes?.first()?.let { (it.end - it.start).toDouble() }
            VideoId.VodIndexVideoId(origin.indexes?.first()?.indexId ?: "", title)
        } else {
            // Without indexes, the VOD is addressed by its version id, with an empty string used
            // when versionId is null.
            VideoId.VodVersionVideoId(origin.versionId ?: "", title)
        }
    } else {
        return null
    }

    // playlistUrlQueries starts empty and mutable. isLive is true whenever the LIVE path was
    // taken, because that path returned null earlier if live was missing.
    return VideoDefinition(
        id = videoId,
        image = if (previewImage?.imageComponentFragment != null) {
            previewImage.imageComponentFragment.toDomain()
        } else null,
        duration = duration,
        title = overriddenTitle ?: title,
        videoType = type,
        playlistUrlQueries = mutableMapOf(),
        sources = sources?.map { it.name },
        isLive = type == MediaType.LIVE && live != null,
        playability = playability?.videoPlayabilityFragment?.toDomain(),
        playabilityIntervals = licence?.playableIntervals?.map {
            PlayableInterval(
                playableFrom = it?.playableFrom,
                playableTo = it?.playableTo
            )
        },
        liveFrom = (live?.from as? Number)?.toLong()
    )
}

/**
 * The status is parsed from the fragment's name string. statusParams exists only when the status
 * carries a channel parameter.
 */
private fun VideoPlayabilityFragment.toDomain(): VideoPlayability = VideoPlayability(
    isPlayable = isPlayable,
    status = VideoPlayability.Status.fromApiString(status?.videoPlayabilityStatusFragment?.name),
    statusParams = status?.videoPlayabilityStatusFragment?.params?.channel?.let {
        VideoPlayability.StatusParams(channel = it)
    }
)

/**
 * The base carries the fields shared by every target. The target then adds a tag, section or
 * author through copy.
 */
fun ArticleStripQueue.resolve(): ArticleStripComponent? {
    val base = ArticleStripComponent(
        title = title,
        showDatePublished = showDatePublished,
        description = description
    )

    return when {
        // Tag and section targets set shouldRedirect to true.
        target.data?.onTagRef_Out != null ->
            base.copy(
                tag = target.data.onTagRef_Out.entity.tagFragment.toDomain(),
                shouldRedirect = true
            )

        target.data?.onSectionRef_Out != null ->
            base.copy(
                section = target.data.onSectionRef_Out.entity.sectionFragment.toDomain(),
                shouldRedirect = true
            )

        // An author target adds only the author and leaves shouldRedirect as the base constructor
        // set it.
        target.data?.onAuthorRef_Out != null ->
            base.copy(
                author = target.data.onAuthorRef_Out.entity.authorsFragment.toDomain()
            )

        else ->
            null
    }
}

/**
 * Link types are tested in the order article, section, tag, url, and the result is null when none
 * matches. Only the article link treats its image as optional. The other three dereference the
 * image directly.
 */
fun MultiLinkQueue.Data.resolve(): MultiLinkInnerComponent? = when {
    onArticleLink_Out != null ->
        MultiLinkArticleComponent(
            title = onArticleLink_Out.articleLinkTitle,
            flag = onArticleLink_Out.flag,
            image = onArticleLink_Out.articleLinkImage?.imageComponentFragment?.toDomain(),
            article = onArticleLink_Out.entity.articleFragment.toDomain()
        )

    onSectionLink_Out != null ->
        MultiLinkSectionComponent(
            title = onSectionLink_Out.sectionLinkTitle,
            flag = onSectionLink_Out.flag,
            image = onSectionLink_Out.sectionLinkImage.imageComponentFragment.toDomain(),
            section = onSectionLink_Out.entity.sectionFragment.toDomain()
        )

    onTagLink_Out != null ->
        MultiLinkTagComponent(
            title = onTagLink_Out.tagLinkTitle,
            flag = onTagLink_Out.flag,
            image = onTagLink_Out.tagLinkImage.imageComponentFragment.toDomain(),
            tag = onTagLink_Out.entity.tagFragment.toDomain()
        )

    onUrlLink_Out != null ->
        MultiLinkUrlComponent(
            title = onUrlLink_Out.urlLinkTitle,
            flag = onUrlLink_Out.flag,
            image = onUrlLink_Out.urlLinkImage.imageComponentFragment.toDomain(),
            href = onUrlLink_Out.href
        )

    else -> null
}

/**
 * The result is never null. The four link branches and the OTHER fallback build the same fields
 * and differ only in superOpenerType and the one target field, so a new field must be added to all
 * five. A link variant whose target is null does not match, and control falls through to the next
 * check and eventually OTHER.
 */
fun SuperOpenerQueue.SuperOpener.toDomain(): SuperOpenerComponent {
    val superOpenerLink = link?.data?.superOpenerLinkMetadataFragment
    return when {
        // The article variant matches only when its article is present. Related articles that are
        // null or fail to map are filtered out.
        superOpenerLink?.onSuperOpenerArticleLink_Out?.article != null -> SuperOpenerComponent(
            superOpenerType = SuperOpenerComponent.SuperOpenerType.ARTICLE,
            id = id.toString(),
            buttonText = buttonText,
            image = image.imageComponentFragment.toDomain(),
            lead = lead,
            title = title,
            relatedArticles = relatedArticles?.map { item -> item?.articleFragment?.toDomain() }
                ?.filterNotNull(),
            relatedArticlesTitle = relatedArticlesTitle,
            showAuthors = showAuthors,
            showDatePublished = showDatePublished,
            textStream = TextStreamComponent(
                displayedMessages = 3,
                stream = textStream?.textStreamFragment?.toDomain(),
                totalMessageCount = textStream?.textStreamFragment?.messageCount
            ),
            theme = SuperOpenerComponent.SuperOpenerTheme.fromApiString(theme),
            video = video?.videoFragment?.toDomain()?.let { v ->
                VideoComponent(
                    video = v
                )
            },
            videoTitle = videoTitle,
            article = superOpenerLink.onSuperOpenerArticleLink_Out.article.articleFragment.toDomain()
        )

        // The section variant matches only when its section is present.
        superOpenerLink?.onSuperOpenerSectionLink_Out?.section != null -> SuperOpenerComponent(
            superOpenerType = SuperOpenerComponent.SuperOpenerType.SECTION,
            id = id.toString(),
            buttonText = buttonText,
            image = image.imageComponentFragment.toDomain(),
            lead = lead,
            title = title,
            relatedArticles = relatedArticles?.map { item -> item?.articleFragment?.toDomain() }
                ?.filterNotNull(),
            relatedArticlesTitle = relatedArticlesTitle,
            showAuthors = showAuthors,
            showDatePublished = showDatePublished,
            textStream = TextStreamComponent(
                displayedMessages = 3,
                stream = textStream?.textStreamFragment?.toDomain(),
                totalMessageCount = textStream?.textStreamFragment?.messageCount
            ),
            theme = SuperOpenerComponent.SuperOpenerTheme.fromApiString(theme),
            video = video?.videoFragment?.toDomain()?.let { v ->
                VideoComponent(
                    video = v
                )
            },
            videoTitle = videoTitle,
            section = superOpenerLink.onSuperOpenerSectionLink_Out.section.sectionFragment.toDomain()
        )

        // The tag variant matches only when its tag is present.
        superOpenerLink?.onSuperOpenerTagLink_Out?.tag != null -> SuperOpenerComponent(
            superOpenerType = SuperOpenerComponent.SuperOpenerType.TAG,
            id = id.toString(),
            buttonText = buttonText,
            image = image.imageComponentFragment.toDomain(),
            lead = lead,
            title = title,
            relatedArticles = relatedArticles?.map { item -> item?.articleFragment?.toDomain() }
                ?.filterNotNull(),
            relatedArticlesTitle = relatedArticlesTitle,
            showAuthors = showAuthors,
            showDatePublished = showDatePublished,
            textStream = TextStreamComponent(
                displayedMessages = 3,
                stream = textStream?.textStreamFragment?.toDomain(),
                totalMessageCount = textStream?.textStreamFragment?.messageCount
            ),
            theme = SuperOpenerComponent.SuperOpenerTheme.fromApiString(theme),
            video = video?.videoFragment?.toDomain()?.let { v ->
                VideoComponent(
                    video = v
                )
            },
            videoTitle = videoTitle,
            tag = superOpenerLink.onSuperOpenerTagLink_Out.tag.tagFragment.toDomain()
        )

        // The URL variant matches only when href is non-null.
        superOpenerLink?.onSuperOpenerUrlLink_Out?.href != null -> SuperOpenerComponent(
            superOpenerType = SuperOpenerComponent.SuperOpenerType.URL,
            id = id.toString(),
            buttonText = buttonText,
            image = image.imageComponentFragment.toDomain(),
            lead = lead,
            title = title,
            relatedArticles = relatedArticles?.map { item -> item?.articleFragment?.toDomain() }
                ?.filterNotNull(),
            relatedArticlesTitle = relatedArticlesTitle,
            showAuthors = showAuthors,
            showDatePublished = showDatePublished,
            textStream = TextStreamComponent(
                displayedMessages = 3,
                stream = textStream?.textStreamFragment?.toDomain(),
                totalMessageCount = textStream?.textStreamFragment?.messageCount
            ),
            theme = SuperOpenerComponent.SuperOpenerTheme.fromApiString(theme),
            video = video?.videoFragment?.toDomain()?.let { v ->
                VideoComponent(
                    video = v
                )
            },
            videoTitle = videoTitle,
            url = superOpenerLink.onSuperOpenerUrlLink_Out.href
        )

        else -> SuperOpenerComponent(
            superOpenerType = SuperOpenerComponent.SuperOpenerType.OTHER,
            id = id.toString(),
            buttonText = buttonText,
            image = image.imageComponentFragment.toDomain(),
            lead = lead,
            title = title,
            relatedArticles = relatedArticles?.map { item -> item?.articleFragment?.toDomain() }
                ?.filterNotNull(),
            relatedArticlesTitle = relatedArticlesTitle,
            showAuthors = showAuthors,
            showDatePublished = showDatePublished,
            textStream = TextStreamComponent(
                displayedMessages = 3,
                stream = textStream?.textStreamFragment?.toDomain(),
                totalMessageCount = textStream?.textStreamFragment?.messageCount
            ),
            theme = SuperOpenerComponent.SuperOpenerTheme.fromApiString(theme),
            video = video?.videoFragment?.toDomain()?.let { v ->
                VideoComponent(
                    video = v
                )
            },
            videoTitle = videoTitle,
        )
    }
}

/**
 * from and to are untyped, so non-numeric values count as missing. They are compared with
 * System.currentTimeMillis, so they are treated as epoch milliseconds.
 */
private fun resolveLiveVideoId(live: VideoFragment.Live, titleStr: String?): VideoId {
    val channelId = live.channelId
    val from = (live.from as? Number)?.toLong()
    val to = (live.to as? Number)?.toLong()
    val currentTime = System.currentTimeMillis()

    // a broadcast with a known range that is already over is played as an index
    val hasRange = from != null && to != null
    // This is true only when both bounds lie before now. The MAX_VALUE fallbacks never matter when
    // hasRange already requires both bounds.
    val isExpiredOrFuture = (from ?: Long.MAX_VALUE) < currentTime &&
            (to ?: Long.MAX_VALUE) < currentTime

    // Example: from 1000, to 2000 and a later current time give LiveVideoIndex with "1000" and
    // "2000". An ongoing broadcast with a future `to`, or a missing bound, gives a plain
    // LiveVideoId for the channel.
    return if (hasRange && isExpiredOrFuture) {
        val fromStr = from.toString()
        val toStr = to.toString()

        VideoId.LiveVideoIndex(
            channelId,
            titleStr,
            fromStr,
            toStr
        )
    } else {
        VideoId.LiveVideoId(channelId, titleStr)
    }
}
