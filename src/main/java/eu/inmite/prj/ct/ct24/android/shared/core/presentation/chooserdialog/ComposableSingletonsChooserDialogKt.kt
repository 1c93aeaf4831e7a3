/*
 * Holds two shared composable lambdas that draw the chooser dialog's Select and Cancel button
 * labels in the theme's accent colour and semibold body style. Each is built once by
 * composableLambdaInstance under a fixed integer key and kept as a singleton, so recompositions
 * reuse the same instance. Because neither block captures changing values, tracking is off.
 */
package eu.inmite.prj.ct.ct24.android.shared.core.presentation.chooserdialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * UNCHECKED_CAST is suppressed for the casts of each composableLambdaInstance result to a RowScope
 * function type.
 */
@Suppress("detekt.ComposableLambdaParameterNaming", "detekt.ComposableLambdaParameterPostfix", "UNCHECKED_CAST")
object `ComposableSingletons$ChooserDialogKt` {
    /**
     * The key identifies this lambda's group to Compose and must differ from the cancel label's
     * key.
     */
    internal val selectLabel: @Composable RowScope.() -> Unit =
        composableLambdaInstance(
            key = 56304252,
            tracked = false,
            block = @Composable fun RowScope.() {
                // The label is read through stringResource during composition, so it follows the
                // current locale.
                Text(
                    text = stringResource(R.string.general_select),
                    color = CtTheme.colors.accent,
                    style = CtTheme.typography.body16semibold,
                )
            },
        ) as @Composable RowScope.() -> Unit

    /**
     * Same styling as selectLabel; only the key and string resource differ.
     */
    internal val cancelLabel: @Composable RowScope.() -> Unit =
        composableLambdaInstance(
            key = -1892799995,
            tracked = false,
            block = @Composable fun RowScope.() {
                Text(
                    text = stringResource(R.string.general_cancel),
                    color = CtTheme.colors.accent,
                    style = CtTheme.typography.body16semibold,
                )
            },
        ) as @Composable RowScope.() -> Unit
}
