/*
 * Holds the immutable UI state of the queue detail screen: sub-section lists for the top area and
 * a dialog, the loading State of the queue content, refresh flags and the queue type. It also
 * carries four dialog, sheet and permission fields declared by ComponentScreenState. Those four
 * are forwarded to the base constructor, so the base type sees the same values.
 */
package eu.inmite.prj.ct.ct24.android.features.news.presentation.queue.model

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.PhotoComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleToShare
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.QueueContent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.SubSectionListComponent
import eu.inmite.prj.ct.ct24.android.features.news.presentation.queue.QueueDetailViewModel
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.presentation.state.ComponentScreenState

/**
 * Defaults describe the initial screen: content Idle, nothing refreshing or failed, and no dialog
 * or sheet open.
 */
data class QueueDetailScreenState(
    val topSubListData: SubSectionListComponent? = null,
    val subListDialogData: SubSectionListComponent? = null,
    val content: State<QueueContent?> = State.Idle,
    val isContentRefreshing: Boolean = false,
    val refreshFailed: Boolean = false,
    val queueDetails: QueueDetailViewModel.QueueType? = null,
    override val galleryDetailDialog: GalleryComponent? = null,
    override val photoDetailDialog: PhotoComponent? = null,
    override val articleBottomSheetData: ArticleToShare? = null,
    override val requestNotificationPermission: Boolean = false
) : ComponentScreenState(
    galleryDetailDialog = galleryDetailDialog,
    photoDetailDialog = photoDetailDialog,
    articleBottomSheetData = articleBottomSheetData,
    requestNotificationPermission = requestNotificationPermission
) {
    /**
     * Lets code that knows only ComponentScreenState replace the four shared fields without losing
     * queue data. The call below names queue-only parameters, so it resolves to the data class's
     * generated copy rather than recursing into this override. For example, a state with
     * refreshFailed = true copied with a new galleryDetailDialog keeps refreshFailed = true. The
     * result is typed as the base class, so callers must cast to reach queue fields.
     */
    override fun copy(
        galleryDetailDialog: GalleryComponent?,
        photoDetailDialog: PhotoComponent?,
        articleBottomSheetData: ArticleToShare?,
        requestNotificationPermission: Boolean
    ): ComponentScreenState = copy(
        topSubListData = topSubListData,
        subListDialogData = subListDialogData,
        content = content,
        isContentRefreshing = isContentRefreshing,
        refreshFailed = refreshFailed,
        queueDetails = queueDetails,
        galleryDetailDialog = galleryDetailDialog,
        photoDetailDialog = photoDetailDialog,
        articleBottomSheetData = articleBottomSheetData,
        requestNotificationPermission = requestNotificationPermission
    )
}
