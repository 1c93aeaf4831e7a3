/*
 * Holds the UI state of the screen that lists text streams. The list of streams is a loading State
 * that starts Idle. The pinned messages, paged unpinned messages and new-message count belong to
 * whichever stream is selected, and all are null until set. The dialog, bottom sheet and
 * permission fields go to ComponentScreenState, and the four-argument copy lets base-level code
 * change them while keeping the stream fields.
 */
package eu.inmite.prj.ct.ct24.android.features.flash.presentation.model

import androidx.paging.PagingData
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.PhotoComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleToShare
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStream
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamMessage
import eu.inmite.prj.ct.ct24.android.shared.presentation.state.ComponentScreenState
import kotlinx.coroutines.flow.Flow

/**
 * Every field has a default, so FlashScreenState() means no streams loaded, no selection and no
 * open dialog.
 */
data class FlashScreenState(
    val streamList: State<List<TextStream>> = State.Idle,
    val selectedStreamUnpinnedMessages: Flow<PagingData<TextStreamMessage>>? = null,
    val selectedStreamPinnedMessages: List<TextStreamMessage>? = null,
    val newMessagesNumber: Int? = null,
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
     * Returns the base type, so callers can set only the four shared fields. For example,
     * copy(null, null, null, false) on a state with a loaded streamList clears all dialogs and
     * keeps that list.
     */
    override fun copy(
        galleryDetailDialog: GalleryComponent?,
        photoDetailDialog: PhotoComponent?,
        articleBottomSheetData: ArticleToShare?,
        requestNotificationPermission: Boolean
    ): ComponentScreenState {
        // Naming the stream fields keeps this call on the generated copy. If only the four shared
        // arguments were passed, this override would match and call itself without end.
        return copy(
            streamList = streamList,
            selectedStreamUnpinnedMessages = selectedStreamUnpinnedMessages,
            selectedStreamPinnedMessages = selectedStreamPinnedMessages,
            newMessagesNumber = newMessagesNumber,
            galleryDetailDialog = galleryDetailDialog,
            photoDetailDialog = photoDetailDialog,
            articleBottomSheetData = articleBottomSheetData,
            requestNotificationPermission = requestNotificationPermission,
        )
    }
}
