/*
 * Lays out one column that expands the player when tapped: a row with the play/pause button, a
 * weighted block of two text lines and two icon buttons, and for VOD a progress line under it. It
 * keeps no state of its own. Every value comes from the parameters, and every action leaves
 * through onExpand, onPlayClick, onClose or the controller handed to AudioPlayPauseButton. Each
 * text falls back in steps, from metadata to the player's media metadata or to a time computed
 * from position and duration.
 */
package cz.alvivel.ivysilani.player.presentation.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import cz.alvivel.ivysilani.player.R
import cz.alvivel.ivysilani.player.domain.MediaType
import cz.alvivel.ivysilani.player.domain.PlaybackMetadata
import cz.alvivel.ivysilani.player.presentation.model.AudioPlayerUiSettings
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize

/**
 * The collapsed audio player: title and broadcast time, play or pause, a button back to video
 * ([onPlayClick]) and close. A tap on the bar expands it; VOD shows its progress under it.
 */
@Composable
fun MiniAudioBar(
    uiSettings: AudioPlayerUiSettings,
    controller: MediaController?,
    metadata: PlaybackMetadata?,
    isPlaying: Boolean,
    onPlayClick: () -> Unit,
    onClose: () -> Unit,
    onExpand: () -> Unit,
    duration: Long,
    currentPositionValue: Long,
    mediaType: MediaType,
    player: ExoPlayer,
    windowSize: WindowSize,
    modifier: Modifier = Modifier,
) {
    // Both icon buttons share this tint; an Unspecified channelNameTextStyleColor falls back to
    // the ambient content color.
    val iconColor = uiSettings.channelNameTextStyleColor.takeOrElse { LocalContentColor.current }
    // Compact windows get 12dp of side padding and every other size gets 24dp.
    val horizontalPadding = if (windowSize == WindowSize.Compact) 12.dp else 24.dp
    // The click covers the whole column, so a tap on the texts or the progress line also expands;
    // the icon buttons handle their own taps.
    Column(modifier = modifier.fillMaxWidth().clickable(onClick = onExpand)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Play and pause go through controller rather than through any callback of this bar.
            AudioPlayPauseButton(
                controller = controller,
                isPlaying = isPlaying,
                containerColor = uiSettings.playButtonContainerColor,
                contentColor = uiSettings.playButtonContentColor,
                size = 40.dp,
            )
            // weight(1f) gives the texts all the width the button and the two icons leave, so a
            // long title is cut with an ellipsis instead of pushing the icons out.
            Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
                // The title comes from metadata first, then from displayTitle of the player's
                // current media metadata, and is empty when neither has one.
                Text(
                    text = metadata?.title ?: player.mediaMetadata.displayTitle?.toString().orEmpty(),
                    style = uiSettings.numberTextStyle,
                    color = uiSettings.numberTextStyleColor,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                (metadata?.timeInfoFormatted ?: formatAudioTime(mediaType, currentPositionValue, duration))?.let {
                    // This line shows only when metadata has a formatted time or formatAudioTime
                    // returns one for this media type; otherwise it is left out and the title
                    // stands alone.
                    Text(
                        text = it,
                        style = uiSettings.epgTextStyle,
                        color = uiSettings.epgTextStyleColor,
                        maxLines = 1,
                    )
                }
            }
            IconButton(onClick = onPlayClick) {
                Icon(
                    painter = painterResource(R.drawable.ic_television_play),
                    contentDescription = stringResource(R.string.player_open_video),
                    tint = iconColor,
                )
            }
            IconButton(onClick = onClose) {
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = stringResource(R.string.general_close),
                    tint = iconColor,
                )
            }
        }
        // Only VOD gets a progress line; other media types show none.
        if (mediaType == MediaType.VOD) {
            // The lambda reads the ratio from audioProgress when it is drawn; an Unspecified
            // progressTrackColor falls back to red.
            LinearProgressIndicator(
                progress = { audioProgress(currentPositionValue, duration) },
                modifier = Modifier.fillMaxWidth(),
                color = uiSettings.progressTrackColor.takeOrElse { Color.Red },
            )
        }
    }
}
