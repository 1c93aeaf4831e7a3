/*
 * Lays out one expanded audio player and picks its controls by media type. For VOD and trailers
 * the slider keeps a local drag value and seeks the MediaController once on release, with seek
 * buttons on either side of play/pause. For other types the slider shows the caller's
 * playbackTimeshift over a 10 980 000 ms window and reports drags, leaving the seek to the caller,
 * and the label shows how far behind live it is. Colors come from uiSettings, each falling back to
 * a default when unspecified. The ExoPlayer supplies the playing state and the title only when the
 * controller or the metadata lacks them.
 */
package cz.alvivel.ivysilani.player.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import coil.compose.AsyncImage
import cz.alvivel.ivysilani.player.R
import cz.alvivel.ivysilani.player.domain.MediaType
import cz.alvivel.ivysilani.player.domain.PlaybackMetadata
import cz.alvivel.ivysilani.player.ktx.formatMinSec
import cz.alvivel.ivysilani.player.presentation.model.AudioPlayerUiSettings
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize

/** End of the live and timeshift slider: the 3 h 3 min window the fake time runs in. */
private const val TIMESHIFT_WINDOW_MS = 10_980_000f

/**
 * The expanded audio player: picture, titles and broadcast time, a slider and the controls. VOD
 * seeks the controller when the slider is let go; live and timeshift move [playbackTimeshift]
 * through [onDraggingPlayer] and seek in [onFinishedDraggingPlayer].
 */
@Composable
fun ExpandedAudioPlayer(
    uiSettings: AudioPlayerUiSettings,
    controller: MediaController?,
    metadata: PlaybackMetadata?,
    duration: Long,
    currentPositionValue: Long,
    playbackTimeshift: Long,
    mediaType: MediaType,
    onClose: () -> Unit,
    onMinimize: () -> Unit,
    onDraggingPlayer: (Float) -> Unit,
    onFinishedDraggingPlayer: () -> Unit,
    player: ExoPlayer,
    windowSize: WindowSize,
    modifier: Modifier = Modifier,
) {
    // An unspecified channel name color falls back to the surrounding content color, and the seek
    // labels in turn fall back to this one.
    val iconColor = uiSettings.channelNameTextStyleColor.takeOrElse { LocalContentColor.current }
    // Trailers share the VOD slider and seek buttons.
    val isVod = mediaType == MediaType.VOD || mediaType == MediaType.TRAILER
    // Non-null only during a VOD drag, so the thumb follows the finger instead of the reported
    // position.
    var draggedVodPosition by remember { mutableStateOf<Float?>(null) }
    // The controller's state wins; the ExoPlayer's state is used only when there is no controller.
    val isPlaying = controller?.isPlaying ?: player.isPlaying
    Column(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onMinimize) {
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_down),
                    contentDescription = stringResource(R.string.player_minimize),
                    tint = iconColor,
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            IconButton(onClick = onClose) {
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = stringResource(R.string.general_close),
                    tint = iconColor,
                )
            }
        }
        // Capped at 480 dp wide in compact windows and 640 dp otherwise, always 16:9 and cropped
        // to fill.
        AsyncImage(
            model = metadata?.imageUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .widthIn(max = if (windowSize == WindowSize.Compact) 480.dp else 640.dp)
                .fillMaxWidth()
                .aspectRatio(16f / 9f),
        )
        // The metadata title first, then the player's display title, else an empty string.
        Text(
            text = metadata?.title ?: player.mediaMetadata.displayTitle?.toString().orEmpty(),
            style = uiSettings.numberTextStyle,
            color = uiSettings.numberTextStyleColor,
            modifier = Modifier.padding(top = 16.dp),
        )
        (metadata?.subtitle ?: metadata?.showTitle)?.let {
            // Shown only if there is a subtitle or, failing that, a show title.
            Text(text = it, style = uiSettings.speakerTextStyle, color = uiSettings.speakerTextStyleColor)
        }
        metadata?.timeInfoFormatted?.let {
            Text(text = it, style = uiSettings.epgTextStyle, color = uiSettings.epgTextStyleColor)
        }
        // One progress color for the thumb and the active track; when it is unspecified, each
        // keeps its default.
        val sliderColors = SliderDefaults.colors(
            thumbColor = uiSettings.progressTrackColor.takeOrElse { SliderDefaults.colors().thumbColor },
            activeTrackColor = uiSettings.progressTrackColor.takeOrElse { SliderDefaults.colors().activeTrackColor },
        )
        if (isVod) {
            // With no controller the released drag is dropped and the thumb returns to the
            // reported position. The range is at least 0..1, so a duration of 0 still works.
            Slider(
                value = draggedVodPosition ?: currentPositionValue.toFloat(),
                valueRange = 0f..duration.coerceAtLeast(1L).toFloat(),
                onValueChange = { draggedVodPosition = it },
                onValueChangeFinished = {
                    draggedVodPosition?.let { controller?.seekTo(it.toLong()) }
                    draggedVodPosition = null
                },
                colors = sliderColors,
            )
            // Never null here, because isVod and formatAudioTime test the same types.
            formatAudioTime(mediaType, currentPositionValue, duration)?.let {
                Text(text = it, style = uiSettings.epgTextStyle, color = uiSettings.epgTextStyleColor)
            }
        } else {
            // The value is clamped into the window. The caller owns playbackTimeshift, so the
            // thumb moves only as far as onDraggingPlayer makes it.
            Slider(
                value = playbackTimeshift.toFloat().coerceIn(0f, TIMESHIFT_WINDOW_MS),
                valueRange = 0f..TIMESHIFT_WINDOW_MS,
                onValueChange = onDraggingPlayer,
                onValueChangeFinished = onFinishedDraggingPlayer,
                colors = sliderColors,
            )
            // Worked cases: 10 920 000 is 60 000 ms behind and shows a minus with that time. 10
            // 979 500 is 500 ms behind, and a value past the end clamps to 0; both show the live
            // label.
            val behindLive = (TIMESHIFT_WINDOW_MS.toLong() - playbackTimeshift).coerceAtLeast(0L)
            Text(
                text = if (behindLive < 1000L) stringResource(R.string.general_live) else "-" + behindLive.formatMinSec(),
                style = uiSettings.epgTextStyle,
                color = uiSettings.epgTextStyleColor,
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Seek buttons are VOD only; the semantics give screen readers a word for the bare
            // number.
            if (isVod) {
                val seekBack = stringResource(R.string.player_seek_back)
                TextButton(onClick = { controller?.seekBack() }, modifier = Modifier.semantics { contentDescription = seekBack }) {
                    Text("−10", color = uiSettings.shuffleButtonColor.takeOrElse { iconColor })
                }
            }
            // A 56 dp button; when its colors are unspecified, AudioPlayPauseButton picks the
            // fallbacks.
            AudioPlayPauseButton(
                controller = controller,
                isPlaying = isPlaying,
                containerColor = uiSettings.playButtonContainerColor,
                contentColor = uiSettings.playButtonContentColor,
                size = 56.dp,
            )
            if (isVod) {
                val seekForward = stringResource(R.string.player_seek_forward)
                TextButton(onClick = { controller?.seekForward() }, modifier = Modifier.semantics { contentDescription = seekForward }) {
                    Text("+10", color = uiSettings.shuffleButtonColor.takeOrElse { iconColor })
                }
            }
        }
    }
}
