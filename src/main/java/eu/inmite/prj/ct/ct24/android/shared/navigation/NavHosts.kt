/*
 * Builds two nested navigation hosts. MainNavHost chooses between the force-update flow, the
 * onboarding flow and the standard screens, where MainScreen is shown and handed the
 * StandardStartDestinationArg. StandardAppNavHost runs on its own controller and registers the tab
 * graphs plus a full-screen web view. Destinations are type-safe route classes rather than
 * strings.
 */
package eu.inmite.prj.ct.ct24.android.shared.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

import eu.inmite.prj.ct.ct24.android.MainScreen
import eu.inmite.prj.ct.ct24.android.features.onboarding.presentation.OnboardingScreen
import eu.inmite.prj.ct.ct24.android.features.utility.forceupdate.presentation.ForceUpdateScreen
import eu.inmite.prj.ct.ct24.android.features.utility.webview.WebViewFullScreen
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.ForceUpdateNavScreen
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.ForceUpdateRoot
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.HomeScreens
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.OnboardingNavScreen
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.OnboardingRoot
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.StandardDestination
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.StandardScreens
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.WebViewFull
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.MainNavController
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavController
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardStartDestinationArg
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StartDestinationArg

@Composable
fun MainNavHost(
    mainNavController: NavHostController,
    startDestination: StartDestinationArg,
    standardStartDestinationArg: StandardStartDestinationArg
) {
    // Picks which of the three top-level entries below opens first.
    val startingDestination = startDestination.startingDestination
    
    NavHost(
        navController = mainNavController,
        startDestination = startingDestination
    ) {
        // Force update and onboarding each sit in a nested graph with a single root, so the outer
        // host can navigate to or pop the whole flow by its graph type.
        navigation<ForceUpdateNavScreen>(startDestination = ForceUpdateRoot()) {
            composable<ForceUpdateRoot> {
                // Screens in these flows get the outer controller wrapped in MainNavController, so
                // their navigation acts on the top-level back stack.
                ForceUpdateScreen(MainNavController(mainNavController))
            }
        }
        navigation<OnboardingNavScreen>(startDestination = OnboardingRoot()) {
            composable<OnboardingRoot> {
                OnboardingScreen(MainNavController(mainNavController))
            }
        }
        // MainScreen receives the raw outer controller, not a wrapper.
        composable<StandardScreens> {
            MainScreen(
                mainNavController,
                standardStartDestinationArg = standardStartDestinationArg
            )
        }
    }
}

@Composable
fun StandardAppNavHost(
    startDestination: StandardDestination?,
    standardNavController: NavHostController,
    parentNavController: NavController,
    modifier: Modifier = Modifier,
) {
    val destination = startDestination ?: HomeScreens // home is the default screen
    // The modifier is applied to the host itself, so constraints from the enclosing layout bound
    // every inner screen.
    NavHost(standardNavController, destination, modifier) {
        // Only the home graph also receives the parent controller as a MainNavController, so its
        // screens can reach the outer flow; the other graphs get just the inner controller.
        homeNavGraph(StandardNavController(standardNavController), MainNavController(parentNavController))
        flashNavGraph(StandardNavController(standardNavController))
        tvNavGraph(StandardNavController(standardNavController))
        myNavGraph(StandardNavController(standardNavController))
        // The web view is registered in this inner host, so opening it pushes onto the inner back
        // stack rather than the outer one.
        composable<WebViewFull> {
            WebViewFullScreen(StandardNavController(standardNavController))
        }
    }
}
