/*
 * Renders a horizontally scrolling row of video cards, each with a thumbnail, an optional expiry
 * label, playback controls and a title, optionally followed by a "show all" card. VideoStrip picks
 * one card width from the device class and builds one NewVideoStripVideo per entry. It wires click
 * and view analytics to each card using the entry's index and the shared listMetadata.
 * getVideoControlsVo turns the requested controls type and the video's live flag into the model
 * that VideoControls draws.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.components.videostrip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.toItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.ktx.modifier.detectAnalyticsOnItemViewed
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isTablet
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.StringModel
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.VideoControlsType
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.components.ShowAllCard
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.components.VideoImageLabel
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.utils.DateTimeUtil
import eu.inmite.prj.ct.ct4.android.shared.presentation.common.VideoControls
import eu.inmite.prj.ct.ct4.android.shared.presentation.common.VideoControlsVo

/**
 * Card widths in dp. The chosen value also sets the image size, the title width and the height of
 * the show-all card, so all cards in the row line up.
 */
private const val VIDEO_ITEM_WIDTH = 260
private const val VIDEO_ITEM_TABLET_WIDTH = 304

@Composable
fun VideoStrip(
    videos: List<VideoDefinition>,
    videoControlsType: VideoControlsType,
    contentPadding: PaddingValues,
    onVideoClick: (VideoDefinition) -> Unit,
    onPlayAudioClick: (VideoDefinition) -> Unit,
    analyticsOnItemViewed: (ItemInteractionEvent) -> Unit,
    analyticsOnItemClick: (ItemInteractionEvent) -> Unit,
    listMetadata: ListMetadata,
    modifier: Modifier = Modifier,
    onShowAllCardClick: (() -> Unit)? = null,
    minLimitForNavigation: Int = 3,
) {
    // The tablet check is read on every composition and decides both the card width and the title
    // text style.
    val context = LocalContext.current
    val isTablet = context.isTablet()

    val videoWidth = if (isTablet) VIDEO_ITEM_TABLET_WIDTH.dp else VIDEO_ITEM_WIDTH.dp

    LazyRow(
        modifier = modifier,
        state = rememberLazyListState(),
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The index is the video's position in the videos list and goes into both the VIEW and
        // CLICK events. On a tap, onVideoClick runs first and the CLICK event is reported after
        // it. The VIEW event is built during composition and handed to detectAnalyticsOnItemViewed
        // together with the callback.
        itemsIndexed(videos) { index, video ->
            NewVideoStripVideo(
                definition = video,
                vo = video.getVideoControlsVo(videoControlsType),
                onVideoClick = { videoDefinition ->
                    onVideoClick(videoDefinition)
                    analyticsOnItemClick(
                        video.toItemInteractionEvent(
                            index,
                            ItemInteractionType.CLICK,
                            listMetadata,
                        ),
                    )
                },
                videoWidth = videoWidth,
                modifier = Modifier
                    .detectAnalyticsOnItemViewed(
                        video.toItemInteractionEvent(
                            index,
                            ItemInteractionType.VIEW,
                            listMetadata,
                        ),
                        analyticsOnItemViewed,
                    ),
                onPlayAudioClick = onPlayAudioClick,
                isTablet = isTablet,
            )
        }

        // The comparison is strictly greater. With the default limit of 3, three videos show no
        // card but four do. The card also needs a non-null onShowAllCardClick.
        val shouldShowShowAllCard = videos.size > minLimitForNavigation && onShowAllCardClick != null

        if (shouldShowShowAllCard) {
            item {
                ShowAllCard(
                    onShowAllClick = onShowAllCardClick,
                    modifier = Modifier.height(videoWidth * 0.5625f), // 16:9 aspect ratio
                )
            }
        }
    }
}

/**
 * Draws one card. The whole column is a single click target that reports the definition it was
 * given.
 */
@Composable
private fun NewVideoStripVideo(
    definition: VideoDefinition,
    vo: VideoControlsVo,
    onVideoClick: (VideoDefinition) -> Unit,
    videoWidth: Dp,
    modifier: Modifier = Modifier,
    onPlayAudioClick: ((VideoDefinition) -> Unit)? = null,
    isTablet: Boolean = false,
) {
    // Create accessibility description for the video
    val videoContentDescription = stringResource(R.string.accessibility_video_play, definition.title)

    Column(
        modifier = modifier
            .clickable { onVideoClick(definition) }
            .width(videoWidth)
            .clearAndSetSemantics {
                contentDescription = videoContentDescription
                role = Role.Button
            },
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // The image fills the card width at 16:9. It takes the preferred 16:9 source and the
            // image title, and both are null when the video has no image.
            ImageWithPlaceholder(
                imageData = definition.image?.prefferedSrc_16_9,
                contentDescription = definition.image?.title,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier
                    .aspectRatio(16f / 9f)
                    .fillMaxWidth(),
                widthInDp = videoWidth,
            )
            // The label appears only when expirationEpochWithinThreeDays returns a value. That
            // value is an epoch in seconds, formatted for display by DateTimeUtil, and the label
            // sits in the top-left corner over the image.
            val expireInTimeStamp = definition.expirationEpochWithinThreeDays()
            if (expireInTimeStamp != null) {
                VideoImageLabel(
                    text = stringResource(
                        R.string.video_general_expire_in,
                        DateTimeUtil.getCzechDateTimeFromEpochSec(expireInTimeStamp),
                    ),
                    modifier = Modifier
                        .padding(8.dp)
                        .align(Alignment.TopStart),
                )
            }
            // A play tap on the controls does the same as tapping the card. The audio callback is
            // wrapped to bind this definition, and it stays null when no callback was passed.
            VideoControls(
                model = vo,
                modifier = Modifier.align(Alignment.BottomStart),
                onPlayClick = { onVideoClick(definition) },
                onPlayAudioClick = onPlayAudioClick?.let { { it(definition) } },
            )
        }
        // The fixed 50dp height keeps every card the same height whatever the title length. Longer
        // titles are cut with an ellipsis.
        Text(
            text = definition.title,
            color = CtTheme.colors.onBg,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .height(50.dp),
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
            style = if (isTablet) CtTheme.typography.body18semibold else CtTheme.typography.header16,
        )
    }
}

/**
 * Maps a controls type to the model that VideoControls draws. LIVE always yields LiveProgram and
 * ignores the video's fields. PODCAST and non-live VIDEO wrap durationFormatted when present and
 * pass null otherwise. A VIDEO entry whose isLive is true yields Live, with no duration.
 */
fun VideoDefinition.getVideoControlsVo(
    type: VideoControlsType,
): VideoControlsVo = when (type) {
    VideoControlsType.LIVE -> VideoControlsVo.LiveProgram()
    VideoControlsType.PODCAST -> VideoControlsVo.Podcast(durationFormatted?.let { StringModel.String(it) })
    VideoControlsType.VIDEO -> {
        if (isLive) {
            VideoControlsVo.Live()
        } else {
            VideoControlsVo.Video(durationFormatted?.let { StringModel.String(it) })
        }
    }
}
