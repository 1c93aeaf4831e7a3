/*
 * Wraps the app's light and dark color schemes as Glance color providers so widgets can use the
 * scheme matching the current theme.
 */
package eu.inmite.prj.ct.ct24.android.shared.widget

import androidx.glance.color.ColorProviders
import eu.inmite.prj.ct.ct24.android.ui.theme.darkColorScheme
import eu.inmite.prj.ct.ct24.android.ui.theme.lightColorScheme

object GlanceColorScheme {
    val colors: ColorProviders = androidx.glance.material3.ColorProviders(
        light = lightColorScheme,
        dark = darkColorScheme
    )
}
