/*
 * Lists the offered playback speeds with their labels and turns a stored speed value back into an
 * entry.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.domain.model

import androidx.annotation.StringRes
import eu.inmite.prj.ct.ct24.android.R

/**
 * The playback speeds offered in the player's settings sheet; [selectedResId] labels the current
 * speed on the sheet's main page.
 */
enum class PlaybackSpeed(val speed: Float, @StringRes val resId: Int, @StringRes val selectedResId: Int) {
    X0_25(0.25f, R.string.player_settings_playback_speed_0_25x, R.string.player_settings_playback_speed_0_25x),
    /**
     * The only entry whose selected label differs from its list label.
     */
    X1(1f, R.string.player_settings_playback_speed_1x, R.string.player_settings_playback_speed_1x_selected),
    X1_25(1.25f, R.string.player_settings_playback_speed_1_25x, R.string.player_settings_playback_speed_1_25x),
    X1_5(1.5f, R.string.player_settings_playback_speed_1_5x, R.string.player_settings_playback_speed_1_5x),
    X2(2f, R.string.player_settings_playback_speed_2x, R.string.player_settings_playback_speed_2x);

    companion object {
        val DEFAULT = X1

        /**
         * Matches by exact float equality and falls back to 1x: 1.5f gives X1_5, while 0.5f, which
         * no entry has, gives X1.
         */
        fun findByFloatValue(speed: Float): PlaybackSpeed = entries.firstOrNull { it.speed == speed } ?: DEFAULT
    }
}
