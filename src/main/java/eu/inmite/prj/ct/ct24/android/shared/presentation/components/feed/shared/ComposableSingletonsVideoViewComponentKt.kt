/*
 * Holds one shared lambda for a row that draws the play badge stretched to fill its bounds,
 * ignoring aspect ratio. Its null content description makes screen readers skip it.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import eu.inmite.prj.ct.ct24.android.R

internal object ComposableSingletonsVideoViewComponentKt {
    internal var lambda_1: @Composable RowScope.() -> Unit = { Image(painter = painterResource(R.drawable.ic_play_badge), contentDescription = null, contentScale = ContentScale.FillBounds) }
}
