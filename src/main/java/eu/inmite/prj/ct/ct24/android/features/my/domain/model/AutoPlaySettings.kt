/*
 * Maps stored integer ids to the on and off choices for autoplay, each with a label resource.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain.model

import androidx.annotation.StringRes
import eu.inmite.prj.ct.ct24.android.R

enum class AutoPlaySettings(val id: Int, @StringRes val resId: Int) {
    OFF(0, R.string.settings_autoplay_off),
    ON(1, R.string.settings_autoplay_on);

    companion object {
        val DEFAULT: AutoPlaySettings = ON

        /**
         * Null or unknown ids fall back to DEFAULT: findById(0) gives OFF, while findById(7) or
         * findById(null) gives ON.
         */
        fun findById(id: Int?): AutoPlaySettings {
            return entries.firstOrNull { it.id == id } ?: DEFAULT
        }
    }
}
