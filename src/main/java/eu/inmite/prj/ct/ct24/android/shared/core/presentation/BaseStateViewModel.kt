/*
 * Gives screen view models one observable state, one-shot toast messages and snackbar access, with
 * Koin supplying analytics and the app state manager lazily on first use.
 */
package eu.inmite.prj.ct.ct24.android.shared.core.presentation

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import eu.inmite.prj.ct.ct24.android.shared.analytics.services.AnalyticsService
import eu.inmite.prj.ct.ct24.android.shared.domain.model.SnackBarModel
import eu.inmite.prj.ct.ct24.android.utils.appstate.AppStateManager

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseStateViewModel<ScreenState>(initialState: ScreenState) : ViewModel(),
    KoinComponent, HasAnalytics {

    /**
     * Open so subclasses can swap the service; the analytics property below returns it for
     * HasAnalytics.
     */
    protected open val analyticsService: AnalyticsService by inject()
    protected val appStateManager: AppStateManager by inject()

    private val _screenStateStream: MutableStateFlow<ScreenState> = MutableStateFlow(initialState)
    val screenStateStream: StateFlow<ScreenState> get() = _screenStateStream

    private val _toastMessage = MutableSharedFlow<Int>()
    val toastMessage = _toastMessage.asSharedFlow()

    val screenState get() = _screenStateStream.value

    override val analytics: AnalyticsService
        get() = analyticsService

    /**
     * The current state is both receiver and argument; the returned value replaces it, and an
     * equal value emits nothing because StateFlow skips duplicates.
     */
    fun updateState(updater: ScreenState.(ScreenState) -> ScreenState) {
        _screenStateStream.value = screenState.updater(screenState)
    }

    fun sendMessage(@StringRes messageResourceId: Int) {
        // emit suspends, hence the launch in viewModelScope; the flow has no replay, so a message
        // sent with no collector is lost.
        viewModelScope.launch {
            _toastMessage.emit(messageResourceId)
        }
    }

    fun showSnackbar(
        snackBarModel: SnackBarModel,
    ) {
        appStateManager.showSnackbar(snackBarModel)
    }
}
