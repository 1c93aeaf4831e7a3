/*
 * Bridges the WebView page script to Kotlin: the script's isLoaded call writes the given value
 * into the component's loaded state.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import android.webkit.JavascriptInterface
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.TwitterComponent

class TwitterWebInterface(private val twitterComponent: TwitterComponent) {
    @JavascriptInterface
    fun isLoaded(loaded: Boolean) {
        twitterComponent.isLoaded.value = loaded
    }
}
