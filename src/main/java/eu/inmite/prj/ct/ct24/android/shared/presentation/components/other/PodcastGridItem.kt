/*
 * Renders one podcast cell for a grid: a 16:9 thumbnail with two tap zones laid over it, then the
 * title and an optional duration caption. It holds no state. Each tap goes straight to one of
 * three callbacks: the left half of the thumbnail plays video, the right half plays audio, and any
 * other spot in the cell opens the detail.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.other

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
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
fun PodcastGridItem(
    video: VideoDefinition,
    modifier: Modifier = Modifier,
    onPlayVideoClick: () -> Unit,
    onPlayAudioClick: () -> Unit,
    onDetailClick: () -> Unit,
) {
    // The outer clickable only fires for taps outside the thumbnail's two halves, because the
    // inner clickables consume their own taps. clearAndSetSemantics wipes all descendant
    // semantics, including the play buttons' content descriptions and the title text.
    // Accessibility services therefore see the whole cell as a single Button.
    Column(
        modifier = modifier
            .clickable { onDetailClick() }
            .clearAndSetSemantics { role = Role.Button },
        Arrangement.Top,
        Alignment.Start
    ) {
        // podcast image
        Box(modifier = Modifier
            .width(164.dp)
            .height(92.dp), contentAlignment = Alignment.Center) {
            // When video.image is null, null is passed as imageData. The 164x92 dp box is about
            // 1.78:1, which matches the 16_9 source chosen here.
            ImageWithPlaceholder(
                modifier = Modifier.fillMaxSize(),
                imageData = video.image?.prefferedSrc_16_9
            )
            // Box stacks its children, so this Row is drawn over the image. Both children have
            // weight 1f, so each tap zone is 82 dp wide and spans the full 92 dp height.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The whole left half reacts to a tap, not just the small round button, so a miss
                // near the icon still starts video instead of opening the detail.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .clickable {
                            onPlayVideoClick()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The button receives the same callback as its surrounding Box. A tap on the
                    // icon or on the rest of the half both start video playback.
                    CtPlayButton(
                        buttonStyle = CtRoundIconButtonStyle.SMALL_32,
                        buttonType = CtRoundIconButtonType.NORMAL,
                        onClick = onPlayVideoClick,
                        contentDescription = StringModel.Resource(R.string.accessibility_play_video)
                    )
                }
                // This is the audio-only counterpart of the left half. It covers the right 82 dp
                // and calls onPlayAudioClick.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .clickable { onPlayAudioClick() },
                    contentAlignment = Alignment.Center
                ) {
                    CtRoundIconButton(
                        model = CtRoundIconButtonVo(
                            iconResId = R.drawable.ic_audio_only,
                            buttonStyle = CtRoundIconButtonStyle.SMALL_32,
                            buttonType = CtRoundIconButtonType.NORMAL,
                            contentDescription = StringModel.Resource(R.string.accessibility_tv_play_audio_only)
                        ),
                        onClick = onPlayAudioClick
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // No maxLines or overflow is set, so a long title wraps and makes the cell taller.
        Text(
            modifier = Modifier.padding(bottom = 4.dp),
            text = video.title,
            color = CtTheme.colors.onBg,
            style = CtTheme.typography.header14
        )
        // spacedBy only adds gaps between children. With a single optional child, the Row has no
        // children and takes no space when durationFormatted is null.
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            video.durationFormatted?.let {
                Text(
                    text = it,
                    color = CtTheme.colors.onBgSecondary,
                    style = CtTheme.typography.caption12semibold
                )
            }
        }
    }
}

@ComponentPreview
@Composable
fun PodcastGridItemPreview() {
    PreviewSurface {
        // The trailing lambda binds to onDetailClick, because that is the last parameter. The 200
        // dp width is wider than the 164 dp thumbnail, so the preview shows how the text column
        // behaves beside the fixed image size.
        PodcastGridItem(
            video = VideoDefinitionMock.get(),
            modifier = Modifier.width(200.dp),
            onPlayAudioClick = {},
            onPlayVideoClick = {}
        ) { }
    }
}
