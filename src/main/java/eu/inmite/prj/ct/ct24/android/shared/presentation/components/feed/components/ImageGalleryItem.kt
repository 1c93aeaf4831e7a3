/*
 * Draws one lazy-list gallery tile: a 200 dp wide 16:9 box holding either a video thumbnail with a
 * centred play badge or a plain image, chosen by the item's type tag. Only the tile whose index
 * equals selectedIndex gets a visible onBg border, and a tap reports the index through
 * onImageSelected, so the caller owns the selection and recomposes with the new value. Null items
 * or other types leave an empty box.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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

@Composable
internal fun LazyItemScope.ImageGalleryItem(
    index: Int,
    items: List<GalleryItem?>,
    selectedIndex: Int,
    onImageSelected: (Int) -> Unit,
) {
    // index must be within items' bounds; a null entry is allowed and ends in the empty branch.
    val item = items[index]
    // Unselected tiles still draw the border, only transparent.
    val selectedColor = if (index == selectedIndex) {
        CtTheme.colors.onBg
    } else {
        Color.Transparent
    }

    // 200 dp wide at 16:9 gives a tile about 112.5 dp high.
    Box(
        Modifier
            .border(2.dp, selectedColor)
            .clickable { onImageSelected(index) }
            .width(200.dp)
            .aspectRatio(16 / 9.0f),
        contentAlignment = Alignment.TopStart,
    ) {
        when (item?.type) {
            GalleryItem.GalleryItemType.VIDEO -> {
                // The cast requires a VIDEO tag only on a GalleryItemVideo, otherwise it throws
                // ClassCastException.
                val position = (item as GalleryItemVideo)
                Box(Modifier.fillMaxWidth()) {
                    val configuration = LocalConfiguration.current
                    // Requested width is a third of the screen, e.g. 120 dp on a 360 dp screen,
                    // not the tile width.
                    ImageWithPlaceholder(
                        modifier = Modifier.aspectRatio(16 / 9.0f),
                        imageData = position.video.image?.prefferedSrc_16_9,
                        contentDescription = position.video.title,
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop,
                        widthInDp = configuration.screenWidthDp.dp / 3,
                    )
                    // Drawn after the thumbnail, so the badge sits on top of it.
                    Image(
                        painter = painterResource(R.drawable.ic_play_badge),
                        contentDescription = null,
                        modifier = Modifier
                            .size(width = 48.dp, height = 32.dp)
                            .align(Alignment.Center),
                    )
                }
            }
            GalleryItem.GalleryItemType.IMAGE -> {
                val position = (item as GalleryItemImage)
                val configuration = LocalConfiguration.current
                // Same sizing as the video branch; here the image itself is not optional.
                ImageWithPlaceholder(
                    modifier = Modifier.aspectRatio(16 / 9.0f),
                    imageData = position.image.prefferedSrc_16_9,
                    contentDescription = position.image.title,
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop,
                    widthInDp = configuration.screenWidthDp.dp / 3,
                )
            }
            else -> {}
        }
    }
}
