/*
 * Draws the player settings modal bottom sheet as pages chosen by
 * CtPlayerViewModel.SettingsMenuState: a main page plus sub-pages for video quality, audio track,
 * subtitles, subtitle appearance and playback speed. Data flows one way: each page reads a
 * SettingsState and reports every choice or page change through callbacks. The only value kept
 * locally is the autoplay switch's checked flag. Pages are swapped with horizontal slides whose
 * direction depends on whether the move goes deeper or back. List pages share SettingPickerItem
 * rows, and every sub-page starts with a BackButton to its parent page.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.presentation

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.ui.Modifier
import cz.alvivel.ivysilani.player.domain.AudioTrack
import cz.alvivel.ivysilani.player.domain.SubtitleTrack
import cz.alvivel.ivysilani.player.domain.VideoTrack
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.PlaybackSpeed
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.SubtitlesSize
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.SubtitlesStyle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.ui.theme.baseWhite
import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextOverflow
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.chooserdialog.SelectableItem
import eu.inmite.prj.ct.ct24.android.shared.player.presentation.CtPlayerViewModel.SettingsMenuState
import eu.inmite.prj.ct.ct24.android.shared.player.presentation.CtPlayerViewModel.SettingsState
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow

/**
 * A drag handle tinted with the theme's secondary colour at 75% alpha.
 */
@Composable
private fun PlayerSettingsDragHandle() {
    BottomSheetDefaults.DragHandle(
        color = CtTheme.colors.onSurfaceSecondary.copy(alpha = 0.75f),
    )
}

