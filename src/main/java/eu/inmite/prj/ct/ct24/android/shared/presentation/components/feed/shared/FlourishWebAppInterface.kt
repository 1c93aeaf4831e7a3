/*
 * Holds a Compose state that JavaScript in a WebView can set through updateHeight once this object
 * is registered there.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared

import android.webkit.JavascriptInterface
import androidx.compose.runtime.MutableState

private class FlourishWebAppInterface(
    private val contentHeight: MutableState<Float>,
) {
    @JavascriptInterface
    fun updateHeight(height: Float) {
        contentHeight.value = height
    }
}
