package eu.inmite.prj.ct.ct24.android.features.articledetail.data.api

import com.google.gson.Gson

import cz.valnovia.ct24.zetko.ArticlesOnDetailQuery
import cz.valnovia.ct24.zetko.GetArticleDetailQuery
import cz.valnovia.ct24.zetko.fragment.ArticleTitlePrefixFragment
import cz.valnovia.ct24.zetko.fragment.AuthorsFragment
import cz.valnovia.ct24.zetko.fragment.ComponentAttachmentFragment
import cz.valnovia.ct24.zetko.fragment.ComponentEmbedBluesky
import cz.valnovia.ct24.zetko.fragment.ComponentEmbedEbuOutOfTheBox
import cz.valnovia.ct24.zetko.fragment.ComponentEmbedElection
import cz.valnovia.ct24.zetko.fragment.ComponentEmbedEnet
import cz.valnovia.ct24.zetko.fragment.ComponentEmbedFacebook
import cz.valnovia.ct24.zetko.fragment.ComponentEmbedFlourish
import cz.valnovia.ct24.zetko.fragment.ComponentEmbedInstagram
import cz.valnovia.ct24.zetko.fragment.ComponentEmbedSoundCloud
import cz.valnovia.ct24.zetko.fragment.ComponentEmbedSpotify
import cz.valnovia.ct24.zetko.fragment.ComponentEmbedTwitter
import cz.valnovia.ct24.zetko.fragment.ComponentEmbedYouTube
import cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment
import cz.valnovia.ct24.zetko.fragment.ComponentLinkFragment
import cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment
import cz.valnovia.ct24.zetko.fragment.ComponentPanelFragment
import cz.valnovia.ct24.zetko.fragment.ComponentPhotoFragment
import cz.valnovia.ct24.zetko.fragment.ComponentQuoteFragment
import cz.valnovia.ct24.zetko.fragment.ComponentTextStreamFragment
import cz.valnovia.ct24.zetko.fragment.ComponentVideoFragment
import cz.valnovia.ct24.zetko.fragment.ImageComponentFragment
import cz.valnovia.ct24.zetko.fragment.PerexMediumFragment
import cz.valnovia.ct24.zetko.fragment.TagFragment
import cz.valnovia.ct24.zetko.fragment.TextStreamFragment

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.ArticleDetail
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.Source
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.ArticleDetailComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.AttachmentComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.BlueskyComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.ContentLinkMetadata
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.ContentMultiLink
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.EbuOutOfTheBoxComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.ElectionComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.EnetComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.FacebookComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.FlourishComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryItemImage
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryItemUnknown
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryItemVideo
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.InstagramComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.LinkComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.PanelComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.PhotoComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.QuoteComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.SoundCloudComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.SpotifyComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.TextComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.TextStreamComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.TwitterComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.VideoComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.YouTubeComponent
import eu.inmite.prj.ct.ct24.android.features.news.data.api.toDomain
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.Author
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.Perex
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.PreviewImage
import eu.inmite.prj.ct.ct24.android.shared.domain.model.ColoredPrefix
import eu.inmite.prj.ct.ct24.android.shared.domain.model.PrefixType
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Section
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Tag
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStream
import eu.inmite.prj.ct.ct24.android.utils.resolve
import eu.inmite.prj.ct.ct24.android.utils.toDomain as toDomainComponents

import java.util.Base64
import java.util.UUID

/**
 * Maps Apollo-generated response types directly to domain models.
 */

// === Top-Level Model: Query to ArticleDetail ===

