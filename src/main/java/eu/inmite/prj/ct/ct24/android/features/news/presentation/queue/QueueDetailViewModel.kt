/*
 * Loads and shows one news queue, either a section or a tag, taking its kind, id and title from
 * the navigation route and holding the result in screen state. fetchData and forceRefresh share
 * fetchJob, so each new load cancels the one before; both fetch the queue, lift a leading
 * subsection list into its own state slot, fill in a missing title and record a hash of the
 * components. When a tag has no queue of its own, one is built from the tag's article list under a
 * reserved id, and paging in onArticleFeedLoadMore branches on that id. The remaining methods
 * drive the subsection dialog and supply analytics data.
 */
package eu.inmite.prj.ct.ct24.android.features.news.presentation.queue

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticlesFeedComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.QueueComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.QueueContent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.SubSectionListComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.usecase.GetQueueFromSectionUseCase
import eu.inmite.prj.ct.ct24.android.features.news.domain.usecase.GetQueueFromTagUseCase
import eu.inmite.prj.ct.ct24.android.features.news.domain.usecase.GetQueuedArticlesUseCase
import eu.inmite.prj.ct.ct24.android.features.news.domain.usecase.GetTagArticlesUseCase
import eu.inmite.prj.ct.ct24.android.features.news.presentation.queue.model.QueueDetailScreenState
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ChartbeatViewEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.services.ChartbeatAnalyticsService
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.core.data.exception.UnexpectedException
import eu.inmite.prj.ct.ct24.android.shared.core.data.exception.handleException
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.BaseComponentViewModel
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Tag
import eu.inmite.prj.ct.ct24.android.shared.domain.model.utils.ComponentDependencies
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.QueueDetail
import eu.inmite.prj.ct.ct24.android.shared.navigation.model.QueueKind

