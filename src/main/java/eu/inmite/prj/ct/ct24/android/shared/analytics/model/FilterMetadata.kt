/*
 * A filter choice and its analytics keys.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.model

/**
 * A filter chosen on a listing, for example a dropdown title and the section picked in it.
 */
data class FilterMetadata(
    val type: String,
    val value: String,
)

/**
 * Both fields always produce a key.
 */
fun FilterMetadata.toAnalyticsParameters(): Map<String, String> = mapOf(
    "filter_type" to type,
    "filter_value" to value,
)