/**
 * Dismissing by swipe or outside tap only calls hideBottomSheet; the caller owns the
 * hide-then-close sequence, so the sheet never changes the menu state on dismissal by itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayerSettingsBottomSheet(
  hideBottomSheet: () -> Unit,
  sheetState: SheetState,
  menuState: CtPlayerViewModel.SettingsMenuState,
  settingsState: CtPlayerViewModel.SettingsState,
  isVod: Boolean,
  onSettingsNavigationClick: (CtPlayerViewModel.SettingsMenuState) -> Unit,
  onSelectedVideoQuality: (VideoTrack) -> Unit,
  onSelectedAudioTrack: (AudioTrack) -> Unit,
  onSelectedSubtitleTrack: (SubtitleTrack) -> Unit,
  onSelectedSubtitleSize: (SubtitlesSize) -> Unit,
  onSelectedSubtitlesStyle: (SubtitlesStyle) -> Unit,
  onSubtitlesDisableClick: () -> Unit,
  onSelectedPlaybackSpeed: (PlaybackSpeed) -> Unit,
  onAutoPlayChanged: (Boolean) -> Unit
) {
  ModalBottomSheet(
    onDismissRequest = {
      hideBottomSheet()
    },
    sheetState = sheetState,
    containerColor = CtTheme.colors.surface,
    dragHandle = { BottomSheetDefaults.DragHandle() }
  ) {
    // The bottom padding keeps the last rows above the navigation bar, and animateContentSize
    // smooths the height change between pages of different length.
    Box(
      modifier = Modifier
        .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
        .animateContentSize()
    ) {
      // For example, MAIN to AUDIO slides forward and AUDIO to MAIN slides back; SUBTITLES to
      // SUBTITLES_APPEARANCE slides forward and the reverse slides back. SizeTransform(false)
      // turns off clipping while the size animates.
      AnimatedContent(
        targetState = menuState,
        label = "",
        // Going deeper into the menu slides in from the right, going back slides in from the left
        transitionSpec = {
          when (initialState) {
            // Every move out of MAIN counts as going deeper; the inner when has only an else
            // branch.
            CtPlayerViewModel.SettingsMenuState.MAIN -> when (targetState) {
              else -> (slideInHorizontally { it } togetherWith slideOutHorizontally { -it }).using(
                SizeTransform(false)
              )
            }

            // SUBTITLES is the only page with a deeper page below it, so leaving it for any other
            // state, such as MAIN, counts as going back.
            CtPlayerViewModel.SettingsMenuState.SUBTITLES -> {
              if (targetState == CtPlayerViewModel.SettingsMenuState.SUBTITLES_APPEARANCE) {
                (slideInHorizontally { it } togetherWith slideOutHorizontally { -it }).using(
                  SizeTransform(false)
                )
              } else {
                (slideInHorizontally { -it } togetherWith slideOutHorizontally { it }).using(
                  SizeTransform(false)
                )
              }
            }

            else -> (slideInHorizontally { -it } togetherWith slideOutHorizontally { it }).using(
              SizeTransform(false)
            )
          }
        },
      ) { state ->
        when (state) {
          CtPlayerViewModel.SettingsMenuState.MAIN -> MainMenu(
            onSettingsNavigationClick = onSettingsNavigationClick,
            onAutoPlayChanged = onAutoPlayChanged,
            settingsState = settingsState,
            isVod = isVod
          )

          CtPlayerViewModel.SettingsMenuState.SUBTITLES -> SubtitlesMenu(
            onSettingsNavigationClick = onSettingsNavigationClick,
            onSelectedSubtitleTrack = onSelectedSubtitleTrack,
            onSubtitlesDisableClick = onSubtitlesDisableClick,
            settingsState = settingsState
          )

          CtPlayerViewModel.SettingsMenuState.VIDEO -> VideoMenu(
            onSettingsNavigationClick = onSettingsNavigationClick,
            settingsState = settingsState,
            onSelectedVideoQuality = onSelectedVideoQuality
          )

          CtPlayerViewModel.SettingsMenuState.AUDIO -> AudioMenu(
            onSettingsNavigationClick = onSettingsNavigationClick,
            onSelectedAudioTrack = onSelectedAudioTrack,
            settingsState = settingsState
          )

          CtPlayerViewModel.SettingsMenuState.SUBTITLES_APPEARANCE -> SubtitlesAppearanceMenu(
            onSettingsNavigationClick = onSettingsNavigationClick,
            onSelectedSubtitleSize = onSelectedSubtitleSize,
            onSelectedSubtitleStyle = onSelectedSubtitlesStyle,
            settingsState = settingsState
          )

          CtPlayerViewModel.SettingsMenuState.PLAYBACK_SPEED -> PlaybackSpeedMenu(
            onSettingsNavigationClick = onSettingsNavigationClick,
            onSelectedPlaybackSpeed = onSelectedPlaybackSpeed,
            settingsState = settingsState
          )

          // CLOSED has no page; the activity stops composing the sheet in that state.
          CtPlayerViewModel.SettingsMenuState.CLOSED -> {}
        }
      }
    }
  }
}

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
        // A missing selected video track shows an empty value label rather than hiding the row.
        PlayerSettingsMainOption(R.string.player_settings_video_quality, settingsState.selectedVideoTrack?.label.orEmpty()) {
            onSettingsNavigationClick(CtPlayerViewModel.SettingsMenuState.VIDEO)
        }
        // The speed row appears only for VOD; its value text comes from the selected speed's
        // selectedResId.
        if (isVod) {
            val selectedPlaybackSpeedLabel = stringResource(settingsState.selectedPlaybackSpeed.selectedResId)
            PlayerSettingsMainOption(R.string.player_settings_playback_speed, selectedPlaybackSpeedLabel) {
                onSettingsNavigationClick(CtPlayerViewModel.SettingsMenuState.PLAYBACK_SPEED)
            }
        }
        // The audio row appears only with at least two tracks; a null list or a single track hides
        // it, since there would be nothing to choose.
        settingsState.audioTracks?.takeIf { it.size > 1 }
            ?.let {
                PlayerSettingsMainOption(R.string.player_settings_audio_track, settingsState.selectedAudioTrack?.label.orEmpty()) {
                    onSettingsNavigationClick(CtPlayerViewModel.SettingsMenuState.AUDIO)
                }
            }
        // The subtitles row needs at least one track; with no track selected, its value falls back
        // to the general_disabled string.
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
            // checked is seeded from enableAutoPlay when MainMenu enters composition and is not
            // re-read while it stays there; navigating to a sub-page and back composes MainMenu
            // again and re-reads it.
            var checked by remember { mutableStateOf(settingsState.enableAutoPlay) }
            // The switch flips its local state at once for instant feedback, then reports the new
            // value through onAutoPlayChanged.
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
        // Fixed explanatory text under the switch, written inline rather than taken from string
        // resources.
        Text(
            text = "Toto nastavení se použije na aktuálně spuštěné video. Výchozí hodnoty  pro všechny videa upravíte  v Nastavení aplikace",
            modifier = Modifier.padding(horizontal = 16.dp),
            style = CtTheme.typography.body14regular,
            color = CtTheme.colors.onBg
        )
        // The two spacers together leave 17 dp below the text.
        Spacer(modifier = Modifier.height(9.dp))
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Quality page; the back row returns to MAIN.
 */
