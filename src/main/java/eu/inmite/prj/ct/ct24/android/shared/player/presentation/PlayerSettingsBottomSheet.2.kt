package eu.inmite.prj.ct.ct24.android.shared.player.presentation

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
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import cz.alvivel.ivysilani.player.domain.AudioTrack
import cz.alvivel.ivysilani.player.domain.SubtitleTrack
import cz.alvivel.ivysilani.player.domain.VideoTrack
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.PlaybackSpeed
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.SubtitlesSize
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.SubtitlesStyle
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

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
  // A swipe-down or scrim tap only calls hideBottomSheet. menuState is not reset here.
  ModalBottomSheet(
    onDismissRequest = {
      hideBottomSheet()
    },
    sheetState = sheetState,
    containerColor = CtTheme.colors.surface,
    dragHandle = { BottomSheetDefaults.DragHandle() }
  ) {
    // The bottom inset keeps the last row clear of the navigation bar. animateContentSize lets the
    // sheet height follow menus of different lengths instead of jumping.
    Box(
      modifier = Modifier
        .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
        .animateContentSize()
    ) {
      // Apart from MAIN and SUBTITLES, every state is a leaf, so leaving it always slides back.
      // SizeTransform(false) turns off clipping, so the sliding panes stay visible while the size
      // changes.
      AnimatedContent(
        targetState = menuState,
        label = "",
        // Going deeper into the menu slides in from the right, going back slides in from the left
        transitionSpec = {
          when (initialState) {
            // Every target reached from MAIN is one level deeper. The new menu therefore always
            // enters from the right edge (offset = full width) while the old one leaves to the
            // left.
            CtPlayerViewModel.SettingsMenuState.MAIN -> when (targetState) {
              else -> (slideInHorizontally { it } togetherWith slideOutHorizontally { -it }).using(
                SizeTransform(false)
              )
            }

            CtPlayerViewModel.SettingsMenuState.SUBTITLES -> {
              // SUBTITLES_APPEARANCE is the only level below SUBTITLES, so only that target slides
              // forward. Any other target from here is treated as going back. A new submenu under
              // SUBTITLES must be added to this check, or it will slide the wrong way.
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
          // isVod reaches only the main menu. Submenus get just the shared settingsState and their
          // own callbacks.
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
            onSelectedSubtitlesStyle = onSelectedSubtitlesStyle,
            settingsState = settingsState
          )

          CtPlayerViewModel.SettingsMenuState.PLAYBACK_SPEED -> PlaybackSpeedMenu(
            onSettingsNavigationClick = onSettingsNavigationClick,
            onSelectedPlaybackSpeed = onSelectedPlaybackSpeed,
            settingsState = settingsState
          )
        }
      }
    }
  }
}
