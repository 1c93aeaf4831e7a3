/*
 * Renders both video strip styles in one light and dark preview by stacking the classic and
 * image-background samples from the mock file in a column.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.components.videostrip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

/**
 * Preview components for Video Strip module.
 */
@PreviewLightDark
@Composable
fun VideoStripViewComponentPreview() {
    // Both strips get empty callbacks and position 0, so the preview shows layout only and taps,
    // impressions and header clicks do nothing.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // 1. Classic Style Preview
        VideoStripViewComponent(
            videoStripComponent = mockClassicVideoStrip,
            onVideoSelected = {},
            onShowAllVideosClicked = {},
            onCtaButtonAction = {},
            onImpressionVisible = {},
            position = 0,
            onHeaderClicked = {},
        )

        // 2. Image Background Style Preview
        VideoStripViewComponent(
            videoStripComponent = mockImageBackgroundVideoStrip,
            onVideoSelected = {},
            onShowAllVideosClicked = {},
            onCtaButtonAction = {},
            onImpressionVisible = {},
            position = 0,
            onHeaderClicked = {},
        )
    }
}
