/*
 * Captures every argument of a text stream component call as read-only fields, so the call can be
 * made through a Function2 that receives only a Composer and an Int?. Each invoke sends the same
 * stored values to textStreamFullStreamComponent, followed by the composer and force, and returns
 * that call's result. Nothing is stored between calls beyond the constructor arguments. The
 * untyped List<*> and Function1<*, *> fields are passed through unchanged.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared.textstream

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.Perex
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStream
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.FeedComponentInteractionListener

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the arguments of the text stream component and forwards them,
 * together with the composer, to [textStreamFullStreamComponent].
 */
class TextStreamFullStreamLambda4(
    val modifier: Modifier,
    val streamType: TextStream.StreamMode,
    val streamTitle: String,
    val pullRefreshState: PullRefreshState,
    val entries: List<*>,
    val pagingItems: LazyPagingItems<*>,
    val isTablet: Boolean,
    val unreadCount: Int?,
    val streamWasRefreshed: Function0<*>,
    val rootListState: LazyListState,
    val coroutineScope: CoroutineScope,
    val listener: FeedComponentInteractionListener,
    val onVideoClick: Function1<*, *>,
    val onPhotoClick: Function1<*, *>,
    val onClosedGalleryClick: Function1<*, *>,
    val onItemClick: Function1<*, *>,
    val onRetryClick: Function1<*, *>,
    val perex: Perex,
    val authors: List<*>,
    val showTitleInBody: Boolean,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : Function2<Composer, Int?, Any?> {

    /**
     * The arguments are positional, so this order must match the parameters of
     * textStreamFullStreamComponent. Several fields share a type, such as the five Function1
     * callbacks and the three Int fields. A swap between them would still compile but would route
     * values into the wrong parameters.
     */
    override fun invoke(composer: Composer, force: Int?): Any? =
        textStreamFullStreamComponent(
            modifier,
            streamType,
            streamTitle,
            pullRefreshState,
            entries,
            pagingItems,
            isTablet,
            unreadCount,
            streamWasRefreshed,
            rootListState,
            coroutineScope,
            listener,
            onVideoClick,
            onPhotoClick,
            onClosedGalleryClick,
            onItemClick,
            onRetryClick,
            perex,
            authors,
            showTitleInBody,
            changed,
            changed1,
            defaults,
            composer,
            force
        )
}
