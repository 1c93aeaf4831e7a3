/*
 * Maps each start argument constant to the StandardDestination object used as the starting
 * destination. The names do not line up one-to-one, so the mapping must be read from the getter.
 */
package eu.inmite.prj.ct.ct24.android.shared.navigation.utils

import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.FlashScreens
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.HomeScreens
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.LiveScreens
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.MediaScreens
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.MyScreens
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.StandardDestination

enum class StandardStartDestinationArg {
    HOMEPAGE,
    FLASH,
    LIVE,
    PODCASTS,
    MY,
    ;

    /**
     * Evaluated on every access. This when expression has no else branch, so it must stay
     * exhaustive and every new constant needs a destination before the code compiles.
     */
    val startingDestination: StandardDestination
        get() = when (this) {
            StandardStartDestinationArg.HOMEPAGE -> HomeScreens
            StandardStartDestinationArg.FLASH -> FlashScreens
            StandardStartDestinationArg.LIVE -> LiveScreens
            // PODCASTS opens MediaScreens, not a screen named after podcasts.
            StandardStartDestinationArg.PODCASTS -> MediaScreens
            StandardStartDestinationArg.MY -> MyScreens
        }
}
