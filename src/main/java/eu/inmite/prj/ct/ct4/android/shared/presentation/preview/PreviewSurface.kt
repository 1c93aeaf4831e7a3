/*
 * Wraps the given content in the CT24 theme and a full-width Surface filled with the theme's
 * background colour.
 */
package eu.inmite.prj.ct.ct4.android.shared.presentation.preview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize
import eu.inmite.prj.ct.ct24.android.ui.theme.CT24Theme
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
fun PreviewSurface(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The window size is fixed to Compact, so content that adapts to window size always shows its
    // compact variant here.
    CT24Theme(windowSize = WindowSize.Compact) {
        Surface(
            modifier = modifier.fillMaxWidth(),
            color = CtTheme.colors.bg,
        ) {
            content()
        }
    }
}