import java.util.Objects

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class QueueDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val getQueueFromSectionUseCase: GetQueueFromSectionUseCase,
    private val getQueueFromTagUseCase: GetQueueFromTagUseCase,
    private val getQueuedArticlesUseCase: GetQueuedArticlesUseCase,
    private val getTagArticlesUseCase: GetTagArticlesUseCase,
    private val chartbeatAnalyticsService: ChartbeatAnalyticsService,
    componentDependencies: ComponentDependencies
) : BaseComponentViewModel<QueueDetailScreenState>(
    initialState = QueueDetailScreenState(),
    componentDependencies = componentDependencies
) {

    /**
     * Decodes the navigation arguments held in the SavedStateHandle into a QueueDetail route
     * object; init reads it once.
     */
    private val queueDetailArgs = savedStateHandle.toRoute<QueueDetail>()
    /**
     * The one running load or refresh; fetchData and forceRefresh cancel it before starting
     * another, so an older response cannot overwrite a newer one.
     */
    private var fetchJob: Job? = null

    /**
     * Stays null until a load succeeds; a null content yields a null hash.
     */
    private var currentQueueHash: Int? = null

    // Queue id and page size used for a locally built queue of a tag that has no queue of its own
    private val FAKE_TAG_QUEUE_ID = -1
    private val FAKE_TAG_QUEUE_PAGE_SIZE = 24


    /**
     * Tells which source the screen shows; the id picks the use case to call and the title feeds
     * the screen and analytics.
     */
    sealed class QueueType() {
        data class Section(val sectionId: Int, val sectionTitle: String?): QueueType()
        data class Tag(val tagId: Int, val tagTitle: String?): QueueType()


        /**
         * Gives a fixed label per subtype, used as the prefix of the analytics content title.
         */
        fun getTypeName() = when(this){
            is Section -> "Rubrika"
            is Tag -> "Štítek"
        }

        fun getTitle() = when(this){
            is Section -> this.sectionTitle
            is Tag -> this.tagTitle
        }

        fun getId() = when(this){
            is Section -> this.sectionId
            is Tag -> this.tagId
        }
    }


    /**
     * The when over QueueKind has no else, so each route kind maps to exactly one QueueType before
     * the first fetch starts.
     */
    init {
        val type = when (queueDetailArgs.kind) {
            QueueKind.SECTION -> QueueType.Section(
                queueDetailArgs.id,
                queueDetailArgs.title
            )
            QueueKind.TAG -> QueueType.Tag(
                queueDetailArgs.id,
                queueDetailArgs.title
            )
        }

        updateState { it.copy(queueDetails = type) }
        fetchData()
    }

    /**
     * Full load: the content goes to Loading first, so the screen shows a loading state instead of
     * the old data.
     */
    fun fetchData() {
        fetchJob?.cancel()

        updateState { it.copy(content = State.Loading) }

        fetchJob = viewModelScope.launch {
            try {
                val queueContent = getQueueContent()
                // The raw content is kept in queueContent because the hash below is taken from it,
                // before the subsection list is removed.
                var sanitizedQueueContent = resolveMainSubSectionList(queueContent)


                // A title that is empty, null or the literal "unknown" is replaced by the queue's
                // name, or by an empty string if no content came back.
                if(screenState.queueDetails?.getTitle().isNullOrEmpty() || screenState.queueDetails?.getTitle() == "unknown"){
                    addNameToQueueDetails(screenState.queueDetails, sanitizedQueueContent?.name ?: "")
                }

                updateState {
                    it.copy(
                        content = State.Loaded(sanitizedQueueContent),
                    )
                }

                currentQueueHash = getHashFromQueueContent(queueContent)
            } catch (e: Exception) {
                updateState {
                    it.copy(content = State.Error(e.handleException()))
                }
            }
        }
    }

    /**
     * Loads the next page into the given feed component, changing its list and flags in place
     * rather than through screen state. It does nothing until content has been loaded, and this
     * job is not kept in fetchJob.
     */
    fun onArticleFeedLoadMore(articlesFeed: ArticlesFeedComponent){
        val queueContent = (screenState.content.data)

        if(queueContent != null){
            viewModelScope.launch {
                articlesFeed.isLoadingMore.value = true

                try{
                    // The reserved id marks a queue built locally from tag articles, so paging
                    // goes through the tag article list and not the queue endpoint.
                    if(queueContent.id == FAKE_TAG_QUEUE_ID){
                        val loadedArticles = getTagArticlesUseCase(screenState.queueDetails?.getId().toString(), articlesFeed.currentPage+1, articlesFeed.pageSize)
                        val totalArticles = articlesFeed.articles.size + loadedArticles.articles.size

                        articlesFeed.currentPage = articlesFeed.currentPage + 1
                        // The end is reached once the articles held equal the tag's total; for
                        // example, 24 held plus 10 loaded against a total of 34 gives true.
                        articlesFeed.reachedLazyEnd.value = totalArticles == loadedArticles.totalCount
                        articlesFeed.articles.addAll(loadedArticles.articles)
                    }else{
                        // The queue's first page size is passed along so the use case can place
                        // later pages after a first page of that size.
                        val loadedArticles = getQueuedArticlesUseCase(queueContent.id, articlesFeed.currentPage+1, articlesFeed.pageSize, queueContent.firstPageSize)
                        // Adds the gap between the queue's and the feed's first page sizes; for
                        // example, queue first page 10, feed first page 6, 6 held and 12 loaded
                        // give 6 + 12 + 4 = 22, which ends paging if totalArticleCount is 22. A
                        // null total never ends paging.
                        val totalArticles = articlesFeed.articles.size + loadedArticles.articles.size +
                            (queueContent.firstPageSize - articlesFeed.firstPageSize)

                        articlesFeed.currentPage = articlesFeed.currentPage + 1
                        articlesFeed.reachedLazyEnd.value = (queueContent.totalArticleCount != null && totalArticles == queueContent.totalArticleCount)
                        articlesFeed.articles.addAll(loadedArticles.articles)
                    }

                    updateState {
                        it.copy(
                            refreshFailed = false,
                        )
                    }

                }catch (e: Exception){
                    updateState {
                        it.copy(
                            refreshFailed = true
                        )
                    }
                }

                // Runs after both success and failure, so the load-more indicator is always
                // cleared.
                articlesFeed.isLoadingMore.value = false

            }
        }
    }

    /**
     * Refresh keeps the current content on screen and only sets isContentRefreshing, unlike
     * fetchData, which switches to Loading.
     */
    fun forceRefresh() {
        updateState { it.copy(isContentRefreshing = true) }

        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            try {
                val queueContent = getQueueContent()
                val sanitizedQueueContent = resolveMainSubSectionList(queueContent)


                if(screenState.queueDetails?.getTitle().isNullOrEmpty() || screenState.queueDetails?.getTitle() == "unknown"){
                    addNameToQueueDetails(screenState.queueDetails, sanitizedQueueContent?.name ?: "")
                }


                updateState {
                    it.copy(
                        content = State.Loaded(sanitizedQueueContent),
                        isContentRefreshing = false,
                        refreshFailed = false
                    )
                }

                // Unlike fetchData, the hash here is taken from the content after the subsection
                // list has been removed.
                currentQueueHash = getHashFromQueueContent(sanitizedQueueContent)

            } catch (e: Exception) {
                updateState {
                    it.copy(
                        isContentRefreshing = false,
                        refreshFailed = e !is CancellationException
                    )
                }
            }
        }
    }

    fun onLoadNewComponentsClick(){
        forceRefresh()
    }

    /**
     * The queue details are always built as a section from id and name, then fully reloaded.
     */
    fun reloadNewSection(type: String?, id: Int?, name: String?){
        val queueDetails = createQueueDetails("section", id, name)
        updateState {it.copy(queueDetails = queueDetails)}
        fetchData()
    }

    private suspend fun getQueueContent(): QueueContent? {
        val queueDetails = screenState.queueDetails
        return when(queueDetails){
            is QueueType.Section -> getQueueFromSectionUseCase(queueDetails.sectionId.toString())

            is QueueType.Tag -> {
                val tagQueue = getQueueFromTagUseCase(queueDetails.tagId.toString())
                if(tagQueue !== null){
                    tagQueue
                }else{
                    // No queue exists for the tag, so build one from the tag's articles
                    val loadedArticles = getTagArticlesUseCase(queueDetails.tagId.toString(), 1, FAKE_TAG_QUEUE_PAGE_SIZE)

                    QueueContent(
                        id = FAKE_TAG_QUEUE_ID,
                        firstPageSize = 0,
                        components = listOf(ArticlesFeedComponent(
                            languageNeutral = true,
                            articles = loadedArticles.articles.toMutableList(),
                            extendedFirstPage = true,
                            loadMoreButton = true,
                            pageSize = FAKE_TAG_QUEUE_PAGE_SIZE,
                            firstPageSize = FAKE_TAG_QUEUE_PAGE_SIZE,
                            reachedLazyEnd = mutableStateOf(loadedArticles.articles.size == loadedArticles.totalCount)
                        )),
                        name = queueDetails.tagTitle ?: "",
                        totalArticleCount = loadedArticles.totalCount,
                        null,
                        tag = Tag(
                            id = queueDetails.tagId,
                            name = queueDetails.tagTitle ?: ""
                        )
                    )
                }
            }

            else -> throw UnexpectedException()
        }
    }

    /**
     * Combines the components' own hashes in order, so a change in any component or in their order
     * usually changes the result.
     */
    private fun getHashFromQueueContent(queueContent: QueueContent?): Int? {
        return if (queueContent == null) {
            null
        } else {
            val componentsHashList =
                queueContent.components.map { component ->
                    component.hash
                }

            Objects.hash(*componentsHashList.toTypedArray())
        }
    }

    /**
     * A missing old hash counts as changed; a missing new hash while an old one exists counts as
     * unchanged.
     */
    private fun hasHashChanged(oldQueueHash: Int?, newQueueHash: Int?): Boolean {
        return if (oldQueueHash == null) {
            true
        } else if (newQueueHash == null) {
            false
        } else {
            oldQueueHash != newQueueHash
        }
    }

    /**
     * A null id becomes 0, and a type other than "section" or "tag" yields null.
     */
    private fun createQueueDetails(type: String, id: Int?, name: String?): QueueType? {
        return if(type == "section") {
            QueueType.Section(id ?: 0, name)
        }else if(type == "tag"){
            QueueType.Tag(id ?: 0, name)
        } else {
            null
        }
    }

    /**
     * Replaces only the title of the current subtype; a null queueDetails leaves state unchanged.
     */
    private fun addNameToQueueDetails(queueDetails: QueueType?, name: String){
        if(queueDetails is QueueType.Section){
            updateState {it.copy(queueDetails = queueDetails.copy(sectionTitle = name))}
        }

        if(queueDetails is QueueType.Tag){
            updateState {it.copy(queueDetails = queueDetails.copy(tagTitle = name))}
        }
    }

    /**
     * A leading subsection list goes to topSubListData and is dropped from the components, so the
     * list does not repeat it. An empty component list makes first() throw, which the callers turn
     * into an error or failed refresh.
     */
    private fun resolveMainSubSectionList(queueContent: QueueContent?): QueueContent?{
        return when{
            queueContent == null -> null
            (queueContent.components.first().type == QueueComponent.QueueComponentType.SUBSECTION_LIST) -> {
                val subSectionListComponent = queueContent.components.first() as SubSectionListComponent

                updateState { it.copy(topSubListData = subSectionListComponent.copy(sectionList = subSectionListComponent.sectionList)) }

                queueContent.copy(components = queueContent.components.drop(1))
            }
            else -> queueContent
        }
    }

    fun showSubListDialog(subSectionListComponent: SubSectionListComponent){
        updateState { it.copy(subListDialogData = subSectionListComponent) }
    }

    fun closeSubListDialog(){
        updateState { it.copy(subListDialogData = null) }
    }

    /**
     * String templates print "null" for a missing type name or title, so with no queueDetails the
     * content title reads "null : null".
     */
    fun analyticsGetPageMetadata(): PageMetadata {
        return PageMetadata(
            title = screenState.queueDetails?.getTitle(),
            type = "Listing",
            content = PageMetadata.Content(title = "${screenState.queueDetails?.getTypeName()} : ${screenState.queueDetails?.getTitle()}")
        )
    }

    fun logChartbeatViewEvent(viewEvent: ChartbeatViewEvent){
        chartbeatAnalyticsService.logViewEvent(viewEvent)
    }


}
