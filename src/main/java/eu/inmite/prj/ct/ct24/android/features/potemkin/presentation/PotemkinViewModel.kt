/*
 * Mirrors two streams into the Potemkin screen state: the dark-mode setting and the Potemkin value
 * from remote config. Both are collected in viewModelScope from init, so they start when the view
 * model is built and stop when it is cleared. Each emission copies the current state through
 * updateState. The dialog flag changes only through showDialog and hideDialog. fetchRemoteConfig
 * only asks the configuration source to fetch.
 */
package eu.inmite.prj.ct.ct24.android.features.potemkin.presentation

import androidx.lifecycle.viewModelScope
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.GetSettingsStreamsUseCase
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.BaseStateViewModel
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetRemoteConfigPotemkinUseCase
import eu.inmite.prj.ct.ct24.android.shared.networking.api.RemoteConfigurationSource
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class PotemkinViewModel(
    private val getRemoteConfigPotemkinUseCase: GetRemoteConfigPotemkinUseCase,
    private val getSettingsStreamsUseCase: GetSettingsStreamsUseCase,
    private val remoteConfigurationSource: RemoteConfigurationSource,
) : BaseStateViewModel<PotemkinScreenState>(PotemkinScreenState()) {

    init {
        viewModelScope.launch {
            // Runs in its own coroutine beside the config collection, and unlike it has no
            // try/catch around the stream.
            getSettingsStreamsUseCase().darkModeStream.collect { darkMode ->
                updateState { it.copy(darkModeSetting = darkMode) }
            }
        }

        viewModelScope.launch {
            try {
                // collectLatest drops work on stale values. Any exception ends collection
                // silently, so potemkinLoaded stays false if the flow fails before its first
                // emission.
                getRemoteConfigPotemkinUseCase().collectLatest { potemkin ->
                    updateState { it.copy(potemkinData = potemkin, potemkinLoaded = true) }
                }
            } catch (_: Exception) {
            }
        }
    }

    fun fetchRemoteConfig() {
        remoteConfigurationSource.makeFetch()
    }

    fun showDialog() = updateState { it.copy(showDialog = true) }

    fun hideDialog() = updateState { it.copy(showDialog = false) }
}
