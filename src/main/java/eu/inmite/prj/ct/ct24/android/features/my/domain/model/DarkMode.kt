/*
 * Models the dark-mode choice as an enum: id is a numeric key that findById maps back to an entry,
 * resId is the label shown for it, resolveDarkMode turns an entry into a dark-theme flag, and
 * analyticsValue gives a short text tag.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain.model

import androidx.annotation.StringRes
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import eu.inmite.prj.ct.ct24.android.R

enum class DarkMode(
    val id: Int,
    @StringRes val resId: Int
) {
    SYSTEM(
        id = 0,
        R.string.settings_dark_mode_system
    ),
    ENABLED(
        id = 1,
        R.string.settings_dark_mode_dark
    ),
    DISABLED(
        id = 2,
        R.string.settings_dark_mode_light
    );

    companion object {
        val DEFAULT = DarkMode.SYSTEM
        /**
         * An unknown or null id falls back to SYSTEM, so findById(7) and findById(null) both
         * return DEFAULT.
         */
        fun findById(id: Int?): DarkMode =
            DarkMode.entries.firstOrNull { id == it.id } ?: DEFAULT

        @Composable
        fun DarkMode.resolveDarkMode(): Boolean{
            return when (this) {
                ENABLED -> true
                DISABLED -> false
                // Only SYSTEM asks the device setting, and isSystemInDarkTheme is composable, so
                // this extension can only be called from a composition.
                SYSTEM -> isSystemInDarkTheme()
            }
        }
    }

    val analyticsValue: String
        get() = when (this) {
            SYSTEM -> "auto"
            ENABLED -> "dark"
            DISABLED -> "light"
        }
}
