/*
 * Base for analytics events: each has a name, optional page metadata and a parameter map built
 * from an interaction flag, any view parameters added later and the subclass's non-null own
 * parameters.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata

sealed class AnalyticsEvent(
    val name: String,
    open val pageMetadata: PageMetadata? = null,
    interaction: Boolean
) {
    /**
     * The event's own parameters; a null value sends no key.
     */
    protected open fun getCustomParameters(): Map<String, String?> = emptyMap()

    private var commonParameters = mapOf(
        "interaction" to interaction.toString()
    )

    /**
     * Rebuilt on every read; on duplicate keys the custom parameters win, since the right side of
     * + overrides.
     */
    open val parameters: Map<String, String>
        get() = commonParameters + getCustomParameters().filterNotNullValues()

    /**
     * Mutates the event: repeated calls accumulate, and later values replace earlier ones,
     * interaction included.
     */
    fun enhanceWithViewParameters(viewParameters: Map<String, String>) {
        commonParameters = commonParameters + viewParameters
    }
}

private fun Map<String, String?>.filterNotNullValues(): Map<String, String> =
    buildMap { this@filterNotNullValues.forEach { (key, value) -> if (value != null) put(key, value) } }
