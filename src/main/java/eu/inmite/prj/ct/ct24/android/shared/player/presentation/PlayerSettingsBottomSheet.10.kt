package eu.inmite.prj.ct.ct24.android.shared.player.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.SubtitlesStyle
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

// Small "Aa" preview button for a subtitles style; the selected style gets an accent border.
@Composable
private fun SubtitlesStyleButton(
    state: CtPlayerViewModel.SettingsState,
    style: SubtitlesStyle,
    onSubtitlesQualityClick: (SubtitlesStyle) -> Unit,
) {
    // The same width doubles as the corner radius of both clips, so the rounded corners match the
    // 2dp border.
    val borderWidth = 2.dp
    // The border does not take layout space, so a selected button keeps the same 40dp size as an
    // unselected one. Clipping before clickable keeps the ripple inside the rounded shape.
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
        // The 5dp inset leaves a gap inside the border, giving a 30dp by 30dp swatch.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(5.dp)
                .clip(RoundedCornerShape(borderWidth))
                .background(style.backgroundColor),
        ) {
            // The shadow offset and blur are in pixels, not dp.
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
