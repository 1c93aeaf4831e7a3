/*
 * Keeps player screen state: a playback snapshot stored in the SavedStateHandle so it outlives
 * process recreation, plus LiveData flags for playing, picture-in-picture and the indexes dialog
 * interaction sent to analytics. Of the open methods, only saveLatestPosition has a body here; it
 * reads the current snapshot and writes back a copy with the new position. Subclasses may override
 * the empty hooks. A CLOSED interaction that follows SELECTED_ITEM is ignored.
 */
package cz.alvivel.ivysilani.player.presentation

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import cz.alvivel.ivysilani.player.analytics.events.HitCollector
import cz.alvivel.ivysilani.player.analytics.events.PlayerAnalyticsEvent
import cz.alvivel.ivysilani.player.analytics.events.PlayerAnalyticsEvent.PlayerIndexesViewChanged.InteractionType
import cz.alvivel.ivysilani.player.domain.AudioTrack
import cz.alvivel.ivysilani.player.domain.PlaybackMetadata
import cz.alvivel.ivysilani.player.domain.SubtitleTrack
import cz.alvivel.ivysilani.player.domain.VideoTrack

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.parcelize.Parcelize

open class PlayerViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {
    data class PlayerUiState(val timeShiftFakeTime: Long = 0L)

    /**
     * Stores the last recorded playback state for the session.
     *
     * @property positionMs Player's position from the start.
     * @property videoIndex Index of the playing video.
     */
    @Parcelize
    data class SavedPlaybackState(
        val positionMs: Long? = null,
        val videoIndex: Int? = null
    ) : Parcelable

    private val _playerStateStream = MutableStateFlow(PlayerUiState())
    val currentPlaybackMetadata = MutableLiveData<PlaybackMetadata?>(null)
    /**
     * Compose-observable and starts null, so readers must handle the case where no seek position
     * has been requested.
     */
    val videoSeekRequestPositionMs: MutableState<Long?> = mutableStateOf(null)

    open fun downloadCurrentBroadcast() {}
    open fun updatePlaybackMetadata(videoTimeMs: Long) {}
    open fun updatePlaybackSpeed(speed: Float) {}
    /**
     * Only positionMs is persisted here, and contentIndex and contentDurationMs are ignored.
     * videoIndex keeps its earlier saved value, or null if it was never set.
     */
    open fun saveLatestPosition(
        contentIndex: Int,
        positionMs: Long,
        contentDurationMs: Long
    ) {
        updateSavedPlaybackState {
            it.copy(positionMs = positionMs)
        }
    }

    open fun tempUpdateSubtitles(subtitlesTracks: List<SubtitleTrack>) {}
    open fun tempUpdateAudioTracks(audioTracks: List<AudioTrack>) {}
    open fun tempUpdateVideoTracks(videoTracks: List<VideoTrack>) {}

    open fun setPlayerError(error: Exception) {}
    open fun recordUnhandledPlayerException(error: Exception) {}
    open fun uploadHitCollectorIfNeeded(hitCollector: HitCollector) {}
    open fun close() {}

    private val _isInPip = MutableLiveData(false)
    private val _indexesDialogInteractionTypeForAnalytics =
        MutableLiveData(PlayerAnalyticsEvent.PlayerIndexesViewChanged.InteractionType.CLOSED)
    private val _isPlaying = MutableLiveData(false)

    var surviveFollowingOnDestroyEvent = false

    var hitCollectorUploaded = false

    companion object {
        /**
         * The whole SavedPlaybackState is stored under this one key, so renaming it drops any
         * state saved under the old key.
         */
        private const val KEY_PLAYBACK_STATE = "playback_state"
    }

    /**
     * Read-modify-write: takes the current snapshot, or a default with both fields null, applies
     * updater, and stores the result back under the same key.
     */
    private fun updateSavedPlaybackState(updater: (SavedPlaybackState) -> SavedPlaybackState) {
        val playbackState = savedPlaybackState
        savedStateHandle[KEY_PLAYBACK_STATE] = updater(playbackState)
    }

    /**
     * Read from the handle on every access and never null. Before anything is saved, it returns a
     * fresh SavedPlaybackState(null, null).
     */
    internal val savedPlaybackState: SavedPlaybackState
        get() = savedStateHandle[KEY_PLAYBACK_STATE] ?: SavedPlaybackState()

    val indexesDialogInteractionTypeForAnalytics: LiveData<InteractionType>
        get() = _indexesDialogInteractionTypeForAnalytics

    /**
     * Keeps a selection from being overwritten by the dialog closing. SELECTED_ITEM then CLOSED
     * leaves SELECTED_ITEM, while CLOSED then SELECTED_ITEM updates to SELECTED_ITEM.
     */
    fun setIndexesInteractionType(value: InteractionType) {
        if (
            _indexesDialogInteractionTypeForAnalytics.value == InteractionType.SELECTED_ITEM &&
            value == InteractionType.CLOSED
        ) {
            return
        }
        _indexesDialogInteractionTypeForAnalytics.value = value
    }

    fun setIsPlaying(status: Boolean) {
        // Uses LiveData setValue, so this must be called on the main thread; the same holds for
        // setPipStatus and setIndexesInteractionType.
        _isPlaying.value = status
    }

    val isPlaying: LiveData<Boolean>
        get() = _isPlaying

    val isInPip: LiveData<Boolean>
        get() = _isInPip

    fun setPipStatus(status: Boolean) {
        _isInPip.value = status
    }
}
