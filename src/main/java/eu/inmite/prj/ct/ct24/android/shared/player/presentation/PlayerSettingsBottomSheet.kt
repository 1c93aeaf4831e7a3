package eu.inmite.prj.ct.ct24.android.shared.player.presentation

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
private fun PlayerSettingsDragHandle() {
    // Handle uses the secondary colour at 75% opacity.
    BottomSheetDefaults.DragHandle(
        color = CtTheme.colors.onSurfaceSecondary.copy(alpha = 0.75f),
    )
}
