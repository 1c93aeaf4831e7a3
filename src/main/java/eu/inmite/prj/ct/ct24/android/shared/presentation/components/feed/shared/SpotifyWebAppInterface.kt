/*
 * Bridge object exposed to the embed page's JavaScript; its annotated methods write into Compose
 * state shared with the composable, so a call from the page triggers recomposition.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared

import android.webkit.JavascriptInterface

import androidx.compose.runtime.MutableState

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.SpotifyComponent

class SpotifyWebAppInterface(
    private val contentHeight: MutableState<Float>,
    private val spotifyComponent: SpotifyComponent
) {
    @JavascriptInterface
    fun updateHeight(contentHeight: Float) {
        this.contentHeight.value = contentHeight
    }

    @JavascriptInterface
    fun isLoaded(isLoaded: Boolean) {
        this.spotifyComponent.isLoaded.value = isLoaded
    }
}
