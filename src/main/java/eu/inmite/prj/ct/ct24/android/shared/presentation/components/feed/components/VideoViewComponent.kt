/*
 * Renders a video card for a feed: a 16:9 preview image with play controls over it, a badge in the
 * bottom-right corner and an optional caption of title and sources below. VideoViewComponent picks
 * the control row from the video's media type, with LiveVideoControls for LIVE, VodVideoControls
 * for VOD and a lone play button for any other type. It adapts the caller's per-video callbacks
 * into no-argument lambdas bound to the shown video. The whole card is exposed to accessibility
 * services as one button whose click runs onVideoClick.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import cz.alvivel.ivysilani.player.domain.MediaType
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.VideoComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.PreviewImage
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.LiveTag
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.StringModel
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons.CtPlayButton
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons.CtRoundIconButton
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons.CtRoundIconButtonStyle
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons.CtRoundIconButtonType
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons.CtRoundIconButtonVo
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.components.VideoImageLabel
import eu.inmite.prj.ct.ct24.android.shared.presentation.preview.ComponentPreview
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct4.android.shared.presentation.preview.PreviewSurface

/**
 * Component that displays a video preview with a play button.
 *
 * @param videoComponent The component model containing video information
 * @param onVideoClick Callback that triggers when the video is clicked
 * @param modifier Modifier for customizing the component's appearance
 * @param showSource Whether the title and source line is shown below the preview
 * @param onPlayFromStartClick Optional callback for the play-from-start shortcut on live videos
 * @param onPlayAudioClick Optional callback for the audio-only shortcut
 */
@Composable
fun VideoViewComponent(
    videoComponent: VideoComponent,
    onVideoClick: (VideoDefinition) -> Unit,
    modifier: Modifier = Modifier,
    showSource: Boolean = true,
    onPlayFromStartClick: ((VideoDefinition) -> Unit)? = null,
    onPlayAudioClick: ((VideoDefinition) -> Unit)? = null,
) {
    // The context is read here in the composable body because the remember block below is not a
    // composable scope and cannot read the composition local itself.
    val context = LocalContext.current
    val videoTitle = videoComponent.video.title

    // Keyed only on videoComponent, so the formatted description is rebuilt only when a different
    // component is passed, not on every recomposition.
    val accessibilityDescription = remember(videoComponent) {
        context.getString(R.string.accessibility_video_play, videoTitle)
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the semantics of every descendant, so the inner
                // buttons, image description and duration label are not exposed separately and the
                // card is announced with this single description.
                contentDescription = accessibilityDescription
                role = Role.Button
                // The accessibility click goes straight to onVideoClick with the full definition,
                // the same action as the center play button.
                onClick {
                    onVideoClick(videoComponent.video)
                    // Returning true reports the action as handled to the accessibility framework.
                    true
                }
            }
    ) {
        // This is the same object as videoComponent.video, held in a local so the lambdas below
        // capture the definition directly.
        val video = videoComponent.video
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // With fillMaxWidth the height follows from the 16:9 ratio, for example 360dp wide
            // gives 202.5dp tall; a null image passes null imageData to ImageWithPlaceholder.
            ImageWithPlaceholder(
                modifier = Modifier
                    .aspectRatio(16f / 9f)
                    .fillMaxWidth(),
                imageData = video.image?.prefferedSrc_16_9,
                contentDescription = video.image?.title,
                contentScale = ContentScale.FillWidth
            )

            // Controls are chosen by videoType, while the corner badge below is chosen by the
            // separate isLive flag, so the two are decided independently.
            when (video.videoType) {
                MediaType.LIVE -> {
                    // Each optional callback is wrapped with let so a null stays null, which makes
                    // the child hide that button, and a non-null one becomes a lambda that passes
                    // this video.
                    LiveVideoControls(
                        onPlayClick = { onVideoClick(video) },
                        modifier = Modifier.align(Alignment.Center),
                        onAudioOnlyClick = onPlayAudioClick?.let { cb -> { cb(video) } },
                        onPlayFromStartClick = onPlayFromStartClick?.let { cb -> { cb(video) } },
                    )
                }
                // VOD gets no play-from-start shortcut, so onPlayFromStartClick is ignored for
                // this type.
                MediaType.VOD -> {
                    VodVideoControls(
                        onPlayClick = { onVideoClick(video) },
                        modifier = Modifier.align(Alignment.Center),
                        onAudioOnlyClick = onPlayAudioClick?.let { cb -> { cb(video) } },
                    )
                }
                else -> {
                    // Media types other than LIVE and VOD get only the play button, with neither
                    // audio-only nor play-from-start.
                    CtPlayButton(
                        modifier = Modifier.align(Alignment.Center),
                        onClick = { onVideoClick(video) },
                        buttonStyle = CtRoundIconButtonStyle.X_LARGE_56,
                        buttonType = CtRoundIconButtonType.NORMAL,
                        contentDescription = StringModel.Resource(R.string.accessibility_play_video),
                    )
                }
            }

            // Video duration badge (for VOD) or "LIVE" tag (for live streams)
            if (video.isLive) {
                // For live videos the LIVE tag replaces the duration badge in the same
                // bottom-right slot with the same 8dp inset.
                LiveTag(
                    modifier = Modifier
                        .padding(8.dp)
                        .align(Alignment.BottomEnd)
                )
            } else {
                // No badge is drawn when durationFormatted is null.
                video.durationFormatted?.let { duration ->
                    VideoImageLabel(
                        text = duration,
                        modifier = Modifier
                            .padding(8.dp)
                            .align(Alignment.BottomEnd)
                            .semantics(mergeDescendants = false) {
                                // mergeDescendants = false keeps this description on the label
                                // node itself, but the parent column's clearAndSetSemantics still
                                // removes it from what accessibility services receive.
                                contentDescription = "Doba trvání: $duration"
                            }
                    )
                }
            }
        }

        // Video title with source information
        if (showSource) {
            // With title "A" and null sourcesFormatted the text is just "A"; with sourcesFormatted
            // "B" it becomes "A (zdroj: B)".
            Text(
                text = "${videoComponent.video.title}${if (videoComponent.video.sourcesFormatted == null) "" else " (zdroj: ${videoComponent.video.sourcesFormatted})"}",
                color = CtTheme.colors.onBg,
                style = CtTheme.typography.body14regular,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp)
            )
        }
    }
}

