/*
 * Wraps the shared player in a MediaSession on creation and returns that one session to every
 * controller. Both stop paths, STOP_ACTION through onStartCommand and the registered broadcast,
 * end in stop(), which empties the player before the service ends itself.
 */
package cz.alvivel.ivysilani.player.service.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService

/**
 * Keeps audio-only playback of [ExoPlayerSingletonForAudioOnly]'s player going in the background,
 * with its media notification. [STOP_ACTION], sent to the service or broadcast within the app,
 * stops playback and the service.
 */
class PlaybackServiceForAudioOnly : MediaSessionService() {
    private var mediaSession: MediaSession? = null

    private val stopReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = stop()
    }

    override fun onCreate() {
        super.onCreate()
        // The session drives the singleton player, so controllers act on the same instance that
        // other callers of getPlayer hold.
        mediaSession = MediaSession.Builder(this, ExoPlayerSingletonForAudioOnly.getPlayer(this)).build()
        // RECEIVER_NOT_EXPORTED limits the stop broadcast to senders inside this app.
        ContextCompat.registerReceiver(this, stopReceiver, IntentFilter(STOP_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession

    /**
     * A stop request is handled before super sees it, and START_NOT_STICKY keeps the system from
     * recreating the service for it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == STOP_ACTION) {
            stop()
            return START_NOT_STICKY
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun stop() {
        // Clearing the items after stopping leaves the shared player empty rather than only
        // stopped.
        mediaSession?.player?.run {
            stop()
            clearMediaItems()
        }
        stopSelf()
    }

    /** The shared player outlives the service; only the session is released. */
    override fun onDestroy() {
        // Unregisters the receiver that onCreate registered; the session goes next and the player
        // itself is left alone.
        unregisterReceiver(stopReceiver)
        mediaSession?.release()
        mediaSession = null
        super.onDestroy()
    }

    companion object {
        const val STOP_ACTION = "cz.alvivel.ivysilani.player.service.audio.STOP"

        /**
         * Sends the request through startService, so it arrives in onStartCommand.
         */
        fun close(context: Context) {
            context.startService(Intent(context, PlaybackServiceForAudioOnly::class.java).setAction(STOP_ACTION))
        }
    }
}
