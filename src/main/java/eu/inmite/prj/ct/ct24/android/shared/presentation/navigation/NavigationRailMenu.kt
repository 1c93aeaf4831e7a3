/*
 * Draws a vertical rail of menu destinations on a transparent background, with the items centred
 * between two equal flexible spacers. Selection follows the NavController's back stack, which is
 * observed as state. It uses the same accent and onBgSecondary scheme as getBarMenuColors, but
 * with a lighter caption style.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.navigation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.NavigationRailItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.currentBackStackEntryAsState
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.MenuDestination
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.navigateToMenuDestination
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavController
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Each destination becomes one rail item. The item is selected when its route class appears in the
 * current destination's hierarchy.
 */
@Composable
fun NavigationRailMenu(
    standardNavController: StandardNavController,
    menuDestinations: List<MenuDestination>,
) {
    NavigationRail(
        containerColor = Color.Transparent,
        header = {},
    ) {
        // Collecting the back stack entry as state recomposes the rail after every navigation.
        // Before the first entry exists this is null, and no item is selected.
        val navBackStackEntry by standardNavController.navController.currentBackStackEntryAsState()
        val currentDestination = navBackStackEntry?.destination

        // This spacer and the matching one below take equal weight, which centres the items
        // vertically in the rail.
        Spacer(Modifier.weight(1f))

        menuDestinations.forEach { menuDestination ->
            // Selected when the destination's route is anywhere in the current hierarchy
            val selected = currentDestination?.hierarchy?.any {
                it.hasRoute(menuDestination.route::class)
            } == true

            // Keyed on the controller and the destination, the same lambda instance survives
            // recompositions. A new one is built only when either key changes.
            val onClick: () -> Unit = remember(standardNavController, menuDestination) {
                {
                    standardNavController.navigateToMenuDestination(menuDestination)
                }
            }

            NavigationRailItem(
                selected = selected,
                onClick = onClick,
                icon = {
                    Icon(
                        painter = painterResource(menuDestination.icon),
                        contentDescription = stringResource(menuDestination.title)
                    )
                },
                label = {
                    Text(
                        text = stringResource(menuDestination.title),
                        style = CtTheme.typography.caption12,
                    )
                },
                alwaysShowLabel = true,
                colors = NavigationRailItemDefaults.colors(
                    selectedIconColor = CtTheme.colors.accent,
                    selectedTextColor = CtTheme.colors.accent,
                    indicatorColor = CtTheme.colors.accent.copy(alpha = 0.2f),
                    unselectedIconColor = CtTheme.colors.onBgSecondary,
                    unselectedTextColor = CtTheme.colors.onBgSecondary,
                ),
            )
        }

        // Balances the top spacer so the items stay centred.
        Spacer(Modifier.weight(1f))
    }
}
