package eu.inmite.prj.ct.ct24.android.features.my.presentation.textsize

import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Composable content of the text size screen that captures nothing from the
 * enclosing composable, so it is held in a single static instance.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal object TextSizeScreenStaticContent {
    /** Custom track for the text size Slider, without tick marks. */
    val Track: @Composable (SliderState) -> Unit = { sliderState: SliderState ->
        SliderDefaults.Track(
            sliderState = sliderState,
            modifier = Modifier.height(4.dp),
            thumbTrackGapSize = 0.dp,
            drawStopIndicator = null,
            drawTick = { _, _ -> },
            colors = SliderColors(
                thumbColor = CtTheme.colors.onOverlay,
                activeTrackColor = CtTheme.colors.accent,
                activeTickColor = CtTheme.colors.accent,
                inactiveTrackColor = CtTheme.colors.onBgDisabled,
                inactiveTickColor = CtTheme.colors.onBgDisabled,
                disabledThumbColor = Color.Transparent,
                disabledActiveTrackColor = Color.Transparent,
                disabledActiveTickColor = Color.Transparent,
                disabledInactiveTrackColor = Color.Transparent,
                disabledInactiveTickColor = Color.Transparent,
            ),
            trackInsideCornerSize = 0.dp,
        )
    }
}
