/*
 * Copies each emitted boolean into the screen state's enableNotifications flag, so the latest
 * emission wins.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.settings

import kotlinx.coroutines.flow.FlowCollector

internal class EnabledCollector(private val viewModel: SettingsViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(enabled: Boolean) {
        viewModel.updateState { it.copy(enableNotifications = enabled) }
    }
}
