/*
 * Drives the news homepage screen: at start it loads the menu, waits for the homepage section id,
 * then loads that section's queue of components into NewsScreenState through updateState. Each
 * load passes through resolveMainOpener, which lifts a leading opener component out of the list
 * into its own mainOpener field with a matching height. fetchData replaces the content with
 * Loading or an error, while forceRefresh keeps what is shown and only toggles isContentRefreshing
 * and refreshFailed. Paging an articles feed mutates the feed component itself, and returning
 * after more than ten minutes away triggers a full reload.
 */
package eu.inmite.prj.ct.ct24.android.features.news.presentation

import androidx.lifecycle.viewModelScope
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticlesFeedComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.QueueComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.QueueContent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.SuperOpenerComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.usecase.GetHomepageSectionIdUseCase
import eu.inmite.prj.ct.ct24.android.features.news.domain.usecase.GetMenuUseCase
import eu.inmite.prj.ct.ct24.android.features.news.domain.usecase.GetQueueFromSectionUseCase
import eu.inmite.prj.ct.ct24.android.features.news.domain.usecase.GetQueuedArticlesUseCase
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ChartbeatViewEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.services.ChartbeatAnalyticsService
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.core.data.exception.AppError
import eu.inmite.prj.ct.ct24.android.shared.core.data.exception.handleException
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.BaseComponentViewModel
import eu.inmite.prj.ct.ct24.android.shared.domain.model.utils.ComponentDependencies
import eu.inmite.prj.ct.ct24.android.ui.UiDimens
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class NewsViewModel(
    private val getMenuUseCase: GetMenuUseCase,
    private val getHomepageSectionIdUseCase: GetHomepageSectionIdUseCase,
    private val getQueueFromSectionUseCase: GetQueueFromSectionUseCase,
    private val getQueuedArticlesUseCase: GetQueuedArticlesUseCase,
    private val chartbeatAnalyticsService: ChartbeatAnalyticsService,
    componentDependencies: ComponentDependencies
) : BaseComponentViewModel<NewsScreenState>(
    initialState = NewsScreenState(),
    componentDependencies = componentDependencies
) {
    /**
     * Set once by init; while it is null, fetchData shows an error and forceRefresh loads nothing.
     */
    private var homepageId: Int? = null
    /**
     * Written by onScreenLeft and cleared by onScreenReturned, so each leave is measured at most
     * once.
     */
    private var leftScreenAtMs: Long? = null
    /**
     * Ten minutes, that is 600000 ms.
     */
    private val refreshThresholdMs = TimeUnit.MINUTES.toMillis(10L)
    /**
     * Hash of the full queue, opener included, from the last successful load.
     */
    private var currentQueueHash: Int? = null
    /**
     * Only fetchData's job is kept here; forceRefresh launches untracked jobs that fetchData does
     * not cancel.
     */
    private var fetchJob: Job? = null
    private var updateJob: Job? = null

    init {
        // The menu is published before the section id is awaited, so the menu can show even while
        // the id is not yet known.
        viewModelScope.launch {
            val menuList = getMenuUseCase()
            updateState {
                it.copy(
                    menuFlow = menuList
                )
            }

            // Suspends until the section id flow emits its first non-null value; the first load
            // starts only after that.
            val homepageId: Int = getHomepageSectionIdUseCase().filter { it != null }.first() ?: return@launch
            this@NewsViewModel.homepageId = homepageId
            fetchData()
        }
    }

    fun fetchData() {
        // Cancelling the previous fetch keeps an older, slower request from overwriting a newer
        // result.
        fetchJob?.cancel()
        updateState {
            it.copy(content = State.Loading)
        }

        fetchJob = viewModelScope.launch {
            try {
                val homepageId = this@NewsViewModel.homepageId
                // A missing id becomes a retryable unknown error instead of a request with an
                // invalid section.
                if (homepageId == null) {
                    updateState {
                        it.copy(
                            content = State.Error(
                                AppError.UnknownErrorWithTryAgain(
                                    message = "Obsah hlavních zpráv se nepodařilo načíst"
                                )
                            )
                        )
                    }
                    return@launch
                }
                val queueContent = getQueueFromSectionUseCase(sectionId = homepageId.toString())
                // The filtered queue goes on screen; the opener it removes is stored separately in
                // state.
                val filteredQueueContent = resolveMainOpener(queueContent)
                updateState {
                    it.copy(
                        content = State.Loaded(
                            data = filteredQueueContent
                        ),
                        refreshFailed = false
                    )
                }
                // Hashed from the unfiltered queue, so a change of the opener alone still changes
                // the hash.
                val hash = getHashFromQueueContent(queueContent)
                currentQueueHash = hash
            } catch (e: Exception) {
                updateState {
                    // handleException maps any failure to an AppError, and the content is replaced
                    // by it.
                    it.copy(content = State.Error(e.handleException()))
                }
            }
        }
    }

    /**
     * Unlike fetchData, this keeps the current content on screen and does not show Loading. On
     * failure the old content stays and only refreshFailed is set.
     */
    fun forceRefresh() {
        updateState {
            it.copy(
                isContentRefreshing = true
            )
        }

        // If the id is still null, the job only clears the refreshing flag and the shown content
        // stays as it is.
        viewModelScope.launch {
            try {
                val homepageId = this@NewsViewModel.homepageId
                if (homepageId != null) {
                    val queueContent = getQueueFromSectionUseCase(sectionId = homepageId.toString())
                    val filteredQueueContent = resolveMainOpener(queueContent)
                    updateState {
                        it.copy(
                            content = State.Loaded(
                                data = filteredQueueContent
                            ),
                            refreshFailed = false
                        )
                    }
                    val hash = getHashFromQueueContent(queueContent)
                    currentQueueHash = hash
                }
                updateState {
                    it.copy(
                        isContentRefreshing = false
                    )
                }
            } catch (_: Exception) {
                updateState {
                    it.copy(
                        isContentRefreshing = false,
                        refreshFailed = true
                    )
                }
            }
        }
    }

    /**
     * Loads the next page of the given feed and appends it to the feed's own article list; the
     * queue in state is only read, for its id, sizes and total.
     */
    fun onArticleFeedLoadMore(articlesFeed: ArticlesFeedComponent) {
        // Without loaded content there is no queue id to page, so nothing is requested.
        val articleFeedQueueContent = screenState.content.data ?: return
        viewModelScope.launch {
            articlesFeed.isLoadingMore.value = true
            try {
                // currentPage is advanced only after this call succeeds, so a failed page is
                // requested again on the next try.
                val paginationResult = getQueuedArticlesUseCase(
                    queueId = articleFeedQueueContent.id,
                    page = articlesFeed.currentPage + 1,
                    pageSize = articlesFeed.pageSize,
                    firstPageSize = articleFeedQueueContent.firstPageSize
                )
                // Example: the feed holds 5 articles and the page brings 20, so 25; with queue
                // firstPageSize 10 and feed firstPageSize 5, 25 + (10 − 5) = 30, and the end is
                // reached only if totalArticleCount is exactly 30.
                var loadedArticleCount = articlesFeed.articles.size + paginationResult.articles.size

                // pagination
                articlesFeed.currentPage++
                articlesFeed.reachedLazyEnd.value = (loadedArticleCount +
                        (articleFeedQueueContent.firstPageSize - articlesFeed.firstPageSize)) ==
                        articleFeedQueueContent.totalArticleCount

                // data
                articlesFeed.articles.addAll(paginationResult.articles)

                updateState {
                    it.copy(
                        refreshFailed = false
                    )
                }
            } catch (_: Exception) {
                updateState {
                    it.copy(
                        refreshFailed = true
                    )
                }
            }
            // Placed after the try/catch so the loading flag is cleared on both success and
            // failure.
            articlesFeed.isLoadingMore.value = false
        }
    }

    fun onLoadNewComponentsClick() {
        forceRefresh()
    }

    /**
     * Null content gives null; otherwise the component hashes are combined in order, e.g. hashes 3
     * and 5 give 31·(31·1 + 3) + 5 = 1059.
     */
    private fun getHashFromQueueContent(queueContent: QueueContent?): Int? {
        if (queueContent == null) {
            return null
        }
        return Objects.hash(*queueContent.components.map { it.hash }.toTypedArray())
    }

    /**
     * A missing old hash counts as a change, a missing new hash never does, and otherwise the two
     * hashes are compared.
     */
    private fun hasHashChanged(oldQueueHash: Int?, newQueueHash: Int?): Boolean {
        if (oldQueueHash == null) {
            return true
        }

        if (newQueueHash == null) {
            return false
        }

        return oldQueueHash != newQueueHash
    }

    /**
     * Null content falls through as not an opener: mainOpener is cleared and null is returned.
     */
    private fun resolveMainOpener(queueContent: QueueContent?): QueueContent? {
        val firstComponent = queueContent?.components?.first()

        if (firstComponent.isComponentOpener()) {
            val mainOpener = queueContent?.components?.first()
            mainOpener.resolveMainOpenerHeight()

            // The height is set just before this, so mainOpener and mainOpenerHeight are updated
            // together from the same component.
            updateState {
                it.copy(
                    mainOpener = mainOpener
                )
            }

            val remainingComponents = queueContent?.components?.drop(1)
            // The returned copy omits the opener, so the list does not render it a second time
            // below the separate mainOpener.
            return queueContent?.copy(components = remainingComponents ?: emptyList())
        } else {
            updateState {
                it.copy(
                    mainOpener = null
                )
            }
        }

        return queueContent
    }

    /**
     * Null and every non-opener type give false.
     */
    private fun QueueComponent?.isComponentOpener(): Boolean {
        return when (this?.type) {
            QueueComponent.QueueComponentType.SIMPLE_OPENER,
            QueueComponent.QueueComponentType.WIDE_OPENER,
            QueueComponent.QueueComponentType.UNIVERSAL_OPENER,
            QueueComponent.QueueComponentType.SUPER_OPENER -> true

            else -> false
        }
    }

    private fun QueueComponent?.resolveMainOpenerHeight() {
        when (this?.type) {
            QueueComponent.QueueComponentType.SIMPLE_OPENER -> updateState {
                it.copy(
                    mainOpenerHeight = UiDimens.PHONE_SIMPLE_OPENER_HEIGHT
                )
            }

            QueueComponent.QueueComponentType.WIDE_OPENER -> updateState {
                it.copy(
                    mainOpenerHeight = UiDimens.PHONE_WIDE_OPENER_HEIGHT
                )
            }

            QueueComponent.QueueComponentType.UNIVERSAL_OPENER -> updateState {
                it.copy(
                    mainOpenerHeight = UiDimens.PHONE_UNIVERSAL_OPENER_HEIGHT
                )
            }

            // Only the super opener also depends on its theme: TRANSPARENT takes the transparent
            // height, every other theme the colored one.
            QueueComponent.QueueComponentType.SUPER_OPENER -> when ((this as SuperOpenerComponent).theme) {
                SuperOpenerComponent.SuperOpenerTheme.TRANSPARENT -> updateState {
                    it.copy(
                        mainOpenerHeight = UiDimens.PHONE_SUPER_OPENER_TRANSPARENT_HEIGHT
                    )
                }

                else -> updateState {
                    it.copy(
                        mainOpenerHeight = UiDimens.PHONE_SUPER_OPENER_COLORED_HEIGHT
                    )
                }
            }

            else -> {} /* noop */
        }
    }

    fun logChartbeatViewEvent(viewEvent: ChartbeatViewEvent) {
        chartbeatAnalyticsService.logViewEvent(viewEvent)
    }

    fun onScreenLeft() {
        leftScreenAtMs = System.currentTimeMillis()
    }

    fun onScreenReturned() {
        if (leftScreenAtMs != null) {
            // Example: away for 12 minutes gives 720000 ms, above 600000, so fetchData runs;
            // exactly 10 minutes does not, since the test is strictly greater.
            val duration = System.currentTimeMillis() - leftScreenAtMs!!
            if (duration > refreshThresholdMs) {
                fetchData()
            }
            leftScreenAtMs = null
        }
    }
}
