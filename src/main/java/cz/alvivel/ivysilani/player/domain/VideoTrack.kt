/*
 * Holds one video option; height and label are derived from quality alone, so quality 1080 reads
 * as height 1080 and label "1080p".
 */
package cz.alvivel.ivysilani.player.domain

import androidx.media3.common.Tracks

/**
 * One offered video quality: track [optionGroupIndex] of [group], [quality] being its height.
 */
data class VideoTrack(
    val group: Tracks.Group,
    val quality: Int,
    val width: Int,
    val isSelected: Boolean,
    val optionGroupIndex: Int,
) {
    val height: Int
        get() = quality

    /** For example "720p". */
    val label: String
        get() = "${quality}p"
}
