package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata

sealed class AnalyticsEvent(
    val name: String,
    open val pageMetadata: PageMetadata? = null,
    interaction: Boolean
) {
    protected open val customParameters: Map<String, String> = emptyMap()

    private var commonParameters = mapOf(
        "interaction" to interaction.toString()
    )

    open val parameters: Map<String, String>
        get() = commonParameters + customParameters

    /**
     * Merges accumulate across calls, and on a duplicate key the newer view value wins. Custom
     * parameters are added last in parameters, so they still override these.
     */
    fun enhanceWithViewParameters(viewParameters: Map<String, String>) {
        commonParameters = commonParameters + viewParameters
    }
}
