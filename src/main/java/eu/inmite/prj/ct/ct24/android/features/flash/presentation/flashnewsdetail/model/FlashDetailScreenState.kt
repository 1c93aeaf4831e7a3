/*
 * Holds the UI state of one text stream's detail screen. It keeps the stream as a loading State,
 * its pinned messages as a list, its unpinned messages as a paged Flow and a count of new
 * messages. It also holds the dialog, bottom sheet and permission fields, which it passes up to
 * ComponentScreenState. Base-level code updates those shared fields through the four-argument
 * copy, which carries over every screen-specific field.
 */
package eu.inmite.prj.ct.ct24.android.features.flash.presentation.flashnewsdetail.model

import androidx.paging.PagingData
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.PhotoComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleToShare
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStream
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamMessage
import eu.inmite.prj.ct.ct24.android.shared.presentation.state.ComponentScreenState
import kotlinx.coroutines.flow.Flow

data class FlashDetailScreenState(
    val unpinnedMessages: Flow<PagingData<TextStreamMessage>>? = null,
    val pinnedMessages: List<TextStreamMessage>? = null,
    val newMessagesNumber: Int? = null,
    val textStream: State<TextStream?> = State.Idle,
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
     * Lets code that only knows ComponentScreenState change the shared fields. For example,
     * copy(null, null, null, true) on a state with newMessagesNumber 3 gives a state with
     * newMessagesNumber still 3 and requestNotificationPermission true.
     */
    override fun copy(
        galleryDetailDialog: GalleryComponent?,
        photoDetailDialog: PhotoComponent?,
        articleBottomSheetData: ArticleToShare?,
        requestNotificationPermission: Boolean
    ): ComponentScreenState {
        // Naming the screen-specific arguments makes this call resolve to the generated
        // eight-parameter copy. With only the four shared arguments it would resolve back to this
        // override and recurse.
        return copy(
            textStream = textStream,
            unpinnedMessages = unpinnedMessages,
            pinnedMessages = pinnedMessages,
            newMessagesNumber = newMessagesNumber,
            galleryDetailDialog = galleryDetailDialog,
            photoDetailDialog = photoDetailDialog,
            articleBottomSheetData = articleBottomSheetData,
            requestNotificationPermission = requestNotificationPermission,
        )
    }
}
