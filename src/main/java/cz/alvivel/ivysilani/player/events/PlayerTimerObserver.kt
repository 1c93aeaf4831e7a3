/*
 * Runs a main-looper loop that starts at construction and reposts itself every TICK_MS. It stops
 * when release removes it or when a tick finds the player collected.
 */
package cz.alvivel.ivysilani.player.events

import android.os.Handler
import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer
import java.lang.ref.WeakReference

/**
 * Ticks [delegate] once a second with the player's duration and position (both at least 0) until
 * [release], or until the player is gone.
 */
class PlayerTimerObserver(
    private val weakPlayer: WeakReference<ExoPlayer>,
    private val delegate: TimeObserverDelegate,
) {
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            // Returning without reposting ends the loop for good once the player is gone.
            val player = weakPlayer.get() ?: return
            // Negative values, such as C.TIME_UNSET for an unknown duration, reach the delegate as
            // 0.
            delegate.onPlayerTick(player.duration.coerceAtLeast(0L), player.currentPosition.coerceAtLeast(0L))
            handler.postDelayed(this, TICK_MS)
        }
    }

    init {
        // The first tick runs on the next main-looper pass, not inside the constructor.
        handler.post(tick)
    }

    fun release() {
        handler.removeCallbacks(tick)
    }

    private companion object {
        const val TICK_MS = 1000L
    }
}
