/*
 * Draws a small caption chip of white semibold text on a rounded black backing at 60% opacity,
 * which keeps the text legible over light or dark content.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
fun VideoImageLabel(
    modifier: Modifier = Modifier,
    text: String,
) {
    // The caller's modifier comes before background, so any padding it adds lies outside the dark
    // box, while the 4 dp padding on the text lies inside it.
    Box(
        modifier = modifier
            .background(
                Color.Black.copy(
                    alpha = 0.6f,
                ),
                shape = RoundedCornerShape(2.dp)
            )
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 4.dp),
            color = Color.White,
            style = CtTheme.typography.caption12semibold,
        )
    }
}
