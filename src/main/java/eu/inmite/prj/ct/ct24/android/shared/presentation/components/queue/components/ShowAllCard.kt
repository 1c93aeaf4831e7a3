/*
 * Draws a compact clickable card that stacks an icon above a localized "show all" label and passes
 * every tap to the caller's callback.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * The card keeps no state, and the caller decides what a tap does; the caller's modifier is
 * applied before wrapContentWidth and clickable, so its size or offset takes effect first.
 */
@Composable
fun ShowAllCard(
    onShowAllClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable covers the whole card, so tapping the icon or the text triggers it, and the
    // container color is taken from the theme's surface.
    Card(
        modifier = modifier
            .wrapContentWidth()
            .clickable { onShowAllClick() },
        colors = CardDefaults.cardColors(containerColor = CtTheme.colors.surface),
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = 8.dp,
                vertical = 3.dp
            ),
            verticalArrangement = Arrangement.Bottom
        ) {

            // Only the icon is centred through its alignment; the text below relies on
            // TextAlign.Center, which centres lines within the text's own width.
            Icon(
                painter = painterResource(R.drawable.unfold),
                contentDescription = "Show all",
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Text(
                text = stringResource(R.string.categories_show_all),
                style = CtTheme.typography.body14regular,
                textAlign = TextAlign.Center
            )
        }
    }
}
