/*
 * Adds a click handler to a modifier without any press indication, using a remembered interaction
 * source and a null indication.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.ui.modifiers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.noRippleClickable(
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier = composed {
    // Remembered so one interaction source persists across recompositions of this composed
    // modifier.
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClick = onClick
    )
}
