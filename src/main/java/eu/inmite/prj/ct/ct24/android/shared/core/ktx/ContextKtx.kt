/*
 * Context helpers for the tablet flag, the status bar height and string lookup.
 */
package eu.inmite.prj.ct.ct24.android.shared.core.ktx

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.StringRes
import eu.inmite.prj.ct.ct24.android.R

/**
 * True on screens of at least 600dp smallest width (the isTablet bool of values-sw600dp).
 */
fun Context.isTablet(): Boolean = resources.getBoolean(R.bool.isTablet)

/**
 * This property and the Java-callable function both delegate to isTablet(), and the JvmNames keep
 * their JVM signatures from clashing with it.
 */
@get:JvmName("isTabletProperty")
val Context.isTablet: Boolean
    get() = isTablet()

@JvmName("isTabletOf")
fun isTablet(context: Context): Boolean = context.isTablet()

/**
 * Height of the system status bar in pixels, 0 when the platform does not state it.
 */
@SuppressLint("InternalInsetResource", "DiscouragedApi")
fun Context.statusBarHeight(): Int {
    // Looks up the platform's own dimension by name at run time; an id of 0 means it is absent,
    // which gives 0.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}

fun Context.string(@StringRes resId: Int): String = getString(resId)
