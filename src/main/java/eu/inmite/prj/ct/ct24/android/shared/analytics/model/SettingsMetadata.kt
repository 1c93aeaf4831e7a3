/*
 * A setting change turned into settings_name and settings_value keys, both always present.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.model

/**
 * A changed setting and its new value.
 */
data class SettingsMetadata(
    val name: String,
    val value: String,
)

fun SettingsMetadata.toAnalyticsParameters(): Map<String, String> = mapOf(
    "settings_name" to name,
    "settings_value" to value,
)
