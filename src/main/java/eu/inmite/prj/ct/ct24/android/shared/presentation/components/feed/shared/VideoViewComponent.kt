/*
 * Renders a feed video as a 16:9 thumbnail with a centered play button, an optional duration badge
 * in the bottom-end corner and an optional title line below. The visible play button and the
 * column's accessibility click action both call onVideoClick with the VideoDefinition held inside
 * the VideoComponent. Accessibility is collapsed onto the outer column, so a screen reader meets
 * one button, described by a localized string built from the video title.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.VideoComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
fun VideoView(
    modifier: Modifier = Modifier,
    video: VideoComponent,
    onVideoClick: (VideoDefinition) -> Unit,
    showTitle: Boolean = true,
) {
    val context = LocalContext.current
    // Keyed only on video, so the string is rebuilt when a non-equal VideoComponent arrives. The
    // context is not a key.
    val videoContentDescription = remember(video) {
        context.getString(R.string.accessibility_video_play, video.video.title)
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clearAndSetSemantics {
                contentDescription = videoContentDescription
                role = Role.Button
                // clearAndSetSemantics discards the children's semantics, the inner Button's
                // included, so this is the only click action a screen reader exposes. Returning
                // true reports the action as handled.
                onClick {
                    onVideoClick(video.video)
                    true
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // The fixed 16:9 ratio keeps the slot's height stable: a 360dp width gives 202.5dp of
            // height. Model and description are both null when the video has no image.
            ImageWithPlaceholder(
                model = video.video.image?.prefferedSrc_16_9,
                contentDescription = video.video.image?.title,
                modifier = Modifier
                    .aspectRatio(16f / 9f)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
            // Declared after the image in the Box, so it draws on top of it. The transparent
            // container and zero padding leave only the 48dp icon visible, inside a 72x48dp touch
            // target.
            Button(
                onClick = { onVideoClick(video.video) },
                modifier = Modifier
                    .size(72.dp, 48.dp)
                    .align(Alignment.Center),
                shape = MaterialTheme.shapes.large,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                ),
                contentPadding = PaddingValues(0.dp),
            ) {
                // No description here because the column's semantics already announce the play
                // action.
                Icon(
                    painter = painterResource(id = R.drawable.ic_play_video_black),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp),
                )
            }
            // The badge is composed only when a formatted duration exists. It shows white text on
            // 60% black, inset 12dp from the bottom-end corner.
            video.video.durationFormatted?.let { duration ->
                Box(
                    modifier = Modifier
                        .padding(12.dp)
                        .align(Alignment.BottomEnd)
                        .background(
                            color = Color.Black.copy(alpha = 0.6f),
                            shape = RoundedCornerShape(4.dp),
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Text(
                        text = duration,
                        style = CtTheme.typography.caption12semibold,
                        color = Color.White,
                        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                    )
                }
            }
        }
        if (showTitle) {
            // A non-null sourcesFormatted adds a suffix: a title "X" with sources "Y" gives "X
            // (zdroj: Y)". When sources are null, the plain title is shown.
            Text(
                text = video.video.title + (video.video.sourcesFormatted?.let { " (zdroj: $it)" } ?: ""),
                style = CtTheme.typography.body14regular,
                color = CtTheme.colors.onBg,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
            )
        }
    }
}
