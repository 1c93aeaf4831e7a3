package cz.alvivel.ivysilani.player.presentation.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Look of the audio player, one set for the mini bar and one for the expanded sheet: the title
 * ([numberTextStyle]), the line under it ([speakerTextStyle]), the broadcast time ([epgTextStyle]),
 * the progress, the buttons and the background. Unset colors fall back to the theme's.
 */
data class AudioPlayerUiSettings(
    val numberTextStyle: TextStyle = TextStyle.Default,
    val numberTextStyleColor: Color = Color.Unspecified,
    val titleTextStyle: TextStyle = TextStyle.Default,
    val speakerTextStyle: TextStyle = TextStyle.Default,
    val speakerTextStyleColor: Color = Color.Unspecified,
    val epgTextStyle: TextStyle = TextStyle.Default,
    val epgTextStyleColor: Color = Color.Unspecified,
    val epgOutlineColor: Color = Color.Unspecified,
    val progressTrackColor: Color = Color.Unspecified,
    val channelNameTextStyleColor: Color = Color.Unspecified,
    val playButtonContainerColor: Color = Color.Unspecified,
    val playButtonContentColor: Color = Color.Unspecified,
    val shuffleButtonColor: Color = Color.Unspecified,
    val moreButtonColor: Color = Color.Unspecified,
    val backgroundColor: Color = Color.Transparent,
)
