/*
 * Tracks resumed time with a main-thread Handler. On each resume it posts the callback for the
 * time still missing, and on each pause it cancels it.
 */
package eu.inmite.prj.ct.ct24.android.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Counts the time a screen spends resumed and calls onTimeReached once, when that time reaches
 * timeLimitMs (30 seconds unless given). Time spent paused is not counted.
 */
class ScreenTimeObserver(
    private val timeLimitMs: Long = DEFAULT_TIME_LIMIT_MS,
    private val onTimeReached: () -> Unit,
) : DefaultLifecycleObserver {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Visible time added up over the earlier resume–pause spans.
     */
    private var visibleMs = 0L
    private var resumedAt: Long? = null
    /**
     * Once true, later resumes post nothing, so the callback runs only once.
     */
    private var reached = false

    private val reachedRunnable = Runnable {
        reached = true
        // Clearing resumedAt stops the next pause from adding time after the limit.
        resumedAt = null
        onTimeReached()
    }

    override fun onResume(owner: LifecycleOwner) {
        if (reached) return
        resumedAt = SystemClock.elapsedRealtime()
        // The delay is the time still missing. Example: with a limit of 30000 ms and 12000 ms
        // already counted, the callback fires 18000 ms after this resume unless a pause comes
        // first.
        handler.postDelayed(reachedRunnable, (timeLimitMs - visibleMs).coerceAtLeast(0))
    }

    override fun onPause(owner: LifecycleOwner) {
        // The callback is removed before the span is added, so a pause just before the limit keeps
        // the counted time for the next resume.
        handler.removeCallbacks(reachedRunnable)
        resumedAt?.let { visibleMs += SystemClock.elapsedRealtime() - it }
        resumedAt = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        handler.removeCallbacks(reachedRunnable)
    }

    companion object {
        const val DEFAULT_TIME_LIMIT_MS = 30_000L
    }
}
