/*
 * Declares the user interactions a news screen handles: text-stream message loading, link and
 * opener clicks, video and photo taps, feed paging, and navigation to articles, sections and tags.
 * Every method returns Unit, so an implementer reports outcomes through its own state or
 * navigation rather than through return values.
 */
package eu.inmite.prj.ct.ct24.android.features.news.presentation

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.LinkComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.PhotoComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.TextStreamComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticlesFeedComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.SuperOpenerComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.UniversalOpenerComponent
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Section
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Tag

/**
 * As a private top-level declaration, this interface can only be implemented or referenced inside
 * this file.
 */
private interface SharedInteractionLogic {
    /**
     * The three text-stream calls receive the whole component, while opening a stream detail needs
     * only its id string.
     */
    fun getTextStreamMessages(textStreamComponent: TextStreamComponent)
    fun getTextStreamNewMessagesNumber(textStreamComponent: TextStreamComponent)
    fun loadTextStreamNewMessage(textStreamComponent: TextStreamComponent)
    fun showTextStreamDetailWithId(streamId: String)

    fun onLinkClick(linkComponent: LinkComponent)

    /**
     * Gallery, super-opener and universal-opener clicks each take their own component type, so
     * each kind is handled by a separate method.
     */
    fun onClosedGalleryClick(galleryComponent: GalleryComponent)
    fun onSuperOpenerClick(superOpenerComponent: SuperOpenerComponent)
    fun onUniversalOpenerClick(universalOpenerComponent: UniversalOpenerComponent)

    fun onVideoClick(videoDefinition: VideoDefinition)
    fun onPhotoClick(photoComponent: PhotoComponent)
    fun onArticleFeedLoadMoreClick(articlesFeedComponent: ArticlesFeedComponent)
    /**
     * Article navigation is keyed by an id string alone, unlike the click handlers above that
     * receive full components.
     */
    fun onArticleNavigateClick(articleId: String)


    /**
     * Section and tag navigation receive domain model objects rather than ids.
     */
    fun navigateToSectionDetail(section: Section)

    fun navigateToTagDetail(tag: Tag)
}
