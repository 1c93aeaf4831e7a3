/*
 * Backs the settings screen by keeping one SettingsScreenState in step with stored settings, the
 * remote survey config, cookie consent and saved articles, and by turning user actions into saved
 * settings. The init block starts one long-running collector per source, and each collector copies
 * its emissions into its own part of the state. Choice dialogs (dark mode, auto play) follow a
 * fixed order: prepare builds a SelectableItem list from the current selection, the select handler
 * moves the mark within that list, and confirm or cancel clears the list, with confirm also saving
 * the chosen value. Many handlers update the state at once and write to storage in a coroutine
 * launched on viewModelScope, so the screen does not wait for the save.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.settings

import android.content.Context
import androidx.lifecycle.viewModelScope
import eu.inmite.prj.ct.ct24.android.features.my.domain.NotificationTopic
import eu.inmite.prj.ct.ct24.android.features.my.domain.NotificationTopicState
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.AutoPlaySettings
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.CookiesConsentState
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.DarkMode
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.Settings
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.TextSize
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.VideoQuality
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.GetSettingsStreamsUseCase
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.SaveSettingsUseCase
import eu.inmite.prj.ct.ct24.android.features.my.presentation.settings.model.SettingsScreenState
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.cookies.CookieConsentManager
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.core.data.exception.handleException
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.BaseComponentViewModel
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.chooserdialog.SelectableItem
import eu.inmite.prj.ct.ct24.android.shared.domain.model.SavedArticle
import eu.inmite.prj.ct.ct24.android.shared.domain.model.utils.ComponentDependencies
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetAllHydratedArticlesByIdsUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetAllSavedArticlesFlowUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.ChangeNotificationsGrantUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetRemoteConfigSurveyUseCase
import eu.inmite.prj.ct.ct24.android.utils.AppUuidProvider
import eu.inmite.prj.ct.ct24.android.utils.TextResource
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Starts with an empty SettingsScreenState; every later change goes through updateState, either
 * from the stream collectors or from the user handlers below.
 */
