/*
 * Renders a header for the stored nullable date Int by formatting it with getLongFullDate and
 * passing the result to TextStreamHeader with its default colour and layout.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared.textstream

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getLongFullDate

internal class TextStreamStickyHeader(
    private val currentMessageDate: Int?
) {
    @Composable
    operator fun invoke(scope : LazyItemScope) {
        TextStreamHeader(date = currentMessageDate.getLongFullDate())
    }
}
