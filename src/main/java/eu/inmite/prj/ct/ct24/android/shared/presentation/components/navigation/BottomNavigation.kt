/*
 * Draws a Material 3 bottom bar with one item per MainDestination and switches between them
 * through the given NavController. The current back stack entry is read as Compose state, so the
 * bar recomposes after every navigation. An item is selected when the route of the graph that
 * encloses the current destination equals the item's route. Clicks navigate in a way that saves
 * and restores each tab's own back stack.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.navigation

import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.currentBackStackEntryAsState

import eu.inmite.prj.ct.ct24.android.shared.navigation.MainDestination
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
fun BottomNavigation(
    navController: NavController,
    mainDestinations: List<MainDestination>,
) {
    // Reading the value here makes this composable recompose on back stack changes. Before any
    // entry exists it is null, so currentRoute is null as well.
    val backStackEntry = navController.currentBackStackEntryAsState().value
    // Route of the graph that holds the current destination
    val currentRoute = backStackEntry?.destination?.parent?.route

    NavigationBar(
        containerColor = CtTheme.colors.surface
    ) {
        // Every item carries the same test tag, so tests match the items as a group of nodes, not
        // as one node.
        mainDestinations.forEach { destination ->
            NavigationBarItem(
                selected = currentRoute == destination.route,
                modifier = Modifier.testTag(BottomNavigationSemantics.TAG),
                onClick = {
                    navController.navigate(destination.route) {
                        // Popping everything above the start destination keeps the stack at the
                        // start destination plus the chosen tab, instead of growing with each
                        // switch.
                        popUpTo(navController.graph.findStartDestination().id) {
                            // Keeps the state of the popped screens, so restoreState can bring
                            // them back when that tab is chosen again.
                            saveState = true
                        }
                        // Prevents a repeated tap on the current tab from stacking a second copy
                        // of its destination.
                        launchSingleTop = true
                        // Brings back what was saved when this tab was last left. For example, a
                        // tab left on a nested detail screen reopens on that screen.
                        restoreState = true
                    }
                },
                icon = {
                    NavigationIcon(
                        mainDestination = destination,
                        selected = currentRoute == destination.route,
                    )
                },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = CtTheme.colors.accent,
                    selectedTextColor = CtTheme.colors.accent,
                    indicatorColor = CtTheme.colors.accentContainer,
                    unselectedIconColor = CtTheme.colors.onBgSecondary,
                    unselectedTextColor = CtTheme.colors.onBgSecondary
                ),
                label = {
                    Text(
                        stringResource(destination.title),
                        style = CtTheme.typography.caption12semibold,
                    )
                },
                alwaysShowLabel = true,
            )
        }
    }
}
