/*
 * Exposed to the tweet page's JavaScript; `isLoaded` writes the component's Compose state, so the
 * page's callback switches the composable from placeholder to WebView.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared

import android.webkit.JavascriptInterface

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.TwitterComponent

class TwitterWebInterface(
    private val twitterComponent: TwitterComponent
) {
    @JavascriptInterface
    fun isLoaded(isLoaded: Boolean) {
        this.twitterComponent.isLoaded.value = isLoaded
    }
}
