/*
 * Builds small type-safe navigation graphs on a NavHostController and checks two behaviours.
 * First, navigateToForceUpdate replaces the main screens. Second, serializable routes round-trip
 * their arguments while the hasMenu argument depends on the destination. Each test sets its own
 * graph before navigating, because the controller is created without one.
 */
package eu.inmite.prj.ct.ct24.android.shared.navigation

import android.app.Application
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.createGraph
import androidx.navigation.toRoute
import androidx.test.core.app.ApplicationProvider
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.ArticleDetail
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.ForceUpdateNavScreen
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.ForceUpdateRoot
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.HomeRoot
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.HomeScreens
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.QueueDetail
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.StandardScreens
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.navigateToForceUpdate
import eu.inmite.prj.ct.ct24.android.shared.navigation.model.QueueKind
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.MainNavController
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StartDestinationArg
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoutesTest {

    /**
     * The Compose navigator has to be registered before the graphs can declare composable
     * destinations.
     */
    private val nav = NavHostController(ApplicationProvider.getApplicationContext()).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
    }

    /**
     * Reads hasMenu from the current entry's arguments; a missing key would read as false, and an
     * empty back stack fails the test.
     */
    private fun hasMenu() = nav.currentBackStackEntry!!.arguments!!.getBoolean("hasMenu")

    @Test
    fun `a forced update takes the place of the main screens`() {
        // The start comes from StartDestinationArg.NORMAL, so the graph opens where a normal
        // launch would.
        nav.graph = nav.createGraph(startDestination = StartDestinationArg.NORMAL.startingDestination) {
            composable<StandardScreens> {}
            navigation<ForceUpdateNavScreen>(startDestination = ForceUpdateRoot()) {
                composable<ForceUpdateRoot> {}
            }
        }
        // MainNavController wraps the same controller, so its navigation shows up in nav's back
        // stack.
        MainNavController(nav).navigateToForceUpdate()

        assertTrue(nav.currentDestination!!.hasRoute<ForceUpdateRoot>())
        // No StandardScreens entry may stay underneath, so going back cannot return to the main
        // screens while the update is forced.
        assertFalse(nav.currentBackStack.value.any { it.destination.hasRoute<StandardScreens>() })
    }

    @Test
    fun `routes carry their arguments, and the menu shows on tab roots and queues only`() {
        nav.graph = nav.createGraph(startDestination = HomeScreens) {
            navigation<HomeScreens>(startDestination = HomeRoot()) {
                composable<HomeRoot> {}
                composable<QueueDetail> {}
                composable<ArticleDetail> {}
            }
        }
        // The graph starts on HomeRoot inside HomeScreens, a tab root, so the menu shows.
        assertTrue(hasMenu())

        nav.navigate(QueueDetail(7, null, QueueKind.TAG))
        // Decoding the entry back into QueueDetail must give an equal object, including the null
        // second argument and the TAG kind.
        assertEquals(QueueDetail(7, null, QueueKind.TAG), nav.currentBackStackEntry!!.toRoute<QueueDetail>())
        assertTrue(hasMenu())

        nav.navigate(ArticleDetail(42))
        assertEquals(42, nav.currentBackStackEntry!!.toRoute<ArticleDetail>().articleId)
        // An article detail is neither a tab root nor a queue, so hasMenu reads false.
        assertFalse(hasMenu())
    }
}
