/*
 * Draws a row of playback controls and picks its buttons and end element from the VideoControlsVo
 * variant. VideoControls sets the play button first, then an optional audio-only button, then a
 * weighted spacer that pushes the variant's element to the end of the row. The end element is
 * replay and audio buttons for LiveProgram, a live tag for Live, or a duration badge for Video and
 * Podcast. Each optional button appears only when its callback is passed, so a null callback hides
 * it. The preview draws all four variants once for each CtRoundIconButtonStyle entry.
 */
package eu.inmite.prj.ct.ct4.android.shared.presentation.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.LiveTag
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.StringModel
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons.CtPlayButton
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons.CtRoundIconButton
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons.CtRoundIconButtonStyle
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons.CtRoundIconButtonType
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons.CtRoundIconButtonVo
import eu.inmite.prj.ct.ct24.android.shared.presentation.preview.ComponentPreview
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct4.android.shared.presentation.preview.PreviewSurface

@Composable
fun VideoControls(model: VideoControlsVo,
                  onPlayClick: () -> Unit,
                  modifier: Modifier = Modifier,
                  onPlayAudioClick: (() -> Unit)? = null,
                  onReplayClick: (() -> Unit)? = null) {
    // Rows with the X_SMALL_24 style get no outer padding, and every other style gets 4dp on all
    // sides, so the smallest controls stay tight to the media edge.
    Row(
        modifier = modifier.then(if (model.buttonStyle != CtRoundIconButtonStyle.X_SMALL_24) Modifier.padding(4.dp) else Modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        // Both live variants share the LIVE button look and the live-play label. Podcast and Video
        // share the NORMAL look and the play-video label.
        val (type, accessibilityLabel) = when (model) {
            is VideoControlsVo.Live,
            is VideoControlsVo.LiveProgram -> CtRoundIconButtonType.LIVE to StringModel.Resource(R.string.accessibility_tv_play_live)

            is VideoControlsVo.Podcast,
            is VideoControlsVo.Video -> CtRoundIconButtonType.NORMAL to StringModel.Resource(R.string.accessibility_play_video)
        }

        CtPlayButton(
            buttonStyle = model.buttonStyle,
            buttonType = type,
            onClick = onPlayClick,
            modifier = Modifier
                .padding(vertical = 4.dp)
                .padding(start = 4.dp),
            contentDescription = accessibilityLabel
        )

        // The leading audio-only button is shown only for Podcast and Live, and only with a
        // callback. LiveProgram places its audio button at the end of the row instead, and Video
        // never gets one.
        if ((model is VideoControlsVo.Podcast || model is VideoControlsVo.Live) && onPlayAudioClick != null) {
            CtRoundIconButton(
                model = CtRoundIconButtonVo(
                    iconResId = R.drawable.ic_audio_only,
                    buttonStyle = model.buttonStyle,
                    buttonType = CtRoundIconButtonType.NORMAL,
                    contentDescription = StringModel.Resource(R.string.accessibility_tv_play_audio_only)
                ),
                onClick = onPlayAudioClick,
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .padding(start = 4.dp)
            )
        }

        // The spacer takes all leftover width, which right-aligns whatever the following when
        // emits.
        Spacer(
            modifier = Modifier.weight(1f)
        )

        when (model) {
            is VideoControlsVo.LiveProgram -> {
                // No buttonStyle is passed here, so these buttons always use the MEDIUM_40 default
                // even when the model carries another style.
                LiveProgramVideoControls(
                    onReplayClick = onReplayClick,
                    onAudioOnlyClick = onPlayAudioClick
                )
            }

            is VideoControlsVo.Live -> {
                LiveTag(
                    modifier = Modifier.padding(4.dp)
                )
            }

            is VideoControlsVo.Video -> {
                // The duration is nullable, and DurationTag emits nothing for null, which leaves
                // the row ending in the spacer.
                DurationTag(model.duration)
            }

            is VideoControlsVo.Podcast -> {
                DurationTag(model.duration)
            }
        }
    }
}

/**
 * Draws the replay button, then the audio-only button, each only when its callback is non-null.
 * With both callbacks null it adds nothing to the parent row.
 */
@Composable
private fun LiveProgramVideoControls(onReplayClick: (() -> Unit)? = null,
                                     onAudioOnlyClick: (() -> Unit)? = null,
                                     buttonStyle: CtRoundIconButtonStyle = CtRoundIconButtonStyle.MEDIUM_40) {
    onReplayClick?.let {
        CtRoundIconButton(
            model = CtRoundIconButtonVo(
                iconResId = R.drawable.ic_timeshift,
                buttonStyle = buttonStyle,
                buttonType = CtRoundIconButtonType.NORMAL,
                contentDescription = StringModel.Resource(R.string.accessibility_tv_play_from_start)
            ),
            onClick = onReplayClick,
            modifier = Modifier.padding(vertical = 4.dp)
        )
    }

    onAudioOnlyClick?.let {
        CtRoundIconButton(
            model = CtRoundIconButtonVo(
                iconResId = R.drawable.ic_audio_only,
                buttonStyle = buttonStyle,
                buttonType = CtRoundIconButtonType.NORMAL,
                contentDescription = StringModel.Resource(R.string.accessibility_tv_play_audio_only)
            ),
            onClick = onAudioOnlyClick,
            modifier = Modifier
                .padding(4.dp)
                .padding(start = 4.dp)
        )
    }
}

@Composable
private fun DurationTag(durationTime: StringModel?) {
    // With a null duration nothing is composed, so callers need no check of their own.
    if (durationTime != null) {
        Box(
            modifier = Modifier
                .padding(4.dp)
                .background(Color.Black.copy(alpha = 0.7f), RoundedCornerShape(4.dp))
        ) {
            // The spoken label is the visible text after a fixed Czech prefix, so a duration of
            // "5:11" is announced as "Doba trvání: 5:11" rather than as the bare digits.
            val text = durationTime.getString()
            val accessibilityText = "Doba trvání: $text"
            Text(
                text = text,
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .semantics(mergeDescendants = false) {
                        contentDescription = accessibilityText
                    },
                color = CtTheme.colors.onOverlay,
                style = CtTheme.typography.caption12semibold
            )
        }
    }
}

/**
 * Preview that stacks every variant with no-op callbacks, so all optional buttons are visible at
 * once.
 */
@ComponentPreview
@Composable
fun VideoControlsPreview() {
    PreviewSurface {
        Column {
            // The four variants repeat once per style entry. Their models keep their own default
            // buttonStyle, so the rows show the same layout in each pass.
            for (style in CtRoundIconButtonStyle.entries) {
                VideoControls(
                    model = VideoControlsVo.LiveProgram(),
                    onPlayClick = { },
                    onPlayAudioClick = { },
                    onReplayClick = { },
                )
                VideoControls(
                    model = VideoControlsVo.Live(),
                    onPlayClick = { },
                    onPlayAudioClick = { },
                )
                // Video gets no audio callback, matching the rule that Video never shows an
                // audio-only button.
                VideoControls(
                    model = VideoControlsVo.Video(StringModel.String("5:11")),
                    onPlayClick = { }
                )
                VideoControls(
                    model = VideoControlsVo.Podcast(StringModel.String("5:11")),
                    onPlayClick = { },
                    onPlayAudioClick = { }
                )
            }
        }
    }
}
