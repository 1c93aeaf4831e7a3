/*
 * Same as closeIndexesMenuDrawer: closes the drawer and suspends until done.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.presentation

import androidx.compose.material3.DrawerState

suspend fun DrawerState.closeIndexesMenuDrawerAlternate() {
    close()
}
