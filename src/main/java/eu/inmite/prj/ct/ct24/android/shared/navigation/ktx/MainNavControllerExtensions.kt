package eu.inmite.prj.ct.ct24.android.shared.navigation.ktx

import androidx.navigation.NavController

import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.ForceUpdateNavScreen
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.StandardScreens

/**
 * Navigates to the Force Update screen, popping the back stack up to and including "main".
 */
fun NavController.navigateToForceUpdate() {
    // Including "main" removes it from the stack, so Back from the force-update screen cannot
    // return to the main screens.
    navigate(ForceUpdateNavScreen) {
        popUpTo("main") { inclusive = true }
    }
}

/**
 * Navigates to the onboarding route, popping the back stack up to and including "main".
 */
fun NavController.navigateToOnboarding() {
    // Same pop as force update, so onboarding replaces "main" and Back leaves it rather than
    // reaching the main screens.
    navigate("onboarding") {
        popUpTo("main") { inclusive = true }
    }
}

/**
 * Resets the navigation stack and navigates to the main application screens.
 */
fun NavController.navigateToMain() {
    navigate(StandardScreens) {
        popUpTo(0) { inclusive = true } // Pop everything from the start
    }
}
