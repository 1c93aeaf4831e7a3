/*
 * Unifies resource-backed and literal UI texts behind one resolve call.
 */
package eu.inmite.prj.ct.ct24.android.utils

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * A text shown in the UI: a string resource or a raw text (for example a track label from the
 * stream).
 */
sealed interface TextResource {
    /**
     * Data classes, so texts with the same id or the same string compare equal.
     */
    data class Resource(@StringRes val resId: Int) : TextResource

    data class Raw(val text: String) : TextResource

    /**
     * Composable because stringResource reads the current configuration; a Raw text is returned as
     * it is.
     */
    @Composable
    fun resolve(): String = when (this) {
        is Resource -> stringResource(resId)
        is Raw -> text
    }
}
