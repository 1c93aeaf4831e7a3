/*
 * Turns a nullable image URL into a Compose painter, loading it asynchronously with Coil and
 * falling back to a placeholder drawable that matches the theme.
 */
package eu.inmite.prj.ct.ct24.android.shared.core.ktx

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
fun String?.getPainterWithPlaceholder(
    imageWidth: Dp = 0.dp,
    imageHeight: Dp = 0.dp,
    isResizable: Boolean = false
): Painter {
    // Default placeholder set to light mode
    var placeholderDrawable = R.drawable.placeholder_light
    // Change placeholder to dark mode if the theme is dark
    if (CtTheme.isThemeInDark()) {
        placeholderDrawable = R.drawable.placeholder_dark
    }

    // A null URL gets the placeholder directly, with no request built.
    val painter = if (this == null) {
        // used instead of null
        painterResource(id = placeholderDrawable)
    } else {
        // Both sizes at their 0.dp defaults mean no target size, so the URL is used as is.
        val v = if (imageWidth == imageHeight && imageWidth == 0.dp) {
            this
        } else {
            // Otherwise the sizes are converted to pixels and passed to withImageDimensions.
            this.withImageDimensions(imageWidth.toPx(), imageHeight.toPx())
        }

        val request = ImageRequest.Builder(LocalContext.current)
            .data(
                v,
            )

        // Size.ORIGINAL makes Coil decode at the image's own size instead of the layout's.
        if (isResizable) {
            request.size(Size.ORIGINAL)
        }
        if (imageWidth == imageHeight && imageWidth == 0.dp) {
            request.size(Size.ORIGINAL)
        }

        // Load failures show the same placeholder.
        rememberAsyncImagePainter(
            request.crossfade(true)
                .error(placeholderDrawable)
                .build(),
        )
    }
    return painter
}
