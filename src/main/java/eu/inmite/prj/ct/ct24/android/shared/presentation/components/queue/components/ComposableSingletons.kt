/*
 * Holds one reusable composable lambda that draws a bordered, centred right-pointing chevron.
 * Because it is a val inside nested objects, the lambda is created once and every caller shares
 * the same instance. Its ColumnScope receiver type means it fits only where column-scoped content
 * is expected, such as a card body. The border and the tint both read theme colours at composition
 * time, so they follow the active theme.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.components

import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

object ComposableSingletons {
    /**
     * The trailing false passed to Box is propagateMinConstraints, so the chevron keeps its fixed
     * 24dp size instead of stretching to the box's full height.
     */
    object ShowAllCardKt {
        // Bordered chevron shown as the content of the "show all" card
        internal val showAllCardContent: @Composable (ColumnScope.() -> Unit) =
            {
                Box(
                    Modifier
                        .border(1.dp, CtTheme.colors.onSurfaceDisabled)
                        .fillMaxHeight()
                        .padding(horizontal = 16.dp),
                    Alignment.Center,
                    false
                ) {
                    // A null content description marks the chevron as decorative for accessibility
                    // services.
                    Image(
                        painter = painterResource(R.drawable.ic_chevron_right),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(CtTheme.colors.onSurface)
                    )
                }
            }
    }
}
