/*
 * Serializable destination holding a required url and an optional title.
 */
package eu.inmite.prj.ct.ct24.android.shared.navigation.destinations

import kotlinx.serialization.Serializable

@Serializable
data class WebViewFull(
    val title: String = "",
    val url: String,
)
