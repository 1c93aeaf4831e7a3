/*
 * Holds a single stored composable lambda that draws ForceUpdateScreen, shaped as navigation
 * destination content that ignores the back-stack entry it receives.
 */
package eu.inmite.prj.ct.ct24.android.shared.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import eu.inmite.prj.ct.ct24.android.features.utility.forceupdate.ForceUpdateScreen

internal object ComposableSingletonsGraphs {
    val lambda1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ForceUpdateScreen()
    }
}
