/*
 * Copies each emitted VideoQuality into the settings state's quality field, leaving the rest of
 * the state unchanged through copy.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.presentation

import eu.inmite.prj.ct.ct24.android.features.my.domain.model.VideoQuality
import kotlinx.coroutines.flow.FlowCollector

private class VideoQualitySettingsCollector(private val viewModel: CtPlayerViewModel) : kotlinx.coroutines.flow.FlowCollector<VideoQuality> {
    override suspend fun emit(value: VideoQuality) {
        viewModel._settingsState.value = viewModel._settingsState.value.copy(quality = value)
    }
}
