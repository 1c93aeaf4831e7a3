package eu.inmite.prj.ct.ct24.android.shared.player.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.PlaybackSpeed
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Speed submenu. Back returns to the MAIN menu, and each speed row reports its pick through
 * onSelectedPlaybackSpeed.
 */
@Composable
private fun PlaybackSpeedMenu(
    onSettingsNavigationClick: (CtPlayerViewModel.SettingsMenuState) -> Unit,
    onSelectedPlaybackSpeed: (PlaybackSpeed) -> Unit,
    settingsState: CtPlayerViewModel.SettingsState
) {
    Column {
        BackButton(text = stringResource(id = R.string.player_settings_playback_speed)) {
            onSettingsNavigationClick(CtPlayerViewModel.SettingsMenuState.MAIN)
        }
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = CtTheme.colors.onSurfaceDisabled
        )
        // A null list shows no options, so only the back row and the divider appear.
        settingsState.playbackSpeedList?.forEach {
            SettingPickerItem(item = it, onSelectedPlaybackSpeed)
        }
    }
}

@Composable
private fun BackButton(text: String, onClick: () -> Unit) {
    // Padding comes after clickable, so the 15dp vertical padding is inside the touch area and the
    // whole padded row responds.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 0.dp, vertical = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed 56dp slot keeps the title at the same indent; the child's own Center alignment
        // overrides the box's TopStart.
        Box(
            modifier = Modifier.width(56.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_chevron_left),
                contentDescription = "",
                modifier = Modifier.align(Alignment.Center),
                colorFilter = ColorFilter.tint(CtTheme.colors.onBg)
            )
        }
        // Long titles stay on one line and end with an ellipsis.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = CtTheme.colors.onBg,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = CtTheme.typography.body18regular
        )
    }
}
