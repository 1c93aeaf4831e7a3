/*
 * Renders one video strip block of a list in one of two layouts, chosen by which
 * VideoStripComponent variant the model is. Both layouts first drop null entries and videos that
 * are not playable now, and emit nothing when none remain. Each builds ListMetadata from the model
 * title and the caller's list index, then hands it to VideoStrip with the playable videos, the
 * click and analytics callbacks and the shared navigation threshold. Classic puts a list header
 * above the strip. ImageBackground layers a background image, a gradient, the source label, the
 * texts, an optional button and finally the strip.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.components.videostrip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.VideoStripComponent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalPadding
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isTablet
import eu.inmite.prj.ct.ct24.android.shared.domain.model.video.VideoStripButton
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.IconVo
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.StringModel
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.VideoControlsType
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons.CtButton
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons.CtButtonSize
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons.CtButtonType
import eu.inmite.prj.ct.ct24.android.shared.presentation.preview.ComponentPreview
import eu.inmite.prj.ct.ct24.android.ui.theme.ColorModeForceType
import eu.inmite.prj.ct.ct24.android.ui.theme.ColorModeOverride
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct4.android.shared.presentation.common.ListHeader
import eu.inmite.prj.ct.ct4.android.shared.presentation.common.ListHeaderVo
import eu.inmite.prj.ct.ct4.android.shared.presentation.preview.PreviewSurface

/**
 * Playable-video count at or below which the Classic header gets no click handler. The same value
 * is passed to VideoStrip as minLimitForNavigation in both variants.
 */
private const val MIN_VIDEOS_FOR_NAVIGATION = 3

/**
 * Public entry point, and the only place the model-taking header callback is adapted. The when
 * over the variants is used as a statement, so it only compiles without an else branch if the
 * compiler can prove the two branches cover every variant.
 */
@Composable
fun VideoStripViewComponent(
    model: VideoStripComponent,
    onVideoClick: (VideoDefinition) -> Unit,
    onPlayAudioClick: (VideoDefinition) -> Unit,
    analyticsOnItemViewed: (ItemInteractionEvent) -> Unit,
    analyticsOnItemClick: (ItemInteractionEvent) -> Unit,
    mainListIndex: Int,
    modifier: Modifier = Modifier,
    videoControlsType: VideoControlsType = VideoControlsType.VIDEO,
    onHeaderClick: ((VideoStripComponent) -> Unit)? = null,
    onVideoStripButtonClick: ((VideoStripButton.Action) -> Unit)? = null,
) {
    when (model) {
        is VideoStripComponent.Classic -> {
            // Analytics context shared by every item event the strip reports: the strip title plus
            // this block's position in the enclosing list.
            val analyticsListMetadata = ListMetadata(
                title = model.title,
                mainListIndex = mainListIndex,
            )
            // The header callback is wrapped as a no-argument lambda that passes this exact model.
            // When the caller passes null, let returns null, so the inner component gets no
            // handler at all rather than a no-op.
            ClassicVideoStripViewComponent(
                model = model,
                onVideoClick = onVideoClick,
                onPlayAudioClick = onPlayAudioClick,
                analyticsOnItemViewed = analyticsOnItemViewed,
                analyticsOnItemClick = analyticsOnItemClick,
                metadata = analyticsListMetadata,
                type = videoControlsType,
                modifier = modifier,
                onHeaderClick = onHeaderClick?.let { { onHeaderClick(model) } }
            )
        }

        is VideoStripComponent.ImageBackground -> {
            // Built the same way as in the Classic branch, so analytics sees the same title and
            // index shape whichever layout is used.
            val analyticsListMetadata = ListMetadata(
                title = model.title,
                mainListIndex = mainListIndex,
            )
            // Here the bound header callback becomes the show-all card handler, and the button
            // callback is passed through unchanged.
            ImageBackgroundVideoStripViewComponent(
                model = model,
                onVideoClick = onVideoClick,
                onPlayAudioClick = onPlayAudioClick,
                type = videoControlsType,
                analyticsOnItemViewed = analyticsOnItemViewed,
                analyticsOnItemClick = analyticsOnItemClick,
                metadata = analyticsListMetadata,
                modifier = modifier,
                onShowAllCardClick = onHeaderClick?.let { { onHeaderClick(model) } },
                onVideoStripButtonClick = onVideoStripButtonClick,
            )
        }
    }
}

/**
 * Header above a horizontally padded strip. The header callback serves both the header and the
 * strip's show-all card.
 */
