package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryItem.GalleryItemType
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryItemImage
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryItemVideo
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.VideoComponent
import eu.inmite.prj.ct.ct24.android.shared.accessibility.getAccessibilityDescription
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isTablet
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.views.GalleryThumbnailGradient

@Composable
private fun ClosedGallery(
    modifier: Modifier,
    component: GalleryComponent,
    onClosedGalleryClick: (GalleryComponent) -> Unit,
    onVideoClick: (VideoDefinition) -> Unit,
    showTag: Boolean,
    onPlayAudioClick: ((VideoDefinition) -> Unit)? = null,
    onPlayFromStartClick: ((VideoDefinition) -> Unit)? = null,
) {
    val context = LocalContext.current
    val isTablet = context.isTablet()
    val accessibilityDescription = component.getAccessibilityDescription()

    // The whole column is one click target that opens the gallery. clearAndSetSemantics replaces
    // the children's accessibility info, so screen readers announce only this one description, not
    // each image title.
    Column(
        modifier = modifier
            .clickable {
                onClosedGalleryClick(component)
            }
            .clearAndSetSemantics {
                contentDescription = accessibilityDescription
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showTag) {
            Text(
                text = stringResource(R.string.article_detail_gallery).uppercase(),
                modifier = Modifier,
                color = CtTheme.colors.accent,
                style = CtTheme.typography.caption12semibold
            )
            Spacer(modifier = Modifier.height(4.dp))
        }

        component.title?.let {
            Text(
                text = it,
                modifier = Modifier,
                color = CtTheme.colors.onBg,
                style = CtTheme.typography.header18
            )
            // The gap below the title is larger on tablets (12dp) than on phones (6dp).
            Spacer(modifier = Modifier.height(if (isTablet) 12.dp else 6.dp))
        }

        // Null and UNKNOWN entries are dropped first, so every index and size check below counts
        // only items that can be drawn.
        val items = component.items.filterNotNull().filter { it.type != GalleryItemType.UNKNOWN }

        // First item
        when (items.first().type) {
            GalleryItemType.IMAGE -> {
                val itemImage = items.first() as GalleryItemImage
                ImageWithPlaceholder(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f),
                    imageUrl = itemImage.image.prefferedSrc_16_9,
                    imageDescription = itemImage.image.title,
                    contentAlignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )
            }

            GalleryItemType.VIDEO -> {
                val itemVideo = items.first() as GalleryItemVideo
                VideoViewComponent(
                    component = VideoComponent(video = itemVideo.video),
                    onVideoClick = onVideoClick,
                    modifier = Modifier,
                    isSingle = false,
                    onPlayFromStartClick = onPlayFromStartClick,
                    onPlayAudioClick = onPlayAudioClick,
                )
            }

            // UNKNOWN items were filtered out above, so this branch is never reached.
            GalleryItemType.UNKNOWN -> {}
        }
        // This spacing matches the row's spacedBy value, so gaps look the same vertically and
        // horizontally.
        Spacer(modifier = Modifier.height(if (isTablet) 8.dp else 6.dp))

        // With exactly two items, the second is shown full width like the first. Any other count
        // uses the row of small cells below.
        if (items.size == 2) {
            // Second item
            when (items[1].type) {
                GalleryItemType.IMAGE -> {
                    val itemImage = items[1] as GalleryItemImage
                    ImageWithPlaceholder(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(16f / 9f),
                        imageUrl = itemImage.image.prefferedSrc_16_9,
                        imageDescription = itemImage.image.title,
                        contentAlignment = Alignment.Center,
                        contentScale = ContentScale.Crop
                    )
                }

                GalleryItemType.VIDEO -> {
                    val itemVideo = items[1] as GalleryItemVideo
                    VideoViewComponent(
                        component = VideoComponent(video = itemVideo.video),
                        onVideoClick = onVideoClick,
                        modifier = Modifier,
                        isSingle = false,
                        onPlayFromStartClick = onPlayFromStartClick,
                        onPlayAudioClick = onPlayAudioClick,
                    )
                }

                GalleryItemType.UNKNOWN -> {}
            }
        } else {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(if (isTablet) 8.dp else 6.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Second and third small items
                val endIndex = if (items.size >= 4) 3 else items.size
                // This takes items 1 and 2 at most. Index 3 is drawn separately in the overlay
                // cell. For example, with 1 item the range is empty and the row stays empty; with
                // 3 items it is indices 1..2; with 9 items it is still indices 1..2.
                items.subList(1, endIndex).forEach { item ->
                    when (item.type) {
                        GalleryItemType.IMAGE -> {
                            val itemImage = item as GalleryItemImage
                            val screenWidth = LocalConfiguration.current.screenWidthDp.dp

                            // The weight(1f) cells split the row width equally. The width hint is
                            // a third of the screen, for example 360dp / 3 = 120dp, to match up to
                            // three cells per row.
                            ImageWithPlaceholder(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .aspectRatio(16f / 9f),
                                imageUrl = itemImage.image.prefferedSrc_16_9,
                                imageDescription = itemImage.image.title,
                                contentAlignment = Alignment.Center,
                                contentScale = ContentScale.Crop,
                                width = screenWidth / 3,
                            )
                        }

                        GalleryItemType.VIDEO -> {
                            val itemVideo = item as GalleryItemVideo
                            // Small videos use SmallVideoView rather than the full
                            // VideoViewComponent, so the compact cell has only a video click
                            // callback.
                            SmallVideoView(
                                modifier = Modifier.weight(1f),
                                component = VideoComponent(video = itemVideo.video),
                                onVideoClick = onVideoClick,
                            )
                        }

                        GalleryItemType.UNKNOWN -> {}
                    }
                }

                // Fourth item with overlay effect
                if (items.size >= 4) {
                    // This fourth cell gets the same weight and 16:9 ratio as the small cells, so
                    // all three line up.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .aspectRatio(16f / 9f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Any item here that is not IMAGE is cast to GalleryItemVideo. This relies
                        // on UNKNOWN having been filtered out above.
                        val imageUrl = if (items[3].type == GalleryItemType.IMAGE) {
                            (items[3] as GalleryItemImage).image.prefferedSrc_16_9
                        } else {
                            val itemVideo = items[3] as GalleryItemVideo
                            // For a video, the 16:9 thumbnail is preferred, then the plain image
                            // src. If the video has no image, the URL is null.
                            itemVideo.video.image?.prefferedSrc_16_9
                                ?: itemVideo.video.image?.src
                        }
                        val screenWidth = LocalConfiguration.current.screenWidthDp.dp
                        ImageWithPlaceholder(
                            modifier = Modifier.fillMaxSize(),
                            imageUrl = imageUrl,
                            imageDescription = "",
                            contentAlignment = Alignment.Center,
                            contentScale = ContentScale.Crop,
                            width = screenWidth / 3,
                        )

                        // This counts the items beyond the four shown. For example, 7 items leave
                        // 3 hidden. With exactly 4 items the count is 0, so the fourth cell shows
                        // without a gradient or label.
                        val hiddenCount = items.size - 4
                        if (hiddenCount > 0) {
                            // The gradient sits under the icon and text, so the white-ish
                            // onOverlay content stays readable on any thumbnail.
                            GalleryThumbnailGradient(
                                modifier = Modifier.fillMaxSize()
                            )

                            Column(
                                modifier = Modifier.align(Alignment.Center),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.ic_camera),
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp),
                                    colorFilter = ColorFilter.tint(CtTheme.colors.onOverlay)
                                )

                                Spacer(modifier = Modifier.height(2.dp))

                                // Counts up to 4 and counts of 5 or more use separate string
                                // resources. Both take hiddenCount as the format argument.
                                Text(
                                    text = if (hiddenCount <= 4) stringResource(
                                        R.string.component_gallery_more_photos_4under,
                                        hiddenCount
                                    ) else stringResource(
                                        R.string.component_gallery_more_photos_5more,
                                        hiddenCount
                                    ),
                                    modifier = Modifier,
                                    color = CtTheme.colors.onOverlay,
                                    style = CtTheme.typography.caption12semibold
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
