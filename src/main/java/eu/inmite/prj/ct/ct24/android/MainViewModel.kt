/*
 * Holds the app-wide screen state for the main screen and the actions that change it. The init
 * block starts one coroutine per source: remote config, settings streams, saved articles and
 * cookie consent. Each copies its latest value into MainScreenState through updateState. Video
 * playback runs in two steps: tryToPlayVideo stores a pending request in videoToBePlayed and
 * either publishes it or first asks for confirmation on mobile data, which forcePlayVideo then
 * answers. The rating dialog is requested through a state flag and a one-shot flag kept in
 * RatingDialogHelper.
 */
package eu.inmite.prj.ct.ct24.android

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.viewModelScope
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.Settings
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.VideoQuality
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.GetSettingsStreamsUseCase
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.SaveSettingsUseCase
import eu.inmite.prj.ct.ct24.android.features.tv.domain.GetCurrentBroadcastUseCase
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.AnalyticsEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ChartbeatViewEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.DeeplinkOpenEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.services.AnalyticsService
import eu.inmite.prj.ct.ct24.android.shared.analytics.services.ChartbeatAnalyticsService
import eu.inmite.prj.ct.ct24.android.shared.cookies.CookieConsentManager
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.BaseStateViewModel
import eu.inmite.prj.ct.ct24.android.shared.domain.model.SnackBarModel
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetAllSavedArticlesFlowUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetRemoteConfigForceUpdateUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetRemoteConfigInAppMessageUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetRemoteConfigPotemkinUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.RemoveArticleUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.SaveArticleUseCase
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId
import eu.inmite.prj.ct.ct24.android.shared.widget.domain.LiveWidgetUpdateUseCase
import eu.inmite.prj.ct.ct24.android.shared.widget.domain.NewsWidgetUpdateUseCase
import eu.inmite.prj.ct.ct24.android.utils.RatingDialogHelper
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

