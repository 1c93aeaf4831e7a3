/*
 * Draws a full-width date header: the date in upper case above a divider, on a background that
 * defaults to the theme's background colour. In compact mode, the text and the divider are both
 * inset by a fixed 16 dp. Otherwise, getHorizontalMessagePaddingFlashNews works out the inset from
 * the current window size, so the header lines up with messages at that width.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared.textstream

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalMessagePaddingFlashNews
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
fun TextStreamHeader(
    date: String,
    color: Color = CtTheme.colors.bg,
    compact: Boolean = false
) {
    Column(
        modifier = Modifier.background(color).fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .padding(horizontal = if (compact) 16.dp else getHorizontalMessagePaddingFlashNews(CtTheme.windowSize))
                .padding(vertical = 15.dp),
            text = date.uppercase(),
            style = CtTheme.typography.label16large,
            color = CtTheme.colors.onBgSecondary,
        )

        // Only the start is padded, so the divider's left end lines up with the text and it runs
        // on to the right edge.
        HorizontalDivider(
            modifier = Modifier
                .padding(
                    start = if (compact) 16.dp else getHorizontalMessagePaddingFlashNews(
                        CtTheme.windowSize
                    )
                ),
            color = CtTheme.colors.onBgLight,
        )
    }
}
