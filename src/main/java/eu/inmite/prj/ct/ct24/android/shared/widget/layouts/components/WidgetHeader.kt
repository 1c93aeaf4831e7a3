/*
 * Draws a Glance widget header row with an optional bold title followed by a fixed-size logo, and
 * the whole row runs the given action when tapped. The title depends on both the showTitle flag
 * and the widget's current width, so a narrow widget shows only the logo.
 */
package eu.inmite.prj.ct.ct24.android.shared.widget.layouts.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalSize
import androidx.glance.action.Action
import androidx.glance.action.action
import androidx.glance.action.clickable
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

import eu.inmite.prj.ct.ct24.android.R

@Composable
fun WidgetHeader(
    title: String,
    onLogoClick: Action,
    showTitle: Boolean = true
) {
    Row(
        modifier = GlanceModifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .clickable(onClick = onLogoClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title is only shown when the widget is at least 200dp wide
        if (showTitle) {
            // LocalSize gives the size Glance is laying this widget out for. For example, 180dp
            // wide shows only the logo even when showTitle is true.
            val size = LocalSize.current
            if (size.width >= 200.dp) {
                // defaultWeight lets the title take the leftover width, which pushes the logo to
                // the row's end.
                Text(
                    text = title,
                    modifier = GlanceModifier.defaultWeight(),
                    style = TextStyle(
                        color = GlanceTheme.colors.primary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    ),
                    maxLines = 1
                )
                // The gap is only added along with the title, so a lone logo has no leading space.
                Spacer(GlanceModifier.width(8.dp))
            }

        }
        WidgetLogo()
    }
}

@Composable
fun WidgetLogo() {
    // A null contentDescription leaves the logo without an accessibility label.
    Image(
        provider = ImageProvider(R.drawable.ic_ct24_logo_color),
        contentDescription = null,
        modifier = GlanceModifier
            .size(width = 72.dp, height = 24.dp)
            .padding(top = 4.dp)
    )
}

@Composable
fun WidgetHeaderPreview() {
    // showTitle keeps its default of true here.
    WidgetHeader(
        title = "Hlavní události",
        onLogoClick = action {}
    )
}
