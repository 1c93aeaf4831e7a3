/*
 * Holds the TV screen state and keeps it current. On creation it loads the current broadcast,
 * subscribes to remote config data and starts a loop that reloads the broadcast every minute. A
 * manual refresh cancels that loop, reloads once and then restarts it, so the two share one job
 * slot. Extra streams have their own ten-minute loop, which the caller starts and stops, plus a
 * one-off fetch. It also derives broadcast progress and timeshift offsets from the device clock,
 * prepares live playlists for casting and deduplicates analytics impressions by item id.
 */
package eu.inmite.prj.ct.ct24.android.features.tv.presentation

import androidx.lifecycle.viewModelScope
import cz.alvivel.ivysilani.player.cast.CastManager
import cz.alvivel.ivysilani.player.domain.MediaType
import cz.alvivel.ivysilani.player.domain.PlaybackType
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.deviceInformation
import eu.inmite.prj.ct.ct24.android.features.tv.domain.GetCurrentBroadcastUseCase
import eu.inmite.prj.ct.ct24.android.features.tv.domain.GetExtraStreamsUseCase
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.core.data.exception.handleException
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.BaseStateViewModel
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetRemoteConfigPotemkinUseCase
import eu.inmite.prj.ct.ct24.android.shared.player.domain.GetNewPlayerMediaPlaylistUseCase
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class TvViewModel(
    private val getCurrentBroadcastUseCase: GetCurrentBroadcastUseCase,
    private val getRemoteConfigPotemkinUseCase: GetRemoteConfigPotemkinUseCase,
    private val getNewPlayerMediaPlaylistUseCase: GetNewPlayerMediaPlaylistUseCase,
    private val getExtraStreamsUseCase: GetExtraStreamsUseCase
) : BaseStateViewModel<TvScreenState>(TvScreenState()) {

    /**
     * Handle of the extra-streams polling loop; it is cancelled before each relaunch so at most
     * one such loop runs.
     */
    private var extraStreamsJob: Job? = null

    /**
     * Shared by the periodic loop and forceRefresh, so whichever starts cancels the other first.
     */
    private var refreshJob: Job? = null

    /**
     * Ids whose impression was already reported; it lives as long as this view model, so each id
     * is reported once per instance.
     */
    private val recordedImpressions = HashSet<String>()

    /**
     * fetchData loads at once, while startCheckingUpdates waits a minute before its first reload,
     * so the two do not overlap at start.
     */
    init {
        fetchData()
        checkPotemkin()
        startCheckingUpdates()
    }

    private fun checkPotemkin() {
        viewModelScope.launch {
            try {
                // collectLatest keeps collecting while the scope lives; a failure ends the
                // subscription silently and the last potemkinData stays in state.
                getRemoteConfigPotemkinUseCase()
                    .collectLatest { potemkin ->
                        updateState { it.copy(potemkinData = potemkin) }
                    }
            } catch (e: Exception) {
                // Failures are ignored
            }
        }
    }

    fun fetchData() {
        // Loading is set before the coroutine starts, so the screen shows it even before the
        // request begins.
        updateState { it.copy(currentBroadcast = State.Loading) }
        viewModelScope.launch {
            try {
                val screenWidthPx = deviceInformation.screenWidthPx
                val currentBroadcast = getCurrentBroadcastUseCase(screenWidthPx)
                updateState { it.copy(currentBroadcast = State.Loaded(currentBroadcast)) }
            } catch (exception: Exception) {
                updateState {
                    it.copy(
                        currentBroadcast = State.Error(handleException(exception))
                    )
                }
            }
        }
    }

    private fun startCheckingUpdates() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            while (true) {
                // The delay comes first, so each reload happens a full minute after the previous
                // one.
                delay(60000L)
                try {
                    // Unlike fetchData, a failed background reload keeps the last loaded broadcast
                    // and only shows a message.
                    updateState { it.copy(isForceRefreshing = true) }
                    val currentBroadcast = getCurrentBroadcastUseCase(deviceInformation.screenWidthPx)
                    updateState { it.copy(currentBroadcast = State.Loaded(currentBroadcast), isForceRefreshing = false) }
                } catch (exception: Exception) {
                    sendMessage(R.string.tv_section_refresh_not_successful)
                    updateState { it.copy(isForceRefreshing = false) }
                }
            }
        }
    }

    /**
     * Polls every 600000 ms, which is ten minutes, with the first fetch only after that delay;
     * getExtraStreams gives an immediate result.
     */
    fun startCheckingExtraStreams() {
        extraStreamsJob?.cancel()
        extraStreamsJob = viewModelScope.launch {
            while (true) {
                delay(600000L)
                try {
                    val extraStreams = getExtraStreamsUseCase()
                    updateState { it.copy(extraStreamsComponent = extraStreams) }
                } catch (e: Exception) {
                    Timber.e("Error fetching extra streams: ${e.message}")
                }
            }
        }
    }

    fun stopCheckingExtraStreams() {
        extraStreamsJob?.cancel()
    }

    fun getExtraStreams() {
        viewModelScope.launch {
            try {
                val extraStreams = getExtraStreamsUseCase()
                updateState { it.copy(extraStreamsComponent = extraStreams) }
            } catch (e: Exception) {
                Timber.e("Error fetching extra streams: ${e.message}")
            }
        }
    }

    fun forceRefresh() {
        refreshJob?.cancel()
        updateState { it.copy(isForceRefreshing = true) }
        refreshJob = viewModelScope.launch {
            try {
                val screenWidthPx = deviceInformation.screenWidthPx
                val currentBroadcast = getCurrentBroadcastUseCase(screenWidthPx)
                updateState { it.copy(currentBroadcast = State.Loaded(currentBroadcast), isForceRefreshing = false) }
            } catch (exception: Exception) {
                // When this job is cancelled, for example by another forceRefresh, the exception
                // is rethrown, so no error message is shown and the auto-refresh restart below is
                // skipped.
                if (exception is CancellationException) throw exception
                sendMessage(R.string.tv_section_refresh_not_successful)
                updateState { it.copy(isForceRefreshing = false) }
            }

            //Restart auto-refresh after manual refresh
            startCheckingUpdates()
        }
    }

    /**
     * Returns elapsed share of the broadcast clamped to 0..1; for a 20:00 to 21:00 slot at 20:15
     * it gives 900 / 3600 = 0.25.
     */
    fun getBroadcastProgress(start: LocalDateTime, end: LocalDateTime): Float {
        val now = LocalDateTime.now(ZoneId.systemDefault())
        return when {
            now.isBefore(start) -> 0f
            now.isAfter(end) -> 1f
            else -> (ChronoUnit.SECONDS.between(start, now) / ChronoUnit.SECONDS.between(start, end)
                .toDouble()).toFloat()
        }
    }

    internal fun downloadPlaylistForChromecast(
        playbackType: PlaybackType,
        id: VideoId,
        castManager: CastManager
    ) {
        viewModelScope.launch {
            try {
                val playlist = getNewPlayerMediaPlaylistUseCase(
                    videoId = id,
                    mediaType = MediaType.LIVE,
                    playbackType = playbackType,
                )
                // Without a playlist the coroutine returns and casting is not started.
                castManager.setPlayerMedia(playlist?.media ?: return@launch)
                castManager.startCastingIfPossible()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Returns milliseconds into a three-hour window, offset by three minutes; a broadcast started
     * 30 minutes ago gives 10800000 - (1800000 - 180000) = 9180000.
     */
    fun getTimeshiftStartTimeForCurrentBroadcast(): Long? {
        val now = LocalDateTime.now(ZoneId.systemDefault())
        val duration = Duration.between(screenState.currentBroadcast.data?.startsAt, now)
        // toMinutes truncates, so the elapsed time must reach four whole minutes; at 3:59 it
        // yields 3 and the result is null.
        return if (duration.toMinutes() - 3 > 0) {
            3 * 60 * 60 * 1000 - (duration.toMillis() - 3 * 60 * 1000)
        } else {
            null
        }
    }

    fun analyticsCheckImpressionEvent(
        event: ItemInteractionEvent,
        onSendEvent: () -> Unit
    ) {
        // Events without an id are never reported.
        val id = event.id ?: return

        if (!recordedImpressions.contains(id)) {
            recordedImpressions.add(id)
            onSendEvent()
        }
    }
}
