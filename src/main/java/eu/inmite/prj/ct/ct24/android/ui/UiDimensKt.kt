/*
 * Converts between dp and pixels using the Context's screen density, scaling by densityDpi over
 * the default 160.
 */
@file:JvmName("UiDimensKt")

package eu.inmite.prj.ct.ct24.android.ui

import android.content.Context
import android.util.DisplayMetrics

// Converts dp to pixels
fun convertDpToPixel(dp: Float, context: Context): Float {
    val resources = context.resources
    val metrics = resources.displayMetrics
    // toFloat keeps the factor fractional: at 240 dpi it is 1.5, so 10 dp gives 15 px.
    val px = dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    return px
}

// Converts pixels to dp
fun convertPixelsToDp(px: Float, context: Context): Float {
    val resources = context.resources
    val metrics = resources.displayMetrics
    // Same factor, divided: 30 px at 480 dpi gives 10 dp.
    val dp = px / (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    return dp
}
