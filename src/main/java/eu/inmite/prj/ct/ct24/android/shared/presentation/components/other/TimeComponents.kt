/*
 * Two composables draw a 16 dp refresh icon and, 6 dp to its right, the given time string in
 * caption12 type, top-aligned from the start of a Row. The opener variant picks its icon tint and
 * text color from the mobile and main flags. The article variant takes both colors from the theme
 * alone. Callers pass an already formatted time, and nothing here parses it.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.other

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * main defaults to false, so an opener that omits it always gets the theme colors, whatever mobile
 * is.
 */
@Composable
fun UpdatedTextWithIconForOpener(
    modifier: Modifier = Modifier,
    time: String,
    mobile: Boolean,
    main: Boolean = false,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        Image(
            painter = painterResource(id = R.drawable.ic_refresh),
            contentDescription = "",
            modifier = Modifier.size(16.dp),
            colorFilter =
                ColorFilter.tint(
                    if (mobile && main) {
                        // The icon is white at 25% opacity only when mobile and main are both
                        // true. Any other combination uses the theme's disabled color.
                        Color.White.copy(alpha = .25f)
                    } else {
                        CtTheme.colors.onBgDisabled
                    },
                ),
        )

        Text(
            text = time,
            modifier = Modifier.padding(start = 6.dp),
            style =
                CtTheme.typography.caption12.copy(
                    color =
                        if (mobile && main) {
                            // This uses the same condition as the icon tint, so in that case the
                            // text, at 50% white, is twice as opaque as the icon.
                            Color.White.copy(alpha = 0.5f)
                        } else {
                            CtTheme.colors.onBgSecondary
                        },
                ),
        )
    }
}

/**
 * The layout matches the opener, but the colors are fixed to the theme, the same as the opener's
 * non-main case.
 */
@Composable
fun UpdatedTextWithIconForArticle(
    time: String,
    mobile: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        Image(
            painter = painterResource(id = R.drawable.ic_refresh),
            contentDescription = "",
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(CtTheme.colors.onBgDisabled),
        )

        Text(
            text = time,
            modifier = Modifier.padding(start = 6.dp),
            style = CtTheme.typography.caption12.copy(color = CtTheme.colors.onBgSecondary),
        )
    }
}
