/*
 * Immutable state for the Potemkin screen; the defaults mean nothing loaded yet, no config data,
 * the default dark mode and no dialog shown.
 */
package eu.inmite.prj.ct.ct24.android.features.potemkin.presentation

import eu.inmite.prj.ct.ct24.android.features.my.domain.model.DarkMode
import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.Potemkin

data class PotemkinScreenState(
    val potemkinData: Potemkin? = null,
    val potemkinLoaded: Boolean = false,
    val darkModeSetting: DarkMode = DarkMode.DEFAULT,
    val showDialog: Boolean = false,
)
