/*
 * Drives a video grid screen from one of three request kinds, publishing every result through
 * updateState on the shared screen state. init runs once per instance: it stores the request and
 * the manual list, keeping only videos playable now, then calls fetchData. fetchData sets Loading
 * and records the grid type and podcast flag. It then either puts the manual list into state or
 * builds a Paging pager whose flow is filtered to playable videos and cached in viewModelScope.
 * init must run before fetchData because request is lateinit.
 */
package eu.inmite.prj.ct.ct24.android.features.videogrid.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.filter
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.videogrid.domain.VideoGridRequest
import eu.inmite.prj.ct.ct24.android.features.videogrid.domain.data.SidpVideosPagingSource
import eu.inmite.prj.ct.ct24.android.features.videogrid.domain.data.VideosPagingSource
import eu.inmite.prj.ct.ct24.android.features.videogrid.domain.usecase.GetVideosBySidpsWithPageUseCase
import eu.inmite.prj.ct.ct24.android.features.videogrid.presentation.model.VideoGridScreenState
import eu.inmite.prj.ct.ct24.android.features.videogrid.presentation.model.VideoGridType
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.core.data.exception.handleException
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.BaseComponentViewModel
import eu.inmite.prj.ct.ct24.android.shared.domain.model.utils.ComponentDependencies
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.video.GetVideosByTagsOrSectionWithPagingUseCase
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Used as the PagingConfig page size for both pagers, and also passed to VideosPagingSource;
 * SidpVideosPagingSource gets it only through the config.
 */
private const val VIDEOS_PAGE_SIZE = 24

class VideoGridViewModel(
    private val getVideosByTagsOrSectionWithPagingUseCase: GetVideosByTagsOrSectionWithPagingUseCase,
    private val getVideosBySidpsWithPageUseCase: GetVideosBySidpsWithPageUseCase,
    componentDependencies: ComponentDependencies,
) : BaseComponentViewModel<VideoGridScreenState>(
    initialState = VideoGridScreenState(),
    componentDependencies,
) {

    /**
     * Later calls to init keep the first request and do not refetch.
     */
    private var initialized: Boolean = false
    /**
     * Calling fetchData before init throws UninitializedPropertyAccessException.
     */
    private lateinit var request: VideoGridRequest
    /**
     * Null means no manual list was given, which fetchData treats differently from an empty list.
     */
    private var manualVideos: List<VideoDefinition>? = null

    fun init(
        request: VideoGridRequest,
        manualVideos: List<VideoDefinition>? = null,
    ) {
        if (initialized) {
            return
        } else {
            initialized = true
            this.request = request
            // Only entries whose isPlayableNow is true survive; for example, three videos with one
            // not playable now leave two. An empty input stays an empty list, not null.
            this.manualVideos = manualVideos?.filter { it?.isPlayableNow == true }
            fetchData()
        }
    }

    fun fetchData() {
        updateState { it.copy(screenState = State.Loading) }

        when (val request = this.request) {
            is VideoGridRequest.Manual -> {
                updateState { it.copy(gridType = VideoGridType.MANUAL, showAsPodcast = request.showAsPodcast) }
                // With no manual list, the grid shows empty and loaded at once; the early return
                // skips the title and the final Loaded update.
                if (this@VideoGridViewModel.manualVideos == null) {
                    updateState { it.copy(manualVideos = emptyList(), screenState = State.Loaded(true)) }
                    return
                } else {
                    // A missing title becomes an empty string, as in the paging branches.
                    updateState { it.copy(manualVideos = this@VideoGridViewModel.manualVideos, title = request.title ?: "") }
                }
            }
            is VideoGridRequest.Automatic -> {
                updateState { it.copy(gridType = VideoGridType.AUTOMATIC, showAsPodcast = request.showAsPodcast) }
                viewModelScope.launch {
                    // This try covers only building the pager and flow. Exceptions raised while
                    // pages load happen later, when the flow is collected, outside this block.
                    try {
                        // The factory is invoked for each new paging source, so every refresh
                        // starts a fresh source. A single tag or section id is wrapped in a
                        // one-element list, or passed as null when absent.
                        val pager = Pager(
                            config = PagingConfig(pageSize = VIDEOS_PAGE_SIZE),
                            pagingSourceFactory = {
                                VideosPagingSource(
                                    pageSize = VIDEOS_PAGE_SIZE,
                                    getVideosByTagsOrSectionWithPagingUseCase = getVideosByTagsOrSectionWithPagingUseCase,
                                    tagIds = request.tagId?.let { listOf(it) },
                                    sectionIds = request.sectionId?.let { listOf(it) },
                                )
                            },
                        )

                        // Filtering is applied per page after loading, so a page of 24 can reach
                        // the UI with fewer items. cachedIn keeps loaded pages in viewModelScope,
                        // so later collectors reuse them.
                        val flow = pager.flow
                            .map { pagingData -> pagingData.filter { it.isPlayableNow } }
                            .cachedIn(viewModelScope)

                        updateState { it.copy(pagingVideos = flow, title = request.title ?: "") }
                    } catch (e: Exception) {
                        updateState { it.copy(screenState = State.Error(handleException(e))) }
                    }
                }
            }
            is VideoGridRequest.Sidp -> {
                updateState { it.copy(gridType = VideoGridType.SIDP, showAsPodcast = request.showAsPodcast) }
                viewModelScope.launch {
                    try {
                        // The SIDP source takes programme ids, the channel and the podcast flag
                        // instead of tag or section ids.
                        val pager = Pager(
                            config = PagingConfig(pageSize = VIDEOS_PAGE_SIZE),
                            pagingSourceFactory = {
                                SidpVideosPagingSource(
                                    getVideosBySidpsWithPageUseCase = getVideosBySidpsWithPageUseCase,
                                    programmeIds = request.programmeIds,
                                    channelId = request.channel,
                                    showAsPodcast = request.showAsPodcast,
                                )
                            },
                        )

                        val flow = pager.flow
                            .map { pagingData -> pagingData.filter { it.isPlayableNow } }
                            .cachedIn(viewModelScope)

                        updateState { it.copy(pagingVideos = flow, title = request.title ?: "") }
                    } catch (e: Exception) {
                        updateState { it.copy(screenState = State.Error(handleException(e))) }
                    }
                }
            }
        }

        // For the paging branches, this runs right after launching, so page loading progress is
        // reported by the paging flow rather than by screenState.
        updateState { it.copy(screenState = State.Loaded(true)) }
    }
}