fun GetArticleDetailQuery.Result.toDomain(): ArticleDetail {
    // Null author or curator entries still produce an Author, with every field null. Sources are
    // filtered to those with a name before mapping, which is why the name's !! cannot fail.
    // dateUpdated is dropped when it equals firstPublished: an article first published and last
    // updated at the same instant shows no update date. Content entries whose resolved component
    // is null are skipped by mapNotNull.
    return ArticleDetail(
        id = this.id,
        authors = this.authors?.map { Author(it?.authorsFragment?.id, it?.authorsFragment?.givenName, it?.authorsFragment?.surname, it?.authorsFragment?.shortcut) },
        curators = this.curators?.map { Author(it?.authorsFragment?.id, it?.authorsFragment?.givenName, it?.authorsFragment?.surname, it?.authorsFragment?.shortcut) },
        sources = this.sources?.filter { it?.sourceFragment?.name != null }?.map { source -> Source(source?.sourceFragment?.id, source!!.sourceFragment!!.name) },
        datePublished = this.publication.articlePublicationFragment.firstPublished,
        dateUpdated = this.dateUpdated.takeIf { publication.articlePublicationFragment.firstPublished != this.dateUpdated },
        mainSection = Section(this.mainSection.sectionFragment.id, this.mainSection.sectionFragment.name, this.mainSection.sectionFragment.type, this.mainSection.sectionFragment.path, null),
        perex = this.perex.perexComponentFragment.toDomain(),
        previewImage = this.previewImage.imageComponentFragment.toDomain(),
        sections = this.sections?.map { section -> Section(section.sectionFragment.id, section.sectionFragment.name, section.sectionFragment.type, section.sectionFragment.path, null) },
        slug = this.slug,
        title = this.title?.titleFragment?.main,
        tags = this.tags?.mapNotNull { it?.tagFragment?.toDomain() },
        components = this.content?.mapNotNull { it?.data?.articleDetailComponents.resolve() },
        coloredPrefix = this.title?.titleFragment?.prefix?.articleTitlePrefixFragment?.toDomain()
    )
}

// === ArticleItem mapping ===

fun ArticlesOnDetailQuery.Result.toDomain(): ArticleItem {
    // mainTitle prefers the preview title and falls back to main when preview is null. perex is
    // always null for these list items. dateUpdated is kept only when it differs from
    // firstPublished.
    return ArticleItem(
        id = this.id,
        authors = this.authors?.map { Author(it?.authorsFragment?.id, it?.authorsFragment?.givenName, it?.authorsFragment?.surname, it?.authorsFragment?.shortcut) },
        curators = this.curators?.map { Author(it?.authorsFragment?.id, it?.authorsFragment?.givenName, it?.authorsFragment?.surname, it?.authorsFragment?.shortcut) },
        dateUpdated = this.dateUpdated.takeIf { publication.articlePublicationFragment.firstPublished != this.dateUpdated },
        datePublished = this.publication.articlePublicationFragment.firstPublished,
        previewImage = this.previewImage.imageComponentFragment.toDomain(),
        mainTitle = this.title?.titleFragment?.preview ?: this.title?.titleFragment?.main,
        aboveTitle = this.title?.titleFragment?.above,
        perex = null,
        slug = this.slug,
        mainSection = this.mainSection.sectionFragment.toDomain(),
        coloredPrefix = this.title?.titleFragment?.prefix?.articleTitlePrefixFragment?.toDomain()
    )
}

/**
 * Unlike Result, this variant keeps dateUpdated only when it differs from the publication
 * fragment's own dateUpdated, not from firstPublished.
 */
fun ArticlesOnDetailQuery.Result1.toDomain(): ArticleItem {
    return ArticleItem(
        id = this.id,
        authors = this.authors?.map { Author(it?.authorsFragment?.id, it?.authorsFragment?.givenName, it?.authorsFragment?.surname, it?.authorsFragment?.shortcut) },
        curators = this.curators?.map { Author(it?.authorsFragment?.id, it?.authorsFragment?.givenName, it?.authorsFragment?.surname, it?.authorsFragment?.shortcut) },
        dateUpdated = this.dateUpdated.takeIf { publication.articlePublicationFragment.dateUpdated != this.dateUpdated },
        datePublished = this.publication.articlePublicationFragment.firstPublished,
        previewImage = this.previewImage.imageComponentFragment.toDomain(),
        mainTitle = this.title?.titleFragment?.preview ?: this.title?.titleFragment?.main,
        aboveTitle = this.title?.titleFragment?.above,
        perex = null,
        slug = this.slug,
        mainSection = this.mainSection.sectionFragment.toDomain(),
        coloredPrefix = this.title?.titleFragment?.prefix?.articleTitlePrefixFragment?.toDomain()
    )
}

/**
 * Same shape as Result1, including the comparison of dateUpdated against the publication
 * fragment's dateUpdated.
 */
