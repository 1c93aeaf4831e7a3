/*
 * Renders a fixed success snackbar: a themed Material 3 Snackbar holding one row with a success
 * icon and the given message. The container and the message text each carry a tag from
 * SnackbarSuccessSemantics, so UI tests can locate the snackbar and check its message.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.other

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.theme.ctShapes

@Composable
fun SnackbarSuccesWithIcon(message: String) {
    // The two padding calls stack, giving 16dp on the left and right and 16dp below, so the
    // snackbar sits off the screen edges.
    Snackbar(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
            .testTag(SnackbarSuccessSemantics.SnackbarTag),
        shape = ctShapes.medium,
        containerColor = CtTheme.colors.onBg
    ) {
        Row(
            modifier = Modifier.padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon resource is fixed and tinted with the theme's success color. It is inset
            // 4dp from the start of the row.
            Icon(
                painter = painterResource(R.drawable.ic_success_round),
                contentDescription = "",
                modifier = Modifier.padding(start = 4.dp),
                tint = CtTheme.colors.success
            )
            // Placed 12dp after the icon and drawn in the theme's bg color on the onBg container;
            // its tag lets tests read the message.
            Text(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .testTag(SnackbarSuccessSemantics.SuccessMessageTag),
                text = message, color = CtTheme.colors.bg, style = CtTheme.typography.body14semibold
            )
        }
    }
}
