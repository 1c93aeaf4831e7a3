/*
 * Supplies two fixed composable lambdas for the queue screen: a shimmer placeholder shown while
 * content loads, and a header text with a refresh icon announcing new data. As top-level vals,
 * each is created once and the same lambda instance is reused on every use.
 */
package eu.inmite.prj.ct.ct24.android.features.news.presentation.queue

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.QueueShimmerView
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Only the top inset from the caller's padding is applied to the shimmer; bottom and side padding
 * are not used.
 */
internal val queueLoadingContent: @Composable() (PaddingValues) -> Unit = { paddingValues: PaddingValues ->
    QueueShimmerView(
        modifier = Modifier.padding(top = paddingValues.calculateTopPadding()),
    )
}

/**
 * The RowScope receiver means this can only be invoked inside a Row-based content slot; the inner
 * Row centers text and icon vertically.
 */
internal val newDataDisclaimerContent: @Composable() (RowScope.() -> Unit) = {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Text and icon are both tinted with the theme's bg color, so they need a contrasting
        // container behind them to be visible.
        Text(
            text = stringResource(id = R.string.news_new_data_disclaimer_header),
            color = CtTheme.colors.bg,
            style = CtTheme.typography.header14
        )
        Spacer(modifier = Modifier.width(6.dp))
        Image(
            modifier = Modifier,
            painter = painterResource(id = R.drawable.ic_refresh),
            contentDescription = "",
            colorFilter = ColorFilter.tint(CtTheme.colors.bg)
        )
    }
}
