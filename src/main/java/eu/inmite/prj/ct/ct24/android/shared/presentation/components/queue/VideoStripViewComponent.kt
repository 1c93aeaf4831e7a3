/*
 * Renders a horizontal strip of video cards under an optional title, and reports an analytics
 * event when each card is viewed and when it is clicked; it also defines a fling behavior that
 * snaps a lazy row to an item. VideoStripViewComponent builds the row and wraps each non-null
 * video in a VideoStripVideo card. Each card carries a view-detection modifier and a click
 * callback. Both events carry the card's index in the strip and a ListMetadata holding the strip
 * title and mainListIndex. CustomStartSnapFlingBehavior reads a LazyListState's layout and
 * launches the snap animation in the scope it is given.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.toItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.VideoStripComponent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.ktx.modifier.detectAnalyticsOnItemViewed
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalPadding
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isTablet
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * mainListIndex is only passed through into ListMetadata as listPosition, so it must be the
 * strip's position in the enclosing list for the analytics to be meaningful.
 */
@Composable
fun VideoStripViewComponent(
    modifier: Modifier = Modifier,
    videoStripComponent: VideoStripComponent,
    onVideoClick: (VideoDefinition) -> Unit,
    mainListIndex: Int,
    analyticsOnItemViewed: (ItemInteractionEvent) -> Unit,
    analyticsOnItemClick: (ItemInteractionEvent) -> Unit
) {
    // Returning before the Column means an empty strip draws nothing at all, not even its title or
    // spacer.
    if (videoStripComponent.videoList.isEmpty()) return
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title and its 16dp spacer are skipped when the title is empty, but ListMetadata
        // below still receives the title, empty or not.
        if (videoStripComponent.title.isNotEmpty()) {
            Text(
                modifier = Modifier.padding(start = CtTheme.windowSize.getHorizontalPadding()),
                text = videoStripComponent.title,
                color = CtTheme.colors.onBg,
                style = CtTheme.typography.header24bold
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        // The remembered state keeps the row's scroll position across recompositions of this
        // strip.
        val rowLazyListState: LazyListState = rememberLazyListState()
        // The row's content padding matches the title's start padding, so the first card lines up
        // with the title while later cards can still scroll under the edge.
        val itemSpacingRow = if (LocalContext.current.isTablet) 16.dp else 12.dp

        LazyRow(
            state = rowLazyListState,
            contentPadding = PaddingValues(
                horizontal = CtTheme.windowSize.getHorizontalPadding(),
            ),
            horizontalArrangement = Arrangement.spacedBy(itemSpacingRow),
        ) {
            // Null entries are skipped, but the index still counts them, so reported positions
            // follow the raw list; for [A, null, B], B is reported at position 2.
            itemsIndexed(videoStripComponent.videoList) { index, item ->
                item?.let {
                    // In the click lambda, the navigation callback runs before the click analytics
                    // event is sent.
                    VideoStripVideo(
                        modifier = Modifier
                            .detectAnalyticsOnItemViewed(
                                itemInteractionEvent = item.toItemInteractionEvent(
                                    position = index,
                                    type = ItemInteractionType.VIEW,
                                    listMetadata = ListMetadata(
                                        title = videoStripComponent.title,
                                        listPosition = mainListIndex
                                    )
                                ),
                                analyticsOnItemViewed = analyticsOnItemViewed
                            ),
                        video = item,
                        onVideoClick = {
                            onVideoClick(it)
                            analyticsOnItemClick(
                                item.toItemInteractionEvent(
                                    position = index,
                                    type = ItemInteractionType.CLICK,
                                    listMetadata = ListMetadata(
                                        title = videoStripComponent.title,
                                        listPosition = mainListIndex
                                    )
                                )
                            )
                        }
                    )
                }

            }
        }
    }
}

/**
 * Draws one card of fixed width. The whole card is a single clickable node whose semantics are
 * replaced, so accessibility services announce only the play description as a button, not the
 * image or title text.
 */
@Composable
fun VideoStripVideo(
    modifier: Modifier,
    video: VideoDefinition,
    onVideoClick: (VideoDefinition) -> Unit
) {
    val context  =LocalContext.current
    val isTablet = context.isTablet
    // The accessibility string is formatted with the video title as its argument.
    val accessibilityVideoDescription = stringResource(R.string.accessibility_video_play, video.title)
    // A 16:9 image at these widths is about 184.5dp tall on tablets (328 × 9 / 16) and about
    // 136.1dp on phones (242 × 9 / 16).
    val screenWidth = if (isTablet) 328.dp else 242.dp
    Column(
        modifier = modifier
            .clickable {
                onVideoClick(video)
            }
            .width(screenWidth)
            .clearAndSetSemantics {
                contentDescription = accessibilityVideoDescription
                role = Role.Button
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.fillMaxWidth()
        ) {

            // The url and content description are null when the video has no image; mediaWidth is
            // 328dp on both phones and tablets.
            ImageWithPlaceholder(
                modifier = Modifier
                    .aspectRatio(ratio = (16f / 9f))
                    .fillMaxWidth(),
                url = video.image?.prefferedSrc_16_9,
                contentScale = ContentScale.FillWidth,
                contentDescription = video.image?.title,
                mediaWidth = 328.dp,
            )

            // The shared offset places the play badge and the duration label 8dp in from the
            // image's two bottom corners.
            val cornerOffset = 8.dp
            // Because the padding comes after size, the 48x32dp box includes the offset, which
            // leaves 40x24dp for the drawable.
            Image(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .size(48.dp, 32.dp)
                    .padding(start = cornerOffset, bottom = cornerOffset),
                painter = painterResource(R.drawable.ic_play_badge),
                contentDescription = null
            )

            // The duration label appears only when durationFormatted is non-null. The background
            // is applied after the padding, so the 8dp offset stays transparent and the dark
            // rounded backdrop covers only the text and its 4dp inner padding.
            video.durationFormatted?.let { durationFormatted ->
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = cornerOffset, bottom = cornerOffset)
                        .background(
                            color = Color.Black.copy(alpha = 0.7f),
                            shape = RoundedCornerShape(4.dp)
                        )
                ) {
                    Text(
                        modifier = Modifier.padding(horizontal = 4.dp, vertical = 4.dp),
                        text = durationFormatted,
                        color = Color.White,
                        style = CtTheme.typography.caption12semibold
                    )
                }
            }

        }
        // The title area has a fixed 50dp height below an 8dp top gap, so every card is the same
        // height whatever the title length. Longer text is cut with an ellipsis, at three lines or
        // at the height limit, whichever comes first for the chosen style.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .height(50.dp),
            text = video.title,
            color = CtTheme.colors.onBg,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = if (isTablet) CtTheme.typography.body18semibold else CtTheme.typography.header16
        )
    }
}

