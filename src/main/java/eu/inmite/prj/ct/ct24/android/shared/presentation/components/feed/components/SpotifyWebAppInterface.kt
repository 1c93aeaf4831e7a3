/*
 * Passes events from page script into Compose state: the @JavascriptInterface methods are called
 * from the WebView's JavaScript and write into the state holders they were given.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import android.webkit.JavascriptInterface
import androidx.compose.runtime.MutableState
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.SpotifyComponent

class SpotifyWebAppInterface(
    private val contentHeight: MutableState<Float>,
    private val spotifyComponent: SpotifyComponent
) {
    @JavascriptInterface
    fun updateHeight(height: Float) {
        contentHeight.value = height
    }

    @JavascriptInterface
    fun isLoaded(isLoaded: Boolean) {
        // Composables that read isLoaded recompose, so the placeholder gives way to the WebView.
        spotifyComponent.isLoaded.value = isLoaded
    }
}
