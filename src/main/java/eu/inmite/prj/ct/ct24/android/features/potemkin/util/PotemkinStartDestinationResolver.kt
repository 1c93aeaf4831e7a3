package eu.inmite.prj.ct.ct24.android.features.potemkin.util

import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardStartDestinationArg

class PotemkinStartDestinationResolver {
    fun resolveStartDestination(destination: String?): StandardStartDestinationArg {
        // Null or any unrecognised value falls back to HOMEPAGE, so this never fails on unexpected
        // input.
        return when (destination) {
            "potemkin_live" -> StandardStartDestinationArg.LIVE
            "potemkin_homepage" -> StandardStartDestinationArg.HOMEPAGE
            "potemkin_podcasts" -> StandardStartDestinationArg.PODCASTS
            "potemkin_flash" -> StandardStartDestinationArg.FLASH
            "potemkin_my" -> StandardStartDestinationArg.MY
            else -> StandardStartDestinationArg.HOMEPAGE
        }
    }
}
