/*
 * Returns a suspend lambda, shaped for CoroutineScope.launch, that hides the sheet.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.other

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope

/**
 * Opts in to Material3 API marked experimental, such as SheetState.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun articleBottomSheet8Hide1(sheetState: SheetState): suspend CoroutineScope.() -> Unit = {
    sheetState.hide()
}
