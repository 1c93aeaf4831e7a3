package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryItem
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalPadding
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isTablet
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

// Content of the gallery dialog showcase: a background box with a close button, an optional
// title, the image pager and the gallery strip below it, both sharing the selected index.
@Composable
private fun GalleryDialogShowcaseContent(
    containerColor: Color,
    bottomPadding: Dp,
    onClose: () -> Unit,
    item: GalleryComponent,
    textColor: Color,
    onImageClick: (Any?) -> Unit,
    onVideoPlay: (Any?) -> Unit,
    onMuteToggle: (Any?) -> Unit,
    onFullscreenToggle: (Any?) -> Unit,
    state: MutableState<Int>,
) {
    // Both the pager and the strip read and write this caller-owned state, so swiping one moves
    // the other and the caller keeps the selection across recompositions.
    var selectedIndex by state

    // The background comes before the padding in the modifier chain, so the container colour also
    // fills the bottom padding area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(containerColor)
            .padding(bottom = bottomPadding),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            IconButton(
                onClick = onClose
            ) {
                Close()
            }

            // The spacer sits inside the check so a missing title leaves no empty gap above the
            // pager.
            if (item.title != null) {
                Text(
                    text = item.title,
                    color = textColor,
                    maxLines = 3,
                    style = CtTheme.typography.header21,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = CtTheme.windowSize.getHorizontalPadding())
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            // The weight gives the pager all height left after the close button, the title and the
            // strip; with fillMaxSize alone it would take the whole column and push the strip off
            // screen.
            Box(modifier = Modifier.weight(1f)) {
                ImagePager(
                    modifier = Modifier.fillMaxSize(),
                    items = item.items,
                    index = selectedIndex,
                    onIndexChange = { newIndex ->
                        selectedIndex = newIndex
                    },
                    onImageClick,
                    onVideoPlay,
                    onMuteToggle,
                    onFullscreenToggle
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            ImageGallery(
                items = item.items,
                index = selectedIndex,
                onIndexChange = { newIndex ->
                    selectedIndex = newIndex
                },
            )

            // Tablets get a 40 dp gap under the strip instead of 16 dp.
            Spacer(modifier = Modifier.height(if (LocalContext.current.isTablet()) 40.dp else 16.dp))
        }
    }
}
