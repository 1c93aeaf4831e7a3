package eu.inmite.prj.ct.ct24.android.shared.player.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.SubtitlesSize
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.SubtitlesStyle
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

// Subtitles appearance menu: a back button, size pickers and style buttons.
@Composable
@Suppress("LongParameterList")
private fun SubtitlesAppearanceMenu(
    onSettingsNavigationClick: (CtPlayerViewModel.SettingsMenuState) -> Unit,
    onSelectedSubtitleSize: (SubtitlesSize) -> Unit,
    onSelectedSubtitleStyle: (SubtitlesStyle) -> Unit,
    settingsState: CtPlayerViewModel.SettingsState,
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        BackButton(stringResource(R.string.player_settings_subtitles_appearance)) {
            // Back returns to the subtitles menu, one level up, not to the root settings menu.
            onSettingsNavigationClick(CtPlayerViewModel.SettingsMenuState.SUBTITLES)
        }
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = CtTheme.colors.onSurfaceDisabled,
        )
        // A null size list draws no pickers, but both dividers around this section still show, so
        // the menu keeps its layout with an empty gap.
        settingsState.subtitlesSize?.forEach { enum ->
            SettingPickerItem(item = enum) {
                onSelectedSubtitleSize(it)
            }
        }
        Spacer(Modifier.height(8.dp))
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = CtTheme.colors.onSurfaceDisabled,
        )
        Spacer(Modifier.height(7.dp))
        Row(
            Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp, horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // A null style list leaves this row empty. With SpaceBetween, the first and last
            // buttons sit at the row's edges, and a single button sits at the start.
            settingsState.subtitlesStyleList?.forEach { style ->
                SubtitlesStyleButton(settingsState, style, onSelectedSubtitleStyle)
            }
        }
        Spacer(Modifier.height(8.dp))
    }
}
