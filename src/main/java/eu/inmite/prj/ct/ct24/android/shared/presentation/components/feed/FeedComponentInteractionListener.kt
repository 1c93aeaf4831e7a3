/*
 * Declares the callbacks through which feed components hand user actions back to their host: text
 * stream loading, taps on galleries, videos, photos and links, and navigation to articles,
 * sections, tags and in-app browser URLs. Every method returns Unit, so even the get and load
 * calls deliver no result to the caller.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.ContentLinkMetadata
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.LinkComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.PhotoComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.TextStreamComponent
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Section
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Tag

interface FeedComponentInteractionListener {
    /**
     * Takes only an ID, while the text stream calls below receive the whole component.
     */
    fun onShowTextStreamDetailWithId(id: String)
    fun getTextStreamMessages(textStreamComponent: TextStreamComponent)
    fun loadTextStreamNewMessage(textStreamComponent: TextStreamComponent)
    fun getTextStreamNewMessagesNumber(textStreamComponent: TextStreamComponent)
    fun onClosedGalleryClick(gallery: GalleryComponent)
    fun onVideoClick(video: VideoDefinition)
    fun onPhotoClick(photo: PhotoComponent)
    fun onLinkClick(link: LinkComponent)
    fun onContentMultilinkClick(contentLinkMetadata: ContentLinkMetadata)

    // Navigation callbacks
    fun onArticleNavigate(articleId: String)
    fun onSectionNavigate(section: Section)
    fun onTagNavigate(tag: Tag)
    fun onInAppBrowserNavigate(url: String)
}
