/*
 * Holds the immutable state of the video grid screen: the videos as either a fixed list or a
 * paging flow, the grid type, the title, the load state, and the dialog and sheet fields shared
 * through ComponentScreenState. The shared fields are also passed to the base constructor, so
 * base-class code sees the same values. The copy override lets base-class code change only those
 * shared fields while keeping the grid-specific ones.
 */
package eu.inmite.prj.ct.ct24.android.features.videogrid.presentation.model

import androidx.paging.PagingData
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.PhotoComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleToShare
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.presentation.state.ComponentScreenState
import kotlinx.coroutines.flow.Flow

data class VideoGridScreenState(
    val manualVideos: List<VideoDefinition>? = null,
    val pagingVideos: Flow<PagingData<VideoDefinition>>? = null,
    val gridType: VideoGridType = VideoGridType.UNKNOWN,
    val showAsPodcast: Boolean = false,
    val screenState: State<Boolean> = State.Idle,
    val title: String = "",
    override val galleryDetailDialog: GalleryComponent? = null,
    override val photoDetailDialog: PhotoComponent? = null,
    override val articleBottomSheetData: ArticleToShare? = null,
    override val requestNotificationPermission: Boolean = false,
) : ComponentScreenState(
    galleryDetailDialog = galleryDetailDialog,
    photoDetailDialog = photoDetailDialog,
    articleBottomSheetData = articleBottomSheetData,
    requestNotificationPermission = requestNotificationPermission
) {
    /**
     * Returns a new VideoGridScreenState in which only the four shared fields change, while
     * manualVideos, pagingVideos, gridType and the rest keep their current values.
     */
    override fun copy(
        galleryDetailDialog: GalleryComponent?,
        photoDetailDialog: PhotoComponent?,
        articleBottomSheetData: ArticleToShare?,
        requestNotificationPermission: Boolean,
    ): ComponentScreenState = copy(
        manualVideos = manualVideos, // passed explicitly so the data class copy is chosen
        galleryDetailDialog = galleryDetailDialog,
        photoDetailDialog = photoDetailDialog,
        articleBottomSheetData = articleBottomSheetData,
        requestNotificationPermission = requestNotificationPermission,
    )
}