class MainViewModel(
    override val analyticsService: AnalyticsService,
    private val getRemoteConfigForceUpdateUseCase: GetRemoteConfigForceUpdateUseCase,
    private val getSettingsStreamsUseCase: GetSettingsStreamsUseCase,
    private val getRemoteConfigPotemkinUseCase: GetRemoteConfigPotemkinUseCase,
    private val getRemoteConfigInAppMessageUseCase: GetRemoteConfigInAppMessageUseCase,
    private val liveWidgetUpdateUsecase: LiveWidgetUpdateUseCase,
    private val newsWidgetUpdateUsecase: NewsWidgetUpdateUseCase,
    private val getAllSavedArticlesFlowUseCase: GetAllSavedArticlesFlowUseCase,
    private val saveSettingsUseCase: SaveSettingsUseCase,
    private val saveArticleUseCase: SaveArticleUseCase,
    private val removeArticleUseCase: RemoveArticleUseCase,
    private val chartbeatAnalyticsService: ChartbeatAnalyticsService,
    private val getCurrentBroadcastUseCase: GetCurrentBroadcastUseCase,
    private val ratingDialogHelper: RatingDialogHelper,
    private val cookieManager: CookieConsentManager
) : BaseStateViewModel<MainScreenState>(MainScreenState()) {

    /**
     * Holds the time passed to updateBackgroundState; it is only written here, never reset when
     * the app returns to the foreground.
     */
    var lastTimeInBackground = 0L
    /**
     * Kept outside the screen state and updated from the video quality stream in init;
     * tryToPlayVideo reads it to decide whether playback needs confirmation off Wi-Fi.
     */
    var isPlayOnlyOnWifiEnabled = false
    var isAppInBackground = false

    /**
     * Reports false until the consent flow emits, and keeps the upstream subscription for 5
     * seconds after the last collector leaves, so short gaps such as a configuration change do not
     * restart it.
     */
    private val _isAnalyticsEnabled = cookieManager.consentForAnalyticsFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = false
    )
    val isAnalyticsEnabled: StateFlow<Boolean> = _isAnalyticsEnabled

    init {
        viewModelScope.launch {
            try {
                // Any exception from the force-update flow is swallowed, which ends this
                // collection; forceUpdateData then keeps its last value.
                getRemoteConfigForceUpdateUseCase().collectLatest { remoteConfigForceUpdate ->
                    updateState {
                        copy(forceUpdateData = remoteConfigForceUpdate)
                    }
                }
            } catch (e: Exception) {
                //no-op
            }
        }
        viewModelScope.launch {
            getSettingsStreamsUseCase().textSizeStream.collect { textSize ->
                updateState {
                    copy(textSizeSetting = textSize)
                }
            }
        }
        viewModelScope.launch {
            getSettingsStreamsUseCase().darkModeStream.collect { darkMode ->
                updateState {
                    copy(darkModeSetting = darkMode)
                }
            }
        }

        viewModelScope.launch {
            getRemoteConfigPotemkinUseCase().collect { potemkin ->
                updateState {
                    copy(potemkinData = potemkin)
                }
            }
        }

        viewModelScope.launch {
            // On an upstream error the catch logs it and emits an empty list, so savedArticles
            // becomes empty instead of the coroutine failing; the flow then completes and no
            // further saved-article updates arrive.
            getAllSavedArticlesFlowUseCase()
                .catch {
                    Timber.tag("MainViewModel").e("Cannot read saved articles. Exception: $it")
                    emit(emptyList())
                }.collect { savedArticles ->
                    updateState {
                        copy(savedArticles = savedArticles)
                    }
                }
        }

        viewModelScope.launch {
            getSettingsStreamsUseCase().videoQualityStream.collect { videoQuality ->
                isPlayOnlyOnWifiEnabled = videoQuality == VideoQuality.WIFI
            }
        }

        viewModelScope.launch {
            getRemoteConfigInAppMessageUseCase().collect { inAppMessage ->
                updateState {
                    copy(inAppMessage = inAppMessage)
                }
            }
        }
        // The what's-new flag comes only from the first onboarding value. Later emissions update
        // onboardingCompleted but never reopen the dialog.
        viewModelScope.launch {
            val onboardingCompleted =
                getSettingsStreamsUseCase().onboardingCompletedStream.first()
            updateState {
                copy(
                    showWhatsNewDialog = onboardingCompleted == false
                )
            }
            getSettingsStreamsUseCase().onboardingCompletedStream.collect { onboardingCompleted ->
                updateState {
                    copy(
                        onboardingCompleted = onboardingCompleted
                    )
                }
            }
        }
        viewModelScope.launch {
            // Only the first consent value is read; later changes to cookiesConsentCompleted in
            // this state come from closeCookieDialog.
            cookieManager.consentCompleted.first().let { completed ->
                updateState {
                    copy(
                        cookiesConsentCompleted = completed
                    )
                }
            }
        }

        viewModelScope.launch {
            cookieManager.resolveLastSynchronization()
        }
    }


    fun showSnackBar(snackBar: SnackBarModel) {
        updateState {
            copy(showSnackBar = State.Loaded(snackBar))
        }
    }

    fun cleanSnackBar() {
        updateState {
            copy(showSnackBar = State.Idle)
        }
    }

    fun playAudioOnly(videoId: VideoId, startTimeMs: Long? = null) {
        updateState {
            copy(
                audioPlayerData = MainScreenState.AudioPlayerData(
                    audioTrackId = videoId,
                    visible = true,
                    startTimeMs = startTimeMs
                )
            )
        }
    }

    fun closeAudioOnly() {
        updateState {
            copy(
                audioPlayerData = null
            )
        }
    }

    override fun logEvent(event: AnalyticsEvent) {
        analyticsService.logEvent(event)
    }

    override fun logViewEvent(event: AnalyticsEvent) {
        analyticsService.logViewEvent(event)
    }

    fun updateWidgets(context: Context) {
        // Uses its own IO scope rather than viewModelScope, so the widget updates are not
        // cancelled when the ViewModel is cleared; the news widget is updated before the live
        // widget, one after the other.
        CoroutineScope(Dispatchers.IO).launch {
            newsWidgetUpdateUsecase.invoke(context)
            liveWidgetUpdateUsecase.invoke(context)
        }
    }

    /**
     * The timestamp is stored as given; the caller chooses its unit and clock.
     */
    fun updateBackgroundState(time: Long) {
        this.lastTimeInBackground = time
        isAppInBackground = true
    }

    fun updateForegroundState() {
        isAppInBackground = false
    }

    /**
     * The url is stored with a "://" prefix, so "article/5" is logged as "://article/5".
     */
    fun logDeeplink(url: String, action: String, pageMetadata: PageMetadata) {
        logEvent(
            DeeplinkOpenEvent(
                pageMetadata = pageMetadata,
                url = "://$url",
                action = action
            )
        )
    }

    /**
     * A null id does nothing; otherwise the save is launched and the rating dialog is requested at
     * once, without waiting for the save to finish.
     */
    fun saveArticleToMy(articleId: Int?) {
        articleId?.let {
            viewModelScope.launch {
                saveArticleUseCase(articleId.toString())
            }
            requestRatingDialog()
        }
    }

    fun removeArticleFromMy(articleId: Int?) {
        articleId?.let {
            viewModelScope.launch {
                removeArticleUseCase(articleId.toString())
            }
        }
    }

    /**
     * Compares each saved article's string id with articleId.toString(), so 42 matches "42"; a
     * null id or a null saved list returns false.
     */
    fun isArticleInFavorites(articleId: Int?): Boolean {
        if (articleId == null) {
            return false
        }
        val savedArticles = screenState.savedArticles
        return savedArticles?.any {
            it.id == articleId.toString()
        } == true
    }

    fun setShouldUpdate(shouldUpdate: Boolean) {
        updateState {
            copy(shouldRefreshMainNews = shouldUpdate)
        }
    }

    fun tryToPlayVideo(
        context: Context,
        videoId: VideoId,
        videoPositionMs: Long? = null,
        showRatingDialogAfterPlay: Boolean = false
    ) {
        // The after-play rating flag is set on every call, even if playback later waits for
        // confirmation or is never confirmed.
        ratingDialogHelper.shouldHitAfterPlay(showRatingDialogAfterPlay)
        // The request is stored before the Wi-Fi check so that forcePlayVideo can still publish it
        // after the user confirms playback on mobile data.
        this.videoToBePlayed = VideoToBePlayedData(videoId, videoPositionMs)
        // Only the Wi-Fi-only setting combined with a non-Wi-Fi connection shows the dialog; in
        // every other case the video is published straight into the state.
        if (isPlayOnlyOnWifiEnabled && !context.isDeviceConnectedToWiFi()) {
            updateState {
                copy(showContinuePlayOnDataDialog = true)
            }
        } else {
            videoToBePlayed?.let {
                playVideo(it)
            }
        }
    }

    /**
     * Publishes the last stored request, if any, and then hides the confirmation dialog; the
     * stored request itself is kept after this.
     */
    fun forcePlayVideo() {
        videoToBePlayed?.let {
            playVideo(it)
        }
        closeContinuePlayOnDataDialog()
    }

    fun closeContinuePlayOnDataDialog() {
        updateState {
            copy(showContinuePlayOnDataDialog = false)
        }
    }

    fun clearVideoToBePlayedState() {
        updateState {
            copy(videoToBePlayedData = null)
        }
    }

    fun closeInAppMessage() {
        updateState {
            copy(inAppMessageClosed = true)
        }
    }

    fun logChartbeatViewEvent(viewEvent: ChartbeatViewEvent) {
        chartbeatAnalyticsService.logViewEvent(viewEvent)
    }

    /**
     * Waits 350 ms before hiding the dialog. Unlike closeWhatsNewDialog, it does not save
     * hasSeenWhatsNewDialog.
     */
    fun closeWhatsNewDialogWithAboutAppContinuation() {
        viewModelScope.launch {
            delay(350)
            updateState {
                copy(showWhatsNewDialog = false)
            }
        }
    }

    /**
     * The dialog is hidden first, then a Settings object with hasSeenWhatsNewDialog set to true is
     * saved.
     */
    fun closeWhatsNewDialog() {
        viewModelScope.launch {
            updateState {
                copy(showWhatsNewDialog = false)
            }
            saveSettingsUseCase(
                Settings(hasSeenWhatsNewDialog = true)
            )
        }
    }

    /**
     * Acts as a one-shot: the dialog is requested only if tryToPlayVideo asked for it, and the
     * flag is cleared so the next call does nothing.
     */
    fun requestRatingDialogAfterPlay() {
        if (ratingDialogHelper.shouldHitAfterPlay) {
            updateState {
                copy(requestRatingDialog = true)
            }
            ratingDialogHelper.shouldHitAfterPlay(false)
        }
    }

    fun requestRatingDialog() {
        updateState {
            copy(requestRatingDialog = true)
        }
    }

    fun clearRequestRatingDialog() {
        updateState {
            copy(requestRatingDialog = false)
        }
    }

    /**
     * The dialog closes at once through the state, before the consent is stored; declineAllCookies
     * follows the same order.
     */
    fun acceptAllCookies() {
        closeCookieDialog()
        viewModelScope.launch {
            cookieManager.acceptAll()
        }
    }

    fun declineAllCookies() {
        closeCookieDialog()
        viewModelScope.launch {
            cookieManager.declineAll()
        }
    }

    private fun closeCookieDialog() {
        updateState {
            copy(cookiesConsentCompleted = true)
        }
    }

    private fun playVideo(videoToBePlayed: VideoToBePlayedData) {
        updateState {
            copy(videoToBePlayedData = videoToBePlayed)
        }
    }

    /**
     * Returns false when there is no active network or no capabilities for it; only a Wi-Fi
     * transport counts, so Ethernet or VPN-only links return false.
     */
    private fun Context.isDeviceConnectedToWiFi(): Boolean {
        val connectivityManager =
            this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false

        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
    }

    /**
     * Returns how much of the 3-hour timeshift window remains, measured with a 3-minute margin.
     * For example, a broadcast started 40 minutes ago gives 2,400,000 − 180,000 = 2,220,000 ms,
     * and 10,800,000 − 2,220,000 = 8,580,000 ms.
     */
    suspend fun getTimeshiftStartTimeForCurrentBroadcast(): Long? {
        return try {
            val currentBroadcast = getCurrentBroadcastUseCase(0)
            val time = LocalDateTime.now(ZoneId.systemDefault())
            val duration = Duration.between(
                currentBroadcast?.startsAt,
                time
            )

            // toMinutes truncates, so an elapsed time of 3 minutes 59 seconds still gives 3 − 3 =
            // 0 and returns null. Past 3 hours 3 minutes, the result turns negative.
            return if (duration.toMinutes() - 3 > 0) {
                (duration.toMillis() - (60 * 1000 * 3)).let {
                    (MAX_TIMESHIFT_DURATION - it)
                }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * MAX_TIMESHIFT_DURATION is the upper bound that getTimeshiftStartTimeForCurrentBroadcast
     * subtracts the elapsed broadcast time from.
     */
    companion object {
        // 3 hours
        private const val MAX_TIMESHIFT_DURATION = 10800000L
    }

    /**
     * Holds the pending video request between tryToPlayVideo and forcePlayVideo; it is separate
     * from videoToBePlayedData in the screen state, which clearVideoToBePlayedState resets.
     */
    private var videoToBePlayed: VideoToBePlayedData? = null

}
