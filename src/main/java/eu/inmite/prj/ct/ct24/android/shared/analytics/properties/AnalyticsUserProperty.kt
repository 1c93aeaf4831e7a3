/*
 * Sealed base for user properties and their shared boolean encoding.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.properties

/**
 * A user property as the analytics services set it: a name and its value (null clears it).
 */
sealed class AnalyticsUserProperty(
    val name: String,
    val value: String?,
)

/**
 * true becomes "1" and false becomes "0".
 */
internal fun Boolean.toPropertyValue(): String = if (this) "1" else "0"
