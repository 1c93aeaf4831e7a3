/*
 * Provides fixed-size spacing pieces and a loading footer as separate composables, so the list can
 * place each one as its own item. The two dividers share the message list's side padding, which
 * depends on the window size, so their ends line up with the message text.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.textstream

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalMessagePaddingFlashNews
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

// The separators and the paging footer of the full stream list (TextStreamFullStreamComponent).

/**
 * Closes the block of pinned messages above the paged ones.
 */
@Composable
internal fun pinnedMessagesSeparator() {
    // Takes 16 + 2 + 16 = 34 dp of height, twice the 8 + 1 + 8 = 17 dp of the divider between
    // plain messages.
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CtTheme.windowSize.getHorizontalMessagePaddingFlashNews())
            .padding(vertical = 16.dp),
        thickness = 2.dp,
        color = CtTheme.colors.onBgLight,
    )
}

/**
 * Room above the date header of every day after the first.
 */
@Composable
internal fun timestampSeparator() {
    // Adds vertical room only, with no line, unlike the other separators.
    Spacer(modifier = Modifier.height(24.dp))
}

/**
 * A thin line between two plain (BASIC) messages of the same day.
 */
@Composable
internal fun basicMessageSeparator() {
    // Uses the same colour and side padding as the pinned separator, but half its line thickness
    // and vertical padding.
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CtTheme.windowSize.getHorizontalMessagePaddingFlashNews())
            .padding(vertical = 8.dp),
        thickness = 1.dp,
        color = CtTheme.colors.onBgLight,
    )
}

/**
 * Shown at the end of the list while the next page loads.
 */
@Composable
internal fun appendLoadingIndicator() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The indicator has no progress value, so it spins until the list stops showing this item.
        CircularProgressIndicator(color = CtTheme.colors.onBg)
    }
}
