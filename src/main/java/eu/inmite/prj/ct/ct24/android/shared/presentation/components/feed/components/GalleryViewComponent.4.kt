package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.PhotoComponent
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Shows the gallery full screen in a dialog. Photos take precedence: videos appear only when the
 * gallery has no photos, and with neither the dialog holds an empty box. The page index is kept
 * here so the showcase reads and updates this one state.
 */
@Composable
fun GalleryDialogShowcase(
    onClose: () -> Unit,
    galleryComponent: GalleryComponent,
    backgroundColor: Color = CtTheme.colors.bg,
    headingColor: Color = CtTheme.colors.onBg,
    onPhotoClick: (PhotoComponent) -> Unit,
    onVideoClick: (VideoDefinition) -> Unit,
    bottomPadding: Dp,
    onPlayFromStartClick: ((VideoDefinition) -> Unit)? = null,
    onPlayAudioClick: ((VideoDefinition) -> Unit)? = null
) {
    // Index of the page currently shown in the gallery
    val currentPage = remember { mutableStateOf(0) }
    // Turning off the platform default width lets the content span the whole window width.
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Sticky {
            Box {
                when {
                    // Position is the 1-based page number capped at the item count: page 0 of 5
                    // shows 1, and page 7 of 5 shows 5. The click handler reads the current page
                    // when the click happens.
                    galleryComponent.photos.isNotEmpty() -> GalleryWithPhotosShowcase_Ko9804M(
                        photos = galleryComponent.photos,
                        getCurrentPage = { currentPage.value },
                        onCurrentPageChange = { newPage ->
                            currentPage.value = newPage
                        },
                        caption = galleryComponent.caption,
                        position = galleryComponent.photos.size.coerceAtMost(currentPage.value + 1),
                        size = galleryComponent.photos.size,
                        onRequestClose = onClose,
                        onPhotoClick = {
                            onPhotoClick(galleryComponent.photos[currentPage.value])
                        },
                        bottomPadding = bottomPadding,
                        backgroundColor = backgroundColor,
                        headingColor = headingColor,
                    )

                    // Uses the same capped 1-based position as photos. The video callbacks are
                    // passed on as given, and the optional ones may be null.
                    galleryComponent.videos.isNotEmpty() -> GalleryWithVideosShowcase_Ko9804M(
                        videos = galleryComponent.videos,
                        getCurrentPage = { currentPage.value },
                        onCurrentPageChange = { newPage ->
                            currentPage.value = newPage
                        },
                        onVideoClick = onVideoClick,
                        onPlayFromStartClick = onPlayFromStartClick,
                        onPlayAudioClick = onPlayAudioClick,
                        caption = galleryComponent.caption,
                        position = galleryComponent.videos.size.coerceAtMost(currentPage.value + 1),
                        size = galleryComponent.videos.size,
                        onRequestClose = onClose,
                        bottomPadding = bottomPadding,
                        backgroundColor = backgroundColor,
                        headingColor = headingColor,
                    )
                }
            }
        }
    }
}