fun ArticlesOnDetailQuery.Result2.toDomain(): ArticleItem {
    return ArticleItem(
        id = this.id,
        authors = this.authors?.map { Author(it?.authorsFragment?.id, it?.authorsFragment?.givenName, it?.authorsFragment?.surname, it?.authorsFragment?.shortcut) },
        curators = this.curators?.map { Author(it?.authorsFragment?.id, it?.authorsFragment?.givenName, it?.authorsFragment?.surname, it?.authorsFragment?.shortcut) },
        dateUpdated = this.dateUpdated.takeIf { publication.articlePublicationFragment.dateUpdated != this.dateUpdated },
        datePublished = this.publication.articlePublicationFragment.firstPublished,
        previewImage = this.previewImage.imageComponentFragment.toDomain(),
        mainTitle = this.title?.titleFragment?.preview ?: this.title?.titleFragment?.main,
        aboveTitle = this.title?.titleFragment?.above,
        perex = null,
        slug = this.slug,
        mainSection = this.mainSection.sectionFragment.toDomain(),
        coloredPrefix = this.title?.titleFragment?.prefix?.articleTitlePrefixFragment?.toDomain()
    )
}

// === Component Mapping ===

// Perex medium is a photo, a gallery or a video
internal fun PerexMediumFragment?.toDomain(): ArticleDetailComponent? {
    // The first non-null fragment decides the result, checked as photo, then gallery, then video.
    // Each return exits with that mapper's value even when it is null, so a photo fragment without
    // an image yields null without trying gallery or video.
    this?.componentPhotoFragment?.let { return it.toDomain() }
    this?.componentGalleryFragment?.let { return it.toDomain() }
    this?.componentVideoFragment?.let { return it.toDomain() }
    return null
}

// === Nested Mapping ===

internal fun AuthorsFragment.toDomain() = Author(id, givenName, surname, shortcut)

/**
 * totalMessageCount comes from the stream's messageCount, so both it and stream are null when the
 * stream or its fragment is absent.
 */
internal fun ComponentTextStreamFragment.toDomain() = TextStreamComponent(
    displayedMessages = this.displayedMessages,
    stream = this.stream?.textStreamFragment?.toDomain(),
    height = this.height,
    totalMessageCount = this.stream?.textStreamFragment?.messageCount,
)

/**
 * An explicit quote author always wins. Only when it is null is the name built from the tag
 * extension that matches the type. Unknown types give an empty name.
 */
internal fun ComponentQuoteFragment.toDomain(): QuoteComponent {
    val type = this.quote?.type
    val author = if (this.quote?.author == null) {
        when (type) {
            "institution" -> this.quote?.tag?.tagExtension?.data?.onInstitutionExtension_Out?.name ?: ""

            "person" -> {
                // Despite the variable names, the result is first name, a space, then last name:
                // firstName X and lastName Y give "X Y".
                val surname =
                    this.quote?.tag?.tagExtension?.data?.onPersonalityExtension_Out?.firstName
                val name =
                    this.quote?.tag?.tagExtension?.data?.onPersonalityExtension_Out?.lastName
                "$surname $name"
            }
            else -> ""
        }
    } else {
        this.quote?.author
    }
    // Institutions use additionalText as the function. Persons look up functionReference in the
    // personality's function collection. Any other type yields an empty string rather than null.
    val authorFunction: String? = when (type) {
        "institution" -> this.quote?.additionalText
        "person" -> {
            // An empty function collection is turned into null, so the lookup below yields null
            // instead of reading from it.
            val functions = this.quote?.tag?.tagExtension?.data?.onPersonalityExtension_Out
                ?.function?.takeIf { it.isNotEmpty() }
            this.quote?.functionReference?.let { functions?.get(it) }
        }
        else -> ""
    }

    return QuoteComponent(
        showImage = this.showImage,
        image = this.quote?.image?.imageComponentFragment?.toDomain(),
        quoteText = this.quote?.quoteText,
        authorName = author,
        authorFunction = authorFunction,
        date = this.quote?.date,
        source = this.quote?.source
    )
}

/**
 * Missing mobile display flags fall back to showing in articles/sections and on the homepage
 * (true) and to hiding in the short section (false). The perex's opening component goes through
 * the nullable PerexMediumFragment mapper, so a missing medium gives null.
 */
