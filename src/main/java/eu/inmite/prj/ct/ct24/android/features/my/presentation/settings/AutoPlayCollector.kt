/*
 * Maps each emitted boolean from the collected flow onto the settings screen state, storing
 * AutoPlaySettings.ON for true and OFF for false.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.settings

import eu.inmite.prj.ct.ct24.android.features.my.domain.model.AutoPlaySettings
import kotlinx.coroutines.flow.FlowCollector

internal class AutoPlayCollector(private val viewModel: SettingsViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(enabled: Boolean) {
        viewModel.updateState { state ->
            state.copy(autoPlaySetting = if (enabled) AutoPlaySettings.ON else AutoPlaySettings.OFF)
        }
    }
}