@Composable
private fun ClassicVideoStripViewComponent(
    model: VideoStripComponent.Classic,
    onVideoClick: (VideoDefinition) -> Unit,
    onPlayAudioClick: (VideoDefinition) -> Unit,
    type: VideoControlsType,
    analyticsOnItemViewed: (ItemInteractionEvent) -> Unit,
    analyticsOnItemClick: (ItemInteractionEvent) -> Unit,
    metadata: ListMetadata,
    modifier: Modifier = Modifier,
    onHeaderClick: (() -> Unit)? = null,
) {
    // Filtering happens here, not in VideoStrip, so the emptiness check and the header threshold
    // both count only videos that can be played right now.
    val videos = model.videos
        .filterNotNull()
        .filter { it.isPlayableNow }
    // An early return emits nothing, so a strip with no playable videos takes no space in the
    // list.
    if (videos.isEmpty()) {
        return
    }

    Column(modifier = modifier) {
        // A blank title hides the header entirely, including its chevron, while the strip itself
        // still renders.
        if (model.title.isNotBlank()) {
            // The takeUnless check passes onHeaderClick only when there are more playable videos
            // than the threshold. For example, 3 playable videos gives 3 <= 3, so the header gets
            // null. With 4 videos the handler is passed.
            ListHeader(
                model = ListHeaderVo(
                    title = StringModel.String(model.title),
                    endIcon = IconVo(R.drawable.ic_chevron_right, tint = CtTheme.colors.accent),
                    variant = ListHeaderVo.Variant.L,
                ),
                onClick = onHeaderClick.takeUnless { videos.size <= MIN_VIDEOS_FOR_NAVIGATION }
            )
        }

        // Horizontal padding comes from the current window size, so the first and last cards line
        // up with the rest of the screen content.
        val videoStripPadding = PaddingValues(
            horizontal = getHorizontalPadding(CtTheme.windowSize),
            vertical = 0.dp,
        )
        // The strip receives the same threshold, so any decision it makes about navigation uses
        // the same count rule as the header.
        VideoStrip(
            videos = videos,
            videoControlsType = type,
            contentPadding = videoStripPadding,
            onVideoClick = onVideoClick,
            onPlayAudioClick = onPlayAudioClick,
            analyticsOnItemViewed = analyticsOnItemViewed,
            analyticsOnItemClick = analyticsOnItemClick,
            listMetadata = metadata,
            onShowAllCardClick = onHeaderClick,
            minLimitForNavigation = MIN_VIDEOS_FOR_NAVIGATION,
        )
    }
}

/**
 * Full-width block drawn inside a forced dark colour mode. Its children are stacked in a
 * BoxWithConstraints, so later children draw over earlier ones: image, then gradient, then source
 * label, then the bottom column.
 */
