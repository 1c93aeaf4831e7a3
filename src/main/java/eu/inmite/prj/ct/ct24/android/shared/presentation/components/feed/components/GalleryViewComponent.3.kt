package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.PhotoComponent
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.horizontalPadding
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

// Full-screen dialog that shows the gallery in its open form.
@Composable
fun GalleryDialogSimple(
    onClose: () -> Unit,
    galleryComponent: GalleryComponent,
    backgroundColor: Color = CtTheme.colors.bg,
    headingColor: Color = CtTheme.colors.onBg,
    onPhotoClick: (PhotoComponent) -> Unit,
    onVideoClick: (VideoDefinition) -> Unit,
) {
    // Create a fullscreen version of the gallery
    val fullscreenGallery = galleryComponent.copy(
        type = GalleryComponent.GalleryType.OPEN,
        shouldExpand = true
    )

    // Without usePlatformDefaultWidth = false the dialog keeps the platform's narrower default
    // width, and fillMaxSize could not reach the screen edges. Back or an outside tap calls
    // onClose, the same as the close button.
    Dialog(
        onDismissRequest = onClose, properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // The background sits on the full-size Box, so it covers the whole dialog and not just the
        // padded column.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor)
        ) {
            // The window-size padding applies on all four sides, top and bottom included.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(CtTheme.windowSize.horizontalPadding)
            ) {
                // Close button
                IconButton(onClick = onClose, modifier = Modifier) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Close"
                    )
                }

                // Title if available
                if (galleryComponent.title != null) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = galleryComponent.title,
                        style = CtTheme.typography.header18,
                        color = headingColor
                    )

                    // The gap exists only together with the title, so an untitled gallery starts
                    // right under the close button.
                    Spacer(modifier = Modifier.height(16.dp))
                }

                // Scrollable gallery content filling the remaining height
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    // Render the copy forced to OPEN with shouldExpand, not the caller's
                    // component, so the open form shows whatever type was passed in. Inside
                    // verticalScroll it is measured with unbounded height.
                    GalleryViewComponent(
                        component = fullscreenGallery,
                        onVideoClick = onVideoClick,
                        onPhotoClick = onPhotoClick
                    )
                }
            }
        }
    }
}
