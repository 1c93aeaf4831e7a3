/*
 * Renders a horizontally scrolling strip of extra stream videos under an uppercased section
 * heading. ExtraStreamsVideoStripComponent lays out the heading and a LazyRow, and for each entry
 * of the VideoStripComponent builds an ExtraStreamStripVideo card. Each card gets a view-analytics
 * modifier plus click callbacks built from the video and its index. A card shows a 16:9 thumbnail
 * with a centered play button and a bottom-end audio-only button, followed by the title. Widths,
 * padding and spacing switch between tablet and phone values read from the local context on every
 * composition.
 */
package eu.inmite.prj.ct.ct24.android.features.tv.presentation.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.toItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.VideoStripComponent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.ktx.modifier.detectAnalyticsOnItemViewed
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isTablet
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalContentPaddingTvSection
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.theme.redBase

/**
 * Playback and analytics are both delegated to the caller's callbacks. The composable only wires
 * them to each item and holds no state of its own beyond the row's scroll position.
 */
@Composable
fun ExtraStreamsVideoStripComponent(
    modifier: Modifier,
    videoStripComponent: VideoStripComponent,
    onVideoClick: (VideoDefinition) -> Unit,
    onAudioOnlyClick: (VideoDefinition) -> Unit,
    analyticsOnItemViewed: (ItemInteractionEvent) -> Unit,
    analyticsOnItemClick: (ItemInteractionEvent) -> Unit,
) {
    // Phones add 16 dp to the window-size padding, and the same sum is used for both the heading
    // and the row so their left edges line up. For example, if
    // getHorizontalContentPaddingTvSection returns 20 dp, a phone uses 36 dp while a tablet uses
    // 20 dp.
    val additionalPadding = if (LocalContext.current.isTablet) 0.dp else 16.dp
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        Text(
            text = stringResource(R.string.tv_section_extra_streams).uppercase(),
            modifier = Modifier
                .padding(
                    horizontal = CtTheme.windowSize.getHorizontalContentPaddingTvSection() + additionalPadding,
                ),

            color = CtTheme.colors.onBg,
            style = CtTheme.typography.label12small,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Remembering the state keeps the scroll offset across recompositions of this composable.
        val listState = rememberLazyListState()
        // Using contentPadding instead of a padding modifier lets cards scroll through the edge
        // area. At rest, the first and last cards still sit aligned with the heading.
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(
                horizontal = CtTheme.windowSize.getHorizontalContentPaddingTvSection() + additionalPadding,
            ),
            horizontalArrangement = Arrangement.spacedBy(
                when {
                    LocalContext.current.isTablet -> 16.dp
                    else -> 12.dp
                },
            ),
        ) {
            val videoList = videoStripComponent.videos
            // The same index feeds the view event and both click lambdas, so analytics report one
            // position per card. The strip title is attached as list metadata.
            itemsIndexed(videoList) { index, video ->
                ExtraStreamStripVideo(
                    modifier = Modifier.detectAnalyticsOnItemViewed(
                        event = video.toItemInteractionEvent(
                            index,
                            ItemInteractionType.VIEW,
                            ListMetadata(title = videoStripComponent.title),
                        ),
                        onAnalyticsOnItemViewed = analyticsOnItemViewed,
                    ),
                    definition = video,
                    onVideoClick = VideoClickLambda(onVideoClick, analyticsOnItemClick, video, index),
                    onAudioOnlyClick = AudioOnlyClickLambda(onAudioOnlyClick, analyticsOnItemClick, video, index),
                )
            }
        }
    }
}

/**
 * The whole card is clickable and triggers onVideoClick. Its semantics are replaced so
 * accessibility services treat the card as a single button labelled with the localized play text
 * built from the video title.
 */
@Composable
private fun ExtraStreamStripVideo(
    modifier: Modifier,
    definition: VideoDefinition,
    onVideoClick: (VideoDefinition) -> Unit,
    onAudioOnlyClick: (VideoDefinition) -> Unit,
) {
    // Read once and reused for the card width and the image's widthInDp, so both stay equal: 328
    // dp on tablets and 242 dp on phones.
    val isTablet = LocalContext.current.isTablet
    val videoPlayAccessibilityText = stringResource(R.string.accessibility_video_play, definition.title)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .clickable { onVideoClick(definition) }
            .width(
                when {
                    isTablet -> 328.dp
                    else -> 242.dp
                },
            )
            .clearAndSetSemantics {
                contentDescription = videoPlayAccessibilityText
                role = Role.Button
            },
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // A null image or source is turned into a string with orEmpty rather than passed as
            // null. The overlay tint is composited over the picture with SrcOver, darkening it
            // beneath the buttons. Because the aspect ratio is applied before fillMaxWidth, the
            // height follows the card width, e.g. 242 dp wide gives about 136 dp tall.
            ImageWithPlaceholder(
                modifier = Modifier
                    .aspectRatio(16f / 9f)
                    .fillMaxWidth(),
                imageData = definition.image?.prefferedSrc_16_9.orEmpty(),
                contentDescription = definition.image?.title.orEmpty(),
                contentScale = ContentScale.FillWidth,
                colorFilter = ColorFilter.tint(CtTheme.colors.overlay, blendMode = BlendMode.SrcOver),
                widthInDp = if (isTablet) 328.dp else 242.dp,
            )

            // The centered button calls the same onVideoClick with the same definition as the card
            // itself, so both start the same playback. A fixed 48×32 size with a 24 dp corner
            // radius gives it a pill shape.
            Button(
                onClick = { onVideoClick(definition) },
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(48.dp, 32.dp)
                    .clearAndSetSemantics {
                        contentDescription = ""
                    },
                shape = RoundedCornerShape(24.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = redBase,
                    contentColor = Color.White,
                    disabledContainerColor = redBase.copy(alpha = 0.75f),
                    disabledContentColor = Color.White.copy(alpha = 0.75f),
                ),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            ) {
            }

            val audioOnlyAccessibilityText = stringResource(R.string.accessibility_tv_play_audio_only)
            // Aligned to the bottom-end corner of the thumbnail Box, this button routes to
            // onAudioOnlyClick instead of the video callback, with the same definition.
            IconButton(
                onClick = { onAudioOnlyClick(definition) },
                modifier = Modifier
                    .align(alignment = Alignment.BottomEnd)
                    .clearAndSetSemantics {
                        contentDescription = audioOnlyAccessibilityText
                    },
            ) {
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The title wraps to at most two lines and is ellipsized beyond that. Because it fills the
        // card width, long titles break at 328 or 242 dp.
        Text(
            text = definition.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            color = CtTheme.colors.onBg,
            style = when {
                isTablet -> CtTheme.typography.header18
                else -> CtTheme.typography.header18
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}
