/*
 * Draws one thumbnail of a gallery in a lazy list as a 200 dp wide 16:9 box that is outlined when
 * its index is the selected one and reports its index when clicked. A video item shows its 16:9
 * still image with a play badge centred on it. An image item shows the image alone. A null item,
 * or one of any other type, leaves the box empty but still clickable.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryItem
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryItemImage
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryItemVideo
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * items and index choose the entry to draw, selectedIndex only sets the border colour, and
 * onImageSelected gets index unchanged, so the caller holds the selection and must pass it back in
 * for the outline to move.
 */
@Composable
internal fun LazyItemScope.ImageGalleryItem(
    items: List<GalleryItem?>,
    selectedIndex: Int,
    onImageSelected: (Int) -> Unit,
    index: Int
) {
    // items[index] throws when index is outside the list; a null entry still gets the bordered,
    // clickable box.
    items[index].let { item ->
        Box(
            modifier = Modifier
                .border(
                    width = 2.dp,
                    color = if (index == selectedIndex) CtTheme.colors.onBg else Color.Transparent
                )
                .clickable { onImageSelected(index) }
                .width(200.dp)
                .aspectRatio(16f / 9f)
        ) {
            // The type tag picks the branch and each branch then casts to the matching subclass,
            // so the tag and the item's class must agree or the cast throws.
            when (item?.type) {
                GalleryItem.GalleryItemType.VIDEO -> {
                    val video = (item as GalleryItemVideo).video
                    Box(modifier = Modifier.fillMaxWidth()) {
                        ImageWithPlaceholder(
                            modifier = Modifier.aspectRatio(16f / 9f),
                            imageUrl = video.image?.prefferedSrc_16_9,
                            contentDescription = video.title,
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Crop,
                            width = LocalConfiguration.current.screenWidthDp.dp / 3
                        )
                        // Drawn after the still image inside the same Box, so the 48 by 32 dp
                        // badge lies on top of it, centred.
                        Image(
                            painter = painterResource(R.drawable.ic_play_badge),
                            contentDescription = null,
                            modifier = Modifier
                                .size(48.dp, 32.dp)
                                .align(Alignment.Center)
                        )
                    }
                }

                GalleryItem.GalleryItemType.IMAGE -> {
                    val image = (item as GalleryItemImage).image
                    // Uses the same 16:9 crop and one-third screen width as the video still, but
                    // with no badge.
                    ImageWithPlaceholder(
                        modifier = Modifier.aspectRatio(16f / 9f),
                        imageUrl = image.prefferedSrc_16_9,
                        contentDescription = image.title,
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop,
                        width = LocalConfiguration.current.screenWidthDp.dp / 3
                    )
                }

                else -> Unit
            }
        }
    }
}
