package eu.inmite.prj.ct.ct24.android.shared.navigation.ktx

import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.ForceUpdateNavScreen
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.StandardScreens
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.MainNavController

/**
 * Navigates to the Force Update screen, popping the back stack up to and including "main".
 */
fun MainNavController.navigateToForceUpdate() {
    // Including "main" removes it from the stack, so Back from the force-update screen cannot
    // return to the main screens.
    navController.navigate(ForceUpdateNavScreen) {
        popUpTo("main") { inclusive = true }
    }
}

/**
 * Navigates to the onboarding route, popping the back stack up to and including "main".
 */
fun MainNavController.navigateToOnboarding() {
    // Same pop as force update, so onboarding replaces "main" and Back leaves it rather than
    // reaching the main screens.
    navController.navigate("onboarding") {
        popUpTo("main") { inclusive = true }
    }
}

/**
 * Resets the navigation stack and navigates to the main application screens.
 */
fun MainNavController.navigateToMain() {
    navController.navigate(StandardScreens) {
        popUpTo(0) { inclusive = true } // Pop everything from the start
    }
}
