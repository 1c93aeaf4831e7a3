/*
 * Formats a Compose color as six uppercase hex digits, dropping alpha.
 */
package eu.inmite.prj.ct.ct24.android.shared.core.ktx

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

fun Color.toHexString(): String {
    return String.format("%06X", 0xFFFFFF and toArgb())
}
