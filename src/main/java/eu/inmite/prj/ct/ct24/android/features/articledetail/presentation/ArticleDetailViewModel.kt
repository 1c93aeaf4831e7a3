/*
 * Drives the article detail screen. On creation it reads the article id from the navigation route
 * and starts three independent coroutines: one loads the article and then its section's related
 * articles, one loads articles for a fixed tag, and one mirrors the stored text size into state.
 * Each load moves its own screen-state field through Loading to Loaded or Error, so one failing
 * load does not block the others. User actions change and save the text size, set one-way reading
 * flags, and forward read statistics and view events to analytics.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.usecase.GetArticleDetailUseCase
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.usecase.GetArticlesFromSectionUseCase
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.usecase.GetArticlesFromTagUseCase
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.usecase.SendArticleReadStatsUseCase
import eu.inmite.prj.ct.ct24.android.features.articledetail.presentation.model.ArticleDetailScreenState
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.Settings
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.TextSize
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.GetSettingsStreamsUseCase
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.SaveSettingsUseCase
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ChartbeatViewEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.services.ChartbeatAnalyticsService
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.core.data.exception.AppError
import eu.inmite.prj.ct.ct24.android.shared.core.data.exception.handleException
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.BaseComponentViewModel
import eu.inmite.prj.ct.ct24.android.shared.domain.model.utils.ComponentDependencies
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.ArticleDetail

import kotlinx.coroutines.launch

import timber.log.Timber

class ArticleDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val getArticleDetailUseCase: GetArticleDetailUseCase,
    private val getArticlesFromTagUseCase: GetArticlesFromTagUseCase,
    private val getArticlesFromSectionUseCase: GetArticlesFromSectionUseCase,
    private val saveSettingsUseCase: SaveSettingsUseCase,
    private val getSettingsStreamsUseCase: GetSettingsStreamsUseCase,
    private val sendArticleReadStatsUseCase: SendArticleReadStatsUseCase,
    private val chartbeatAnalyticsService: ChartbeatAnalyticsService,
    componentDependencies: ComponentDependencies,
) : BaseComponentViewModel<ArticleDetailScreenState>(
    ArticleDetailScreenState(),
    componentDependencies,
) {
    /**
     * Route arguments are decoded from the saved state. articleId may be null, and both fetchData
     * and logReadabilityEvent check for that.
     */
    val args = savedStateHandle.toRoute<ArticleDetail>()

    init {
        // Loading starts as soon as the view model is created, without any call from the screen.
        fetchData()
    }

    fun fetchData() {
        viewModelScope.launch {
            val id = args.articleId
            // A null id sets an article error and skips both the article and section loads. The
            // tag and text-size coroutines below still run.
            if (id == null) {
                updateState {
                    copy(
                        articleDetail = State.Error(
                            AppError.UnknownError(
                                "Došlo k neznámé chybě",
                            ),
                        ),
                    )
                }
                return@launch
            }
            updateState { copy(articleDetail = State.Loading) }
            try {
                val response = getArticleDetailUseCase(id)
                // The article is marked Loaded before the section check. If the response or its
                // main section id is null, state shows Loaded and is then replaced by Error.
                updateState { copy(articleDetail = State.Loaded(response)) }
                val sectionId = response?.mainSection?.id
                if (sectionId == null) {
                    // A missing article or main section is reported as an article detail error
                    updateState {
                        copy(
                            articleDetail = State.Error(
                                AppError.UnknownError("Došlo k neznámé chybě"),
                            ),
                        )
                    }
                    return@launch
                }
                    // Section articles load only after the article has a section id. A failure
                    // here sets only sectionRelatedArticles to Error and leaves the article
                    // Loaded.
                    updateState { copy(sectionRelatedArticles = State.Loading) }
                    try {
                        val articlesFromSection =
                            getArticlesFromSectionUseCase(
                                sectionId.toString(),
                            )
                        updateState {
                            copy(
                                sectionRelatedArticles = State.Loaded(
                                    articlesFromSection,
                                ),
                            )
                        }
                    } catch (e: Exception) {
                        updateState {
                            copy(
                                sectionRelatedArticles = State.Error(handleException(e)),
                            )
                        }
                    }
            } catch (e: Exception) {
                // This catches failures of the article fetch itself, mapped through
                // handleException. Section failures are already caught by the inner try.
                updateState {
                    copy(
                        articleDetail = State.Error(handleException(e)),
                    )
                }
            }
        }

        // Runs alongside the article load, and its outcome never touches articleDetail.
        viewModelScope.launch {
            updateState { copy(mainNewsArticles = State.Loading) }
            try {
                // The tag id is fixed, so this list is the same whichever article is shown.
                val articlesFromTag =
                    getArticlesFromTagUseCase("84313")
                updateState {
                    copy(
                        mainNewsArticles = State.Loaded(
                            articlesFromTag,
                        ),
                    )
                }
            } catch (e: Exception) {
                updateState {
                    copy(
                        mainNewsArticles = State.Error(handleException(e)),
                    )
                }
            }
        }
        viewModelScope.launch {
            // collect keeps suspending while the stream emits, so this coroutine stays active with
            // viewModelScope. Each fetchData call, including from forceRefresh, starts another
            // collector.
            getSettingsStreamsUseCase().textSizeStream.collect { textSize ->
                updateState { copy(selectedTextSize = textSize) }
            }
        }
    }

    /**
     * Reruns every load in fetchData, which resets each field to Loading, or to Error for a null
     * id.
     */
    fun forceRefresh() {
        updateState { copy(isContentRefreshing = true) }
        fetchData()
        updateState { copy(isContentRefreshing = false) }
    }


    fun onTextSizeChanged(sliderValue: Float) {
        // The slider value is mapped to a TextSize first, so state and saved settings hold the
        // same value. State is updated at once, the save runs in the background, and the settings
        // stream may then emit the same size again.
        val textSize = TextSize.findByFloatValue(sliderValue)
        updateState {
            copy(
                selectedTextSize = textSize
            )
        }
        viewModelScope.launch {
            saveSettingsUseCase(Settings(textSize = textSize))
        }
    }

    fun reachedArticleEnd() {
        // The flag only goes from false to true; later calls leave state untouched.
        if (!screenState.reachedArticleEnd) {
            updateState {
                copy(
                    reachedArticleEnd = true
                )
            }
        }
    }

    fun readingTimeReached() {
        // Like reachedArticleEnd, this flag is set once. The caller decides when the reading time
        // has passed.
        if (!screenState.readFor30seconds) {
            updateState {
                copy(
                    readFor30seconds = true
                )
            }
        }
    }

    fun logReadabilityEvent() {
        // Stats are sent only when the route has an article id. A failed send is logged and never
        // shown on the screen.
        args.articleId?.let { articleId ->
            viewModelScope.launch {
                try {
                    sendArticleReadStatsUseCase.invoke(articleId)
                } catch (e: Exception) {
                    Timber.e("Stats Analytics: Error while sending stats: $e")
                }
            }
        }
    }

    fun logChartbeatViewEvent(viewEvent: ChartbeatViewEvent) {
         // The event is passed on unchanged, and screen state is not modified.
         chartbeatAnalyticsService.logViewEvent(
            event = viewEvent,
        )
    }
}
