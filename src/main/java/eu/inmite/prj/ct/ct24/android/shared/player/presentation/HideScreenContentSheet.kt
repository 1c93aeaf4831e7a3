/*
 * Hides the sheet, suspending until hiding ends; requires the experimental Material3 opt-in.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.presentation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetState.hideScreenContentSheet() {
    hide()
}
