/*
 * Draws a single-line label inside a thin rounded outline that reacts to taps; a long name is cut
 * with an ellipsis.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.other

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * A section or tag name as an outlined chip that opens its queue when tapped.
 */
@Composable
fun TagComponent(
    modifier: Modifier = Modifier,
    name: String,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(4.dp)
    // Modifier order matters here. Clip comes before clickable, so the ripple stays inside the 4
    // dp corners. Padding comes last, so the padded area lies inside both the border and the tap
    // target.
    Text(
        modifier = modifier
            .clip(shape)
            .border(width = 1.dp, color = CtTheme.colors.onBgDisabled, shape = shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        text = name,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = CtTheme.typography.caption12semibold.copy(color = CtTheme.colors.onBg)
    )
}
