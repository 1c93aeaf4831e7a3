/*
 * Defines the fixed set of five main tabs as a sealed class, so a `when` over MainDestination can
 * be exhaustive. Each tab carries a route string, a string resource for its label and drawable
 * resources for its two icon states.
 */
package eu.inmite.prj.ct.ct24.android.shared.navigation

import eu.inmite.prj.ct.ct24.android.R

/**
 * title, unselectedIcon and selectedIcon hold Android resource IDs, not text or images; every
 * object below passes the same drawable for both icon states.
 */
sealed class MainDestination(
    val route: String,
    val title: Int,
    val unselectedIcon: Int,
    val selectedIcon: Int
) {
    object Flash : MainDestination(
        route = "flash_graph",
        title = R.string.nav_flash_news,
        unselectedIcon = R.drawable.ic_flash,
        selectedIcon = R.drawable.ic_flash
    )
    object Tv : MainDestination(
        route = "tv_graph",
        title = R.string.nav_tv,
        unselectedIcon = R.drawable.ic_television_play,
        selectedIcon = R.drawable.ic_television_play
    )
    object News : MainDestination(
        route = "news_graph",
        title = R.string.nav_news,
        unselectedIcon = R.drawable.ic_home,
        selectedIcon = R.drawable.ic_home
    )
    object Podcasts : MainDestination(
        route = "podcasts_graph",
        title = R.string.nav_podcasts,
        unselectedIcon = R.drawable.ic_headphones,
        selectedIcon = R.drawable.ic_headphones
    )
    object My : MainDestination(
        route = "my_graph",
        title = R.string.nav_my,
        unselectedIcon = R.drawable.ic_profile_circle,
        selectedIcon = R.drawable.ic_profile_circle
    )
}
