/*
 * Reports ExoPlayer playback to the Nielsen AppSdk by listening to the player's analytics events.
 * A start of playing sends the playhead and then repeats it once per second on the main looper. A
 * stop of playing cancels those ticks and calls stop. A media item transition starts the session
 * once and loads metadata for that index from the config. Playback ending, or release, sends end
 * at most once per manager. The SDK exists only when the config enables it, and every SDK call is
 * null-safe, so a disabled manager still tracks the player but sends nothing.
 */
package cz.alvivel.ivysilani.player.nielsen

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.nielsen.app.sdk.AppSdk
import com.nielsen.app.sdk.IAppNotifier
import cz.alvivel.ivysilani.player.domain.PlayerConfig
import cz.alvivel.ivysilani.player.nielsen.data.model.NielsenAdMetadata
import org.json.JSONObject
import kotlin.math.roundToLong

class NielsenManager(
    context: Context,
    private val config: PlayerConfig.NielsenAnalyticsConfig,
    player: ExoPlayer,
) : IAppNotifier {
    /**
     * Set to null by release so that a playhead tick still queued finds no player and does not
     * reschedule itself.
     */
    private var _player: ExoPlayer? = player
    private val player: ExoPlayer? get() = _player

    /**
     * Null when analytics are disabled, which turns every later SDK call into a no-op.
     */
    private var nielsenSdk: AppSdk? = if (config.enabled) initializeSdk(context) else null

    private val analyticsListener = NielsenAnalyticsListener()

    /**
     * All playhead ticks run on the main thread, where the player's getters are read.
     */
    private val playheadHandler = Handler(Looper.getMainLooper())
    private val playheadRunnable = Runnable { setPlayheadPosition() }

    /**
     * Both flags only go from false to true, so play and end run at most once over the manager's
     * life.
     */
    private var playInitialized = false
    private var endCalled = false

    init {
        attachListener()
    }

    inner class NielsenAnalyticsListener : AnalyticsListener {
        /**
         * Posting the playhead here starts the one-second loop; pausing clears all pending ticks
         * before telling the SDK playback stopped.
         */
        private fun changeIsPlaying(isPlaying: Boolean) {
            if (isPlaying) {
                setPlayheadPosition()
            } else {
                stopPlayheadUpdates()
                stop()
            }
        }

        override fun onEvents(player: Player, events: AnalyticsListener.Events) {
            if (events.contains(AnalyticsListener.EVENT_IS_PLAYING_CHANGED)) {
                changeIsPlaying(player.isPlaying)
            }
            // Each item change loads the metadata for the new index, which makes this the first
            // point where the session is started.
            if (events.contains(AnalyticsListener.EVENT_MEDIA_ITEM_TRANSITION)) {
                loadMetadata(player.currentMediaItemIndex)
            }
        }

        override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
            if (state == Player.STATE_ENDED) {
                end()
            }
        }
    }

    fun onResume(context: Context) {
        nielsenSdk?.appInForeground(context)
    }

    fun onPause(context: Context) {
        nielsenSdk?.appInBackground(context)
    }

    /**
     * The listener is removed before end so no later event can reach the SDK, and the player is
     * cleared last.
     */
    fun release() {
        player?.analyticsCollector?.removeListener(analyticsListener)
        end()
        _player = null
    }

    private fun initializeSdk(context: Context): AppSdk {
        val jData = JSONObject()
        jData.put("appid", config.appId)
        jData.put("sfcode", "cz")
        config.appVersion?.let { jData.put("appversion", it) }
        config.appName?.let { jData.put("appname", it) }

        if (config.debug) {
            jData.put("nol_devDebug", "DEBUG")
        }

        return AppSdk(context, jData, this)
    }

    private fun attachListener() {
        // The non-null assertion holds because this runs from init, after the player was stored.
        player!!.analyticsCollector.addListener(analyticsListener)
    }

    private fun play() {
        if (playInitialized) return

        val jAssetInfo = JSONObject().put("channelname", config.channelInfo.channelName)
        nielsenSdk?.play(jAssetInfo)

        playInitialized = true
    }

    private fun stop() {
        nielsenSdk?.stop()
    }

    private fun end() {
        if (endCalled) {
            return
        }

        nielsenSdk?.end()
        endCalled = true
    }

    private fun stopPlayheadUpdates() {
        // A null token removes every queued runnable and message on this handler.
        playheadHandler.removeCallbacksAndMessages(null)
    }

    private fun loadMetadata(mediaIndex: Int) {
        // The session starts even when the index has no metadata, because the lookup below runs
        // after it.
        play()

        // An index outside the configured list sends no metadata.
        val assetMetadata = config.allMetadata.getOrNull(mediaIndex) ?: return

        // For an ad, the main content metadata is loaded first, and then the ad's own metadata.
        if (assetMetadata is NielsenAdMetadata) {
            config.mainContentMetadata?.let {
                nielsenSdk?.loadMetadata(it.metadataJson)
            }
        }
        nielsenSdk?.loadMetadata(assetMetadata.metadataJson)
    }

    private fun setPlayheadPosition() {
        player?.let {
            // For live items the playhead is a wall-clock time: the current time minus the
            // player's live offset.
            val positionMillis = if (it.isCurrentMediaItemLive) {
                System.currentTimeMillis() - it.currentLiveOffset
            } else {
                it.contentPosition
            }

            // Rounds half up, so 1500 ms is reported as 2 and 1499 ms as 1.
            val positionSeconds = positionMillis.inMillisToSeconds()
            nielsenSdk?.setPlayheadPosition(positionSeconds)

            // Reschedules itself each second until playback stops or the player is released.
            playheadHandler.postDelayed(playheadRunnable, 1000)
        }
    }

    private fun Long.inMillisToSeconds(): Long = (this / 1000.0).roundToLong()

    override fun onAppSdkEvent(timestamp: Long, code: Int, description: String?) {
    }
}
