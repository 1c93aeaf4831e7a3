/*
 * Renders a feed header's text as one Text, picking a phone or tablet layout from the theme's
 * window size. HeaderViewComponent is the public entry point. It draws nothing when the text is
 * null or empty, and otherwise hands off to HeaderPhone for Compact or HeaderTablet for any other
 * size. Both helpers use the same style, colour, vertical padding and alignment mapping, and
 * differ only in horizontal padding.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.HeaderComponent
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalPadding
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize
import eu.inmite.prj.ct.ct24.android.ui.UiDimens
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
fun HeaderViewComponent(
    modifier: Modifier = Modifier,
    headerComponent: HeaderComponent,
    color: Color = CtTheme.colors.onBg,
) {
    // This guard is what makes the text!! in both helpers hold, so it must stay ahead of either
    // call.
    if (!headerComponent.text.isNullOrEmpty()) {
        when (CtTheme.windowSize) {
            WindowSize.Compact -> {
                HeaderPhone(
                    modifier = modifier,
                    headerComponent = headerComponent,
                    color = color,
                )
            }

            else -> {
                // Every window size other than Compact lands here.
                HeaderTablet(
                    modifier = modifier,
                    headerComponent = headerComponent,
                    color = color,
                )
            }
        }
    }
}

@Composable
private fun HeaderPhone(
    modifier: Modifier,
    headerComponent: HeaderComponent,
    color: Color,
) {

    // The start and end insets come from the window size, and the fixed 40 dp top and 15 dp bottom
    // are added on top of any padding the caller's modifier already carries.
    val itemModifier = modifier
        .padding(horizontal = CtTheme.windowSize.getHorizontalPadding())
        .padding(top = 40.dp, bottom = 15.dp)
    Text(
        text = headerComponent.text!!,
        style = CtTheme.typography.header28,
        color = color,
        textAlign = when (headerComponent.alignment) {
            // Any other alignment, including null, falls back to TextAlign.Start.
            HeaderComponent.Alignment.RIGHT -> TextAlign.End
            HeaderComponent.Alignment.CENTER -> TextAlign.Center
            else -> TextAlign.Start
        },
        modifier = itemModifier,
    )
}

@Composable
private fun HeaderTablet(
    modifier: Modifier,
    headerComponent: HeaderComponent,
    color: Color,
) {
    // A centred header gets no horizontal inset. Otherwise the start inset follows the window size
    // and the end inset follows the orientation.
    val componentModifier = if (headerComponent.alignment == HeaderComponent.Alignment.CENTER) {
        PaddingValues(0.dp)
    } else {
        val configuration = LocalConfiguration.current
        // Every orientation value that is not landscape, including undefined, uses the portrait
        // end inset.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            PaddingValues(
                start = CtTheme.windowSize.getHorizontalPadding(),
                end = UiDimens.END_PADDING_TABLET_COMPONENT_LANDSCAPE,
            )
        } else {
            PaddingValues(
                start = CtTheme.windowSize.getHorizontalPadding(),
                end = UiDimens.END_PADDING_TABLET_COMPONENT_PORTRAIT,
            )
        }
    }

    // The horizontal values are applied before the shared vertical padding.
    val itemModifier = modifier
        .padding(componentModifier)
        .padding(top = 40.dp, bottom = 15.dp)

    Text(
        text = headerComponent.text!!,
        style = CtTheme.typography.header28,
        color = color,
        textAlign = when (headerComponent.alignment) {
            HeaderComponent.Alignment.RIGHT -> TextAlign.End
            HeaderComponent.Alignment.CENTER -> TextAlign.Center
            else -> TextAlign.Start
        },
        modifier = itemModifier,
    )
}
