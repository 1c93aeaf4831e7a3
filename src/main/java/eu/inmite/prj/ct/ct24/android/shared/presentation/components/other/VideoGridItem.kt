/*
 * Renders one video tile for a grid: an image with state overlays above a title, plus a shimmer
 * placeholder for loading and a preview. VideoGridItem reads everything from a VideoListItemVo and
 * routes taps to two optional callbacks. The image box calls onPlayerClick, and the surrounding
 * column calls onCardClick. When the model is not playable now, the image is tinted and a licence
 * message replaces the expiry label and player controls. VideoGridItemShimmer takes no model and
 * draws fixed-size shimmering boxes.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.other

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.shimmerEffect
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.components.VideoImageLabel
import eu.inmite.prj.ct.ct24.android.shared.presentation.preview.ComponentPreview
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct4.android.shared.presentation.common.VideoControls
import eu.inmite.prj.ct.ct4.android.shared.presentation.preview.PreviewSurface

@Composable
fun VideoGridItem(
    model: VideoListItemVo,
    modifier: Modifier = Modifier,
    onPlayerClick: (() -> Unit)? = null,
    onCardClick: (() -> Unit)? = null,
) {
    // The clickable is disabled when onCardClick is null, so a tile without a card handler gets no
    // click handling.
    Column(
        modifier = modifier.clickable(enabled = onCardClick != null) {
            onCardClick?.invoke()
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Padding comes before clickable, so the 8dp gap under the image is outside the player tap
        // area; with onPlayerClick null, this clickable is disabled and image taps reach the card
        // handler.
        Box(
            modifier = Modifier
                .padding(
                    bottom = 8.dp,
                ).clickable(enabled = onPlayerClick != null) {
                    onPlayerClick?.invoke()
                },
            contentAlignment = Alignment.BottomStart,
        ) {
            ImageWithPlaceholder(
                modifier = Modifier
                    .fillMaxWidth(),
                imageData = model.image?.prefferedSrc_16_9,
                colorFilter = if (!model.isPlayableNow) {
                    ColorFilter.tint(color = CtTheme.colors.overlay.copy(alpha = 0.6f), blendMode = BlendMode.SrcOver)
                } else null,
            )
            // The branches are exclusive: an unplayable item shows only the centred licence text,
            // while a playable one may show the expiry label and controls.
            if (!model.isPlayableNow) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 40.dp)
                        .align(Alignment.Center),
                    text = stringResource(R.string.video_general_no_licence),
                    style = CtTheme.typography.caption12semibold,
                    textAlign = TextAlign.Center,
                    color = CtTheme.colors.onOverlay,
                )
            } else {
                // The expiry label appears only when a formatted date exists, and that text is
                // inserted into the expire_in string resource.
                model.availableToFormatted?.let {
                    VideoImageLabel(
                        modifier = Modifier
                            .padding(8.dp)
                            .align(Alignment.TopStart),
                        text = stringResource(R.string.video_general_expire_in, it),
                    )
                }
                // The play button in the controls calls the same onPlayerClick as tapping the
                // image.
                if (model.videoControls != null) {
                    VideoControls(
                        model = model.videoControls,
                        onPlayClick = {
                            onPlayerClick?.invoke()
                        },
                    )
                }
            }
        }

        // Title
        Text(
            text = model.title.getString(),
            color = CtTheme.colors.onBg,
            style = CtTheme.typography.header14,
        )
    }
}

@Composable
fun VideoGridItemShimmer(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Height is set before padding and shimmerEffect, so the 8dp bottom padding lies inside
        // the 99dp and the shimmer covers 91dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(99.dp)
                .padding(bottom = 8.dp)
                .shimmerEffect(),
        )

        // Title line
        Box(
            modifier = Modifier
                .padding(bottom = 4.dp)
                .fillMaxWidth()
                .height(18.dp)
                .shimmerEffect(),
        )

        // Title line
        Box(
            modifier = Modifier
                .padding(bottom = 4.dp, end = 40.dp)
                .fillMaxWidth()
                .height(18.dp)
                .shimmerEffect(),
        )

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Two boxes with equal weight split the row width evenly, minus the 4dp gap between
            // them.
            repeat(2) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(14.dp)
                        .shimmerEffect(),
                )
            }
        }
    }
}

@ComponentPreview
@Composable
fun VideoGridItemPreview() {
    PreviewSurface {
        // Both callbacks are non-null empty lambdas, so the preview shows both click areas
        // enabled, using the first sample item.
        VideoGridItem(
            onCardClick = {
            },
            onPlayerClick = {
            },
            model = DefaultPreviewVideoList.list.first(),
        )
    }
}