@Composable
private fun VideoMenu(
    onSettingsNavigationClick: (CtPlayerViewModel.SettingsMenuState) -> Unit,
    settingsState: CtPlayerViewModel.SettingsState,
    onSelectedVideoQuality: (VideoTrack) -> Unit
) {
    Column {
        BackButton(
            text = stringResource(R.string.player_settings_video_quality),
            onClick = { onSettingsNavigationClick(CtPlayerViewModel.SettingsMenuState.MAIN) }
        )
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = CtTheme.colors.onSurfaceDisabled
        )
        Spacer(modifier = Modifier.height(7.dp))
        // Highest resolution first
        settingsState.videoTrackItems?.sortedByDescending {
            // Widths 1280, 1920 and 640 are listed as 1920, 1280, 640; tracks of equal width keep
            // their original order.
            it.data.width
        }?.forEach { item ->
            SettingPickerItem(
                item = item,
                onItemSelected = onSelectedVideoQuality
            )
        }
    }
}

/**
 * Audio page; tracks keep the order they have in settingsState, and the back row returns to MAIN.
 */
@Composable
private fun AudioMenu(
    onSettingsNavigationClick: (CtPlayerViewModel.SettingsMenuState) -> Unit,
    onSelectedAudioTrack: (AudioTrack) -> Unit,
    settingsState: CtPlayerViewModel.SettingsState,
) {
    Column {
        BackButton(
            text = stringResource(R.string.player_settings_audio_track),
            onClick = { onSettingsNavigationClick(CtPlayerViewModel.SettingsMenuState.MAIN) }
        )
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = CtTheme.colors.onSurfaceDisabled
        )
        // A null track list leaves only the back row and the divider.
        settingsState.audioTracks?.forEach { item ->
            SettingPickerItem(
                item = item,
                onItemSelected = onSelectedAudioTrack
            )
        }
    }
}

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
            onSettingsNavigationClick(SettingsMenuState.MAIN)
        }

        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = CtTheme.colors.onSurfaceDisabled
        )

        // True when no subtitle track is selected, which is exactly when the "off" row counts as
        // selected.
        val currentlySelectedSubtitleTrack by derivedStateOf { settingsState.selectedSubtitleTrack == null }

        // Announced as the state of the "off" row, matching the check mark and accent colour
        // below.
        val selectionDescription = stringResource(
            if (currentlySelectedSubtitleTrack) {
                R.string.accessibility_selected
            } else {
                R.string.accessibility_not_selected
            }
        )

        // Tapping "off" calls onSubtitlesDisableClick, which the activity turns into
        // onSubtitleTrackSelected(null), and that in turn makes the flag above true.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clickable { onSubtitlesDisableClick() }
                .padding(vertical = 15.dp)
                .semantics {
                    this.stateDescription = selectionDescription
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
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

        // Each track row reports its own SubtitleTrack; the lambda only forwards it.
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

        // Opens the appearance page; per the transition spec, this is the only forward move out of
        // SUBTITLES.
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
                // The icon drawable is picked by the dark or light theme and then tinted with
                // onBg.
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
        // Back leads to SUBTITLES, not MAIN, because this page is nested under subtitles.
        BackButton(stringResource(R.string.player_settings_subtitles_appearance)) {
            onSettingsNavigationClick(CtPlayerViewModel.SettingsMenuState.SUBTITLES)
        }
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = CtTheme.colors.onSurfaceDisabled,
        )
        // A null size list shows no size rows, but the dividers and style row are still drawn.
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
        // SpaceBetween spreads the style buttons across the row, so their spacing depends on how
        // many styles there are.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp, horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Each button compares its style with selectedSubtitlesStyle to decide whether it gets
            // the selection border.
            settingsState.subtitlesStyleList?.forEach { style ->
                SubtitlesStyleButton(settingsState, style, onSelectedSubtitleStyle)
            }
        }
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Speed page; the back row returns to MAIN.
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
        // The callback is passed positionally as onItemSelected, so a tap reports that row's
        // PlaybackSpeed.
        settingsState.playbackSpeedList?.forEach {
            SettingPickerItem(item = it, onSelectedPlaybackSpeed)
        }
    }
}

