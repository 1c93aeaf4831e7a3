/*
 * Bridges a local ExoPlayer to Google Cast. It listens for Cast session changes. Once a session is
 * connected and a media list has been given, it turns the main-content items into a Cast queue and
 * loads it on the receiver, resuming at the player's position for VOD. Session callbacks send
 * analytics events and keep the connected state in both a plain property and a StateFlow. The
 * listener is registered at construction and stays until release() is called. Loading happens in
 * startCastingIfPossible, which runs on every connect and can be called again after
 * setPlayerMedia, so media and session may arrive in either order.
 */
package cz.alvivel.ivysilani.player.cast

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.media3.exoplayer.ExoPlayer

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueData
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.images.WebImage

import cz.alvivel.ivysilani.player.R
import cz.alvivel.ivysilani.player.analytics.AnalyticsManager
import cz.alvivel.ivysilani.player.analytics.events.PlayerAnalyticsEvent.CastingEvent
import cz.alvivel.ivysilani.player.domain.MediaType
import cz.alvivel.ivysilani.player.domain.PlayerConfig
import cz.alvivel.ivysilani.player.domain.PlayerMedia

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.json.JSONObject

import timber.log.Timber

internal class CastManager(
    private val context: Context,
    private val player: ExoPlayer?,
    private val castConfig: PlayerConfig.CastConfig?,
    private val analyticsManager: AnalyticsManager?,
) {
    /**
     * Null when the shared instance can't be obtained; every later Cast call goes through ?. and
     * then does nothing.
     */
    private val castContext: CastContext? = initCastContext()
    private val sessionManagerListener: SessionManagerListener<CastSession> = initSessionManagerListener()
    private var currentSession: CastSession? = null
    /**
     * Set only by setPlayerMedia; until then startCastingIfPossible returns without loading
     * anything.
     */
    private var playerMedia: List<PlayerMedia>? = null

    init {
        // Relies on castContext and sessionManagerListener being initialized above, since property
        // initializers and init blocks run in declaration order; the registration is undone only
        // by release().
        castContext?.sessionManager?.addSessionManagerListener(sessionManagerListener, CastSession::class.java)
    }

    private val _isSessionConnected = MutableStateFlow(false)

    private fun initCastContext(): CastContext? = try {
        CastContext.getSharedInstance(context.applicationContext)
    } catch (e: Exception) {
        Timber.d(e)
        null
    }

    /**
     * Each handled callback reports an analytics event with its name, the error or reason as text,
     * and the device name. Started and resumed sessions then call onSessionConnected; ended,
     * failed and suspended ones call onSessionDisconnected. The three in-progress callbacks do
     * nothing.
     */
    private fun initSessionManagerListener() = object : SessionManagerListener<CastSession> {

        // Reads the session manager's current session rather than the callback's session, and
        // falls back to "UNKNOWN" when there is none.
        private fun getCastDevice(): String =
            castContext?.sessionManager?.currentCastSession?.castDevice?.friendlyName ?: "UNKNOWN"

        override fun onSessionEnded(session: CastSession, error: Int) {
            analyticsManager?.onCastingEvent(CastingEvent("onSessionEnded", error.toString(), getCastDevice()))
            onSessionDisconnected()
        }

        override fun onSessionEnding(session: CastSession) {
            // empty implementation, not needed
        }

        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
            analyticsManager?.onCastingEvent(CastingEvent("onSessionResumed", wasSuspended.toString(), getCastDevice()))
            onSessionConnected(session)
        }

        override fun onSessionResumeFailed(session: CastSession, error: Int) {
            analyticsManager?.onCastingEvent(CastingEvent("onSessionResumeFailed", error.toString(), getCastDevice()))
            onSessionDisconnected()
        }

        override fun onSessionResuming(session: CastSession, sessionId: String) {
            // empty implementation, not needed
        }

        override fun onSessionStartFailed(session: CastSession, error: Int) {
            analyticsManager?.onCastingEvent(CastingEvent("onSessionStartFailed", error.toString(), getCastDevice()))
            onSessionDisconnected()
        }

        override fun onSessionStarted(session: CastSession, sessionId: String) {
            analyticsManager?.onCastingEvent(CastingEvent("onSessionStarted", "", getCastDevice()))
            onSessionConnected(session)
        }

        override fun onSessionStarting(sessionId: CastSession) {
            // empty implementation, not needed
        }

        override fun onSessionSuspended(session: CastSession, reason: Int) {
            analyticsManager?.onCastingEvent(CastingEvent("onSessionSuspended", reason.toString(), getCastDevice()))
            onSessionDisconnected()
        }
    }

    /**
     * currentSession and the flow value are always set together here and in onSessionDisconnected,
     * so isSessionConnected and isSessionConnectedFlow agree.
     */
    private fun onSessionConnected(session: CastSession?) {
        currentSession = session
        _isSessionConnected.value = true
        startCastingIfPossible()
    }

    private fun onSessionDisconnected() {
        currentSession = null
        _isSessionConnected.value = false
    }

    private fun PlayerMedia.toMediaInfo(): MediaInfo {
        // If building the DRM JSON fails, drmData stays null and no custom data is attached below.
        var drmData: JSONObject? = null
        this.drmLicenseUrl?.let { licenseUrl ->
            drmData = try {
                JSONObject().put(DRM_SERVER_URL_KEY, licenseUrl)
            } catch (e: Exception) {
                null
            }
        }

        // Only VOD is sent as a buffered stream; any other media type is sent as live.
        val mediaInfoBuilder = MediaInfo.Builder(streamUrl)
            .setStreamType(if (mediaType == MediaType.VOD) MediaInfo.STREAM_TYPE_BUFFERED else MediaInfo.STREAM_TYPE_LIVE)
            .setContentType(CONTENT_TYPE)
        val media = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)

        metadata.title?.let { media.putString(MediaMetadata.KEY_TITLE, it) }
        metadata.imageUrl?.let { media.addImage(WebImage(Uri.parse(it))) }

        // Every Nielsen metadata entry is copied as a string into the Cast metadata.
        nielsenMetadata.metadataJson.keys().forEach { key ->
            // The Nielsen "title" key is stored as "nielsenTitle"
            var k = key
            if (k == "title") {
                k = "nielsenTitle"
            }

            media.putString(k, nielsenMetadata.metadataJson.getString(key))
        }

        mediaInfoBuilder.setMetadata(media)

        drmData?.also { mediaInfoBuilder.setCustomData(it) }

        // Only the first subtitle is sent, as text track id 1; the language defaults to "cs" and
        // the name to a string resource when they are missing.
        subtitles.firstOrNull()?.let { subtitle ->
            val track =
                MediaTrack.Builder(1, MediaTrack.TYPE_TEXT)
                    .setName(subtitle.title ?: context.getString(R.string.chromecast_option_subtitles_default))
                    .setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
                    .setContentId(subtitle.url)
                    .setLanguage(subtitle.code ?: "cs")
                    .build()
            mediaInfoBuilder.setMediaTracks(listOf(track))
        }

        return mediaInfoBuilder.build()
    }

    val isSessionConnected: Boolean
        get() = currentSession != null

    val isSessionConnectedFlow: StateFlow<Boolean>
        get() = _isSessionConnected

    fun release() {
        castContext?.sessionManager?.removeSessionManagerListener(sessionManagerListener, CastSession::class.java)
    }

    fun setPlayerMedia(media: List<PlayerMedia>) {
        this.playerMedia = media
    }

    fun startCastingIfPossible() {
        // Returns without effect unless a session and a media list both exist. Whichever comes
        // later, onSessionConnected or a direct call after setPlayerMedia, performs the load.
        val session = currentSession ?: return
        val mediaList = playerMedia ?: return
        // Items with isMainContent false are left out of the Cast queue.
        val mainMediaList = mediaList.filter { it.isMainContent }
        val mediaQueueItems = mainMediaList
            .map { MediaQueueItem.Builder(it.toMediaInfo()).setAutoplay(true).build() }
        val remoteMediaClient = session.remoteMediaClient ?: return
        // The callback is registered before the empty-queue check, so the control activity can
        // still open on the next status update even when nothing is queued.
        remoteMediaClient.registerCallback(
            object : RemoteMediaClient.Callback() {

                // Unregistered after the first status update so the control activity is started only once.
                override fun onStatusUpdated() {
                    context.startActivity(Intent(context, CastControlActivity::class.java))

                    // With closeParentActivity set, the hosting Activity is finished, but only
                    // when context is an Activity; otherwise the optional connectionCallback runs.
                    castConfig?.let { config ->
                        if (config.closeParentActivity) {
                            (context as? Activity)?.finish()
                        } else {
                            config.connectionCallback?.invoke()
                        }
                    }
                    remoteMediaClient.unregisterCallback(this)
                }
            },
        )
        if (mediaQueueItems.isEmpty()) {
            return
        }
        // The start index counts the main items before the player's current index, capped at the
        // last queue index. For example, the list [ad, A, B] with current index 2 gives take(2) =
        // [ad, A], which holds one main item, so the receiver starts at B. Without a player the
        // queue starts at 0.
        val mediaQueueData =
            MediaQueueData.Builder()
                .setItems(mediaQueueItems)
                .setStartIndex(minOf(mediaList.take(player?.currentMediaItemIndex ?: 0).count { it.isMainContent }, mediaQueueItems.lastIndex))
                .build()

        // Live versus VOD is decided from the first item of the full list, including non-main
        // items. Live loads without a position, and VOD loads at player.currentPosition in
        // milliseconds. With no player and a non-live list, nothing is loaded.
        if (mediaList.firstOrNull()?.mediaType == MediaType.LIVE) {
            remoteMediaClient.load(
                MediaLoadRequestData.Builder()
                    .setQueueData(mediaQueueData)
                    .setAutoplay(true)
                    .build(),
            )
        } else if (player != null) {
            // set playback position for VOD
            remoteMediaClient.load(
                MediaLoadRequestData.Builder()
                    .setQueueData(mediaQueueData)
                    .setAutoplay(true)
                    .setCurrentTime(player.currentPosition)
                    .build(),
            )
        }
    }

    /**
     * Ends the running Cast session and stops the receiver's playback.
     */
    fun disconnect() {
        castContext?.sessionManager?.endCurrentSession(true)
    }

    fun onResume() {
    }

    fun onPause() {
    }

    companion object {
        private const val CONTENT_TYPE = "application/dash+xml"
        private const val DRM_SERVER_URL_KEY = "widevineProxyUrl"

        /**
         * Builds an instance with no player and no analytics, so queues start at index 0 and only
         * live lists are loaded.
         */
        fun createSimplifiedInstance(context: Context, castConfig: PlayerConfig.CastConfig?): CastManager = CastManager(context, null, castConfig, null)
    }
}