internal fun TextStreamFragment.toDomain() = TextStream(
    id = id,
    messageCount = messageCount,
    mode = TextStream.StreamMode.Companion.fromApiString(mode),
    title = title,
    published = publication.published,
    showInArticleOrSection = mobileDisplaySettings.textStreamMobileSettings.inArticlesOrSections ?: true,
    showOnHomepage = mobileDisplaySettings.textStreamMobileSettings.onHomepage ?: true,
    showInShortSection = mobileDisplaySettings.textStreamMobileSettings.inShortSection.enabled ?: false,
    shortSectionPriority = mobileDisplaySettings.textStreamMobileSettings.inShortSection.priority,
    perex = Perex(
        text = perex,
        openingComponent = perexMedium?.data?.perexMediumFragment.toDomain(),
    ),
    authors = authors?.map { Author(it?.authorsFragment?.id, it?.authorsFragment?.givenName, it?.authorsFragment?.surname, it?.authorsFragment?.shortcut) }
)

/**
 * Returns null when there is no panel. A null content entry still becomes a TextComponent with
 * null html rather than being dropped.
 */
internal fun ComponentPanelFragment.toDomain(): PanelComponent? =
    panel?.let {
        // The order of the html steps matters. Trimming first also removes outer newlines, and the
        // remaining newlines are then deleted. For example, "  a\nb&nbsp;c \n" becomes
        // "a\nb&nbsp;c", then "ab&nbsp;c", and finally "ab" + U+00A0 + "c".
        PanelComponent(
            id = it.id,
            expanded = this.expanded,
            content = it.content?.map { component ->
                TextComponent(
                    html = component?.data?.html
                        ?.trim() // leading and trailing whitespace
                        ?.replace("\n", "") // middle `\n` to empty
                        ?.replace("&nbsp;", "\u00A0") // non-breaking spaces from html to unicode
                )
            },
            flag = it.flag,
            image = it.image?.imageComponentFragment?.toDomain(),
            title = it.title,
        )
    }

/**
 * A link needs both a title and an href: a missing title gives null through the let, and a missing
 * href through the else branch.
 */
internal fun ComponentLinkFragment.toDomain(): LinkComponent? =
    title?.let {
        if (href != null) {
            LinkComponent(
                flag = flag,
                href = href,
                linkDisplayMode = LinkComponent.fromApiString(linkDisplayMode),
                photo = photo?.imageComponentFragment?.toDomain(),
                title = title
            )
        } else {
            null // don't show link without URL
        }
    }

/**
 * Null when the photo has no image fragment. The photo's own title overrides the image title only
 * when it is non-null.
 */
internal fun ComponentPhotoFragment.toDomain() = image?.imageComponentFragment?.let { imageFragment ->
    PhotoComponent(image = imageFragment.toDomain(title))
}

/**
 * overriddenTitle takes precedence over the fragment's title whenever it is non-null. Null crop
 * entries still produce a Crop with all fields null, and aspect is converted to Float. Sources
 * without a name are filtered out first, which keeps the later !! from failing.
 */
internal fun ImageComponentFragment.toDomain(overriddenTitle: String? = null) = PreviewImage(
    id = id,
    src = src,
    title = overriddenTitle ?: title,
    type = type,
    crops = crops?.map {
        PreviewImage.Crop(
            aspect = it?.cropsFragment?.aspect?.toFloat(),
            aspectType = it?.cropsFragment?.aspectType,
            height = it?.cropsFragment?.height,
            name = it?.cropsFragment?.name,
            src = it?.cropsFragment?.src,
            width = it?.cropsFragment?.width
        )
    },
    sources = sources?.filter { it?.sourceFragment?.name != null }?.map {
        Source(
            id = it?.sourceFragment?.id,
            name = it?.sourceFragment!!.name
        )
    }
)

/**
 * Only a video whose publication flag is exactly true is mapped, so a null flag counts as
 * unpublished. The component is also null when the video definition conversion returns null for
 * the given title.
 */
internal fun ComponentVideoFragment.toDomain(): VideoComponent? =
    video?.videoFragment?.takeIf { it.publication?.videoPublicationFragment?.published == true }?.let {
        video.videoFragment.toDomainComponents(title)?.let { videoDefinition ->
            VideoComponent(video = videoDefinition)
        }
    }

/**
 * When gallery is null, toString on the null id gives the text "null" as the id, and items become
 * an empty list. showAuthors defaults to true when the flag is missing.
 */
