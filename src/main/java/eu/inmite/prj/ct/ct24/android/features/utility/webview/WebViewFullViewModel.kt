/*
 * Reads the WebViewFull route arguments from the saved state handle and, once at construction,
 * copies the route's url into the screen state that WebViewFullScreen collects.
 */
package eu.inmite.prj.ct.ct24.android.features.utility.webview

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute

import eu.inmite.prj.ct.ct24.android.features.utility.webview.model.WebViewFullScreenState
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.BaseStateViewModel
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.WebViewFull

class WebViewFullViewModel(
    private val savedStateHandle: SavedStateHandle
) :  BaseStateViewModel<WebViewFullScreenState>(WebViewFullScreenState()) {
    private val webView: WebViewFull = savedStateHandle.toRoute<WebViewFull>()

    init {
        updateState {
            it.copy(webView.url)
        }
    }
}
