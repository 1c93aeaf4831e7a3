/*
 * Holds an optional URL for full-screen web view state, null by default.
 */
package eu.inmite.prj.ct.ct24.android.features.utility.webview.model

data class WebViewFullScreenState(val url: String? = null)
