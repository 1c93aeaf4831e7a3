/*
 * Renders a design-time preview of VideoControls, stacking one instance per shown VideoControlsVo
 * case (LiveProgram, Video, Podcast and Live) in a Column spaced 12dp. Every instance gets no-op
 * click handlers, so only the static appearance of each state is shown.
 */
package eu.inmite.prj.ct.ct4.android.shared.presentation.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.StringModel

@Preview
@Composable
fun VideoControlsPreview() {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        VideoControls(
            data = VideoControlsVo.LiveProgram(),
            onLiveChipClick = {},
            onRewindClick = {},
            onForwardClick = {}
        )

        // In this preview, Video and Podcast are the only cases given a duration, and it is passed
        // as an already formatted literal string rather than a numeric value.
        VideoControls(
            data = VideoControlsVo.Video(
                duration = StringModel.String("48 minut")
            ),
            onLiveChipClick = {},
            onRewindClick = {},
            onForwardClick = {}
        )

        VideoControls(
            data = VideoControlsVo.Podcast(
                duration = StringModel.String("48 minut")
            ),
            onLiveChipClick = {},
            onRewindClick = {},
            onForwardClick = {}
        )

        VideoControls(
            data = VideoControlsVo.Live(),
            onLiveChipClick = {},
            onRewindClick = {},
            onForwardClick = {}
        )
    }
}
