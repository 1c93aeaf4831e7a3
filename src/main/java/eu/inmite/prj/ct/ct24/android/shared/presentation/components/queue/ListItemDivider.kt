/*
 * Draws a 1 dp horizontal rule in the theme's disabled-content colour; callers set its width and
 * insets through the modifier.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * The thin line between the items of a queue.
 */
@Composable
fun ListItemDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(
        modifier = modifier,
        thickness = 1.dp,
        color = CtTheme.colors.onBgDisabled,
    )
}
