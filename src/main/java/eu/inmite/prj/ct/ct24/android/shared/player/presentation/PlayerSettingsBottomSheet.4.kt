package eu.inmite.prj.ct.ct24.android.shared.player.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cz.alvivel.ivysilani.player.domain.AudioTrack
import cz.alvivel.ivysilani.player.domain.VideoTrack
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Picker for video quality; choosing an item only reports its VideoTrack through
 * onSelectedVideoQuality, and back always returns to the MAIN menu.
 */
@Composable
private fun VideoMenu(
    onSettingsNavigationClick: (CtPlayerViewModel.SettingsMenuState) -> Unit,
    settingsState: CtPlayerViewModel.SettingsState,
    onSelectedVideoQuality: (VideoTrack) -> Unit
) {
    Column {
        BackButton(
            title = stringResource(R.string.player_settings_video_quality),
            onBack = { onSettingsNavigationClick(CtPlayerViewModel.SettingsMenuState.MAIN) }
        )
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = CtTheme.colors.onSurfaceDisabled
        )
        Spacer(modifier = Modifier.height(7.dp))
        // Highest resolution first
        settingsState.videoTrackItems?.sortedByDescending {
            // Width alone decides the order; sortedByDescending is stable, so tracks of equal
            // width keep their incoming order, and a null list draws no items.
            it.data.width
        }?.forEach { item ->
            SettingPickerItem(
                item = item,
                onSelect = onSelectedVideoQuality
            )
        }
    }
}

@Composable
private fun AudioMenu(
    onSettingsNavigationClick: (CtPlayerViewModel.SettingsMenuState) -> Unit,
    onSelectedAudioTrack: (AudioTrack) -> Unit,
    settingsState: CtPlayerViewModel.SettingsState,
) {
    Column {
        BackButton(
            title = stringResource(R.string.player_settings_audio_track),
            onBack = { onSettingsNavigationClick(CtPlayerViewModel.SettingsMenuState.MAIN) }
        )
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = CtTheme.colors.onSurfaceDisabled
        )
        // Tracks are shown in the order given, unsorted; a null list leaves only the header and
        // divider.
        settingsState.audioTracks?.forEach { item ->
            SettingPickerItem(
                item = item,
                onSelect = onSelectedAudioTrack
            )
        }
    }
}
