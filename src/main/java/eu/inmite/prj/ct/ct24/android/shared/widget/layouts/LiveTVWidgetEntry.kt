/*
 * Data for a widget entry: a broadcast title, an optional description and an optional timestamp.
 */
package eu.inmite.prj.ct.ct24.android.shared.widget.layouts

class LiveTVWidgetEntry(
	val currentBroadcastTitle: String,
	val currentBroadcastDescription: String?,
	@Suppress("unused")
	val dataTimestamp: Int?,
)
