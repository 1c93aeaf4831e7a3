package eu.inmite.prj.ct.ct24.android.shared.player.presentation

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
private fun CtPlayerCloseButton() {
    Image(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = stringResource(id = R.string.general_close),
        modifier =
            Modifier.semantics {
                // Image carries no button role of its own; this makes screen readers announce the
                // close icon as a button, labelled by the general close string.
                role = Role.Button
            },
        colorFilter = ColorFilter.tint(color = CtTheme.colors.onSurface),
    )
}