internal fun ComponentGalleryFragment.toDomain() = GalleryComponent(
    id = this.gallery?.id.toString(),
    title = this.gallery?.title,
    items = this.gallery?.multimedia?.mapNotNull { multimedia ->
        val galleryImage = multimedia?.data?.onGalleryImage_Out
        // A null multimedia entry leaves both image and video null, so it falls to the else branch
        // and becomes GalleryItemUnknown instead of being dropped.
        val galleryVideo = multimedia?.data?.onGalleryVideo_Out
        // The image check comes first, so an entry carrying both image and video data is treated
        // as an image.
        when {
            // Unpublished images map to null and mapNotNull removes them from the gallery.
            galleryImage != null ->
                if (!galleryImage.image.imageComponentFragment.publication.published) {
                    null
                } else {
                    GalleryItemImage(
                        image = galleryImage.image.imageComponentFragment.toDomain(galleryImage.title)
                    )
                }

            // Videos whose definition conversion returns null are dropped. The gallery item's
            // title is passed on to that conversion.
            galleryVideo != null ->
                galleryVideo.video.videoFragment.toDomainComponents(galleryVideo.title)?.let { videoDefinition ->
                    GalleryItemVideo(video = videoDefinition)
                }

            else -> GalleryItemUnknown()
        }
    } ?: emptyList(),
    galleryType = GalleryComponent.GalleryType.fromApiString(this.gallery?.type),
    showAuthors = this.gallery?.showAuthor ?: true
)

/**
 * The domain slug comes from the fragment's tagSlug field.
 */
internal fun TagFragment.toDomain() = Tag(
    id = id,
    name = name,
    slug = tagSlug
)

internal fun ComponentEmbedSoundCloud.toDomain() = SoundCloudComponent(
    theme = this.theme,
    url = this.url
)

internal fun ComponentEmbedTwitter.toDomain() = TwitterComponent(
    hideConversation = this.hideConversation,
    theme = this.theme,
    url = this.url,
)

internal fun ComponentEmbedYouTube.toDomain() = YouTubeComponent(
    startTime = this.startTime,
    youTubeId = this.youTubeId
)

internal fun ComponentEmbedFacebook.toDomain() = FacebookComponent(
    fullPost = this.fullPost,
    url = this.url
)

/**
 * The fragment's caption field fills the component's captioned property.
 */
internal fun ComponentEmbedInstagram.toDomain() = InstagramComponent(
    captioned = this.caption,
    url = this.url,
)

internal fun ComponentEmbedBluesky.toDomain() = BlueskyComponent(
    url = this.url
)

/**
 * The raw size string is converted through SpotifyWidgetSize.fromApiString, and the url is copied
 * as is.
 */
internal fun ComponentEmbedSpotify.toDomain() = SpotifyComponent(
    size = SpotifyComponent.SpotifyWidgetSize.fromApiString(this.size),
    url = this.url
)

internal fun ComponentEmbedFlourish.toDomain() = FlourishComponent(
    height = this.height,
    url = this.url
)

/**
 * The whole fragment is serialised to JSON by Gson, encoded as UTF-8 bytes and then as standard
 * padded Base64. For example, a JSON of {} becomes "e30=".
 */
internal fun ComponentEmbedElection.toDomain() = ElectionComponent(
    base64encoded = Gson().toJson(this)
        .toByteArray(Charsets.UTF_8)
        .let(Base64.getEncoder()::encodeToString),
)

/**
 * The id is a fresh random UUID on every call, so mapping the same response twice gives different
 * ids.
 */
internal fun ComponentEmbedEnet.toDomain() = EnetComponent(
    id = UUID.randomUUID().toString(),
    url = this.url
)

/**
 * Copies every field of the fragment one to one, with no defaults or filtering.
 */
internal fun ComponentEmbedEbuOutOfTheBox.toDomain() = EbuOutOfTheBoxComponent(
    language = this.language,
    organisation = this.organisation,
    dataId = this.dataId,
    version = this.version,
    countryName = this.countryName,
    countryCode = this.countryCode,
    articleUrl = this.articleUrl,
)

/**
 * Returns null outside the display window and otherwise builds the prefix from the theme and text.
 * Integer division drops the milliseconds, giving whole seconds.
 */
