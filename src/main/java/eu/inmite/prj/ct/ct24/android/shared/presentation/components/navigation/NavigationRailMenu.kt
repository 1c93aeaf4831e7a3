/*
 * Draws a vertical Material 3 navigation rail that offers the same destination switching as the
 * bottom bar. The current back stack entry is observed as state. An item counts as selected when
 * the route of the current destination's parent graph equals the item's route. Clicks pop back to
 * the start destination, saving state, and then restore the target tab's saved stack. The rail is
 * transparent with an empty header, and its items sit between two spacers of equal weight.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.navigation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.NavigationRailItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.currentBackStackEntryAsState

import eu.inmite.prj.ct.ct24.android.shared.navigation.MainDestination
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
fun NavigationRailMenu(
    navController: NavController,
    mainDestinations: List<MainDestination>,
) {
    // This is null before the graph has an entry, and then no parent route is available for the
    // comparison.
    val backStackEntry = navController.currentBackStackEntryAsState().value
    // Route of the graph that holds the current destination
    val currentRoute = backStackEntry?.destination?.parent?.route
    // A transparent container lets whatever lies behind the rail show through, and the empty
    // header adds no content above the items.
    NavigationRail(
        containerColor = Color.Transparent,
        header = {}
    ) {
        // This spacer and the one after the items split the free height equally, so the items stay
        // vertically centred. Removing either one pushes the items to an edge.
        Spacer(Modifier.weight(1f))
        // Example: if the current screen sits inside a graph whose route equals one destination's
        // route, only that destination's item is selected.
        mainDestinations.forEach { destination ->
            NavigationRailItem(
                selected = currentRoute == destination.route,
                onClick = {
                    navController.navigate(destination.route) {
                        // Popping to the start destination keeps the back stack from growing with
                        // each tab switch.
                        popUpTo(navController.graph.findStartDestination().id) {
                            // Saves the popped screens so that the tab can later be restored as it
                            // was left.
                            saveState = true
                        }
                        // A tap on the tab that is already shown does not push a duplicate
                        // destination.
                        launchSingleTop = true
                        // Restores the state that was saved when this tab was last left, if any
                        // was saved.
                        restoreState = true
                    }
                },
                icon = {
                    NavigationIcon(
                        mainDestination = destination,
                        selected = currentRoute == destination.route
                    )
                },
                label = {
                    Text(
                        stringResource(destination.title),
                        style = CtTheme.typography.caption12,
                    )
                },
                alwaysShowLabel = true,
                colors = NavigationRailItemDefaults.colors(
                    selectedIconColor = CtTheme.colors.accent,
                    selectedTextColor = CtTheme.colors.accent,
                    indicatorColor = CtTheme.colors.accentContainer,
                    unselectedIconColor = CtTheme.colors.onBgSecondary,
                    unselectedTextColor = CtTheme.colors.onBgSecondary
                ),
            )
        }
        // Matches the leading spacer so that the items stay centred.
        Spacer(Modifier.weight(1f))
    }
}
