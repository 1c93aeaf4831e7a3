/*
 * Turns a navigation graph name, possibly null, into the start-destination argument that the app
 * opens first.
 */
package eu.inmite.prj.ct.ct24.android.features.potemkin.util

import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardStartDestinationArg

class PotemkinStartDestinationResolver {
    fun resolveStartDestination(destination: String?): StandardStartDestinationArg {
        // Unknown names and null fall back to HOMEPAGE, the same as "news_graph"; for example,
        // null gives HOMEPAGE.
        return when (destination) {
            "tv_graph" -> StandardStartDestinationArg.LIVE
            "news_graph" -> StandardStartDestinationArg.HOMEPAGE
            "podcasts_graph" -> StandardStartDestinationArg.PODCASTS
            "flash_graph" -> StandardStartDestinationArg.FLASH
            "my_graph" -> StandardStartDestinationArg.MY
            else -> StandardStartDestinationArg.HOMEPAGE
        }
    }
}
