package eu.inmite.prj.ct.ct24.android.shared.analytics.events

/**
 * Export of article metadata for chartbeat plugins
 */
data class ChartbeatViewEvent(
    val viewId: String,
    val viewTitle: String,
    /**
     * List of author ids
     */
    val authors: List<String> = emptyList(),
    /**
     * List of section paths
     */
    val sections: List<String> = emptyList()
)
