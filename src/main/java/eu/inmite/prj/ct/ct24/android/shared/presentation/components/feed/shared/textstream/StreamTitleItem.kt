/*
 * Draws the stream title of the message list as a large header28 text in the onBg colour. The text
 * is marked as an accessibility heading and tagged for UI tests, and an 8 dp gap follows it.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared.textstream

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.shared.core.ktx.horizontalMessagePaddingFlashNews
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Stream title item of the message list
 */
@Composable
internal fun StreamTitleItem(streamTitle: String) {
    // Padding is applied in two steps: the flash-news horizontal padding first, then 8 dp on top.
    // Screen readers can navigate to this title through the heading semantics. Tests look up the
    // exact tag "text_stream_title", so renaming it breaks them.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CtTheme.windowSize.horizontalMessagePaddingFlashNews)
            .padding(top = 8.dp)
            .semantics { heading() }
            .testTag("text_stream_title"),
        text = streamTitle,
        color = CtTheme.colors.onBg,
        style = CtTheme.typography.header28,
    )
    // Together with the 8 dp top padding, this gives the title equal space above and below.
    Spacer(modifier = Modifier.height(8.dp))
}
