package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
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
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalPadding
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
private fun PhotoViewGallery(
    modifier: Modifier = Modifier,
    photo: PhotoComponent,
    onPhotoClick: (PhotoComponent) -> Unit
) {
    val accessibilityImage = stringResource(R.string.accessibility_image)
    // A null source becomes an empty string so the format argument is never null.
    val articleDetailImageDescriptionWithSource = stringResource(
        R.string.article_detail_image_description_with_source,
        photo.image.title,
        photo.image.sourcesFormatted ?: ""
    )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onPhotoClick(photo) }
            .clearAndSetSemantics {
                // Child semantics are replaced, so a screen reader announces the whole block once,
                // as one button, instead of the image and both captions separately; the two
                // strings are joined with no separator.
                contentDescription = accessibilityImage + articleDetailImageDescriptionWithSource
                role = Role.Button
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A weight of 1 with fill = false lets the image take at most the height left over after
        // the captions, without stretching when the image is smaller.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .weight(1f, fill = false),
            contentAlignment = Alignment.TopStart
        ) {
            // Box draws later children on top, so the image covers this indicator once it has
            // loaded.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = CtTheme.colors.onBg
            )

            ImageWithPlaceholder(
                imageUrl = photo.image.src,
                imageDescription = photo.image.title,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(),
                contentScale = ContentScale.Fit,
                crossfade = true
            )
        }

        Text(
            text = photo.image.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp)
                .padding(horizontal = getHorizontalPadding(windowSize = CtTheme.windowSize)),
            color = CtTheme.colors.onBg,
            style = CtTheme.typography.body14regular
        )

        // When there is no source, this line is left out entirely.
        photo.image.sourcesFormatted?.let { source ->
            Text(
                text = "Zdroj: $source",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = getHorizontalPadding(windowSize = CtTheme.windowSize)),
                color = CtTheme.colors.onBgSecondary,
                style = CtTheme.typography.body14regular
            )
        }
    }
}
