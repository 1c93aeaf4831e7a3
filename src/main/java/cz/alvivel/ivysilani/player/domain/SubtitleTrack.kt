/*
 * Holds one subtitle option; label is only another name for title.
 */
package cz.alvivel.ivysilani.player.domain

import androidx.media3.common.Tracks

/**
 * One subtitle track of [group]; it is shown under its [title].
 */
data class SubtitleTrack(
    val title: String,
    val language: String?,
    val group: Tracks.Group,
    val isSelected: Boolean,
) {
    val label: String
        get() = title
}
