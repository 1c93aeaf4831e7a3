/*
 * Holds one shared lambda, run as a lazy-list item, that inserts a fixed 20dp vertical gap with no
 * content.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsTextStreamViewComponentKt {
    internal var lambda_1: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(20.dp)) }
}
