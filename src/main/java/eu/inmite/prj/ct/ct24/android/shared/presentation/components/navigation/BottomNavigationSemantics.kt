/*
 * Holds the test tag that is shared by each bottom navigation item.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.navigation

object BottomNavigationSemantics {
    const val TAG = "bottom_navigation"
}
