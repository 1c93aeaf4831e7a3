/*
 * Draws a small live badge: a 70 percent opaque black rounded box holding a row with a 6 dp
 * DotDivider in the theme's alert colour beside the localized live label.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
fun LiveTag(
    modifier: Modifier = Modifier
) {
    // The background and corner shape go on the caller's modifier, so any size or position the
    // caller sets also bounds the dark fill.
    Box(modifier = modifier.background(Color.Black.copy(.7f), RoundedCornerShape(4.dp))) {
        Row(
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DotDivider(size = 6.dp, color = CtTheme.colors.alert)
            // The label is upper-cased at runtime, so the string resource itself can stay in
            // normal case.
            Text(
                text = stringResource(R.string.general_live).uppercase(),
                style = CtTheme.typography.caption12semibold,
                color = Color.White,
            )
        }
    }
}
