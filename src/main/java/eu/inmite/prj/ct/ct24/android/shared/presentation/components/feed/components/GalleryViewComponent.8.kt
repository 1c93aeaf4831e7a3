package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.VideoComponent
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalPadding
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
private fun VideoViewGallery(
    modifier: Modifier = Modifier,
    component: VideoComponent,
    onVideoClick: (VideoDefinition) -> Unit,
    onPlayFromStartClick: ((VideoDefinition) -> Unit)? = null,
    onPlayAudioClick: ((VideoDefinition) -> Unit)? = null,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // Box draws children in declaration order, so this spinner sits beneath the video view
            // and shows only where that view leaves the area uncovered.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = CtTheme.colors.onBg,
            )

            // The unnamed false after named arguments compiles only while it sits in
            // VideoViewComponent's fourth parameter slot.
            VideoViewComponent(
                component = component,
                onVideoClick = onVideoClick,
                modifier = Modifier.align(Alignment.Center),
                false,
                onPlayFromStartClick = onPlayFromStartClick,
                onPlayAudioClick = onPlayAudioClick,
            )
        }

        // Title "A" with sources "B" gives "A (zdroj: B)"; only null sources drop the suffix, so
        // an empty string still adds it.
        Text(
            text = "${component.video.title}${component.video.sourcesFormatted?.let { " (zdroj: $it)" } ?: ""}",
            style = CtTheme.typography.body14regular,
            color = CtTheme.colors.onBgSecondary,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = getHorizontalPadding(CtTheme.windowSize)),
        )
    }
}