internal fun ArticleTitlePrefixFragment.toDomain(): ColoredPrefix? {
    // prefix is shown only between embargo and expiration (unix seconds)
    val timestamp = System.currentTimeMillis() / 1000

    // A missing embargo means no lower bound. The comparison is strict, so at a timestamp exactly
    // equal to the embargo the prefix is already shown.
    embargo?.let {
        if (timestamp < it) {
            return null
        }
    }

    // A missing expiration means no upper bound. With embargo 100 and expiration 200, times 99 and
    // 201 give null, while 100 and 200 still show the prefix.
    expiration?.let {
        if (timestamp > it) {
            return null
        }
    }

    // The theme string is converted through PrefixType.fromApiString before ColoredPrefix.from
    // combines it with the text.
    return ColoredPrefix.from(PrefixType.Companion.fromApiString(titlePrefix.theme), titlePrefix.text)
}

/**
 * Attachments lacking any of src, type or id are dropped. Entries without a display name, file
 * name or size are kept.
 */
internal fun ComponentAttachmentFragment.toDomain() = AttachmentComponent(
    attachments = this.attachments?.mapNotNull { attachmentFragment ->
        attachmentFragment.takeIf {
            // This check is what makes the later type!! and src!! unable to fail.
            it?.src != null && it.type != null && it.id != null
        }?.let { attachment ->
            AttachmentComponent.Attachment(
                id = attachment.id,
                displayName = attachment.displayName,
                downloadFileName = attachment.downloadFilename,
                size = attachment.size,
                type = attachment.type!!,
                srcUrl = attachment.src!!,
                published = attachment.publication.published,
            )
        }
    }
)

/**
 * showDate and showImage default to false when missing. Content items that match no branch,
 * including null items, are removed, and a null content list becomes an empty list.
 */
internal fun ComponentMultiLinkFragment.toDomain() = ContentMultiLink(
    title = this.title,
    showDate = this.showDate ?: false,
    showImage = this.showImage ?: false,
    content = this.content?.mapNotNull { item ->
        val data = item?.data
        // The branches are tried in order and the first match wins. Each branch except the URL
        // link also needs its nested entity fragment, so a link whose entity is missing falls
        // through to later checks.
        when {
            // The article branch maps the linked entity's published fragment to a domain article
            // along with the link's title and image.
            data?.onContentArticleLink_Out?.articleEntity?.articlePublishedFragment != null ->
                ContentLinkMetadata.ArticleLink(
                    title = data.onContentArticleLink_Out.articleLinkTitle,
                    image = data.onContentArticleLink_Out.image?.imageComponentFragment?.toDomain(),
                    article = data.onContentArticleLink_Out.articleEntity.articlePublishedFragment.toDomain()
                )

            // The section branch needs the link entity's section fragment and maps it with the
            // section mapper.
            data?.onContentSectionLink_Out?.linkEntity?.sectionFragment != null ->
                ContentLinkMetadata.SectionLink(
                    title = data.onContentSectionLink_Out.sectionLinkTitle,
                    image = data.onContentSectionLink_Out.image?.imageComponentFragment?.toDomain(),
                    section = data.onContentSectionLink_Out.linkEntity.sectionFragment.toDomain()
                )

            // The tag branch needs the tag entity's fragment, mapped by the TagFragment mapper in
            // this file.
            data?.onContentTagLink_Out?.tagEntity?.tagFragment != null ->
                ContentLinkMetadata.TagLink(
                    title = data.onContentTagLink_Out.tagTitle,
                    image = data.onContentTagLink_Out.image?.imageComponentFragment?.toDomain(),
                    tag = data.onContentTagLink_Out.tagEntity.tagFragment.toDomain()
                )

            // The text-stream branch carries only the stream's id, not a mapped stream.
            data?.onContentTextStreamLink_Out?.textStreamEntity?.textStreamFragment != null ->
                ContentLinkMetadata.TextStreamLink(
                    title = data.onContentTextStreamLink_Out.textStreamTitle,
                    image = data.onContentTextStreamLink_Out.image?.imageComponentFragment?.toDomain(),
                    textStreamId = data.onContentTextStreamLink_Out.textStreamEntity.textStreamFragment.id,
                )

            // A URL link needs only its own data block. Its href is passed through even when null.
            data?.onContentUrlLink_Out != null ->
                ContentLinkMetadata.UrlLink(
                    title = data.onContentUrlLink_Out.urlLinkTitle,
                    image = data.onContentUrlLink_Out.image?.imageComponentFragment?.toDomain(),
                    href = data.onContentUrlLink_Out.href
                )

            else -> null
        }
    } ?: emptyList()
)
