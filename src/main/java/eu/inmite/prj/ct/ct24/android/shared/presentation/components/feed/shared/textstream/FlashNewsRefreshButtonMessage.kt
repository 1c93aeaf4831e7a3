package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared.textstream

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Message for flash news refresh button
 * The message form is chosen by [displayedCount], the text shows [newMessageCount]
 */
@Composable
internal fun FlashNewsRefreshButtonMessage(displayedCount: Int, newMessageCount: Int) {
    // Build formatted string with proper pluralization
    val formattedString = when (displayedCount) {
        // The plural form follows displayedCount, while the text shows newMessageCount.
        1 -> {
            stringResource(R.string.flash_news_refresh_button_1_message, newMessageCount)
        }

        in 2 until 5 -> {
            // Counts 2, 3 and 4 share one form. The range excludes 5.
            stringResource(R.string.flash_news_refresh_button_2_to_4_messages, newMessageCount)
        }

        else -> {
            // Zero and negative counts also end up in this form.
            stringResource(R.string.flash_news_refresh_button_5_and_more_messages, newMessageCount)
        }
    }

    Text(
        text = formattedString,
        color = CtTheme.colors.bg,
        style = CtTheme.typography.header14
    )
}
