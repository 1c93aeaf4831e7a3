/*
 * Displays perex text across the full width in the onBg colour, in body18semibold style with
 * flash-news horizontal padding. A 12 dp gap follows the text.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared.textstream

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.shared.core.ktx.horizontalMessagePaddingFlashNews
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Perex text item
 */
@Composable
internal fun PerexTextItem(content: String) {
    // No trimming or fallback is applied to content, so an empty string produces an empty Text
    // plus the spacer.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CtTheme.windowSize.horizontalMessagePaddingFlashNews),
        text = content,
        color = CtTheme.colors.onBg,
        style = CtTheme.typography.body18semibold,
    )
    // The spacer sits below the text, so consecutive items stay 12 dp apart.
    Spacer(modifier = Modifier.height(12.dp))
}
