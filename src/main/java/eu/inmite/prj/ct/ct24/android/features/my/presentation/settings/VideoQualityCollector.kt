/*
 * Records each emitted video quality as the selection. It then rebuilds the chooser items from
 * every VideoQuality except WIFI and marks the item equal to that selection.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.settings

import eu.inmite.prj.ct.ct24.android.features.my.domain.model.VideoQuality
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.chooserdialog.SelectableItem
import eu.inmite.prj.ct.ct24.android.utils.TextResource
import kotlinx.coroutines.flow.FlowCollector

internal class VideoQualityCollector(private val viewModel: SettingsViewModel) : FlowCollector<VideoQuality> {
    override suspend fun emit(quality: VideoQuality) {
        viewModel.updateState { it.copy(selectedVideoQuality = quality) }
        // This update must run after the first one because it reads state.selectedVideoQuality. If
        // the emitted quality is WIFI, no item ends up selected.
        viewModel.updateState { state ->
            state.copy(
                videoQualityItems = VideoQuality.entries.filter { it != VideoQuality.WIFI }.map { videoQuality ->
                    SelectableItem(
                        data = videoQuality,
                        title = TextResource.Resource(videoQuality.resId),
                        isSelected = videoQuality == state.selectedVideoQuality,
                    )
                },
            )
        }
    }
}