/**
 * The whole row is the touch target. The chevron has an empty content description, so only the
 * page title is read aloud.
 */
@Composable
private fun BackButton(text: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 0.dp, vertical = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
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

// Draws one selectable row of the player settings sheet: its accessibility
// state text, a check mark when chosen, and the title, with a tap that
// reports the row's data back to the caller.
@Composable
private fun <T> SettingPickerItem(
    item: SelectableItem<T>,
    onItemSelected: (T) -> Unit
) {
    val selectionDescription = stringResource(
        if (item.isSelected) R.string.accessibility_selected else R.string.accessibility_not_selected
    )
    // The row height is fixed at 56 dp, so the 15 dp vertical padding only narrows the content.
    // The click area covers the full row, including the check-mark column.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable { onItemSelected(item.data) }
            .padding(vertical = 15.dp)
            .semantics { stateDescription = selectionDescription },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 56 dp box is always present, so titles stay aligned whether or not the check mark is
        // drawn.
        Box(modifier = Modifier.width(56.dp), contentAlignment = Alignment.TopStart) {
            if (item.isSelected) {
                Image(
                    modifier = Modifier.align(Alignment.Center),
                    painter = painterResource(R.drawable.ic_check_mark),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(CtTheme.colors.accent)
                )
            }
        }
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = item.title.resolve(),
            color = if (item.isSelected) CtTheme.colors.accent else CtTheme.colors.onBg,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = CtTheme.typography.body18regular
        )
    }
}

/**
 * One row of the main page: title, current value and a chevron, announced as a single button.
 */
@Composable
private fun PlayerSettingsMainOption(
    titleResId: Int,
    selectedOptionLabel: String,
    onClick: () -> Unit,
) {
    val title = stringResource(titleResId)
    // The accessibility text combines title and value through a format resource, so both are read
    // in one announcement.
    val description = stringResource(
        R.string.settings_accessibility_item_description,
        title,
        selectedOptionLabel
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp)
            .height(56.dp)
            // The whole row is announced as a single button with title and current value
            .clearAndSetSemantics {
                contentDescription = description
                role = Role.Button
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            color = CtTheme.colors.onBg,
            style = CtTheme.typography.body18regular,
        )
        // The weighted spacer pushes the value label and chevron to the end of the row.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = selectedOptionLabel,
            color = CtTheme.colors.onBgSecondary,
            style = CtTheme.typography.body18regular,
        )
        Spacer(modifier = Modifier.width(6.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            colorFilter = ColorFilter.tint(CtTheme.colors.onBgSecondary),
            contentDescription = "",
        )
    }
}

// Small "Aa" preview button for a subtitles style; the selected style gets an accent border.
@Composable
private fun SubtitlesStyleButton(
    state: CtPlayerViewModel.SettingsState,
    style: SubtitlesStyle,
    onSubtitlesQualityClick: (SubtitlesStyle) -> Unit,
) {
    // borderWidth also serves as the corner radius of both the outer clip and the inner preview.
    val borderWidth = 2.dp
    // The accent border is drawn only when this style equals selectedSubtitlesStyle; other buttons
    // get no border.
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(RoundedCornerShape(borderWidth))
            .then(
                if (state.selectedSubtitlesStyle == style)
                    Modifier.border(borderWidth, CtTheme.colors.accent)
                else
                    Modifier
            )
            .clickable { onSubtitlesQualityClick(style) },
        contentAlignment = Alignment.TopStart
    ) {
        // The 5 dp padding insets the preview, so the coloured background sits inside the border.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(5.dp)
                .clip(RoundedCornerShape(borderWidth))
                .background(style.backgroundColor),
        ) {
            // Styles with dropShadow draw the text with a black shadow at 70% alpha, offset 2 px
            // right and down with a 4 px blur.
            val textStyle = if (style.dropShadow) {
                CtTheme.typography.body16semibold.copy(
                    shadow = Shadow(
                        color = Color.Black.copy(alpha = 0.7f),
                        offset = Offset(2f, 2f),
                        blurRadius = 4f,
                    )
                )
            } else {
                CtTheme.typography.body16semibold
            }

            Text(
                text = "Aa",
                modifier = Modifier.align(Alignment.Center),
                color = style.textColor,
                style = textStyle,
            )
        }
    }
}
