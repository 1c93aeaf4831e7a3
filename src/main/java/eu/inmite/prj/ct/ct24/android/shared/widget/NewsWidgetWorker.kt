package eu.inmite.prj.ct.ct24.android.shared.widget

import androidx.compose.runtime.Composable
import eu.inmite.prj.ct.ct24.android.shared.widget.layouts.NewsWidgetLayout

/**
 * Preview with no news items and no current broadcast, showing the empty state.
 */
@Composable
private fun NewsWidgetViewPreview() {
	NewsWidgetLayout(
		data = listOf(),
		nowBroadcast = null
	)
}