/**
 * Control row shown over a live video preview:
 *  - timeshift (play from start),
 *  - larger center play (the primary action),
 *  - audio-only.
 *
 * Timeshift and audio-only are optional: a shortcut is rendered only when its callback is non-null.
 */
@Composable
private fun LiveVideoControls(
    onPlayClick: () -> Unit,
    modifier: Modifier = Modifier,
    onAudioOnlyClick: (() -> Unit)? = null,
    onPlayFromStartClick: (() -> Unit)? = null,
) {
    // spacedBy puts 26dp only between rendered children, so three buttons have two gaps of 52dp in
    // total and the play button alone has none.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(26.dp),
    ) {
        // Shortcuts render only for non-null callbacks, so the row can hold one, two or three
        // buttons, with play always in the middle or first.
        if (onPlayFromStartClick != null) {
            CtRoundIconButton(
                CtRoundIconButtonVo(
                    iconResId = R.drawable.ic_timeshift,
                    buttonStyle = CtRoundIconButtonStyle.MEDIUM_40,
                    buttonType = CtRoundIconButtonType.NORMAL,
                    contentDescription = StringModel.Resource(R.string.accessibility_tv_play_from_start),
                ),
                onClick = onPlayFromStartClick,
            )
        }
        // The 56dp play button is the largest in the row next to the 40dp shortcuts.
        CtPlayButton(
            onClick = onPlayClick,
            buttonStyle = CtRoundIconButtonStyle.X_LARGE_56,
            buttonType = CtRoundIconButtonType.NORMAL,
        )
        // Audio-only sits after play, so it is always the rightmost button when present.
        if (onAudioOnlyClick != null) {
            CtRoundIconButton(
                CtRoundIconButtonVo(
                    iconResId = R.drawable.ic_audio_only,
                    buttonStyle = CtRoundIconButtonStyle.MEDIUM_40,
                    buttonType = CtRoundIconButtonType.NORMAL,
                    contentDescription = StringModel.Resource(R.string.accessibility_tv_play_audio_only),
                ),
                onClick = onAudioOnlyClick,
            )
        }
    }
}

/**
 * Control row shown over a VOD video preview: a larger center play
 * (the primary action) and an optional audio-only toggle. No timeshift on VOD.
 */
@Composable
private fun VodVideoControls(
    onPlayClick: () -> Unit,
    modifier: Modifier = Modifier,
    onAudioOnlyClick: (() -> Unit)? = null,
) {
    // Same layout rules as the live row, but without the leading timeshift slot.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(26.dp),
    ) {
        // Play is always first here, so an audio-only button, when present, sits to its right.
        CtPlayButton(
            buttonStyle = CtRoundIconButtonStyle.X_LARGE_56,
            buttonType = CtRoundIconButtonType.NORMAL,
            onClick = onPlayClick,
            contentDescription = StringModel.Resource(R.string.accessibility_play_video),
        )
        // Rendered only when the caller passed onPlayAudioClick to VideoViewComponent.
        if (onAudioOnlyClick != null) {
            CtRoundIconButton(
                CtRoundIconButtonVo(
                    iconResId = R.drawable.ic_audio_only,
                    buttonStyle = CtRoundIconButtonStyle.MEDIUM_40,
                    buttonType = CtRoundIconButtonType.NORMAL,
                    contentDescription = StringModel.Resource(R.string.accessibility_tv_play_audio_only),
                ),
                onClick = onAudioOnlyClick,
            )
        }
    }
}

/**
 * Shows the VOD path: isLive is false, so the corner holds the duration badge when
 * durationFormatted is non-null.
 */
@ComponentPreview
@Composable
fun VideoViewComponentPreview() {
    PreviewSurface {
        // Only onVideoClick is given, so both optional callbacks stay null and VodVideoControls
        // renders the play button alone.
        VideoViewComponent(
            videoComponent = VideoComponent(
                video = VideoDefinition(
                    id = VideoId.VodIndexVideoId(id = "123456"),
                    title = "Token has expired.",
                    sources = listOf("https://example.com/video1"),
                    videoType = MediaType.VOD,
                    image = PreviewImage(id = null, title = "", src = "https://example.com/image1.jpg", type = null, sources = null, crops = null),
                    duration = 1200.0,
                    playlistUrlQueries = emptyMap(),
                    isLive = false,
                )
            ),
            onVideoClick = {}
        )
    }
}
