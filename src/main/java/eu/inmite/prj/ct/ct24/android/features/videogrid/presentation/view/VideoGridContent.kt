/*
 * Renders a grid of videos or podcast episodes in Jetpack Compose, either from a Paging flow that
 * loads more pages as the user scrolls or from a list already held in memory. Both entry points
 * take the column count from the window size, share the same spacing and background, and pass each
 * video to GridItem. GridItem builds either a podcast tile or a video tile. Tile clicks are
 * forwarded to the view model's handlers.
 */
package eu.inmite.prj.ct.ct24.android.features.videogrid.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.videogrid.presentation.viewmodel.VideoGridViewModel
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalPadding
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalPaddingVideoGrid
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavigator
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.StringModel
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons.CtRoundIconButtonStyle
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.PodcastGridItem
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.VideoGridItem
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.VideoListItemVo
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.utils.DateTimeUtil
import eu.inmite.prj.ct.ct4.android.shared.presentation.common.VideoControlsVo

import kotlinx.coroutines.flow.Flow

/**
 * Shows a full-screen spinner while the first page loads. After that it shows the grid, with one
 * cell per loaded slot followed by a full-width footer that reflects the append state.
 */
@Composable
fun VideoGridLazyContent(
    pagingVideos: Flow<PagingData<VideoDefinition>>?,
    viewModel: VideoGridViewModel,
    showAsPodcast: Boolean,
    standardNavigator: StandardNavigator
) {
    val videoGridColumns = rememberVideoGridColumns()
    val horizontalPadding = CtTheme.windowSize.getHorizontalPaddingVideoGrid()
    // A null flow returns early and draws nothing. Collecting inside composition ties the paging
    // collection to the lifetime of this composable.
    val lazyItems = pagingVideos?.collectAsLazyPagingItems() ?: return

    // Only a loading refresh hides the grid. A refresh error falls through to the grid with
    // whatever count it has, because only append errors get a retry button.
    if (lazyItems.loadState.refresh is LoadState.Loading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        return
    }

    LazyVerticalGrid(
        modifier = Modifier
            .fillMaxSize()
            .background(CtTheme.colors.bg),
        columns = GridCells.Fixed(videoGridColumns),
        contentPadding = PaddingValues(start = horizontalPadding, top = 8.dp, end = horizontalPadding, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // itemKey keys each cell by video id, so scroll position and item state follow the video
        // as pages arrive. Ids must be unique across all loaded pages, since lazy grids reject
        // duplicate keys.
        items(
            count = lazyItems.itemCount,
            key = lazyItems.itemKey { it.id }
        ) { index ->
            val video = lazyItems[index] ?: return@items
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopCenter
            ) {
                GridItem(
                    modifier = Modifier.fillMaxWidth(),
                    video = video,
                    onVideoClick = viewModel::onVideoClick,
                    onPlayAudioClick = viewModel::onPlayAudioOnlyClick,
                    onDetailClick = viewModel::onVideoClick,
                    showAsPodcast = showAsPodcast
                )
            }
        }

        // The footer spans every column, for example 4 cells on a Medium window, so it always sits
        // on its own row below the last videos.
        when (lazyItems.loadState.append) {
            is LoadState.Loading -> {
                item(span = { GridItemSpan(videoGridColumns) }) {
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }
            }

            is LoadState.Error -> {
                item(span = { GridItemSpan(videoGridColumns) }) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 20.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // retry() reissues the failed load. While it runs the append state becomes
                        // Loading, so the footer switches to the spinner.
                        TextButton(onClick = { lazyItems.retry() }) {
                            Text(text = stringResource(R.string.general_try_again))
                        }
                    }
                }
            }

            else -> Unit
        }
    }
}

/**
 * Lays out an in-memory list with the same grid settings, but takes its padding from
 * getHorizontalPadding instead of the video-grid variant. It has no loading or error rows, and a
 * null list renders an empty grid.
 */
@Composable
fun VideoGridManualContent(
    videos: List<VideoDefinition>?,
    viewModel: VideoGridViewModel,
    showAsPodcast: Boolean,
    standardNavigator: StandardNavigator
) {
    val videoGridColumns = rememberVideoGridColumns()
    val horizontalPadding = CtTheme.windowSize.getHorizontalPadding()
    // Null entries are dropped before keying. The remaining ids must still be unique.
    val collection = videos.orEmpty().filterNotNull()
    LazyVerticalGrid(
        modifier = Modifier
            .fillMaxSize()
            .background(CtTheme.colors.bg),
        columns = GridCells.Fixed(videoGridColumns),
        contentPadding = PaddingValues(start = horizontalPadding, top = 8.dp, end = horizontalPadding, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        items(
            items = collection,
            key = { it.id }
        ) { video ->
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopCenter
            ) {
                GridItem(
                    modifier = Modifier.fillMaxWidth(),
                    video = video,
                    onVideoClick = viewModel::onVideoClick,
                    onPlayAudioClick = viewModel::onPlayAudioOnlyClick,
                    onDetailClick = viewModel::onVideoClick,
                    showAsPodcast = showAsPodcast
                )
            }
        }
    }
}

/**
 * Maps the window size to a column count: Compact gives 2, Medium gives 4 and any other size gives
 * 6. It stores nothing and recomputes on each call.
 */
@Composable
private fun rememberVideoGridColumns(): Int =
    when (CtTheme.windowSize) {
        WindowSize.Compact -> 2
        WindowSize.Medium -> 4
        else -> 6
    }

/**
 * Chooses the tile type from showAsPodcast. Both callers pass viewModel::onVideoClick for
 * onDetailClick as well as onVideoClick, so the detail action and the main click lead to the same
 * handler.
 */
@Composable
private fun GridItem(
    modifier: Modifier,
    video: VideoDefinition,
    onVideoClick: (VideoDefinition) -> Unit,
    onPlayAudioClick: (VideoDefinition) -> Unit,
    onDetailClick: (VideoDefinition) -> Unit,
    showAsPodcast: Boolean
) {
    if (showAsPodcast) {
        PodcastGridItem(
            video,
            modifier,
            { onVideoClick(video) },
            { onPlayAudioClick(video) },
            { onDetailClick(video) }
        )
    } else {
        // The expiration text exists only when expirationEpochWithinThreeDays returns an epoch,
        // which is then formatted with getCzechDateTimeFromEpochSec. Otherwise liveTexts stays
        // null.
        val liveTexts = video.expirationEpochWithinThreeDays()
            ?.let(DateTimeUtil::getCzechDateTimeFromEpochSec)
        val image = video.image
        // Live videos get the live control. Other videos get the video control with their
        // formatted duration, or no duration label when durationFormatted is null.
        val controls = if (video.isLive) {
            VideoControlsVo.Live(CtRoundIconButtonStyle.X_SMALL_24)
        } else {
            VideoControlsVo.Video(
                video.durationFormatted?.let(StringModel::String),
                CtRoundIconButtonStyle.X_SMALL_24
            )
        }
        // Grid tiles get an empty subtitle and null for the third argument. isPlayableNow and the
        // expiration text are passed through unchanged.
        val vo = VideoListItemVo(
            StringModel.String(video.title),
            StringModel.Empty,
            null,
            controls,
            image,
            video.isPlayableNow,
            liveTexts
        )
        // Only the main click and the detail click reach the video tile. Audio-only playback is
        // wired up only in the podcast branch.
        VideoGridItem(
            vo,
            modifier,
            { onVideoClick(video) },
            { onDetailClick(video) }
        )
    }
}
