package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryItem
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryItemImage
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryItemVideo
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.PhotoComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.VideoComponent

// Picks the gallery layout by its type: an open list of all items or a closed preview.
@Composable
fun GalleryViewComponent(
    modifier: Modifier = Modifier,
    gallery: GalleryComponent,
    onVideoClick: (VideoDefinition) -> Unit,
    onPhotoClick: (PhotoComponent) -> Unit,
    onPlayAudioClick: ((VideoDefinition) -> Unit)? = null,
    onPlayFromStartClick: ((VideoDefinition) -> Unit)? = null,
    onClosedGalleryClick: ((GalleryComponent) -> Unit) = {},
    showTag: Boolean = true,
) {
    // An empty gallery draws nothing in either layout, so the caller's modifier is not applied at
    // all.
    if (gallery.items.isEmpty()) return

    when (gallery.galleryType) {
        GalleryComponent.GalleryType.OPEN -> OpenGallery(
            modifier = modifier,
            component = gallery,
            onPhotoClick = onPhotoClick,
            onVideoClick = onVideoClick,
            onPlayAudioClick = onPlayAudioClick,
            onPlayFromStartClick = onPlayFromStartClick
        )

        GalleryComponent.GalleryType.CLOSED -> ClosedGallery(
            modifier = modifier,
            component = gallery,
            onClosedGalleryClick = onClosedGalleryClick,
            onVideoClick = onVideoClick,
            showTag = showTag,
            onPlayAudioClick = onPlayAudioClick,
            onPlayFromStartClick = onPlayFromStartClick
        )
    }
}

/**
 * Stacks every item vertically, each followed by a 20 dp gap, so the column also ends with one.
 */
@Composable
private fun OpenGallery(
    modifier: Modifier,
    component: GalleryComponent,
    onPhotoClick: (PhotoComponent) -> Unit,
    onVideoClick: (VideoDefinition) -> Unit,
    onPlayAudioClick: ((VideoDefinition) -> Unit)?,
    onPlayFromStartClick: ((VideoDefinition) -> Unit)?,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Null entries and UNKNOWN items are dropped before the when, so a gallery with only such
        // items renders an empty Column.
        component.items.filterNotNull().filter { item -> item.type != GalleryItem.GalleryItemType.UNKNOWN }
            .forEach { item ->
                when (item.type) {
                    GalleryItem.GalleryItemType.VIDEO -> {
                        // Relies on a VIDEO type always being a GalleryItemVideo; any other class
                        // here throws ClassCastException.
                        val videoItem = item as GalleryItemVideo
                        // The caller's modifier goes to the Column only; items get a plain
                        // Modifier.
                        VideoViewComponent(
                            videoComponent = VideoComponent(video = videoItem.video),
                            onVideoClick = onVideoClick,
                            modifier = Modifier,
                            onPlayFromStartClick = onPlayFromStartClick,
                            onPlayAudioClick = onPlayAudioClick
                        )

                        Spacer(modifier = Modifier.height(20.dp))
                    }

                    GalleryItem.GalleryItemType.IMAGE -> {
                        // Relies on an IMAGE type always being a GalleryItemImage; any other class
                        // here throws ClassCastException.
                        val imageItem = item as GalleryItemImage
                        // The gallery's showAuthors flag drives both the caption and the author
                        // line.
                        PhotoView(
                            modifier = Modifier,
                            component = PhotoComponent(image = imageItem.image),
                            showCaption = component.showAuthors,
                            showAuthor = component.showAuthors,
                            onPhotoClick = onPhotoClick,
                            isInGallery = true
                        )

                        Spacer(modifier = Modifier.height(20.dp))
                    }

                    // UNKNOWN is already filtered out above; this branch keeps the when exhaustive
                    // over the enum.
                    GalleryItem.GalleryItemType.UNKNOWN -> return@forEach
                }
            }
    }
}
