/*
 * Shows a feed header as one line of styled text and picks a phone or tablet layout from the
 * theme's window size. HeaderViewComponent shows nothing when the text is null or empty, which is
 * what lets both private layouts force-unwrap the text. Both layouts use the same 40dp top and
 * 15dp bottom padding, the header28 style and the same alignment mapping. They differ only in
 * horizontal padding: the tablet layout also takes centering and screen orientation into account.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.header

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
    val title = headerComponent.text

    // Returning early emits no UI, so an empty title takes no space in the feed; this guard is the
    // only thing that keeps the `!!` in both layouts from throwing.
    if (title.isNullOrEmpty()) return

    // Only Compact gets the phone layout; every other window size falls through to the tablet
    // layout.
    when (CtTheme.windowSize) {
        WindowSize.Compact -> HeaderPhone(modifier = modifier, component = headerComponent, color = color)
        else -> HeaderTablet(modifier = modifier, component = headerComponent, color = color)
    }
}

@Composable
private fun HeaderPhone(
    modifier: Modifier,
    component: HeaderComponent,
    color: Color,
) {
    // The horizontal inset comes from the current window size. Chained padding calls add to any
    // padding already on the caller's modifier rather than replacing it.
    val padding = modifier
        .padding(horizontal = CtTheme.windowSize.getHorizontalPadding())
        .padding(top = 40.dp, bottom = 15.dp)
    Text(
        text = component.text!!,
        modifier = padding,
        color = color,
        textAlign = when (component.alignment) {
            // End follows the layout direction, so RIGHT lands on the left edge in right-to-left
            // locales; any alignment other than RIGHT or CENTER falls to Start.
            HeaderComponent.Alignment.RIGHT -> TextAlign.End
            HeaderComponent.Alignment.CENTER -> TextAlign.Center
            else -> TextAlign.Start
        },
        style = CtTheme.typography.header28,
    )
}

@Composable
private fun HeaderTablet(
    modifier: Modifier,
    component: HeaderComponent,
    color: Color,
) {
    // Centered headers get zero horizontal padding so the text centers across the full width.
    // Other alignments get the window start inset plus an end inset that depends on orientation.
    val paddingValues =
        if (component.alignment == HeaderComponent.Alignment.CENTER) {
            PaddingValues(0.dp)
        } else {
            // Reading LocalConfiguration here makes the header recompose with new padding when the
            // device rotates.
            val configuration = LocalConfiguration.current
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
    val padding = modifier.padding(paddingValues).padding(top = 40.dp, bottom = 15.dp)

    Text(
        text = component.text!!,
        modifier = padding,
        color = color,
        textAlign = when (component.alignment) {
            HeaderComponent.Alignment.RIGHT -> TextAlign.End
            HeaderComponent.Alignment.CENTER -> TextAlign.Center
            else -> TextAlign.Start
        },
        style = CtTheme.typography.header28,
    )
}
