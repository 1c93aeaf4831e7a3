/*
 * Holds one lazy-list item lambda, created once in a singleton, that fills its item with a
 * full-width, 50 dp tall blank spacer.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsArticleDetailScreen {
    internal val blankSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.fillMaxWidth().height(50.dp))
    }
}
