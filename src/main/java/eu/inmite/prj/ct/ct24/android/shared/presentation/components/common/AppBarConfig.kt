package eu.inmite.prj.ct.ct24.android.shared.presentation.components.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * App bar content configuration.
 */
data class AppBarConfig(
    val title: String,
    val actions: @Composable RowScope.() -> Unit = {},
    val hasNavigateBack: Boolean = false,
    val onNavigateBack: () -> Unit = {},
)
