/*
 * Lists three subtitle text sizes, each pairing a numeric id, a string resource for its label and
 * the float size passed to the player.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.domain.model

import androidx.annotation.StringRes
import eu.inmite.prj.ct.ct24.android.R

enum class SubtitlesSize(
    val id: Int,
    @StringRes val resId: Int,
    val sizeForPlayer: Float,
) {
    SMALL(0, R.string.player_settings_subtitles_appearance_small, 12.0f),
    MEDIUM(1, R.string.player_settings_subtitles_appearance_medium, 16.0f),
    BIG(2, R.string.player_settings_subtitles_appearance_big, 20.0f);

    companion object {
        /**
         * Always resolves to MEDIUM, whose player size is 16.0f.
         */
        val DEFAULT: SubtitlesSize
            get() = MEDIUM

        /**
         * Each read builds a fresh ArrayList in SMALL, MEDIUM, BIG order.
         */
        val allSizesList: List<SubtitlesSize>
            get() {
                val l = ArrayList<SubtitlesSize>()
                l.add(SMALL)
                l.add(MEDIUM)
                l.add(BIG)
                return l
            }
    }
}
