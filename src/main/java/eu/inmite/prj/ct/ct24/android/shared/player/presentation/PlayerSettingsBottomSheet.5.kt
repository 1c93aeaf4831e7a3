package eu.inmite.prj.ct.ct24.android.shared.player.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cz.alvivel.ivysilani.player.domain.SubtitleTrack
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.chooserdialog.SelectableItem
import eu.inmite.prj.ct.ct24.android.shared.player.presentation.CtPlayerViewModel.SettingsMenuState
import eu.inmite.prj.ct.ct24.android.shared.player.presentation.CtPlayerViewModel.SettingsState
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

// Shows the subtitles section of the player settings sheet: a back button, the
// "off" option, the subtitle track list and the caption appearance entry.
@Composable
private fun SubtitlesMenu(
    onSettingsNavigationClick: (SettingsMenuState) -> Unit,
    onSelectedSubtitleTrack: (SubtitleTrack) -> Unit,
    onSubtitlesDisableClick: () -> Unit,
    settingsState: SettingsState
) {
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BackButton(
            stringResource(R.string.player_settings_subtitles)
        ) {
            // Back always returns to the main settings menu, whatever was picked here.
            onSettingsNavigationClick(SettingsMenuState.MAIN)
        }

        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = CtTheme.colors.onSurfaceDisabled
        )

        // A null selected track means subtitles are off, so the "off" row counts as selected
        // exactly when no track is chosen.
        val currentlySelectedSubtitleTrack by derivedStateOf { settingsState.selectedSubtitleTrack == null }

        val selectionDescription = stringResource(
            if (currentlySelectedSubtitleTrack) {
                R.string.accessibility_selected
            } else {
                R.string.accessibility_not_selected
            }
        )

        // Clickable comes before padding, so the whole 56dp row, padding included, is the tap
        // target for turning subtitles off.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clickable { onSubtitlesDisableClick() }
                .padding(vertical = 15.dp)
                .semantics {
                    // Screen readers get the selected or not-selected state from here, because the
                    // check mark image has an empty content description.
                    this.stateDescription = selectionDescription
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The fixed 56dp slot stays even when the check mark is hidden, so the label keeps the
            // same indent in both states.
            Box(
                modifier = Modifier.width(56.dp),
                contentAlignment = Alignment.TopStart
            ) {
                if (currentlySelectedSubtitleTrack) {
                    Image(
                        modifier = Modifier.align(Alignment.Center),
                        painter = painterResource(id = R.drawable.ic_check_mark),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(CtTheme.colors.accent)
                    )
                }
            }

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Vypnuto",
                color = if (currentlySelectedSubtitleTrack) CtTheme.colors.accent else CtTheme.colors.onBg,
                style = CtTheme.typography.body18regular,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // A null track list draws no track rows; the off option and the appearance entry still
        // show.
        settingsState.subtitlesTracks?.forEach { item ->
            SettingPickerItem(
                item = item,
                { subtitleTrack -> onSelectedSubtitleTrack(subtitleTrack) }
            )
        }

        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = CtTheme.colors.onSurfaceDisabled
        )

        // Opens the caption appearance submenu instead of changing the selection.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onSettingsNavigationClick(SettingsMenuState.SUBTITLES_APPEARANCE) }
                .padding(vertical = 15.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier.width(56.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    modifier = Modifier.align(Alignment.Center),
                    painter = painterResource(
                        if (CtTheme.isThemeInDark) {
                            R.drawable.ic_caption_style_dark
                        } else {
                            R.drawable.ic_caption_style_light
                        }
                    ),
                    colorFilter = ColorFilter.tint(CtTheme.colors.onBg),
                    contentDescription = ""
                )
            }

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Vzhled titulků",
                color = CtTheme.colors.onBg,
                style = CtTheme.typography.body18regular,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
