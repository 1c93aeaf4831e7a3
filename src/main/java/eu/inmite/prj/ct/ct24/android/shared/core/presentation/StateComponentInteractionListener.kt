/*
 * Declares the callbacks through which article and state components report user actions to their
 * host: starting playback, opening and closing photo and gallery dialogs, caching WebViews by
 * string key, requesting text stream messages and sharing a long-pressed article. Every method
 * returns Unit apart from getWebViewState, so any result must reach the UI by some other route.
 */
package eu.inmite.prj.ct.ct24.android.shared.core.presentation

import android.webkit.WebView
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.PhotoComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.TextStreamComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleToShare
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId

/**
 * Common state component interaction listener
 */
interface StateComponentInteractionListener {
    /**
     * Each playback action has one overload taking a VideoId and one taking a VideoDefinition, so
     * implementers must handle both forms.
     */
    fun onVideoClick(videoId: VideoId)
    fun onVideoClick(video: VideoDefinition)
    fun onPlayAudioOnlyClick(videoId: VideoId)
    fun onPlayAudioOnlyClick(video: VideoDefinition)
    /**
     * videoPositionMs is a position in milliseconds, held as Long.
     */
    fun onPlayFromStartClick(videoId: VideoId, videoPositionMs: Long)
    fun onPlayFromStartClick(video: VideoDefinition, videoPositionMs: Long)

    fun onPhotoClick(photo: PhotoComponent)

    /**
     * Takes the whole GalleryComponent that was tapped while closed.
     */
    fun onClosedGalleryClick(gallery: GalleryComponent)

    fun onPhotoDialogClose()

    fun onGalleryDialogClose()

    // webview state caching
    fun getWebViewState(key: String): WebView?
    fun setWebViewState(key: String, webView: WebView)

    // text stream
    fun getTextStreamMessages(textStreamComponent: TextStreamComponent)
    /**
     * Returns nothing, so any message count must come back by another path.
     */
    fun getTextStreamNewMessagesNumber(textStreamComponent: TextStreamComponent)
    fun loadTextStreamNewMessage(textStreamComponent: TextStreamComponent)

    // share
    fun onArticleLongPress(articleToShare: ArticleToShare)
}
