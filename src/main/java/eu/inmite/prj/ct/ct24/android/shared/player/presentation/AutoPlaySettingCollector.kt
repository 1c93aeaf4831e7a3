/*
 * Collects auto-play Booleans: each value is first written into the view model's settings state,
 * then reported through onNextEpisodeAutoPlaySelected.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.presentation

import kotlinx.coroutines.flow.FlowCollector

private class AutoPlaySettingCollector(private val viewModel: CtPlayerViewModel) : kotlinx.coroutines.flow.FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel._settingsState.value =
            viewModel._settingsState.value.copy(nextEpisodeAutoPlay = value)
        viewModel.onNextEpisodeAutoPlaySelected(value)
    }
}
