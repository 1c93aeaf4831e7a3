/*
 * Loads an image address through Coil's AsyncImage, with SVG decoding and optional crossfade.
 * Unless the original size is forced, the target width is converted to pixels, mapped to a
 * recommended size, and appended to the address as a width query. A theme-dependent placeholder
 * painter is passed for loading, error and fallback states.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.toPx
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.utils.ApiImageSizeHelper
import eu.inmite.prj.ct.ct24.android.utils.ImageSize

@Composable
fun ImageWithPlaceholder(
        modifier: Modifier = Modifier,
        imageData: String?,
        contentDescription: String? = null,
        alignment: Alignment = Alignment.Center,
        contentScale: ContentScale = ContentScale.Fit,
        alpha: Float = DefaultAlpha,
        colorFilter: ColorFilter? = null,
        widthInDp: Dp = LocalConfiguration.current.screenWidthDp.dp,
        forceOriginalSize: Boolean = false,
        placeholder: Painter? = null,
        crossfadeEnabled: Boolean = true
) {
    // A caller-supplied placeholder takes precedence; otherwise the drawable follows the current
    // dark or light theme.
    val placeholderPainter = placeholder ?: painterResource(
            id = if (CtTheme.isThemeInDark()) R.drawable.placeholder_dark else R.drawable.placeholder_light
    )
    // The width defaults to the screen width in dp and is converted to pixels before the helper
    // picks a size.
    val recommendedSize = if (forceOriginalSize) ImageSize.ORIGINAL else {
        ApiImageSizeHelper.findRecommendedSize(width = widthInDp.toPx())
    }
    // ORIGINAL adds no query, so the address is requested unchanged; any other size is appended as
    // the width parameter.
    val urlSettings = if (recommendedSize == ImageSize.ORIGINAL) "" else
        "?width=${recommendedSize.toApiString()}"
    val context = LocalContext.current
    // Original-size requests show no loading placeholder, but the error and fallback states still
    // use the themed painter.
    AsyncImage(
            model = ImageRequest.Builder(context)
                .data(imageData + urlSettings)
                .decoderFactory(SvgDecoder.Factory())
                .crossfade(crossfadeEnabled)
                .build(),
            contentDescription = contentDescription,
            modifier = modifier,
            placeholder = if (recommendedSize == ImageSize.ORIGINAL) null else placeholderPainter,
            error = placeholderPainter,
            fallback = placeholderPainter,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter
    )
}
