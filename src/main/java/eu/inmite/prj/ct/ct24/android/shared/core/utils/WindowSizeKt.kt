/*
 * Converts an activity's Material 3 window size class into the app's three-value WindowSize. The
 * composable extension computes the class for the activity and hands it to getWindowSizeClass,
 * which reads only the width.
 */
@file:JvmName("WindowSizeKt")

package eu.inmite.prj.ct.ct24.android.shared.core.utils

import android.app.Activity
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable

/**
 * Must be called from composition because it calls calculateWindowSizeClass.
 */
@Composable
fun Activity.rememberWindowSizeClass(): WindowSize =
    getWindowSizeClass(rememberWindowSize(this))


@Composable
private fun rememberWindowSize(activity: Activity): WindowSizeClass =
    calculateWindowSizeClass(activity)


/**
 * Any width class other than Compact or Medium, Expanded included, maps to WindowSize.Expanded.
 */
fun getWindowSizeClass(windowSize: WindowSizeClass): WindowSize =
    when (windowSize.widthSizeClass) {
        WindowWidthSizeClass.Compact -> WindowSize.Compact
        WindowWidthSizeClass.Medium -> WindowSize.Medium
        else -> WindowSize.Expanded
    }
