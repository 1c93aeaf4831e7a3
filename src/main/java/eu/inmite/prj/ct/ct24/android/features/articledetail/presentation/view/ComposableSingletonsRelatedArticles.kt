/*
 * Provides one reusable spacer item for lazy lists.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.presentation.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Because this is an object, spacerItem is a single lambda instance shared by every caller.
 */
internal object ComposableSingletonsRelatedArticles {
  // Lazy list item adding 23 dp of vertical space.
  val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(23.dp))
      }
}
