/*
 * Builds the main menu as an adaptive navigation suite that Compose shows as a bar or a rail.
 * getBarMenuColors supplies one palette for both layouts. NavigationMenuItems turns the
 * destination list into a builder lambda that NavigationSuite runs in its own scope.
 * NavigationMenu connects the two by wrapping the NavController and taking a snapshot of its
 * current destination.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.navigation

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.NavigationRailItemDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuite
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteItemColors
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScope
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.MenuDestination
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.navigateToMenuDestination
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavController
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Composable only because it reads CtTheme. Bar and rail get the same scheme: accent when
 * selected, accent at 20% alpha for the indicator, onBgSecondary when unselected.
 */
@Composable
fun getBarMenuColors() =
    NavigationSuiteDefaults.itemColors(
        navigationBarItemColors = NavigationBarItemDefaults.colors(
            selectedIconColor = CtTheme.colors.accent,
            selectedTextColor = CtTheme.colors.accent,
            indicatorColor = CtTheme.colors.accent.copy(alpha = 0.2f),
            unselectedIconColor = CtTheme.colors.onBgSecondary,
            unselectedTextColor = CtTheme.colors.onBgSecondary,
        ),
        navigationRailItemColors = NavigationRailItemDefaults.colors(
            selectedIconColor = CtTheme.colors.accent,
            selectedTextColor = CtTheme.colors.accent,
            indicatorColor = CtTheme.colors.accent.copy(alpha = 0.2f),
            unselectedIconColor = CtTheme.colors.onBgSecondary,
            unselectedTextColor = CtTheme.colors.onBgSecondary,
        ),
    )

/**
 * This is not composable itself. It returns a NavigationSuiteScope extension lambda whose item
 * calls register entries in list order, so an empty list gives an empty menu. The
 * currentDestination it uses is the value passed in when the lambda was built.
 */
fun NavigationMenuItems(
    standardNavController: StandardNavController,
    currentDestination: NavDestination?,
    colors: NavigationSuiteItemColors,
    menuDestinations: List<MenuDestination>,
): NavigationSuiteScope.() -> Unit = {
    menuDestinations.forEach { destination ->
        // Selected when the destination's route is anywhere in the current hierarchy
        val selected = currentDestination?.hierarchy?.any {
            // hasRoute compares route classes, so argument values do not matter. Because hierarchy
            // includes the parent graphs, a screen nested inside a graph whose route class matches
            // still selects that item. A null currentDestination gives null, which is not true, so
            // no item is selected.
            it.hasRoute(destination.route::class)
        } == true

        // Clicks go through navigateToMenuDestination. The title string serves as both the icon's
        // content description and the visible label.
        item(
            selected = selected,
            onClick = {
                standardNavController.navigateToMenuDestination(destination)
            },
            icon = {
                Icon(
                    painter = painterResource(destination.icon),
                    contentDescription = stringResource(destination.title),
                )
            },
            label = {
                Text(
                    text = stringResource(destination.title),
                    style = CtTheme.typography.caption12semibold,
                )
            },
            alwaysShowLabel = true,
            colors = colors,
        )
    }
}

/**
 * The menu of the main screen as a bar or a rail ([layoutType]), one item per destination. The
 * caller passes the current route, so the menu recomposes and reselects after each navigation.
 */
@Composable
fun NavigationMenu(
    layoutType: NavigationSuiteType,
    currentRoute: String?,
    menuItems: List<MenuDestination>,
    navController: NavController,
    colors: NavigationSuiteItemColors,
) {
    // navController.currentDestination is a plain read, not observed state. Selection therefore
    // refreshes only when this composable recomposes for some other reason. A new
    // StandardNavController wrapper is created on each composition.
    NavigationSuite(
        layoutType = layoutType,
        content = NavigationMenuItems(
            standardNavController = StandardNavController(navController),
            currentDestination = navController.currentDestination,
            colors = colors,
            menuDestinations = menuItems,
        ),
    )
}
