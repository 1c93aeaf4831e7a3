/*
 * Helpers shared by the audio player views. The play/pause button only sends commands to the
 * MediaController and draws whatever isPlaying the caller gives it. formatAudioTime yields a label
 * only for VOD and trailers. audioProgress turns a position into a ratio clamped to 0..1, so 90
 * 000 of 60 000 gives 1, and any length of 0 or less gives 0.
 */
package cz.alvivel.ivysilani.player.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.media3.session.MediaController
import cz.alvivel.ivysilani.player.R
import cz.alvivel.ivysilani.player.domain.MediaType
import cz.alvivel.ivysilani.player.ktx.formatMinSec

/**
 * Play or pause of the audio-only playback, which the controller of the playback service runs.
 */
@Composable
internal fun AudioPlayPauseButton(
    controller: MediaController?,
    isPlaying: Boolean,
    containerColor: Color,
    contentColor: Color,
    size: Dp,
) {
    // Without a controller a tap does nothing.
    IconButton(onClick = { if (isPlaying) controller?.pause() else controller?.play() }) {
        // An unspecified container color draws no circle; an unspecified content color falls back
        // to LocalContentColor.
        Box(
            modifier = Modifier
                .size(size)
                .background(containerColor.takeOrElse { Color.Transparent }, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play),
                contentDescription = stringResource(if (isPlaying) R.string.player_pause else R.string.player_play),
                tint = contentColor.takeOrElse { LocalContentColor.current },
            )
        }
    }
}

/**
 * "12:05 / 45:00" for VOD; live and timeshift have no end to show.
 */
internal fun formatAudioTime(mediaType: MediaType, currentPositionValue: Long, duration: Long): String? =
    if (mediaType == MediaType.VOD || mediaType == MediaType.TRAILER) {
        "${currentPositionValue.formatMinSec()} / ${duration.formatMinSec()}"
    } else {
        // Trailers count as VOD; every other type gets null, so the caller shows no label.
        null
    }

/** Share of the content played, 0 when the length is not known. */
internal fun audioProgress(currentPositionValue: Long, duration: Long): Float =
    if (duration > 0) (currentPositionValue.toFloat() / duration).coerceIn(0f, 1f) else 0f
