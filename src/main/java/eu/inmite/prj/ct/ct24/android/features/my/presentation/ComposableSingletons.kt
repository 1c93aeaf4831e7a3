/*
 * Holds one shared lazy-list item lambda that inserts a fixed 21 dp vertical gap. Because it is an
 * object field, every caller reuses the same instance.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletons {
    internal object SavedArticlesScreenKt {
        // Spacer item of the saved articles list
        val lambda: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(21.dp))
        }
    }
}
