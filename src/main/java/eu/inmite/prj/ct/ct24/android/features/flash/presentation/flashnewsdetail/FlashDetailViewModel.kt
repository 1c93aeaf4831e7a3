/*
 * Builds the state of the flash news detail screen. It loads the text stream named by the
 * navigation route and exposes its unpinned messages as a cached paging flow. The paging source
 * reports pinned messages and the loaded total message count back into this view model. A polling
 * coroutine compares the server's total count with that loaded count once a minute and publishes
 * the difference as new messages. Reloading clears that number and the pinned messages, and pauses
 * polling until the load finishes.
 */
package eu.inmite.prj.ct.ct24.android.features.flash.presentation.flashnewsdetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import eu.inmite.prj.ct.ct24.android.features.flash.domain.usecase.GetTextStreamUseCase
import eu.inmite.prj.ct.ct24.android.features.flash.presentation.flashnewsdetail.model.FlashDetailScreenState
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.core.data.exception.handleException
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.BaseComponentViewModel
import eu.inmite.prj.ct.ct24.android.shared.data.TextStreamMessagesPagingSource
import eu.inmite.prj.ct.ct24.android.shared.domain.model.utils.ComponentDependencies
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.FlashDetail
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FlashDetailViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getTextStreamUseCase: GetTextStreamUseCase,
    componentDependencies: ComponentDependencies,
) : BaseComponentViewModel<FlashDetailScreenState>(
    FlashDetailScreenState(),
    componentDependencies
) {

    /**
     * Only one poll loop is kept; each start cancels the previous job first.
     */
    private var checkUpdateJob: Job? = null
    /**
     * Written by the paging source. It stays null until a page reports a count, and is treated as
     * zero when compared.
     */
    private var loadedTotalMessageCount: Int? = null

    private val flashDetail = savedStateHandle.toRoute<FlashDetail>()

    init {
        getMessagesForStream()
        startCheckingUpdates()
    }

    /**
     * The first check waits a full minute. The loop ends only when cancelled or when
     * viewModelScope is cleared.
     */
    private fun startCheckingUpdates() {
        stopCheckingUpdate()
        checkUpdateJob = viewModelScope.launch {
            delay(60_000L)
            while (true) {
                checkNewMessages()
                delay(60_000L)
            }
        }
    }

    private suspend fun checkNewMessages() {
        try {
            val newTotalMessagesCount =
                componentDependencies.getTotalMessageCountForStreamUseCase.invoke(
                    flashDetail.id
                )

            try {
                // Example: with 25 messages loaded and 30 on the server, 5 is published. With 30
                // or fewer on the server the result is null, and any earlier number stays until a
                // reload clears it.
                val newTotalMessages = newTotalMessagesCount.takeIf {
                    val loadedCount = loadedTotalMessageCount ?: 0
                    (it ?: 0) - loadedCount > 0
                }?.let {
                    val loadedCount = loadedTotalMessageCount ?: 0
                    it - loadedCount
                }

                if ((newTotalMessages ?: 0) > 0) {
                    updateState {
                        it.copy(newMessagesNumber = newTotalMessages)
                    }
                }
            } catch (e: Exception) {
            }

        } catch (e: Exception) {
            // Failed checks are ignored; the next poll tries again.
        }
    }

    private fun stopCheckingUpdate() {
        checkUpdateJob?.cancel()
    }

    private fun clearNewMessageAvailable() {
        updateState { it.copy(newMessagesNumber = null) }
    }

    private fun clearPinnedMessages() {
        updateState { it.copy(pinnedMessages = null) }
    }


    /**
     * Clears the new-message and pinned state before loading, so stale values from the previous
     * load are not shown.
     */
    fun getMessagesForStream() {
        clearNewMessageAvailable()
        clearPinnedMessages()
        stopCheckingUpdate()
        viewModelScope.launch {
            try {
                val textStream = getTextStreamUseCase(flashDetail.id)
                updateState {
                    it.copy(textStream = State.Loaded(textStream))
                }

                // The factory builds a fresh source on each invalidation. Each source reports its
                // count and pinned messages through the callbacks below.
                val flow = Pager(
                    config = PagingConfig(pageSize = 10),
                    pagingSourceFactory = {
                        TextStreamMessagesPagingSource(
                            getTextStreamMessagesUseCase = componentDependencies.getTextStreamMessagesUseCase,
                            streamId = flashDetail.id,
                            setLoadedTotalMessageCount = {
                                loadedTotalMessageCount = it
                            },
                            setPinnedMessages = { pinnedMessages ->
                                updateState {
                                    it.copy(pinnedMessages = pinnedMessages)
                                }
                            }
                        )
                    }
                ).flow.cachedIn(viewModelScope)

                updateState {
                    it.copy(unpinnedMessages = flow)
                }
            } catch (e: Exception) {
                // On failure only textStream changes; an unpinned flow from an earlier load stays
                // in the state.
                updateState {
                    it.copy(textStream = State.Error(handleException(e)))
                }
            }
            // Placed after the try/catch so polling resumes whether the load succeeded or failed.
            startCheckingUpdates()
        }
    }
}
