/*
 * Wraps Material 3's PullToRefreshBox so its pull indicator sits at the top centre of the box and
 * uses the app theme's bg color as its container and accent color for the spinner.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.other

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullToRefreshBoxWithIndicator(
    modifier: Modifier,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    // One remembered state is passed to both the box and the indicator, so the indicator shows the
    // same drag progress the box tracks and survives recomposition.
    val state = rememberPullToRefreshState()

    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = modifier,
        state = state,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = state,
                isRefreshing = isRefreshing,
                modifier = Modifier.align(Alignment.TopCenter),
                containerColor = CtTheme.colors.bg,
                color = CtTheme.colors.accent
            )
        },
        content = content
    )
}
