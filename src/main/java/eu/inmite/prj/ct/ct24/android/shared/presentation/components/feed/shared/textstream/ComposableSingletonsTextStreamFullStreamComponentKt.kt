/*
 * Holds ready-made composable lazy-list item lambdas for the text stream: two 20dp spacers, an
 * indented divider and a shimmer placeholder row. Because they are vals of an object, each lambda
 * is created once and the same instance is shared by every caller instead of being rebuilt on
 * recomposition.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared.textstream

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

@Suppress("detekt:all")
object ComposableSingletonsTextStreamFullStreamComponentKt {
    /**
     * lambda1 and lambda2 have the same body, a 20dp vertical gap.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(20.dp))
    }
    internal val lambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(20.dp))
    }
    /**
     * On Compact width the divider starts 16dp in. Other window sizes use
     * getHorizontalMessagePaddingFlashNews for the current size. It is drawn in onBgLight.
     */
    internal val lambda3: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(Modifier.padding(start = if (CtTheme.windowSize == WindowSize.Compact) 16.dp else getHorizontalMessagePaddingFlashNews(CtTheme.windowSize)), color = CtTheme.colors.onBgLight)
    }
    /**
     * Shows one shimmering placeholder message row.
     */
    internal val lambda4: @Composable LazyItemScope.() -> Unit = {
        TextStreamMessageShimmerPlaceholder()
    }
}
