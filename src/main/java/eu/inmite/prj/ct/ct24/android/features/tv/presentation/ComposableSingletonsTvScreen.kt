package eu.inmite.prj.ct.ct24.android.features.tv.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import cz.alvivel.ivysilani.player.cast.CastButton

import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

// Actions of the TV screen top app bar: the cast button tinted with the accent color
internal val tvScreenTopBarActions: @Composable RowScope.() -> Unit = {
    CastButton(tint = CtTheme.colors.accent)
}
