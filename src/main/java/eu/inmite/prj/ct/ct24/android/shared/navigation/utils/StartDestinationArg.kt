/*
 * Maps each app-level start argument to the StartDestination it opens. NORMAL leads into
 * StandardScreens, and FORCE_UPDATE and ONBOARDING each get their own screen.
 */
package eu.inmite.prj.ct.ct24.android.shared.navigation.utils

import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.ForceUpdateNavScreen
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.OnboardingNavScreen
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.StandardScreens
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.StartDestination

enum class StartDestinationArg {
    NORMAL,
    FORCE_UPDATE,
    ONBOARDING,
    ;

    /**
     * Recomputed on every access. Because this when has no else, it must stay exhaustive, so a new
     * constant needs a mapping before the code compiles.
     */
    val startingDestination: StartDestination
        get() = when (this) {
            StartDestinationArg.NORMAL -> StandardScreens
            StartDestinationArg.FORCE_UPDATE -> ForceUpdateNavScreen
            StartDestinationArg.ONBOARDING -> OnboardingNavScreen
        }
}
