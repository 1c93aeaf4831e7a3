/*
 * Checks that the resolver maps the Tv and My routes to the LIVE and MY start destinations, and a
 * missing route to HOMEPAGE.
 */
package eu.inmite.prj.ct.ct24.android.features.potemkin

import eu.inmite.prj.ct.ct24.android.features.potemkin.util.PotemkinStartDestinationResolver
import eu.inmite.prj.ct.ct24.android.shared.navigation.MainDestination
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardStartDestinationArg
import org.junit.Assert.assertEquals
import org.junit.Test

class PotemkinStartDestinationTest {

    // PotemkinActivity hands the tapped tab's route to MainActivity, which resolves it here.
    @Test
    fun tabRoutesSentByPotemkinResolveToTheirTabs() {
        val resolver = PotemkinStartDestinationResolver()
        assertEquals(StandardStartDestinationArg.LIVE, resolver.resolveStartDestination(MainDestination.Tv.route))
        assertEquals(StandardStartDestinationArg.MY, resolver.resolveStartDestination(MainDestination.My.route))
        // With no route handed over, null resolves to HOMEPAGE, the default start.
        assertEquals(StandardStartDestinationArg.HOMEPAGE, resolver.resolveStartDestination(null))
    }
}
