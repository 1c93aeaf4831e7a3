/*
 * Video quality choices, each with a stable id, a full and a short label resource, and a
 * resolution given both as an API string and as a pixel height.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain.model

import androidx.annotation.StringRes
import eu.inmite.prj.ct.ct24.android.R

enum class VideoQuality(
    val id: Int,
    @param:StringRes val resId: Int,
    @param:StringRes val resIdShort: Int,
) {
    HIGHEST(
        id = 0,
        resId = R.string.settings_playback_video_quality_highest,
        resIdShort = R.string.settings_playback_video_quality_highest_short
    ),
    MEDIUM(
        id = 1,
        resId = R.string.settings_playback_video_quality_medium,
        resIdShort = R.string.settings_playback_video_quality_medium_short
    ),
    LOW(
        id = 2,
        resId = R.string.settings_playback_video_quality_low,
        resIdShort = R.string.settings_playback_video_quality_low_short
    ),
    LOWEST(
        id = 3,
        resId = R.string.settings_playback_video_quality_lowest,
        resIdShort = R.string.settings_playback_video_quality_lowest_short
    ),
    /**
     * Shares HIGHEST's short label, and both functions below map it to 1080, the same as HIGHEST.
     */
    WIFI(
        id = 4,
        resId = R.string.settings_playback_video_quality_wifi,
        resIdShort = R.string.settings_playback_video_quality_highest_short
    ),
    ;

    /**
     * Keep in step with getHeightValue, since each string is that height followed by p: MEDIUM
     * gives 576p and 576. Both when blocks have no else branch, so a new entry fails to compile
     * until both are updated.
     */
    fun toApiString(): String = when (this) {
        HIGHEST -> "1080p"
        MEDIUM -> "576p"
        LOW -> "404p"
        LOWEST -> "288p"
        WIFI -> "1080p"
    }

    fun getHeightValue(): Int = when (this) {
        HIGHEST -> 1080
        MEDIUM -> 576
        LOW -> 404
        LOWEST -> 288
        WIFI -> 1080
    }

    companion object {
        val DEFAULT = MEDIUM

        /**
         * A null or unknown id, such as 7, returns MEDIUM instead of throwing.
         */
        fun findById(id: Int?): VideoQuality = entries.find { it.id == id } ?: DEFAULT
    }
}
