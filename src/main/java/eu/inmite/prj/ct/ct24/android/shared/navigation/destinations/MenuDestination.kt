/*
 * Fixed set of bottom-menu tabs, each pairing a tab graph with its label and icon resources.
 */
package eu.inmite.prj.ct.ct24.android.shared.navigation.destinations

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import eu.inmite.prj.ct.ct24.android.R

/**
 * Item of the bottom menu / navigation rail: the tab graph [route] it opens, its [title] and
 * [icon].
 */
sealed class MenuDestination(
    val route: StandardDestination,
    @param:StringRes val title: Int,
    @param:DrawableRes val icon: Int,
) {
    /**
     * MediaScreens has no object here, so the menu never opens that graph.
     */
    object Homepage : MenuDestination(HomeScreens, R.string.nav_news, R.drawable.ic_home)
    object Flash : MenuDestination(FlashScreens, R.string.nav_flash_news, R.drawable.ic_flash)
    object Live : MenuDestination(LiveScreens, R.string.nav_tv, R.drawable.ic_television_play)
    object My : MenuDestination(MyScreens, R.string.nav_my, R.drawable.ic_profile_circle)
}
