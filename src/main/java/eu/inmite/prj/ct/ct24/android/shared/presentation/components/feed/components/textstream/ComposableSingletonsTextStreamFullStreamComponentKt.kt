/*
 * Holds ready-made composable item lambdas for a lazy list: two 20 dp spacers, a divider whose
 * start inset follows the window size, and a shimmer placeholder for a loading message. Each is
 * stored once as a val, so every read returns the same lambda instance.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.textstream

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalMessagePaddingFlashNews
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.TextStreamMessageShimmerPlaceholder
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

internal object ComposableSingletonsTextStreamFullStreamComponentKt {
    /**
     * lambda2000333527 and lambda63528491 draw the same 20 dp vertical gap.
     */
    val lambda2000333527: @Composable LazyItemScope.() -> Unit =
        { Spacer(Modifier.height(20.dp)) }
    val lambda63528491: @Composable LazyItemScope.() -> Unit =
        { Spacer(Modifier.height(20.dp)) }
    val lambda2008079303: @Composable LazyItemScope.() -> Unit =
        {
            HorizontalDivider(
                modifier =
                    Modifier.padding(
                        start =
                            if (CtTheme.windowSize == WindowSize.Compact) {
                                16.dp
                            } else {
                                getHorizontalMessagePaddingFlashNews(CtTheme.windowSize)
                            },
                    ),
                color = CtTheme.colors.onBgLight,
            )
        }
    /**
     * Stands in for one text stream message while content is not yet shown.
     */
    val lambda2112326822: @Composable LazyItemScope.() -> Unit =
        { TextStreamMessageShimmerPlaceholder() }
}
