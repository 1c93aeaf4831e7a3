package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryItem
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryItemImage
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryItemVideo
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.PhotoComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.VideoComponent
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.toPx
import kotlinx.coroutines.launch

// ---------------------------------------------------------------------------
// Shared layout — pager + thumbnail strip
// ---------------------------------------------------------------------------

@Composable
private fun ImagePager(
    modifier: Modifier,
    items: List<GalleryItem>,
    selectedIndex: Int,
    onPageChanged: (Int) -> Unit,
    onPhotoClick: (PhotoComponent) -> Unit,
    onVideoClick: (VideoDefinition) -> Unit,
    onPlayFromStartClick: ((VideoDefinition) -> Unit)? = null,
    onPlayAudioClick: ((VideoDefinition) -> Unit)? = null
) {
    // initialPage applies only when the state is first created; later selections arrive through
    // the effect below. The page count reads items.size on each call, so it follows a changed
    // list.
    val pagerState = rememberPagerState(initialPage = selectedIndex) { items.size }

    // Jumps without animation whenever the selection changes from outside, such as a thumbnail
    // tap. On the first run the pager already sits on this page.
    LaunchedEffect(selectedIndex) { pagerState.scrollToPage(selectedIndex) }

    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) { page ->
        when (val item = items[page]) {
            is GalleryItemVideo -> {
                VideoViewGallery(
                    modifier = Modifier,
                    videoComponent = VideoComponent(video = item.video),
                    onVideoClick = onVideoClick,
                    onPlayFromStartClick = onPlayFromStartClick,
                    onPlayAudioClick = onPlayAudioClick
                )
            }
            is GalleryItemImage -> {
                PhotoViewGallery(
                    modifier = Modifier,
                    photoComponent = PhotoComponent(image = item.image),
                    onPhotoClick = onPhotoClick
                )
            }
            else -> {}
        }
    }

    // Keyed on pagerState, so one collector lives as long as the pager state. snapshotFlow emits
    // only when currentPage changes, so a selection echoed back through selectedIndex does not
    // emit again.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect { page -> onPageChanged(page) }
    }
}

@Composable
private fun ImageGallery(items: List<GalleryItem>, selectedIndex: Int, onImageSelected: (Int) -> Unit) {
    val lazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // At density 2.0 this is 232 px.
    val itemOffset = 116.dp.toPx()

    // Re-center the selected item when the selection changes
    LaunchedEffect(selectedIndex) {
        val viewportWidth = lazyListState.layoutInfo.viewportSize.width
        // With a 1080 px viewport at density 2.0 this gives 540 - 232 = 308. Before the row is
        // laid out the width reads 0, giving -232.
        val centerOffset = (viewportWidth / 2) - itemOffset.toInt()
        // Launched in the composition-wide scope, so this scroll is not cancelled when
        // selectedIndex changes again.
        coroutineScope.launch { lazyListState.scrollToSelectedImage(selectedIndex, centerOffset) }
    }

    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = lazyListState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        itemsIndexed(items) { index, _ ->
            imageGalleryItem(items, selectedIndex, onImageSelected, index)
        }
    }
}