internal class SettingsViewModel(
    private val getSettingsStreamsUseCase: GetSettingsStreamsUseCase,
    private val saveSettingsUseCase: SaveSettingsUseCase,
    private val getAllSavedArticlesFlowUseCase: GetAllSavedArticlesFlowUseCase,
    internal val getAllHydratedArticlesByIdUseCase: GetAllHydratedArticlesByIdsUseCase,
    private val getRemoteConfigSurveyUseCase: GetRemoteConfigSurveyUseCase,
    private val changeNotificationsGrantUseCase: ChangeNotificationsGrantUseCase,
    private val cookiesManager: CookieConsentManager,
    private val uuidProvider: AppUuidProvider,
    componentDependencies: ComponentDependencies
) : BaseComponentViewModel<SettingsScreenState>(SettingsScreenState(), componentDependencies) {

    /**
     * Each launch runs its own collector in viewModelScope, so the streams are observed
     * independently until the scope is cancelled, and a slow stream does not delay the others.
     * getSettingsStreamsUseCase is invoked once per collector rather than once in total.
     */
    init {
        viewModelScope.launch {
            getSettingsStreamsUseCase().darkModeStream.collect { darkMode ->
                updateState { state -> state.copy(selectedDarkMode = darkMode) }
            }
        }

        viewModelScope.launch {
            // The collector also builds the quality items the video quality screen lists.
            getSettingsStreamsUseCase().videoQualityStream
                .collect(VideoQualityCollector(this@SettingsViewModel))
        }

        viewModelScope.launch {
            getSettingsStreamsUseCase().textSizeStream
                .collect { textSize ->
                    updateState { state -> state.copy(selectedTextSize = textSize) }
                }
        }

        viewModelScope.launch {
            getSettingsStreamsUseCase().enableBreakingNotifications
                .collect { enabled ->
                    updateState { state -> state.copy(enableNotifications = enabled) }
                }
        }

        // The stored value is a Boolean, which is mapped here to AutoPlaySettings. true becomes ON
        // and false becomes OFF, the reverse of the mapping used when saving in
        // onAutoPlaySelectionConfirmed.
        viewModelScope.launch {
            getSettingsStreamsUseCase().autoPlaySettingStream.collect { autoPlayOn ->
                updateState { state ->
                    state.copy(
                        autoPlaySetting = if (autoPlayOn) AutoPlaySettings.ON else AutoPlaySettings.OFF
                    )
                }
            }
        }

        // collectLatest drops the handling of a survey emission if a newer one arrives first, so
        // only the newest survey ends up in the state.
        viewModelScope.launch {
            getRemoteConfigSurveyUseCase()
                .collectLatest { survey ->
                    updateState { state -> state.copy(survey = survey) }
                }
        }

        viewModelScope.launch {
            getSettingsStreamsUseCase().notificationSettingsStream
                .collect { notificationItems ->
                    updateState { state -> state.copy(notificationItems = notificationItems) }
                }
        }

        viewModelScope.launch {
            // The state mirrors every consent emission, including changes written through
            // saveCookieConsent. The collector also refreshes the selected consent of the detail
            // screen.
            cookiesManager.getAllCookiesConsentFlow().collect(CookiesConsentCollector(this@SettingsViewModel))
        }

        // Runs after all the collectors above have been launched, so the saved-articles list
        // starts as Loading while the settings streams fill in.
        fetchSavedArticles()
    }

    /**
     * Fetches the saved articles and keeps the screen state updated with them.
     */
    fun fetchSavedArticles() {
        viewModelScope.launch {
            // Loading is set before the first emission so the screen can show progress until the
            // first hydrated list arrives.
            updateState { it.copy(hydratedSavedArticlesList = State.Loading) }
            try {
                // distinctUntilChanged skips an emission that equals the previous list, which
                // avoids hydrating the same ids twice in a row. Each new list is hydrated by id,
                // reordered, and published as Loaded.
                getAllSavedArticlesFlowUseCase()
                    .distinctUntilChanged()
                    .collect { savedArticles ->
                        val hydratedArticles =
                            getAllHydratedArticlesByIdUseCase(savedArticles.map { it.id })
                        updateState { state ->
                            state.copy(
                                hydratedSavedArticlesList = State.Loaded(
                                    sortHydratedArticlesBySavedArticles(savedArticles, hydratedArticles)
                                )
                            )
                        }
                    }
            } catch (e: Exception) {
                // Any exception from the flow, the hydration call or the sort ends the collection
                // and leaves the list in the Error state. No further emissions are observed after
                // that.
                updateState { state ->
                    state.copy(
                        hydratedSavedArticlesList = State.Error(
                            handleException(e)
                        )
                    )
                }
            }
        }
    }

    /**
     * Prepares data for dark mode dialog.
     */
    fun prepareDataForDarkModeDialog() {
        // Builds one item per DarkMode value, in declaration order, and marks only the value equal
        // to selectedDarkMode. Because the list is rebuilt on every call, reopening the dialog
        // drops any earlier unconfirmed choice.
        updateState { state ->
            val items = DarkMode.values().map {
                SelectableItem(
                    data = it,
                    title = TextResource.Resource(
                        resId = it.resId
                    ),
                    isSelected = it == state.selectedDarkMode
                )
            }
            state.copy(darkModeItems = items)
        }
    }

    /**
     * Handles the selection of a dark mode entity.
     * It applies the selected state to the specific item and unselects the others.
     *
     * @param darkMode The dark mode being selected.
     */
    fun onDarkModeSelected(darkMode: DarkMode) {
        // If the dialog list has not been prepared (null), it stays null and the call has no
        // effect. Otherwise exactly the items whose data equals darkMode become selected.
        updateState { state ->
            state.copy(
                darkModeItems = state.darkModeItems?.map {
                    it.copy(isSelected = darkMode == it.data)
                }
            )
        }
    }

    /**
     * Handles the confirmation that should occur to change the dark mode.
     *
     * @param context a context for this operation.
     */
    fun onDarkModeSelectionConfirmed(context: Context) {
        // The value chosen inside the updateState lambda is read after it returns. If the lambda
        // has not assigned it, DEFAULT is what gets saved.
        var newDarkModeItems = DarkMode.DEFAULT
        updateState { state ->
            newDarkModeItems =
                state.darkModeItems?.let { items ->
                    items.firstOrNull { it.isSelected }?.data ?: DarkMode.DEFAULT
                }
                    ?: DarkMode.DEFAULT
            // Clearing darkModeItems means the next prepareDataForDarkModeDialog rebuilds the list
            // from the newly selected mode. If no item is selected, or the list is null, the mode
            // falls back to DEFAULT.
            state.copy(darkModeItems = null, selectedDarkMode = newDarkModeItems)
        }
        // The state already shows the new mode before this save runs; only darkMode is given to
        // Settings.
        viewModelScope.launch {
            saveSettingsUseCase(Settings(darkMode = newDarkModeItems))
        }
    }

    /**
     * Handle the cancellation of the dark mode change.
     */
    fun onDarkModeSelectionCanceled() {
        // Only the item list is cleared, so selectedDarkMode keeps the value it had before the
        // dialog opened.
        updateState { state ->
            state.copy(
                darkModeItems = null
            )
        }
    }

    /**
     * Handles changes in the text size.
     *
     * @param sliderValue The new value of the slider.
     */
    fun onTextSizeChanged(sliderValue: Float) {
        // The slider's Float is converted to a TextSize. The state is updated at once and the same
        // value is then persisted.
        val newTextSize =
            TextSize.findByFloatValue(sliderValue)

        updateState { state ->
            state.copy(selectedTextSize = newTextSize)
        }
        viewModelScope.launch {
            saveSettingsUseCase(Settings(textSize = newTextSize))
        }
    }

    /**
     * Handles the selection of a video quality entity.
     * It applies the selected state to the specific item and unselects the others.
     *
     * @param videoQuality The video quality being selected.
     */
    fun onVideoQualitySelected(context: Context, videoQuality: VideoQuality) {
        // Marks the chosen quality in the item list, then reads the marked item back in the next
        // update. If videoQualityItems is null, nothing is marked, and DEFAULT is stored and saved
        // instead of the argument.
        updateState { state ->
            state.copy(
                videoQualityItems = state.videoQualityItems?.map {
                    it.copy(isSelected = videoQuality == it.data)
                }
            )
        }
        // Filled in by the lambda below. For example, with items [HIGHEST, WIFI] and WIFI chosen,
        // it becomes WIFI, and WIFI is both shown and saved.
        var newVideoQuality: VideoQuality? = null
        updateState { state ->
            newVideoQuality =
                state.videoQualityItems?.let { items ->
                    items.firstOrNull { it.isSelected }?.data
                }
            state.copy(selectedVideoQuality = newVideoQuality ?: VideoQuality.DEFAULT)
        }
        viewModelScope.launch {
            saveSettingsUseCase(Settings(videoQuality = newVideoQuality ?: VideoQuality.DEFAULT))
        }
    }

    /**
     * Handle the wifi only setting changes.
     */
    fun onWifiOnlyChanged(isChecked: Boolean) {
        // Switching on forces WIFI quality and switching off forces HIGHEST. Each branch saves the
        // value, sets selectedVideoQuality, and moves the mark in the quality list, if that list
        // exists, so the two stay consistent.
        when (isChecked) {
            true -> {
                // The save is launched before the state changes, but it runs asynchronously, so
                // the two state updates below are not delayed by it.
                viewModelScope.launch {
                    saveSettingsUseCase(
                        Settings(
                            videoQuality = VideoQuality.WIFI
                        )
                    )
                }
                updateState {
                    it.copy(
                        selectedVideoQuality = VideoQuality.WIFI
                    )
                }
                updateState { state ->
                    state.copy(
                        videoQualityItems = state.videoQualityItems?.map {
                            it.copy(isSelected = VideoQuality.WIFI == it.data)
                        }
                    )
                }
            }

            false -> {
                viewModelScope.launch {
                    saveSettingsUseCase(
                        Settings(
                            videoQuality = VideoQuality.HIGHEST
                        )
                    )
                }
                updateState {
                    it.copy(
                        selectedVideoQuality = VideoQuality.HIGHEST
                    )
                }

                updateState { state ->
                    state.copy(
                        videoQualityItems = state.videoQualityItems?.map {
                            it.copy(isSelected = VideoQuality.HIGHEST == it.data)
                        }
                    )
                }
            }
        }
    }

    /**
     * Handles the checkbox click for breaking news notifications.
     *
     * @param enable The new value of the checkbox.
     */
    fun onEnableNotificationsChanged(enable: Boolean) {
        // The flag is saved first, then the topic grants are changed inside the same coroutine.
        // Turning on re-applies the topic states held in the screen at that moment, and is skipped
        // if they are null. Turning off sends every NotificationTopic entry as disabled, whatever
        // the screen shows.
        viewModelScope.launch {
            saveSettingsUseCase(Settings(notificationsEnabled = enable))
            if (enable) {
                screenState.notificationItems?.let { notificationTopicStates ->
                    changeNotificationsGrantUseCase.invoke(
                        notificationTopicStates
                    )
                }
            } else {
                changeNotificationsGrantUseCase.invoke(
                    NotificationTopic.entries.map {
                        NotificationTopicState(
                            notificationTopic = it,
                            enabled = false
                        )
                    }
                )
            }
        }
    }

    /**
     * Handles the checkbox click for notifications.
     *
     * @param notification the specific notification to update.
     */
    fun onNotificationStatusChanged(notification: NotificationTopicState) {
        // Updates only the topic that matches the argument, plus one dependent rule. For example,
        // with BREAKING and OTHER both on, turning BREAKING off yields both off. Turning BREAKING
        // back on leaves OTHER off.
        updateState { state ->
            val updatedNotifications =
                state.notificationItems?.map {
                    // Topics are matched by notificationTopic alone; the enabled value of the
                    // argument is what gets copied.
                    when (it.notificationTopic == notification.notificationTopic) {
                        true -> it.copy(enabled = notification.enabled)
                        false -> {
                            // If we're marking BREAKING as false we need to mark OTHER as false.
                            if (it.notificationTopic == NotificationTopic.OTHER &&
                                notification.notificationTopic == NotificationTopic.BREAKING &&
                                !notification.enabled
                            ) {
                                it.copy(enabled = false)
                            } else {
                                it
                            }
                        }
                    }
                }

            state.copy(notificationItems = updatedNotifications)
        }
        // Reads screenState after the update above, so the saved options and the grants use the
        // list that already includes the change. If the list is null, nothing is granted.
        viewModelScope.launch {
            saveSettingsUseCase(Settings(notificationOptions = screenState.notificationItems))
            screenState.notificationItems?.let { changeNotificationsGrantUseCase.invoke(it) }
        }
    }

    /**
     * Checks the impression event only happened once.
     * It saves the ids that have been impressioned to the recorded impressions and checks them.
     */
    fun analyticsCheckImpressionEvent(event: ItemInteractionEvent, onSendEvent: () -> Unit) {
        // An impression is reported at most once per item id. An id already in recordedImpressions
        // is skipped, and a null id is never reported.
        val itemId = event.id

        if (!recordedImpressions.contains(itemId) && itemId != null) {
            // The id is recorded before the callback runs, so a repeated call made from inside
            // onSendEvent is ignored.
            recordedImpressions.add(itemId)
            onSendEvent()
        }
    }

    /**
     * It sets that the about app was closed already.
     */
    fun onAboutAppClosed() {
        // Only onboardingCompleted is passed to Settings. Nothing in the screen state changes
        // here.
        viewModelScope.launch { saveSettingsUseCase(Settings(onboardingCompleted = true)) }
    }

    /**
     * Only changes which consent is shown as selected in the state; nothing is persisted until
     * saveCookieConsent is called.
     */
    fun onCookieConsentSelected(cookieConsent: CookiesConsentState) {
        updateState {
            it.copy(
                selectedCookieConsent = cookieConsent
            )
        }
    }

    /**
     * Saves given consent.
     */
    fun saveCookieConsent(
        cookiesConsent: CookiesConsentState,
        enabled: Boolean
    ) {
        // Persists the change through the consent manager in a coroutine. The screen state itself
        // is not touched here.
        viewModelScope.launch {
            cookiesManager.saveConsent(
                cookiesConsent = cookiesConsent.cookiesConsent,
                enabled = enabled
            )
        }
    }

    /**
     * Returns the UUID of the application.
     *
     * @return The UUID of the application as a string.
     */
    fun getAppUuid(): String = uuidProvider()

    /**
     * Orders hydrated articles by when they were saved, newest first, and keeps only saved entries
     * that have a hydrated match. For example, saved ids 5 at 100 ms, 7 at 300 ms and 9 at 200 ms,
     * with only 5 and 7 hydrated, give [7, 5]; 9 is dropped.
     */
    internal fun sortHydratedArticlesBySavedArticles(
        savedArticles: List<SavedArticle>,
        hydratedArticles: List<ArticleItem>
    ): List<ArticleItem> {
        val sorted = savedArticles.sortedByDescending { it.dateSavedMillis }
        // associateBy keeps the last article when two share an id, so duplicate hydrated ids
        // collapse to one entry.
        val byId = hydratedArticles.associateBy { it.id }

        // The saved id is converted with toInt to match the key type of the hydrated ids before
        // the lookup.
        return sorted.mapNotNull { byId[it.id.toInt()] }
    }

    /**
     * Handles the cancellation of the auto play setting change.
     */
    fun onAutoPlaySelectionCanceled() {
        // Only the dialog list is cleared, so autoPlaySetting keeps its previous value.
        updateState { state -> state.copy(autoPlaySettingsItems = null) }
    }

    /**
     * Handles the auto play setting changes.
     */
    fun onAutoPlaySelected(autoPlaySetting: AutoPlaySettings) {
        // Does nothing if the list has not been prepared; otherwise only the item whose data
        // equals autoPlaySetting stays selected.
        updateState { state ->
            state.copy(
                autoPlaySettingsItems = state.autoPlaySettingsItems?.map {
                    it.copy(isSelected = autoPlaySetting == it.data)
                }
            )
        }
    }

    /**
     * Prepares data for auto play setting dialog.
     */
    fun prepareDataForAutoPlayDialog() {
        // Builds one item per AutoPlaySettings entry and marks the entry equal to the current
        // autoPlaySetting, so the dialog opens on the stored choice.
        updateState {
            it.copy(
                autoPlaySettingsItems = AutoPlaySettings.entries.map { autoPlay ->
                    SelectableItem(
                        data = autoPlay,
                        title = TextResource.Resource(autoPlay.resId),
                        isSelected = autoPlay == it.autoPlaySetting
                    )
                }
            )
        }
    }

    /**
     * Handles the confirmation that should occur to change the auto play setting
     */
    fun onAutoPlaySelectionConfirmed() {
        // Set inside the updateState lambda and read afterwards for the save. With no selected
        // item, or no list, it stays DEFAULT.
        var isAutoPlayChecked = AutoPlaySettings.DEFAULT
        updateState { state ->
            isAutoPlayChecked =
                state.autoPlaySettingsItems?.let { items ->
                    items.firstOrNull { it.isSelected }?.data
                }
                    ?: AutoPlaySettings.DEFAULT
            // Clears the dialog list and shows the chosen setting at once, before the save
            // completes.
            state.copy(
                autoPlaySettingsItems = null,
                autoPlaySetting = isAutoPlayChecked
            )
        }
        viewModelScope.launch {
            // Stored as a Boolean: ON saves true and any other setting saves false, which the
            // collector in init turns back into ON or OFF.
            saveSettingsUseCase(Settings(autoPlayEnabled = isAutoPlayChecked == AutoPlaySettings.ON))
        }
    }
}
