/*
 * Renders a centered line of text in the widget's secondary color, for a Glance widget that has
 * nothing to show. The caller's modifier is extended with full width. This lets the Box span the
 * widget and center the message horizontally.
 */
package eu.inmite.prj.ct.ct24.android.shared.widget.layouts.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle

@Composable
fun EmptyState(
    message: String,
    modifier: GlanceModifier = GlanceModifier
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The 16dp bottom padding lifts the message off the lower edge, and the horizontal padding
        // keeps wrapped lines away from the sides.
        Text(
            text = message,
            modifier = GlanceModifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
            style = TextStyle(
                color = GlanceTheme.colors.secondary,
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        )
    }
}
