/*
 * Writes each emitted TextSize into the settings screen state as the selected text size, replacing
 * the previous selection.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.settings

import eu.inmite.prj.ct.ct24.android.features.my.domain.model.TextSize
import kotlinx.coroutines.flow.FlowCollector

internal class TextSizeCollector(private val viewModel: SettingsViewModel) : FlowCollector<TextSize> {
    override suspend fun emit(size: TextSize) {
        viewModel.updateState { it.copy(selectedTextSize = size) }
    }
}
