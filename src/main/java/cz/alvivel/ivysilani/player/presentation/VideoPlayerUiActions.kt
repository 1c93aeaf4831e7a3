/*
 * Lists the control callbacks and adds one shared helper that restarts the auto-hide timer. The
 * helper cancels any running timer, launches a coroutine that waits and then hides the controls,
 * and stores the job in hideControlsJob for the next call.
 */
package cz.alvivel.ivysilani.player.presentation

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * What the controls of the video player do.
 */
interface VideoPlayerUiActions {
    fun onPauseClick()
    fun onPlayClick()
    fun onManualVisibilityToggle()
    fun onUiClick()
    fun onSeekBackButtonClick()
    fun onSeekForwardButtonClick()
    fun onLiveClick()
    fun onTimeShiftLiveSeek(timeMs: Float)
    fun onTimeShiftLiveSeekFinished()
    fun onVodSeekChanged(timeMs: Float)

    /**
     * Hides the controls after a while without a touch; the wait is as long as the system asks
     * for people using accessibility services.
     */
    fun resetAndStartHideControlsTimer(
        context: Context,
        coroutineScope: CoroutineScope,
        hideControlsJob: MutableState<Job?>,
        shouldShowControls: MutableState<Boolean>,
    ) {
        hideControlsJob.value?.cancel()
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        // On Android 10 and later the system may lengthen the 4000 ms base for controls and icons;
        // earlier versions, or a missing service, keep 4000 ms.
        val timeoutMs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && accessibilityManager != null) {
            accessibilityManager.getRecommendedTimeoutMillis(
                HIDE_CONTROLS_MS.toInt(),
                AccessibilityManager.FLAG_CONTENT_CONTROLS or AccessibilityManager.FLAG_CONTENT_ICONS,
            ).toLong()
        } else {
            HIDE_CONTROLS_MS
        }
        // Stored so the next call can cancel it, so only the latest timer ever hides the controls.
        hideControlsJob.value = coroutineScope.launch {
            delay(timeoutMs)
            shouldShowControls.value = false
        }
    }

    companion object {
        const val HIDE_CONTROLS_MS = 4000L
    }
}
