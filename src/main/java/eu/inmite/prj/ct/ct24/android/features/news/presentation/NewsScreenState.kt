/*
 * Holds immutable UI state for the news screen: the section menu stream, queue content with
 * refresh flags, and the main opener with its height. It also carries the dialog, share sheet and
 * notification-permission fields passed to ComponentScreenState. The base class's four-argument
 * copy is overridden to forward those shared fields into the generated data-class copy while
 * keeping every news-specific field. Shared component code can therefore change dialogs without
 * knowing this type.
 */
package eu.inmite.prj.ct.ct24.android.features.news.presentation

import androidx.compose.ui.unit.Dp

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.PhotoComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleToShare
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MenuItem
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.QueueComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.QueueContent
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.presentation.state.ComponentScreenState

import kotlinx.coroutines.flow.Flow

/**
 * Every field has a default, so NewsScreenState() means content Idle, no menu, no opener and no
 * dialogs.
 */
data class NewsScreenState(
    val menuFlow: Flow<List<MenuItem>>? = null,

    val content: State<QueueContent?> = State.Idle,
    val isContentRefreshing: Boolean = false,
    val refreshFailed: Boolean = false,

    val mainOpener: QueueComponent? = null,
    val mainOpenerHeight: Dp? = null,

    override val galleryDetailDialog: GalleryComponent? = null,
    override val photoDetailDialog: PhotoComponent? = null,
    override val articleBottomSheetData: ArticleToShare? = null,
    override val requestNotificationPermission: Boolean = false,
) : ComponentScreenState(
    galleryDetailDialog = galleryDetailDialog,
    photoDetailDialog = photoDetailDialog,
    articleBottomSheetData = articleBottomSheetData,
    requestNotificationPermission = requestNotificationPermission,
) {
    /**
     * The inner call reaches the data-class copy because it names news fields this overload lacks.
     * For example, copy(null, null, share, false) keeps content and mainOpener and changes only
     * the four shared fields.
     */
    override fun copy(
        galleryDetailDialog: GalleryComponent?,
        photoDetailDialog: PhotoComponent?,
        articleBottomSheetData: ArticleToShare?,
        requestNotificationPermission: Boolean
    ): ComponentScreenState = copy(
        menuFlow = menuFlow,
        content = content,
        isContentRefreshing = isContentRefreshing,
        refreshFailed = refreshFailed,
        mainOpener = mainOpener,
        mainOpenerHeight = mainOpenerHeight,
        galleryDetailDialog = galleryDetailDialog,
        photoDetailDialog = photoDetailDialog,
        articleBottomSheetData = articleBottomSheetData,
        requestNotificationPermission = requestNotificationPermission,
    )
}
