/*
 * Shows a weather web page inside Compose, either reusing a WebView the caller kept or building,
 * configuring and loading a new one and handing it back through setWebViewState. Before
 * AndroidView adopts the WebView, it is detached from any old parent. Its measured height then
 * drives a placeholder: until it grows past one dp, a 600 dp EmbedPlaceholder is drawn in the same
 * Box. When the page commits, the WeatherComponent's loaded state is set.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue

import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.isVisible
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.WeatherComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared.EmbedPlaceholder

@Composable
fun WeatherViewComponent(
    modifier: Modifier = Modifier,
    weatherComponent: WeatherComponent,
    view: WebView?,
    setWebViewState: (WebView) -> Unit,
) {
    val context = LocalContext.current
    // The delegate reads and writes the MutableState taken from weatherComponent, so assignments
    // here and in the page client change the component's own loaded value.
    var isLoaded by remember { weatherComponent.isLoaded }
    // A passed-in view is treated as loaded straight away, without waiting for another page
    // commit.
    if (view != null) {
        isLoaded = true
    }

    var webView =
        remember {
            if (view == null) {
                WebView(context).apply {
                    layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                    clipToOutline = true
                    webViewClient =
                        object : WebViewClient() {
                            override fun shouldOverrideUrlLoading(
                                view: WebView?,
                                request: WebResourceRequest?,
                            ): Boolean {
                                // Returning false keeps every navigation inside this WebView
                                // instead of handing the link to another app.
                                return false // Allow the WebView to load the URL
                            }

                            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                                super.onPageStarted(view, url, favicon)
                            }

                            override fun onPageCommitVisible(view: WebView?, url: String?) {
                                super.onPageCommitVisible(view, url)
                                // Loading is marked done on the shared component state and the
                                // local state, and the view is shown.
                                weatherComponent.isLoaded.value = true
                                isLoaded = true
                                view?.isVisible = true
                            }
                        }
                    settings.javaScriptEnabled = true // Enable JavaScript if needed
                    settings.domStorageEnabled = true // Enable DOM storage if needed
                    settings.loadWithOverviewMode = true
                    settings.useWideViewPort = true
                    // Lets the page pull plain http resources even when the page itself comes over
                    // https.
                    settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                    alpha = 0.99f

                    loadUrl(weatherComponent.url)
                    // Gives the new instance to the caller, so a later composition can pass it
                    // back as view and skip the reload.
                    setWebViewState(this)
                }
            } else {
                view
            }
        }

    var boxHeight by remember {
        mutableStateOf(0)
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 1.dp),
    ) {
        AndroidView(
            factory = {
                (webView.parent as? ViewGroup)?.removeView(webView)
                webView
            },
            modifier = Modifier
                .background(Color.Transparent)
                .onSizeChanged {
                    // Stored in pixels and compared below against 1 dp converted to pixels.
                    boxHeight = it.height
                },
            update = {
                it.isVisible = true
            },
        )
        // At density 2.75, for example, the threshold is 2.75 px, so a WebView still at 0 px shows
        // the 600 dp placeholder until the page lays out taller.
        if (boxHeight <= with(LocalDensity.current) { 1.dp.toPx() }) {
            EmbedPlaceholder(modifier = Modifier
                .fillMaxWidth()
                .height(600.dp))
        }
    }
}
