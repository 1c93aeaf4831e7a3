/*
 * Keeps two composable lambdas in a singleton object, so each lambda instance is created once, and
 * wraps each in a small internal composable function that only invokes it. The first draws a
 * tinted close image that accessibility services announce as a button. The second draws the
 * text-size slider track in theme colours, with no ticks and no stop indicator. Both read their
 * colours from CtTheme each time they compose.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * The opt-in is required because SliderState and the Track overload that takes it are experimental
 * Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
object ComposableSingletonsArticleDetailComponents {
    /**
     * The content description and tint are resolved on every composition, so locale and theme
     * changes are picked up. The semantics role only marks the image as a button for
     * accessibility, because the image itself sets no click action.
     */
    internal val textResizeCloseIcon: @Composable () -> Unit = {
        val contentDescription = stringResource(id = R.string.accessibility_article_detail_close_text_resize)
        val colorFilter = ColorFilter.tint(color = CtTheme.colors.onBgSecondary)
        val modifier = Modifier.semantics { role = Role.Button }
        Image(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = contentDescription,
            modifier = modifier,
            colorFilter = colorFilter
        )
    }

    /**
     * Every disabled colour is transparent, so a disabled slider shows no track. The empty
     * drawTick lambda and the null stop indicator leave no marks on the track. Zero corner and gap
     * sizes make the active and inactive parts meet flush along the 4 dp height.
     */
    internal val textResizeSliderTrack: @Composable (SliderState) -> Unit = { state ->
        SliderDefaults.Track(
            sliderState = state,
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
                disabledInactiveTickColor = Color.Transparent
            ),
            drawStopIndicator = null,
            modifier = Modifier.height(4.dp),
            trackInsideCornerSize = 0.dp,
            thumbTrackGapSize = 0.dp,
            drawTick = { _, _ -> }
        )
    }
}

/**
 * The close icon of the text-size row.
 */
@Composable
internal fun ArticleDetailIcon() {
    ComposableSingletonsArticleDetailComponents.textResizeCloseIcon()
}

/**
 * The text-size slider's track.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ArticleDetailSliderTrack(state: SliderState) {
    // The caller's state is passed through, so the active part of the track follows the current
    // slider value.
    ComposableSingletonsArticleDetailComponents.textResizeSliderTrack(state)
}
