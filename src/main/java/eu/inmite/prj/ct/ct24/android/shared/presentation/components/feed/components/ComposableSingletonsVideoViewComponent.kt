package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.VideoComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.video.mockLiveVideoDefinition
import eu.inmite.prj.ct.ct24.android.shared.presentation.video.mockVideoDefinition

// Preview content showing a regular and a live video component.
internal val videoViewComponentPreviewContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Leaves out onPlayFromStartClick, so this call relies on VideoViewComponent's default for
        // it; the click callback is a no-op, so interacting in the preview does nothing.
        VideoViewComponent(
            videoComponent =
                VideoComponent(
                    video = mockVideoDefinition,
                ),
            onVideoClick = {},
        )

        // The live variant also passes onPlayFromStartClick as a no-op, so both forms of the call
        // appear in one preview.
        VideoViewComponent(
            videoComponent =
                VideoComponent(
                    video = mockLiveVideoDefinition,
                ),
            onVideoClick = {},
            onPlayFromStartClick = {},
        )
    }
}
