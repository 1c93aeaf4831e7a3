/*
 * Drives the flash news screen: it loads the text stream list, selects the first stream and
 * publishes that stream's unpinned messages as a cached paging flow, while the paging source
 * reports pinned messages and the total message count back through callbacks. A polling loop
 * refreshes the list once a minute and compares the latest total count with the last loaded one to
 * set a new-messages number. getMessagesForStream clears the badge and pinned messages, builds a
 * new pager, then restarts polling.
 */
package eu.inmite.prj.ct.ct24.android.features.flash.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import eu.inmite.prj.ct.ct24.android.features.flash.domain.usecase.GetAllTextStreamsUseCase
import eu.inmite.prj.ct.ct24.android.features.flash.presentation.model.FlashScreenState
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.core.data.exception.handleException
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.BaseComponentViewModel
import eu.inmite.prj.ct.ct24.android.shared.data.TextStreamMessagesPagingSource
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamMessage
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamMessagesWithHeader
import eu.inmite.prj.ct.ct24.android.shared.domain.model.utils.ComponentDependencies

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FlashViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getAllTextStreamsUseCase: GetAllTextStreamsUseCase,
    componentDependencies: ComponentDependencies
) : BaseComponentViewModel<FlashScreenState>(
    initialState = FlashScreenState(),
    componentDependencies = componentDependencies
) {
    companion object {
        private const val SELECTED_STREAM_ID = "selected_stream_id"
    }

    init {
        fetchData()
        startCheckingUpdates()
    }

    private var checkUpdateJob: Job? = null

    /**
     * Kept in the SavedStateHandle so the choice outlives process recreation; the pager factory
     * and the poll read it whenever they run, so set it before calling getMessagesForStream.
     */
    var selectedStreamId: Int?
        get() = savedStateHandle[SELECTED_STREAM_ID]
        set(value) = savedStateHandle.set(SELECTED_STREAM_ID, value)

    /**
     * Stays null until the paging source reports a total, and polling then compares against zero.
     */
    private var loadedTotalMessageCount: Int? = null

    fun fetchData() {
        updateState { it.copy(streamList = State.Loading) }
        viewModelScope.launch {
            try {
                val list = getAllTextStreamsUseCase()
                updateState { it.copy(streamList = State.Loaded(list)) }
                if(list.isNotEmpty()){
                    // Falls back to 0 when the first stream has no id.
                    selectedStreamId = list[0].id ?: 0
                    getMessagesForStream()
                }
            } catch (exception: Exception) {
                updateState { it.copy(streamList = State.Error(exception.handleException())) }
            }
        }
    }

    /**
     * Unlike fetchData, it never shows Loading or Error, so a failed poll leaves the last loaded
     * list on screen.
     */
    private fun checkAllTextStreamsAvailability(){
        viewModelScope.launch {
            try{
                val list = getAllTextStreamsUseCase()
                updateState { it.copy(streamList = State.Loaded(list)) }
            } catch(e: Exception) {
                //In this case we do nothing
            }
        }
    }

    private fun startCheckingUpdates() {
        checkUpdateJob = viewModelScope.launch {
            delay(60000) // wait one minute before first check
            while (true) {
                checkNewMessages()
                delay(60000)
            }
        }
    }

    private suspend fun checkNewMessages() {
        if (selectedStreamId == null) {
            return
        }

        try {
            // Launches its own coroutine, so the list refresh runs alongside the count check
            // rather than before it.
            checkAllTextStreamsAvailability()
            val totalCount = componentDependencies.getTotalMessageCountForStreamUseCase(selectedStreamId.toString())

            // Example: a total of 25 with 20 loaded gives 5; a null total gives null and nothing
            // is set; a count that has not grown leaves any earlier number in place.
            val newMessageCount = (totalCount?.minus(loadedTotalMessageCount ?: 0))
            if ((newMessageCount ?: 0) > 0) {
                updateState { it.copy(newMessagesNumber = newMessageCount) }
            }
        } catch (_: Exception) { }
    }

    private fun cancelCheckingUpdates() {
        checkUpdateJob?.cancel()
    }

    private fun clearNewMessageAvailable() {
        updateState { it.copy(newMessagesNumber = null) }
    }

    fun getMessagesForStream() {
        checkAllTextStreamsAvailability()
        clearNewMessageAvailable()
        cancelCheckingUpdates()
        clearPinnedMessages()
        viewModelScope.launch {
            try {
                // The factory creates a new paging source on each invalidation and reads
                // selectedStreamId at that moment; cachedIn keeps loaded pages in viewModelScope
                // for new collectors.
                val flow = Pager(
                    config = PagingConfig(
                        pageSize = 10,
                    ),
                    pagingSourceFactory = {
                        TextStreamMessagesPagingSource(
                            getTextStreamMessagesUseCase = componentDependencies.getTextStreamMessagesUseCase,
                            streamId = selectedStreamId.toString(),
                            setLoadedTotalMessageCount = { total -> loadedTotalMessageCount = total },
                            setPinnedMessages = { pinnedMessages ->
                                updateState { it.copy(selectedStreamPinnedMessages = pinnedMessages) }
                            }
                        )
                    }
                ).flow
                    .cachedIn(viewModelScope)
                updateState { it.copy(selectedStreamUnpinnedMessages = flow) }
            } catch (exception: Exception) {

            }
            startCheckingUpdates()
        }
    }

    private fun clearPinnedMessages() {
        updateState { it.copy(selectedStreamPinnedMessages = null) }
    }

    /**
     * Groups the messages by their local date and gives each group
     * a formatted date header.
     */
    fun prepareUnpinnedMessages(unpreparedMessages: List<TextStreamMessage>): List<TextStreamMessagesWithHeader> {
        // Reads customDate as epoch seconds in the system default zone; messages without it share
        // a null key, and groupBy keeps the order in which dates first appear.
        val groupedByDate = unpreparedMessages.groupBy { message ->
            val customDate = message.customDate
            if (customDate != null) {
                Instant.ofEpochSecond(customDate.toLong())
                    .atZone(ZoneId.systemDefault())
                    .toLocalDate()
            } else {
                null
            }
        }

        return groupedByDate.map { (localDate, messages) ->
            val header = localDate?.format(DateTimeFormatter.ofPattern("EEEE d. LLLL yyyy")) ?: ""
            TextStreamMessagesWithHeader(header, messages)
        }
    }
}
