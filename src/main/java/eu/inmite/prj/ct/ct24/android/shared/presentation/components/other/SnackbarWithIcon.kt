/*
 * Renders a themed Material 3 snackbar from a SnackBarModel, showing the icon chosen by the
 * model's type beside the model's message. Its padding, shape, colors and row layout match
 * SnackbarSuccesWithIcon, but it sets no test tags, so tests cannot find it through
 * SnackbarSuccessSemantics.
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
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.shared.domain.model.SnackBarModel
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.theme.ctShapes

@Composable
fun SnackbarWithIcon(snackBarModel: SnackBarModel) {
    // The padding adds 16dp on the left and right and 16dp below.
    Snackbar(
        modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp),
        shape = ctShapes.medium,
        containerColor = CtTheme.colors.onBg
    ) {
        Row(
            modifier = Modifier.padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The drawable comes from snackBarModel.type.icon, but the tint is always the success
            // color, so every type's icon is drawn in that one color.
            Icon(
                painter = painterResource(snackBarModel.type.icon),
                contentDescription = "",
                modifier = Modifier.padding(start = 4.dp),
                tint = CtTheme.colors.success
            )
            // The message sits 12dp after the icon, drawn in the bg color on the onBg container in
            // the body14semibold style.
            Text(
                modifier = Modifier.padding(start = 12.dp),
                text = snackBarModel.message, color = CtTheme.colors.bg, style = CtTheme.typography.body14semibold
            )
        }
    }
}
