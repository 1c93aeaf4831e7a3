/*
 * Pairs a Media3 audio group with its selection state and a display label built by create.
 */
package cz.alvivel.ivysilani.player.domain

import androidx.media3.common.Format
import androidx.media3.common.Tracks
import java.util.Locale

/**
 * One audio group, labelled by its format label or else by its language's name.
 */
data class AudioTrack(
    val group: Tracks.Group,
    val isSelected: Boolean,
    val language: String?,
    val label: String?,
) {
    companion object {
        fun create(group: Tracks.Group, isSelected: Boolean, trackFormat: Format): AudioTrack {
            // A format with no label and language "en" gets "English", in the device's default
            // locale; with neither a label nor a language, the label is null.
            val label = trackFormat.label
                ?: trackFormat.language?.let { Locale(it).displayLanguage }
            return AudioTrack(
                group = group,
                isSelected = isSelected,
                language = trackFormat.language,
                label = label?.replaceFirstChar { it.uppercase(Locale.ROOT) },
            )
        }
    }
}
