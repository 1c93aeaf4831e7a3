/*
 * Holds the component interactions shared by every screen view model built on
 * ComponentScreenState: dialog and bottom-sheet toggles, text-stream loading, playback requests,
 * favorites, notification consent and Chromecast playlists. State-driven actions copy the screen
 * state through updateState and cast the copy back to ScreenState. Network and storage work runs
 * in viewModelScope coroutines, so it is cancelled when the view model is cleared. WebViews are
 * kept in a keyed map until onCleared destroys them.
 */
package eu.inmite.prj.ct.ct24.android.shared.core.presentation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.webkit.WebView

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope

import cz.alvivel.ivysilani.player.cast.CastManager
import cz.alvivel.ivysilani.player.domain.MediaType
import cz.alvivel.ivysilani.player.domain.PlaybackType

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.PhotoComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.TextStreamComponent
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.Settings
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleToShare
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.core.data.exception.handleException
import eu.inmite.prj.ct.ct24.android.shared.domain.model.utils.ComponentDependencies
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId
import eu.inmite.prj.ct.ct24.android.shared.presentation.state.ComponentScreenState

import kotlinx.coroutines.launch

/**
 * Base ViewModel that handles all component-specific interactions.
 * Provides default implementations for all interaction handlers.
 */
abstract class BaseComponentViewModel<ScreenState : ComponentScreenState>(
    initialState: ScreenState,
    protected val componentDependencies: ComponentDependencies
) : BaseStateViewModel<ScreenState>(initialState),
    StateComponentInteractionListener,
    ComponentAnalyticsInteractionListener {

    /**
     * Exposes this same instance typed only as the listener, so callers can receive the
     * interaction callbacks without the rest of the view model.
     */
    val stateComponentInteractionListener: StateComponentInteractionListener by lazy { this }

    /**
     * Each view model gets its own empty set, so recorded impressions are not shared between
     * screens.
     */
    override val recordedImpressions: HashSet<String> = hashSetOf()
    override fun analyticsOnItemViewed(event: ItemInteractionEvent) = super.analyticsOnItemViewed(event)
    // ==================== Photo Dialog ====================

    override fun onPhotoClick(photo: PhotoComponent) {
        // The photo dialog is open while this field is non-null; onPhotoDialogClose sets it back
        // to null.
        updateState { it.copy(photoDetailDialog = photo) as ScreenState }
    }

    override fun onPhotoDialogClose() {
        updateState { it.copy(photoDetailDialog = null) as ScreenState }
    }

    // ==================== Gallery Dialog ====================

    override fun onClosedGalleryClick(gallery: GalleryComponent) {
        // Uses the same pattern as the photo dialog: a non-null gallery opens it and
        // onGalleryDialogClose clears it.
        updateState { it.copy(galleryDetailDialog = gallery) as ScreenState }
    }

    override fun onGalleryDialogClose() {
        updateState { it.copy(galleryDetailDialog = null) as ScreenState }
    }

    // ==================== Video Player ====================

    override fun onVideoClick(video: VideoDefinition) {
        // Both overloads end in the same tryToPlayVideo call; the VideoDefinition form only
        // unwraps its id.
        appStateManager.tryToPlayVideo(videoId = video.id)
    }

    override fun onVideoClick(videoId: VideoId) {
        appStateManager.tryToPlayVideo(videoId = videoId)
    }

    // ==================== Text Stream ====================

    override fun getTextStreamMessages(textStreamComponent: TextStreamComponent) {
        // Only a Loaded state stops the request, so a component in Loading or Error starts another
        // fetch.
        if (textStreamComponent.messages.value is State.Loaded) return

        // A component without a stream id does nothing and keeps its current state.
        textStreamComponent.stream?.id?.let { streamId ->
            textStreamComponent.messages.value = State.Loading

            viewModelScope.launch {
                try {
                    val streamResponse = componentDependencies.getTextStreamMessagesUseCase(
                        streamId = streamId.toString(),
                        page = 1
                    )
                    // Pinned messages come first. For example, 2 pinned and 10 unpinned give a
                    // 12-item list with the pinned two at its head. A null pinned list counts as
                    // empty.
                    val messages = (streamResponse.pinnedMessages ?: emptyList()) +
                            streamResponse.unpinnedMessages

                    textStreamComponent.messages.value = State.Loaded(messages)
                    // This stored total is the baseline that getTextStreamNewMessagesNumber
                    // compares against.
                    textStreamComponent.totalMessageCount = streamResponse.totalMessageCount

                } catch (e: Exception) {
                    textStreamComponent.messages.value = State.Error(e.handleException())
                }
            }
        }
    }

    override fun getTextStreamNewMessagesNumber(textStreamComponent: TextStreamComponent) {
        textStreamComponent.stream?.id?.let { streamId ->
            viewModelScope.launch {
                try {
                    // Before the first successful load there is no baseline, so no count is
                    // computed.
                    val totalMessageCount = textStreamComponent.totalMessageCount ?: return@launch
                    val remoteCount = componentDependencies.getTotalMessageCountForStreamUseCase(streamId.toString())
                    // For example, a stored 40 and a remote 45 give 5. A null remote count gives
                    // null.
                    val newMessagesNumber = remoteCount?.minus(totalMessageCount)
                    
                    // Only a positive difference is written. A zero, a negative or a null result
                    // leaves the previous number unchanged.
                    if ((newMessagesNumber ?: 0) > 0) {
                        newMessagesNumber?.let { textStreamComponent.newMessagesNumber.value = it }
                    }
                } catch (e: Exception) {
                    // Errors are ignored
                }
            }
        }
    }

    /**
     * Reloads page 1 whatever the current state is. It does not pass through Loading, so the old
     * messages stay visible until they are replaced.
     */
    override fun loadTextStreamNewMessage(textStreamComponent: TextStreamComponent) {
        textStreamComponent.stream?.id?.let { streamId ->
            viewModelScope.launch {
                try {
                    val streamResponse = componentDependencies.getTextStreamMessagesUseCase(
                        streamId = streamId.toString(),
                        page = 1
                    )
                    val messages = (streamResponse.pinnedMessages ?: emptyList()) +
                            streamResponse.unpinnedMessages

                    textStreamComponent.messages.value = State.Loaded(messages)
                    textStreamComponent.totalMessageCount = streamResponse.totalMessageCount
                    // Resetting the counter after the reload makes the new-messages indicator
                    // start again from the refreshed total.
                    textStreamComponent.newMessagesNumber.value = 0

                } catch (e: Exception) {
                    textStreamComponent.messages.value = State.Error(e.handleException())
                }
            }
        }
    }

    // ==================== WebView ====================

    val webViewMap = mutableMapOf<String, WebView>()

    /**
     * Returns null when nothing is stored under the key.
     */
    override fun getWebViewState(key: String): WebView? = webViewMap[key]

    override fun setWebViewState(key: String, webView: WebView) {
        // A WebView stored under a key that is already present replaces the old entry in the map.
        webViewMap[key] = webView
    }

    // ==================== Article Sharing ====================

    override fun onArticleLongPress(articleToShare: ArticleToShare) {
        // The share bottom sheet is shown while this field is non-null;
        // onArticleBottomSheetDismiss clears it.
        updateState { it.copy(articleBottomSheetData = articleToShare) as ScreenState }
    }

    fun onArticleBottomSheetDismiss() {
        updateState { it.copy(articleBottomSheetData = null) as ScreenState }
    }

    /**
     * A null id does nothing. Otherwise the save is launched and the rating dialog is requested at
     * once, without waiting for the save to finish.
     */
    fun saveArticleToMy(articleId: Int?) {
        articleId?.let {
            viewModelScope.launch {
                componentDependencies.saveArticleUseCase(it.toString())
            }
            // TODO: verify if that's the best spot to request rating dialog
            appStateManager.requestRatingDialog()
        }
    }

    fun removeArticleFromMy(articleId: Int?) {
        articleId?.let {
            viewModelScope.launch {
                componentDependencies.removeArticleUseCase(articleId.toString())
            }
        }
    }

    /**
     * A null id counts as not in favorites.
     */
    fun isArticleInFavorites(articleId: Int?): Boolean {
        return articleId?.let { appStateManager.isArticleInFavorites(it) } ?: false
    }

    // ==================== Video Actions ====================

    override fun onPlayFromStartClick(video: VideoDefinition, videoPositionMs: Long) {
        // The position is passed through unchanged as the start point for playback.
        appStateManager.tryToPlayVideo(video.id, videoPositionMs)
    }

    override fun onPlayFromStartClick(videoId: VideoId, videoPositionMs: Long) {
        appStateManager.tryToPlayVideo(videoId, videoPositionMs)
    }

    override fun onPlayAudioOnlyClick(video: VideoDefinition) {
        appStateManager.playAudioOnly(video.id)
    }

    override fun onPlayAudioOnlyClick(videoId: VideoId) {
        appStateManager.playAudioOnly(videoId)
    }

    /**
     * Check if notification permission is granted
     */
    private fun hasNotificationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Called when notification permission is granted
     */
    fun onNotificationPermissionGranted() {
        // The settings save runs in a coroutine, but the subscription refresh on the next line
        // runs immediately and does not wait for it.
        viewModelScope.launch {
            componentDependencies.saveSettingsUseCase(Settings(notificationsEnabled = true))
        }
        componentDependencies.notificationsProvider.refreshNotificationSubscriptions()
        // The request flag is cleared for both grant and denial, so the screen does not ask again.
        updateState { state -> state.copy(requestNotificationPermission = false) as ScreenState }
    }

    /**
     * Called when notification permission is denied
     */
    fun onNotificationPermissionDenied() {
        updateState { it.copy(requestNotificationPermission = false) as ScreenState }
    }

    /**
     * Downloads a playlist for chromecasting and assigns it to the provided CastManager
     */
    internal fun downloadPlaylistForChromecast(playbackType: PlaybackType, id: VideoId, castManager: CastManager) {
        viewModelScope.launch {
            try {
                // The media type is always LIVE here, whatever the playbackType is.
                val playerMediaPlaylist = componentDependencies.getNewPlayerMediaPlaylistUseCase(
                    videoId = id,
                    mediaType = MediaType.LIVE,
                    playbackType = playbackType
                )
                // A null playlist or null media ends the coroutine without casting; casting starts
                // only after the media is set.
                castManager.setPlayerMedia(playerMediaPlaylist?.media ?: return@launch)
                castManager.startCastingIfPossible()
            } catch (e: Exception) {
                // A failure is only printed, and the cast manager is left as it was.
                e.printStackTrace()
            }
        }
    }

    /**
     * Clears all WebView states and frees resources
     */
    fun clearWebViewStates() {
        // Each WebView is destroyed before the map is emptied, so no stored view stays alive after
        // this call.
        webViewMap.values.forEach { it.destroy() }
        webViewMap.clear()
    }

    override fun onCleared() {
        // The WebViews are released before the base class finishes clearing the view model.
        clearWebViewStates()
        super.onCleared()
    }
}
