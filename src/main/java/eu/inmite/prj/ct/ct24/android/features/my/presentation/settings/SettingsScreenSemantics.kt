/*
 * Holds one constant string tag for the settings screen.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.settings

object SettingsScreenSemantics {

    const val SettingsScreenTag = "settings_screen"
}
