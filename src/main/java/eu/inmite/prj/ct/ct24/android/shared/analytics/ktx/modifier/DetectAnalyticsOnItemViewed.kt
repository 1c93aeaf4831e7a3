/*
 * Compose modifier that checks an item's bounds in the window after every layout pass and fires a
 * one-time view callback.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.ktx.modifier

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent

/**
 * Calls onAnalyticsOnItemViewed with the event once, the first time at least half of the item's
 * height is inside the window. A new event (for example another item in a reused slot) is
 * reported again.
 */
fun Modifier.detectAnalyticsOnItemViewed(
    event: ItemInteractionEvent,
    onAnalyticsOnItemViewed: (ItemInteractionEvent) -> Unit,
): Modifier = composed {
    // Keyed by the event, so a new event starts unreported again; remember keeps the flag across
    // recompositions but not after the item leaves composition.
    var reported by remember(event) { mutableStateOf(false) }
    onGloballyPositioned { coordinates ->
        if (reported || !coordinates.isAttached) return@onGloballyPositioned
        val height = coordinates.size.height
        val visibleHeight = coordinates.boundsInWindow().height
        // For height 300, 150 visible pixels give 300 >= 300 and report, while 149 give 298 and do
        // not; a zero-height item is never reported.
        if (height > 0 && visibleHeight * 2 >= height) {
            reported = true
            onAnalyticsOnItemViewed(event)
        }
    }
}