@Composable
private fun ImageBackgroundVideoStripViewComponent(
    model: VideoStripComponent.ImageBackground,
    type: VideoControlsType,
    onVideoClick: (VideoDefinition) -> Unit,
    onPlayAudioClick: (VideoDefinition) -> Unit,
    analyticsOnItemViewed: (ItemInteractionEvent) -> Unit,
    analyticsOnItemClick: (ItemInteractionEvent) -> Unit,
    metadata: ListMetadata,
    modifier: Modifier = Modifier,
    onShowAllCardClick: (() -> Unit)? = null,
    onVideoStripButtonClick: ((VideoStripButton.Action) -> Unit)? = null,
) {
    // Same filtering and empty check as the Classic layout. They run before any theme override or
    // layout is emitted.
    val videos = model.videos
        .filterNotNull()
        .filter { it.isPlayableNow }
    if (videos.isEmpty()) {
        return
    }

    // Read once per composition. It switches the side padding, the label width and the gradient
    // shape below.
    val isTablet = LocalContext.current.isTablet

    // The CtTheme.colors reads inside this block, such as surface and onSurface, are resolved
    // within the DARK override, not the caller's mode.
    ColorModeOverride(colorModeForceType = ColorModeForceType.DARK) {
        BoxWithConstraints(
            modifier = modifier
                .fillMaxWidth()
                .background(CtTheme.colors.surface)
        ) {
            // The side inset on tablets is 10% of the available width. For example, maxWidth
            // 800.dp gives 80.dp on each side.
            val componentHorizontalBlockPadding = maxWidth * 0.1f
            // On tablets this is a padding modifier; otherwise it is the empty Modifier. The image
            // and the gradient both use it so the overlay covers exactly the inset image.
            val tabletHorizontalPadding = Modifier.takeIf { isTablet }?.padding(horizontal = componentHorizontalBlockPadding) ?: Modifier

            // Uses the 4:5 source of the background image. While that is missing or loading, the
            // surface colour is shown, so the gradient blends into the background without a
            // visible edge.
            ImageWithPlaceholder(
                modifier = Modifier
                    .then(tabletHorizontalPadding)
                    .fillMaxWidth(),
                imageData = model.backgroundImage?.prefferedSrc_4_5,
                contentDescription = null,
                placeholder = ColorPainter(CtTheme.colors.surface),
            )

            // matchParentSize sizes the overlay to the box after the other children are measured,
            // so it covers the full block height even where the column reaches below the image.
            GradientOverlay(
                modifier = Modifier
                    .then(tabletHorizontalPadding)
                    .matchParentSize(),
                color = CtTheme.colors.surface,
                isTablet = isTablet,
            )

            // Shown only when the background image has formatted sources. The label is a fixed
            // prefix followed by that text, right-aligned in the top-end corner.
            model.backgroundImage?.sourcesFormatted?.let {
                // The end inset matches the tablet side padding, so the label ends where the image
                // does. The width fraction is narrower on tablets, a third of the width against
                // two thirds on phones.
                Text(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(vertical = 8.dp)
                        .padding(end = if (isTablet) componentHorizontalBlockPadding else 16.dp)
                        .fillMaxWidth(fraction = if (isTablet) .33f else .66f),
                    text = "Zdroj: $it",
                    color = CtTheme.colors.onOverlayDisabled,
                    textAlign = TextAlign.End,
                    style = CtTheme.typography.caption12,
                )
            }

            // Anchored to the bottom start of the box, so the text and the strip sit over the
            // darkest part of the gradient.
            Column(modifier = Modifier.align(Alignment.BottomStart)) {
                // The text column is limited to two thirds of the width so it stays over the
                // opaque left side of the horizontal gradient.
                Column(
                    modifier = Modifier
                        .padding(
                            horizontal = if (isTablet) componentHorizontalBlockPadding else 16.dp,
                            vertical = 20.dp,
                        )
                        .fillMaxWidth(fraction = .66f),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The optional logo has a fixed 40.dp height, and its width follows the image.
                    model.logo?.let {
                        ImageWithPlaceholder(
                            modifier = Modifier
                                .padding(top = 4.dp, bottom = 12.dp)
                                .height(40.dp),
                            imageData = it.src,
                            contentDescription = null,
                        )
                    }
                    Text(
                        modifier = Modifier.padding(top = 4.dp),
                        text = model.title,
                        color = CtTheme.colors.onSurface,
                        style = CtTheme.typography.header24bold,
                    )
                    model.description?.let {
                        Text(
                            modifier = Modifier.padding(bottom = 4.dp),
                            text = it,
                            color = CtTheme.colors.onSurfaceSecondary,
                            style = CtTheme.typography.body16regular,
                        )
                    }
                    // The button is shown only when the model has one and the caller gave a
                    // handler. Keying remember on both keeps the same onClick lambda across
                    // recompositions until either of them changes.
                    model.button?.let { button ->
                        onVideoStripButtonClick?.let { onButtonClick ->
                            val buttonOnClick = remember(onButtonClick, model) {
                                { onButtonClick(button.action) }
                            }
                            CtButton(
                                size = CtButtonSize.MEDIUM_40,
                                type = CtButtonType.SECONDARY,
                                text = button.text,
                                trailingIconResId = R.drawable.ic_chevron_right,
                                onClick = buttonOnClick,
                            )
                        }
                    }
                }

                // Uses the same side inset as the text column, so the first card lines up with the
                // title on tablets and on phones.
                val videoStripPadding = PaddingValues(
                    horizontal = if (isTablet) componentHorizontalBlockPadding else 16.dp,
                    vertical = 0.dp,
                )
                VideoStrip(
                    videos = videos,
                    videoControlsType = type,
                    contentPadding = videoStripPadding,
                    onVideoClick = onVideoClick,
                    onPlayAudioClick = onPlayAudioClick,
                    analyticsOnItemViewed = analyticsOnItemViewed,
                    analyticsOnItemClick = analyticsOnItemClick,
                    listMetadata = metadata,
                    onShowAllCardClick = onShowAllCardClick,
                    minLimitForNavigation = MIN_VIDEOS_FOR_NAVIGATION,
                )
            }
        }
    }

}

/**
 * Draw-only overlay with no content of its own. It fades the background image into the surface
 * colour so text drawn on top stays readable.
 */
@Composable
private fun GradientOverlay(
    color: Color,
    isTablet: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .drawWithContent {
                // The content is drawn first so both gradient rectangles are painted over it.
                drawContent()

                // Vertical fade from transparent to opaque
                drawRect(
                    brush = Brush.verticalGradient(
                        0f to Color.Transparent,
                        0.5f to Color.Transparent,
                        1f to color
                    )
                )

                // Tablet: opaque at the left edge, clear from 60% to 70% of the width, then opaque
                // again at the right edge, framing the padded image. Phone: a single fade from
                // opaque on the left to clear on the right, behind the left-aligned text.
                if (isTablet) {
                    // Horizontal gradient that is opaque on left and right sides but transparent in the middle
                    drawRect(
                        brush = Brush.horizontalGradient(
                            0f to color,
                            0.6f to Color.Transparent,
                            0.7f to Color.Transparent,
                            1f to color
                        )
                    )
                } else {
                    // Horizontal gradient that is transparent on right but opaque on left
                    drawRect(
                        brush = Brush.horizontalGradient(
                            0f to color,
                            1f to Color.Transparent,
                        )
                    )
                }

            }
    )
}

@ComponentPreview
@Composable
fun VideoStripViewComponentPreview() {
    PreviewSurface {
    }
}
