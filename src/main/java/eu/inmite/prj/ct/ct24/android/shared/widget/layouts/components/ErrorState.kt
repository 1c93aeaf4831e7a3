/*
 * Renders a centered error message for a Glance widget, optionally followed by a localized hint
 * that is read through the string extension on the current context. LocalSize supplies the size at
 * composition, and the hint is added only when the widget is at least 200dp wide or at least 140dp
 * tall.
 */
package eu.inmite.prj.ct.ct24.android.shared.widget.layouts.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.string

@Composable
fun ErrorState(
    message: String,
    modifier: GlanceModifier = GlanceModifier
) {
    // Example: a widget 180dp wide and 150dp tall still gets the hint, because its height is not
    // below 140dp. The hint is replaced by an empty string only when both the width and the height
    // fall under their limits.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Small widgets show only the message, without the "try again later" hint
        Text(
            text = message + if (LocalSize.current.run { width < 200.dp && height < 140.dp })"" else " " + LocalContext.current.string(R.string.widget_error_try_again_later),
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
