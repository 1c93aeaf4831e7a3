/*
 * A button description turned into the two button analytics keys.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.model

/**
 * A clicked button: its text and its type.
 */
data class ButtonMetadata(
    val text: String,
    val type: String,
) {
    fun toAnalyticsParameters(): Map<String, String> = mapOf(
        "button_text" to text,
        "button_type" to type,
    )
}
