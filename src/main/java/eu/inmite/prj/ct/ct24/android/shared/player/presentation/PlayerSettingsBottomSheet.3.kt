package eu.inmite.prj.ct.ct24.android.shared.player.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.theme.baseWhite

/*
 * Main page of the player settings: video quality, playback speed (VOD only), audio track,
 * subtitles and the autoplay switch.
 */
@Composable
private fun MainMenu(
    onSettingsNavigationClick: (CtPlayerViewModel.SettingsMenuState) -> Unit,
    onAutoPlayChanged: (Boolean) -> Unit,
    settingsState: CtPlayerViewModel.SettingsState,
    isVod: Boolean
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With no selected video track the value label is left empty, not hidden.
        PlayerSettingsMainOption(R.string.player_settings_video_quality, settingsState.selectedVideoTrack?.label.orEmpty()) {
            onSettingsNavigationClick(CtPlayerViewModel.SettingsMenuState.VIDEO)
        }
        // Playback speed is offered only for VOD. The label comes from the selected speed's string
        // resource.
        if (isVod) {
            val selectedPlaybackSpeedLabel = stringResource(settingsState.selectedPlaybackSpeed.selectedResId)
            PlayerSettingsMainOption(R.string.player_settings_playback_speed, selectedPlaybackSpeedLabel) {
                onSettingsNavigationClick(CtPlayerViewModel.SettingsMenuState.PLAYBACK_SPEED)
            }
        }
        // The audio row appears only with two or more tracks. A null list or a single track hides
        // it, as there is nothing to choose.
        settingsState.audioTracks?.takeIf { it.size > 1 }
            ?.let {
                PlayerSettingsMainOption(R.string.player_settings_audio_track, settingsState.selectedAudioTrack?.label.orEmpty()) {
                    onSettingsNavigationClick(CtPlayerViewModel.SettingsMenuState.AUDIO)
                }
            }
        // One subtitle track is enough to show the row, because "disabled" is always a further
        // choice. A null selection is labelled with the disabled text.
        settingsState.subtitlesTracks?.takeIf { it.isNotEmpty() }
            ?.let {
                PlayerSettingsMainOption(R.string.player_settings_subtitles, settingsState.selectedSubtitleTrack?.label ?: stringResource(R.string.general_disabled)) {
                    onSettingsNavigationClick(CtPlayerViewModel.SettingsMenuState.SUBTITLES)
                }
            }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(56.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.player_settings_autoplay),
                style = CtTheme.typography.body18regular,
                color = CtTheme.colors.onBg,
            )
            // Seeded once from settingsState.enableAutoPlay, since remember has no key, so later
            // changes to that value do not move the switch while this menu stays composed. The
            // local copy lets the switch flip at once on tap, before any new state comes back.
            var checked by remember { mutableStateOf(settingsState.enableAutoPlay) }
            Switch(
                modifier = Modifier,
                checked = checked,
                onCheckedChange = {
                    checked = it
                    onAutoPlayChanged(it)
                },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = baseWhite,
                    checkedTrackColor = CtTheme.colors.accent,
                    uncheckedThumbColor = CtTheme.colors.onBgSecondary,
                    uncheckedTrackColor = CtTheme.colors.surface,
                    uncheckedBorderColor = CtTheme.colors.onBgSecondary
                )
            )
        }
        Spacer(modifier = Modifier.height(9.dp))
        Text(
            text = "Toto nastavení se použije na aktuálně spuštěné video. Výchozí hodnoty  pro všechny videa upravíte  v Nastavení aplikace",
            modifier = Modifier.padding(horizontal = 16.dp),
            style = CtTheme.typography.body14regular,
            color = CtTheme.colors.onBg
        )
        Spacer(modifier = Modifier.height(9.dp))
        Spacer(modifier = Modifier.height(8.dp))
    }
}
