/*
 * Lays out a grid of CtRoundIconButton samples in a Column of three Rows. Each row holds one
 * CtRoundIconButtonType (NORMAL, then LIVE, then UNPLAYABLE). Within a row the same five
 * CtRoundIconButtonStyle values appear in a fixed order, from X_SMALL_24 to X_LARGE_56. Every
 * button uses the same ic_audio_only drawable and an empty click handler, so only style and type
 * differ between cells.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R

/**
 * Internal composable that takes no parameters and holds no state, so it renders the same fifteen
 * buttons on every call.
 */
@Composable
internal fun CtRoundIconButtonSamples() {
    // The 12.dp spacing applies only between the three rows, not above the first or below the
    // last.
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // SpaceBetween pins the first and last buttons to the row edges and spreads the free width
        // evenly between the others. CenterVertically puts every button in the row on one center
        // line, whatever its style's height.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // The empty onClick lambda makes a tap do nothing. The style column order set here is
            // repeated in the two rows below, so the same style lines up vertically across the
            // grid.
            CtRoundIconButton(model = CtRoundIconButtonVo(R.drawable.ic_audio_only, buttonStyle = CtRoundIconButtonStyle.X_SMALL_24, buttonType = CtRoundIconButtonType.NORMAL), onClick = {})
            CtRoundIconButton(model = CtRoundIconButtonVo(R.drawable.ic_audio_only, buttonStyle = CtRoundIconButtonStyle.SMALL_32, buttonType = CtRoundIconButtonType.NORMAL), onClick = {})
            CtRoundIconButton(model = CtRoundIconButtonVo(R.drawable.ic_audio_only, buttonStyle = CtRoundIconButtonStyle.MEDIUM_40, buttonType = CtRoundIconButtonType.NORMAL), onClick = {})
            CtRoundIconButton(model = CtRoundIconButtonVo(R.drawable.ic_audio_only, buttonStyle = CtRoundIconButtonStyle.LARGE_48, buttonType = CtRoundIconButtonType.NORMAL), onClick = {})
            CtRoundIconButton(model = CtRoundIconButtonVo(R.drawable.ic_audio_only, buttonStyle = CtRoundIconButtonStyle.X_LARGE_56, buttonType = CtRoundIconButtonType.NORMAL), onClick = {})
        }
        // Same five styles in the same order as the first row, with LIVE as the type, so each
        // column compares NORMAL against LIVE at one style.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            CtRoundIconButton(model = CtRoundIconButtonVo(R.drawable.ic_audio_only, buttonStyle = CtRoundIconButtonStyle.X_SMALL_24, buttonType = CtRoundIconButtonType.LIVE), onClick = {})
            CtRoundIconButton(model = CtRoundIconButtonVo(R.drawable.ic_audio_only, buttonStyle = CtRoundIconButtonStyle.SMALL_32, buttonType = CtRoundIconButtonType.LIVE), onClick = {})
            CtRoundIconButton(model = CtRoundIconButtonVo(R.drawable.ic_audio_only, buttonStyle = CtRoundIconButtonStyle.MEDIUM_40, buttonType = CtRoundIconButtonType.LIVE), onClick = {})
            CtRoundIconButton(model = CtRoundIconButtonVo(R.drawable.ic_audio_only, buttonStyle = CtRoundIconButtonStyle.LARGE_48, buttonType = CtRoundIconButtonType.LIVE), onClick = {})
            CtRoundIconButton(model = CtRoundIconButtonVo(R.drawable.ic_audio_only, buttonStyle = CtRoundIconButtonStyle.X_LARGE_56, buttonType = CtRoundIconButtonType.LIVE), onClick = {})
        }
        // Last row repeats the style order with UNPLAYABLE as the type.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            CtRoundIconButton(model = CtRoundIconButtonVo(R.drawable.ic_audio_only, buttonStyle = CtRoundIconButtonStyle.X_SMALL_24, buttonType = CtRoundIconButtonType.UNPLAYABLE), onClick = {})
            CtRoundIconButton(model = CtRoundIconButtonVo(R.drawable.ic_audio_only, buttonStyle = CtRoundIconButtonStyle.SMALL_32, buttonType = CtRoundIconButtonType.UNPLAYABLE), onClick = {})
            CtRoundIconButton(model = CtRoundIconButtonVo(R.drawable.ic_audio_only, buttonStyle = CtRoundIconButtonStyle.MEDIUM_40, buttonType = CtRoundIconButtonType.UNPLAYABLE), onClick = {})
            CtRoundIconButton(model = CtRoundIconButtonVo(R.drawable.ic_audio_only, buttonStyle = CtRoundIconButtonStyle.LARGE_48, buttonType = CtRoundIconButtonType.UNPLAYABLE), onClick = {})
            CtRoundIconButton(model = CtRoundIconButtonVo(R.drawable.ic_audio_only, buttonStyle = CtRoundIconButtonStyle.X_LARGE_56, buttonType = CtRoundIconButtonType.UNPLAYABLE), onClick = {})
        }
    }
}
