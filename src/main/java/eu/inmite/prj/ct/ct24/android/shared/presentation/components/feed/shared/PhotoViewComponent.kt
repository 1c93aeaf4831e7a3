/*
 * Shows a photo block that the user can tap, with the image, an optional title and an optional
 * source line stacked in a column. A tap anywhere passes the same photo back through onPhotoClick.
 * The column replaces all its children's accessibility semantics with one description and a button
 * role, so a screen reader reads the whole block as a single control. useOriginalSrc decides both
 * which image source is used and whether the image is held to a 16:9 box.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.PhotoComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * A composable that displays a photo in the CT24 app.
 */
@Composable
fun PhotoView(
    modifier: Modifier = Modifier,
    photo: PhotoComponent,
    showSource: Boolean = true,
    showTitle: Boolean = true,
    onPhotoClick: (PhotoComponent) -> Unit,
    useOriginalSrc: Boolean = false
) {
    val title = photo.image.title
    val source = photo.image.sourcesFormatted

    // The two resource strings are joined with no separator between them. The second is formatted
    // with the title and the source, and a null source is passed as an empty string, so the
    // description is built even when no source line is shown.
    val hmImageDescription = stringResource(R.string.accessibility_image) +
        stringResource(R.string.article_detail_image_description_with_source, title, source ?: "")

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                onPhotoClick(photo)
            }
            .clearAndSetSemantics {
                contentDescription = hmImageDescription
                role = Role.Button
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When useOriginalSrc is false, the box is fixed at 16:9 and the 16:9 source is loaded;
        // for example, a width of 360dp gives a height of 202.5dp. When it is true, the height is
        // left to the image itself, and FillWidth scales it to the full width.
        ImageWithPlaceholder(
            modifier = (if (useOriginalSrc) Modifier else Modifier.aspectRatio(16 / 9f))
                .fillMaxWidth(),
            imageData = if (useOriginalSrc) photo.image.src else photo.image.prefferedSrc_16_9,
            contentDescription = title,
            contentScale = ContentScale.FillWidth
        )
        if (showTitle) {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                color = CtTheme.colors.onBg,
                style = CtTheme.typography.body14regular
            )
        }
        if (showSource) {
            // The source line is drawn only when showSource is true and the source is non-null. A
            // null source leaves the line out entirely.
            source?.let {
                Text(
                    text = "Zdroj: $it",
                    modifier = Modifier.fillMaxWidth(),
                    color = CtTheme.colors.onBgSecondary,
                    style = CtTheme.typography.body14regular
                )
            }
        }
    }
}
