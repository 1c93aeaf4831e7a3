/*
 * Reports playback milestones of an ExoPlayer to an AdScript collector. Setup happens only if the
 * activity is still reachable: it starts the collector's runnable on a new thread, opens a session
 * and attaches a Player.Listener. On each media item transition the listener clears the milestone
 * flags and loads metadata from config. It pushes START once the position passes zero and starts
 * or stops a once-per-second main-thread poll as playback toggles. Each poll pushes at most one
 * milestone, and release() must be called to cancel the poll and detach the listener.
 */
package cz.alvivel.ivysilani.player.adscript

import android.app.Activity
import android.os.Handler
import android.os.Looper

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.nad.adscriptapiclient.AdScriptCollector
import com.nad.adscriptapiclient.AdScriptEventEnum
import com.nad.adscriptapiclient.AdScriptRunnable

import cz.alvivel.ivysilani.player.adscript.model.AdScriptMetadata
import cz.alvivel.ivysilani.player.domain.MediaType
import cz.alvivel.ivysilani.player.domain.PlayerConfig

import java.lang.ref.WeakReference

internal class AdScriptManager(
    private val player: ExoPlayer,
    private val config: PlayerConfig.AdScriptAnalyticsConfig,
    private val activityReference: WeakReference<Activity>,
    private val mediaType: MediaType
) {
    private val adScriptCollector = AdScriptCollector(config.appId)
    private val playheadHandler = Handler(Looper.getMainLooper())
    /**
     * Each run calls setPlayheadPosition, which posts this same runnable again, so the checks
     * repeat every second until stopPlayheadUpdates clears them.
     */
    private val playheadRunnable = Runnable { setPlayheadPosition() }
    private val listener = initListener()

    /**
     * These flags make each event fire once per media item, and reset() clears all of them on a
     * transition.
     */
    private var started = false
    private var hit1sec = false
    private var hit1Q = false
    private var hitMid = false
    private var hit3Q = false
    private var hitCompleted = false

    /**
     * Stays null until a transition finds an entry at its index; while null, nothing is pushed and
     * the poll does not reschedule itself.
     */
    private var adScriptMetadata: AdScriptMetadata? = null


    fun release() {
        stopPlayheadUpdates()
        player.removeListener(listener)
    }

    /**
     * Runs after the property initializers above, so the collector and listener already exist; if
     * the activity is gone, no session starts and the listener is never attached.
     */
    init {
        activityReference.get()?.let {
            Thread(AdScriptRunnable(adScriptCollector, it)).start()
            adScriptCollector.sessionStart()

            attachListener()
        }
    }

    private fun attachListener() {
        player.addListener(listener)
    }

    /**
     * Starting playback checks at once and the check reschedules itself; pausing drops pending
     * checks so progress is not sampled while stopped.
     */
    private fun changeIsPlaying(isPlaying: Boolean) {
        if (isPlaying) {
            setPlayheadPosition()
        } else {
            stopPlayheadUpdates()
        }
    }

    private fun initListener(): Player.Listener {
        return object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) {
                super.onEvents(player, events)

                // The transition is handled before the START check in the same batch, so START for
                // the new item sees cleared flags and its metadata.
                if (events.contains(Player.EVENT_MEDIA_ITEM_TRANSITION)) {
                    reset()
                    loadMetadata(player.currentMediaItemIndex)
                }
                if (events.contains(Player.EVENT_IS_PLAYING_CHANGED)) {
                    changeIsPlaying(player.isPlaying)
                }

                // START is checked only when player events arrive, not in the poll, so it waits
                // for the first event batch with a position above zero.
                adScriptMetadata?.toJSONObjectWithLength()?.let {
                    if (player.currentPosition > 0 && !started) {
                        started = true
                        adScriptCollector.push(AdScriptEventEnum.START, it)
                    }
                }
            }
        }
    }

    private fun loadMetadata(assetIndex: Int) {
        // An index outside the list leaves the previous item's metadata in place rather than
        // clearing it.
        config.allMetadata.getOrNull(assetIndex)?.let {
            adScriptMetadata = it
        }
    }

    private fun reset() {
        hit1sec = false
        hit1Q = false
        hitMid = false
        hit3Q = false
        started = false
        hitCompleted = false
    }

    private fun setPlayheadPosition() {
        adScriptMetadata?.toJSONObjectWithLength()?.let {
            // A live stream has no finite length to take a ratio of, so only the one-second mark
            // is reported.
            if (mediaType == MediaType.LIVE) {
                if (player.currentPosition >= 1000 && !hit1sec) {
                    hit1sec = true
                    adScriptCollector.push(AdScriptEventEnum.PROGRESS1, it)
                }
            } else {
                // Example: 30000 ms into a 120000 ms item gives 0.25, which reaches the first
                // quartile.
                val progress = player.currentPosition / player.duration.toFloat()
                // The else-if chain pushes one event per tick; after a seek to 80%, PROGRESS1,
                // FIRSTQUARTILE, MIDPOINT and THIRDQUARTILE arrive one second apart.
                if (player.currentPosition >= 1000 && !hit1sec) {
                    hit1sec = true
                    adScriptCollector.push(AdScriptEventEnum.PROGRESS1, it)
                } else if (progress >= 0.25 && !hit1Q) {
                    hit1Q = true
                    adScriptCollector.push(AdScriptEventEnum.FIRSTQUARTILE, it)
                } else if (progress >= 0.5 && !hitMid) {
                    hitMid = true
                    adScriptCollector.push(AdScriptEventEnum.MIDPOINT, it)
                } else if (progress >= 0.75 && !hit3Q) {
                    hit3Q = true
                    adScriptCollector.push(AdScriptEventEnum.THIRDQUARTILE, it)
                } else if (progress >= 0.99 && !hitCompleted) {
                    hitCompleted = true
                    adScriptCollector.push(AdScriptEventEnum.COMPLETE, it)
                }
            }
            playheadHandler.postDelayed(playheadRunnable, 1000)
        }
    }

    private fun stopPlayheadUpdates() {
        // A null token removes every pending callback and message on this handler, including the
        // repeating runnable.
        playheadHandler.removeCallbacksAndMessages(null)
    }
}