/**
 * The returned behavior ignores the fling's speed and direction and decides only from how far the
 * first visible item is scrolled off the start.
 */
fun CustomStartSnapFlingBehavior(
    listState: LazyListState,
    scope: CoroutineScope
): FlingBehavior {
    return object : FlingBehavior {

        /**
         * Snaps to the first visible item, or to the next one when the first is scrolled past its half.
         * @param initialVelocity initial fling velocity in px per second
         * @return the remaining velocity, always [initialVelocity]
         */
        override suspend fun ScrollScope.performFling(
            initialVelocity: Float
        ): Float {
            val visibleItemsInfo = listState.layoutInfo.visibleItemsInfo
            // With no laid-out items there is nothing to snap to, so the fling ends without
            // scrolling.
            if (visibleItemsInfo.isEmpty()) return initialVelocity
            val currentItem: LazyListItemInfo? = visibleItemsInfo.firstOrNull()
            if (currentItem == null) return initialVelocity

            val currentItemOffset = currentItem.offset
            val currentItemSize = currentItem.size
            // The offset is negative once the item has moved past the viewport start, so its
            // absolute value is the number of pixels hidden.
            val offsetFromLeft = abs(currentItemOffset).toFloat()
            val fraction = currentItemSize.toFloat()

            // For example, a 300px item at offset -120 gives 0.4 and snaps back to its own start,
            // while an offset of -180 gives 0.6 and snaps to the next index.
            if (offsetFromLeft / fraction < 0.5) {
                // The animation runs in the external scope rather than in the fling's ScrollScope,
                // so performFling returns at once with the velocity unconsumed while the scroll
                // continues on its own.
                scope.launch {
                    listState.animateScrollToItem(currentItem.index)
                }
                return initialVelocity
            } else {
                scope.launch {
                    listState.animateScrollToItem(currentItem.index + 1)
                }
                return initialVelocity
            }
        }
    }
}
