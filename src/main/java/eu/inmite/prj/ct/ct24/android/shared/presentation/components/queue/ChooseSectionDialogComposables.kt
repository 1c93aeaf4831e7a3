/*
 * Supplies a dialog button label: a Text with the shared cancel string, styled with the theme's
 * body16semibold typography and accent colour, drawn inside a RowScope.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Typed as a RowScope composable lambda so it can be handed straight to a button as row content;
 * stringResource reads the string during composition.
 */
val cancelButtonLambda: @Composable (RowScope.() -> Unit) =
    { Text(stringResource(R.string.general_cancel), style = CtTheme.typography.body16semibold, color = CtTheme.colors.accent) }

/**
 * The dialog's closing button label: the shared cancel label.
 */
@Composable
fun RowScope.ChooseSectionDialogButtonLabel() {
    // Runs the shared lambda with this RowScope as receiver, so this label matches the shared one.
    cancelButtonLambda()
}
