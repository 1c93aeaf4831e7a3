/*
 * Hides a Material 3 bottom sheet, suspending while the hide animation runs.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.other

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Required because SheetState is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideArticleSheet(sheetState: SheetState) {
    sheetState.hide()
}
