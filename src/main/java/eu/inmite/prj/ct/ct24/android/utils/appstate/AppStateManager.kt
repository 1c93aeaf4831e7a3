package eu.inmite.prj.ct.ct24.android.utils.appstate

import android.content.ComponentName
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.MoreExecutors
import cz.alvivel.ivysilani.player.service.audio.PlaybackServiceForAudioOnly
import eu.inmite.prj.ct.ct24.android.VideoToBePlayedData
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.VideoQuality
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.GetSettingsStreamsUseCase
import eu.inmite.prj.ct.ct24.android.shared.cookies.CookieConsentManager
import eu.inmite.prj.ct.ct24.android.shared.domain.model.SnackBarModel
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetAllSavedArticlesFlowUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetRemoteConfigForceUpdateUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetRemoteConfigInAppMessageUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetRemoteConfigPotemkinUseCase
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId
import eu.inmite.prj.ct.ct24.android.shared.widget.domain.LiveWidgetUpdateUseCase
import eu.inmite.prj.ct.ct24.android.shared.widget.domain.NewsWidgetUpdateUseCase
import eu.inmite.prj.ct.ct24.android.utils.RatingDialogHelper
import eu.inmite.prj.ct.ct4.android.shared.navigation.model.DeepLinkEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class AppStateManager(
    private val getSettingsStreamsUseCase: GetSettingsStreamsUseCase,
    private val getRemoteConfigForceUpdateUseCase: GetRemoteConfigForceUpdateUseCase,
    private val getRemoteConfigPotemkinUseCase: GetRemoteConfigPotemkinUseCase,
    private val getRemoteConfigInAppMessageUseCase: GetRemoteConfigInAppMessageUseCase,
    private val getAllSavedArticlesUseCase: GetAllSavedArticlesFlowUseCase,
    private val cookieConsentManager: CookieConsentManager,
    private val liveWidgetUpdateUsecase: LiveWidgetUpdateUseCase,
    private val newsWidgetUpdateUsecase: NewsWidgetUpdateUseCase,

    private val context: Context,
    private val ratingDialogHelper: RatingDialogHelper
) {

    /**
     * SupervisorJob keeps one failing collector from cancelling the others in this scope. Nothing
     * shown cancels the scope, so the collectors run as long as this manager exists.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _screenStateStream: MutableStateFlow<AppState> =
        MutableStateFlow(
            AppState()
        )
    val appStateStream: StateFlow<AppState>
        get() = _screenStateStream

    private val screenState: AppState
        get() = _screenStateStream.value

    /**
     * This holds a single event, so a second submit before consume replaces the first.
     */
    val pendingDeepLink = MutableStateFlow<DeepLinkEvent?>(null)

    /**
     * This is false until the first quality value arrives, so plays requested before then skip the
     * Wi-Fi check.
     */
    var isPlayOnlyOnWifiEnabled = false
    private var videoToBePlayed: VideoToBePlayedData? = null

    private val _audioController: MutableState<MediaController?> = mutableStateOf(null)
    val audioController: MutableState<MediaController?> = _audioController

    init {
        // Videoquality stream
        scope.launch {
            getSettingsStreamsUseCase().videoQualityStream.collect { quality ->
                isPlayOnlyOnWifiEnabled = quality == VideoQuality.WIFI
            }
        }

        // Text size stream
        scope.launch {
            getSettingsStreamsUseCase().textSizeStream.collect { textSize ->
                updateState { it.copy(textSizeSetting = textSize) }
            }
        }

        // Dark mode stream
        scope.launch {
            getSettingsStreamsUseCase().darkModeStream.collect { darkMode ->
                updateState { it.copy(darkModeSetting = darkMode) }
            }
        }

        // Onboarding finished stream
        scope.launch {
            getSettingsStreamsUseCase().onboardingCompletedStream.collect { isCompleted ->
                updateState { it.copy(onboardingCompleted = isCompleted) }
            }
        }

        // Consent dialog finished stream
        scope.launch {
            // Consent is read only once. Later changes come only from closeCookieDialog, not from
            // the manager's flow.
            val isCompleted = cookieConsentManager.getConsentCompleted().first()
            updateState { it.copy(cookiesConsentCompleted = isCompleted) }
        }

        // RemoteConfig doUpdate
        scope.launch {
            try {
                val forceUpdate = getRemoteConfigForceUpdateUseCase()

                // collectLatest cancels work for an older value when a newer one arrives. If this
                // throws, doForceUpdate keeps its default.
                forceUpdate.collectLatest { doUpdate ->
                    updateState { it.copy(forceUpdateData = doUpdate) }
                }

            } catch (e: Exception) {
                // Remote config failures are ignored
            }
        }

        // Potemkin use case
        scope.launch {
            getRemoteConfigPotemkinUseCase().collect { potemkin ->
                updateState { it.copy(potemkinData = potemkin) }
            }
        }

        // In app message
        scope.launch {
            getRemoteConfigInAppMessageUseCase().collect { message ->
                updateState { it.copy(inAppMessage = message) }
            }
        }

        // Favorites
        scope.launch {
            getAllSavedArticlesUseCase().collect { articles ->
                updateState { it.copy(savedArticles = articles) }
            }
        }
    }

    private fun updateState(update: (AppState) -> AppState) {
        // update retries on concurrent writes, so the lambda may run more than once and must not
        // have side effects. The collectors write from IO threads at the same time, so a plain
        // value assignment could lose updates.
        _screenStateStream.update { update(it) }
    }

    fun submitDeepLink(ev: DeepLinkEvent) {
        pendingDeepLink.value = ev
    }

    fun consumeDeepLink() {
        pendingDeepLink.value = null
    }

    fun isArticleInFavorites(articleId: Int?): Boolean {
        // Saved article ids are strings, so 42 matches "42". A null id or null list gives false.
        return if (articleId == null) false
        else screenState.savedArticles?.any { it.id == articleId.toString() } == true
    }

    fun initializeAudioController(context: Context) {
        val sessionToken = SessionToken(
            context,
            ComponentName(context, PlaybackServiceForAudioOnly::class.java)
        )
        val mControllerFuture = MediaController.Builder(context, sessionToken).buildAsync()
        mControllerFuture.addListener({
            // directExecutor runs this on the thread that completed the future. get() does not
            // block here, but it throws if the build failed.
            audioController.value = mControllerFuture.get()
            Timber.tag("AUDIO").d("onStart.addListener")
            Timber.tag("AUDIO").d("audioController " + audioController.value)
        }, MoreExecutors.directExecutor())
    }

    fun releaseAudioController() {
        audioController.value?.release()
    }

    fun closeAudioOnlyPlayer() {
        updateState {
            it.copy(audioPlayerData = null)
        }
    }

    fun playAudioOnly(videoId: VideoId, startTimeMs: Long? = null) {
        updateState {
            it.copy(audioPlayerData = AppState.AudioPlayerData(videoId, true, startTimeMs))
        }
    }

    fun closeInAppMessage() {
        updateState {
            it.copy(inAppMessageClosed = true)
        }
    }

    fun acceptAllCookies() {
        closeCookieDialog()
        scope.launch { cookieConsentManager.acceptAll() }
    }

    fun declineAllCookies() {
        closeCookieDialog()
        scope.launch { cookieConsentManager.declineAll() }
    }

    private fun closeCookieDialog() {
        updateState {
            it.copy(cookiesConsentCompleted = true)
        }
    }

    fun tryToPlayVideo(videoId: VideoId, videoPositionMs: Long? = null, showRatingDialogAfterPlay: Boolean = false) {
        // The rating flag is set before the Wi-Fi check, so it stays set even when playback waits
        // on the data dialog.
        ratingDialogHelper.shouldHitAfterPlay(showRatingDialogAfterPlay)

        // The request is stored before the check so forcePlayVideo can play it after the user
        // agrees.
        videoToBePlayed = VideoToBePlayedData(videoId, videoPositionMs)

        if (isPlayOnlyOnWifiEnabled && !isDeviceConnectedToWiFi(context)) {
            updateState {
                it.copy(showContinuePlayOnDataDialog = true)
            }
            return
        }

        videoToBePlayed?.let {
            playVideo(it)
        }
    }

    /**
     * Plays the last stored request, or nothing if none exists, then hides the dialog.
     */
    fun forcePlayVideo() {
        videoToBePlayed?.let {
            playVideo(it)
        }
        closeContinuePlayOnDataDialog()
    }

    /**
     * This clears only the state copy. The private videoToBePlayed keeps the last request.
     */
    fun clearVideoToBePlayedState() {
        updateState {
            it.copy(videoToBePlayedData = null)
        }
    }

    fun closeContinuePlayOnDataDialog() {
        updateState {
            it.copy(showContinuePlayOnDataDialog = false)
        }
    }

    private fun playVideo(videoToBePlayedData: VideoToBePlayedData) {
        updateState {
            it.copy(videoToBePlayedData = videoToBePlayedData)
        }
    }

    private fun isDeviceConnectedToWiFi(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network or no capabilities, the device counts as not on Wi-Fi, so
        // Wi-Fi-only users get the dialog.
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    fun showSnackbar(snackBar: SnackBarModel) {
        updateState {
            it.copy(showSnackBar = snackBar)
        }
    }

    fun cleanSnackbar() {
        updateState {
            it.copy(showSnackBar = null)
        }
    }

    fun requestRatingDialog() {
        updateState {
            it.copy(requestRatingDialog = true)
        }
    }

    fun clearRequestRatingDialog() {
        updateState {
            it.copy(requestRatingDialog = false)
        }
    }

    fun requestRatingDialogAfterPlay() {
        // One-shot: the flag is reset after the rating request is raised.
        if (ratingDialogHelper.getShouldHitAfterPlay()) {
            updateState {
                it.copy(requestRatingDialog = true)
            }
            ratingDialogHelper.shouldHitAfterPlay(false)
        }
    }

    fun updateWidgets(context: Context) {
        // This uses a new scope on each call, separate from scope. The updates run in sequence, so
        // if the news update throws, the live update does not run.
        CoroutineScope(Dispatchers.IO).launch {
            newsWidgetUpdateUsecase.invoke(context)
            liveWidgetUpdateUsecase.invoke(context)
        }
    }
}
