/*
 * Draws a date heading for a text stream: the date in uppercase, with a thin divider line below
 * it, across the full width on a background the caller picks. The insideComponent flag sets the
 * left inset of both the text and the divider. When it is set, the inset is a fixed 16 dp.
 * Otherwise the inset comes from the current window size. The same choice is written twice, so the
 * text and the divider stay aligned only while both branches match.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.textstream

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

import java.util.Locale

@Composable
fun TextStreamHeader(
    date: String,
    backgroundColor: Color = CtTheme.colors.bg,
    insideComponent: Boolean = false,
) {
    Column(
        modifier =
            Modifier
                .background(
                    color = backgroundColor,
                ).fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Uppercasing with Locale.ROOT means the result does not change with the device language.
        Text(
            text = date.uppercase(locale = Locale.ROOT),
            modifier =
                Modifier
                    .padding(
                        horizontal =
                            if (insideComponent) {
                                16.dp
                            } else {
                                CtTheme.windowSize.getHorizontalMessagePaddingFlashNews()
                            },
                        vertical = 0.dp,
                    ).padding(
                        horizontal = 0.dp,
                        vertical = 15.dp,
                    ),
            color = CtTheme.colors.onBgSecondary,
            style = CtTheme.typography.label16large,
        )
        // Only the start padding is set, so the divider lines up with the text on the left and
        // runs to the right edge of the column.
        HorizontalDivider(
            modifier =
                Modifier.padding(
                    start =
                        if (insideComponent) {
                            16.dp
                        } else {
                            CtTheme.windowSize.getHorizontalMessagePaddingFlashNews()
                        },
                ),
            color = CtTheme.colors.onBgLight,
        )
    }
}
