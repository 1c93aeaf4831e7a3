/*
 * Writes each emitted DarkMode straight into the settings screen state as the selected mode,
 * replacing the earlier value.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.settings

import eu.inmite.prj.ct.ct24.android.features.my.domain.model.DarkMode
import kotlinx.coroutines.flow.FlowCollector

internal class DarkModeCollector(private val viewModel: SettingsViewModel) : FlowCollector<DarkMode> {
    override suspend fun emit(mode: DarkMode) {
        viewModel.updateState { it.copy(selectedDarkMode = mode) }
    }
}
