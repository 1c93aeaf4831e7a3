/*
 * Draws a loading placeholder for embedded content: a shimmering box in the theme surface colour,
 * with the logo drawable centred in it and tinted in the disabled-content colour.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.shimmerEffectWithCustomColor
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
fun EmbedPlaceholder(
    modifier: Modifier
) {
    // The caller's modifier sets the size and the shimmer is added after it; with no size given,
    // the Box wraps its content and ends up as large as the 150dp logo.
    Box(modifier = modifier.shimmerEffectWithCustomColor(CtTheme.colors.surface)) {
        // The logo is a fixed 150dp square with an empty content description, so it keeps the same
        // size however large the box is made.
        Image(
            painter = painterResource(R.drawable.ic_ct24_logo_white),
            "",
            Modifier
                .width(150.dp)
                .height(150.dp)
                .align(Alignment.Center),
            colorFilter = ColorFilter.tint(CtTheme.colors.onSurfaceDisabled)
        )
    }
}
