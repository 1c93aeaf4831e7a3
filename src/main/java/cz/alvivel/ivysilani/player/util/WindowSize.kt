/*
 * Turns the Material 3 window size class of an Activity into the app's own three-step WindowSize,
 * which layout code can then branch on.
 */
package cz.alvivel.ivysilani.player.util

import android.app.Activity
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize

@Composable
fun Activity.rememberWindowSizeClass(): WindowSize {
    // Must run inside composition, because both helpers are composable.
    return getWindowSizeClass(rememberWindowSize())
}

fun getWindowSizeClass(
    windowSize: WindowSizeClass
) =
    when (windowSize.widthSizeClass) {
        // Only Compact and Medium map one to one; every other width class falls through to
        // Expanded.
        WindowWidthSizeClass.Compact -> WindowSize.Compact
        WindowWidthSizeClass.Medium -> WindowSize.Medium
        else -> WindowSize.Expanded
    }

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
private fun Activity.rememberWindowSize() =
    calculateWindowSizeClass(activity = this)
