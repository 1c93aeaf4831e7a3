package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.VideoComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder

// Small video tile: a clickable, labelled thumbnail with a play badge laid over the preview image.
@Composable
@Suppress("LongMethod")
private fun SmallVideoView(
    modifier: Modifier = Modifier,
    component: VideoComponent,
    onVideoClick: (VideoDefinition) -> Unit,
) {
    val context = LocalContext.current
    // Keyed on the component, so the label is rebuilt only when a different video is shown.
    val contentDescription =
        remember(component) {
            context.getString(
                R.string.accessibility_video_play,
                component.video.title,
            )
        }
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .clickable {
                    onVideoClick(component.video)
                }.clearAndSetSemantics {
                    this.contentDescription = contentDescription
                    role = Role.Button
                },
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // The 9f keeps the division in floating point (16 / 9 in integers would be 1), so a
            // 360dp-wide tile gets a 202.5dp-tall image. With no image, both the URL and the
            // description are null.
            ImageWithPlaceholder(
                modifier = Modifier.aspectRatio(16 / 9f).fillMaxWidth(),
                imageUrl = component.video.image?.prefferedSrc_16_9,
                contentDescription = component.video.image?.title,
                contentScale = ContentScale.FillWidth,
            )

            Box(modifier = Modifier.align(Alignment.Center).padding(6.dp)) {
                // The badge is decorative and has no description of its own. FillBounds stretches
                // it to exactly 36×24dp.
                Image(
                    painter = painterResource(id = R.drawable.ic_play_badge),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(
                                width = 36.dp,
                                height = 24.dp,
                            ),
                    contentScale = ContentScale.FillBounds,
                )
            }
        }
    }
}
