/*
 * Draws the icon for one main navigation destination. It picks the selected or unselected drawable
 * and uses the destination's title as the accessibility description.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.navigation

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import eu.inmite.prj.ct.ct24.android.shared.navigation.MainDestination

@Composable
fun NavigationIcon(
    mainDestination: MainDestination,
    selected: Boolean,
) {
    Icon(
        painter =
            painterResource(
                if (selected) {
                    mainDestination.selectedIcon
                } else {
                    mainDestination.unselectedIcon
                },
            ),
        contentDescription =
            stringResource(
                mainDestination.title,
            ),
    )
}
