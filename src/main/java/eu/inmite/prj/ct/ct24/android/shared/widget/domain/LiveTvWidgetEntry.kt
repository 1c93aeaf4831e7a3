/*
 * Data for a live TV widget's current broadcast; only the title is non-null.
 */
package eu.inmite.prj.ct.ct24.android.shared.widget.domain

class LiveTvWidgetEntry(
    val currentBroadcastTitle: String,
    val currentBroadcastDescription: String?,
    val currentBroadcastTimespan: String?,
    val currentBroadcastStartTime: Long?
)
