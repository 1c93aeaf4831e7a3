/*
 * Embeds a Spotify player in Compose through a WebView that loads a small HTML page built on
 * Spotify's iframe API. The WebView is built once per URL, or taken from the caller's `view` when
 * one is passed back. It is handed out through `setWebViewState` so the caller can keep it across
 * recompositions. Once the player is ready, the page's JavaScript calls `SpotifyWebAppInterface`
 * under the name "Android", which sets the component's `isLoaded` state. That state decides
 * whether the WebView is shown or an `EmbedPlaceholder` of matching height is drawn in its place.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.SpotifyComponent

import java.net.MalformedURLException
import java.net.URI
import java.net.URL
import org.json.JSONObject

@Composable
fun SpotifyViewComponent(
    modifier: Modifier,
    spotifyComponent: SpotifyComponent,
    view: WebView?,
    setWebViewState: (WebView) -> Unit
) {
    val webView: WebView
    val context = LocalContext.current
    val heightState = remember { mutableStateOf(0f) }
    // This is the component's own state object, so writes made here and from the JavaScript bridge
    // are both seen by the checks below through `spotifyComponent.isLoaded`.
    val isLoaded = remember { spotifyComponent.isLoaded }
    // A passed-in WebView has already loaded its page, so it is marked loaded at once instead of
    // waiting for a callback that has already fired.
    if (view != null) {
        isLoaded.value = true
    }
    // Keyed on the URL: the same WebView survives recomposition, and a new one is built only when
    // the URL changes.
    webView = remember(spotifyComponent.url) {
        view ?: WebView(context).apply {
            // Hidden until the embed reports it has loaded; the update block below switches
            // visibility after that.
            this.visibility = View.INVISIBLE
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            clipToOutline = true
            // Any navigation started inside the embed is opened by another app through
            // ACTION_VIEW, and returning true keeps the WebView on the player page.
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    val intent = Intent(Intent.ACTION_VIEW, request?.url)
                    context.startActivity(intent)
                    return true
                }
            }
            webChromeClient = WebChromeClient()
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true

            // Setting alpha to 99%
            alpha = 0.99f

            // Setting transparent bg
            setBackgroundColor(Color.Transparent.toArgb())

            // Registered before the page loads, because the page's controller callback calls
            // `Android.isLoaded(true)`.
            addJavascriptInterface(SpotifyWebAppInterface(heightState, spotifyComponent), "Android")
            // With no URL, no page is loaded and the WebView is not handed to the caller.
            spotifyComponent.url?.let {
                val spotifyInfo = getSpotifyDataFromUrl(it)
                // The COMPACT size asks the iframe for a height of 152, matching the 152.dp
                // placeholder. JSONObject.quote turns the `spotify:type:id` URI into an escaped
                // JavaScript string literal, e.g. "spotify:episode:abc".
                loadDataWithBaseURL(
                    null,
                    """
                            <html>
                                <head>
                                    <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1, minimum-scale=1, shrink-to-fit=no">
                                    <style type="text/css">html, body { margin: 0; padding: 0; height: 100%; background-color:transparent;}</style>
                                </head>
                                <body>
                                    <script src="https://open.spotify.com/embed/iframe-api/v1" async></script>
                                    <div id="embed-iframe"></div>
                                    ${"""
                            <script type="text/javascript">
                                window.onSpotifyIframeApiReady = (IFrameAPI) => {
                                    const element = document.getElementById('embed-iframe');
                                    const options = {
                                        ${if (spotifyComponent.size == SpotifyComponent.SpotifyWidgetSize.COMPACT) "height: '152'," else ""}
                                        uri: ${JSONObject.quote("spotify:${spotifyInfo.first}:${spotifyInfo.second}")}
                                    };
                                    const callback = (EmbedController) => {
                                        Android.isLoaded(true);
                                    };
                                    IFrameAPI.createController(element, options, callback);
                                };
                            </script>
                         """}
                                </body>
                            </html>
                        """,
                    "text/html",
                    "UTF-8",
                    null
                )
                // Hands the new WebView to the caller so it can return as `view` and skip a
                // reload.
                setWebViewState(this)
            }
        }
    }

    // Nothing at all is drawn when the component has no URL.
    spotifyComponent.url?.let { _ ->
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            // Reuses the same WebView, detaching it from any previous parent first
            AndroidView(factory = {
                (webView.parent as? ViewGroup)?.removeView(webView)
                webView
            },
                modifier = Modifier.background(Color.Transparent),
                update = {
                    it.visibility = if (spotifyComponent.isLoaded.value) {
                        // The update block runs again whenever `isLoaded` changes, so the view
                        // appears once the embed's callback fires. Until then it is GONE and takes
                        // no space.
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                })
            // The placeholder's height mirrors the embed: 152.dp for COMPACT and 352.dp for every
            // other size.
            if (!spotifyComponent.isLoaded.value) {
                EmbedPlaceholder(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(
                            height = if (spotifyComponent.size == SpotifyComponent.SpotifyWidgetSize.COMPACT) {
                                152.dp
                            } else {
                                352.dp
                            }
                        )
                )
            }
        }
    }
}

@Throws(MalformedURLException::class)
private fun getUrlComponent(url: String, index: Int): String {
    val uri = URL(url)
    val components = uri.path.split("/")
    return components.getOrElse(index) { "" }
}

private fun getSpotifyDataFromUrl(url: String): Pair<String, String> {
    val path = runCatching { URI(url).path }.getOrNull().orEmpty().trim('/').split('/')
    val type = path.getOrElse(path.lastIndex - 1) { "" }
    val id = path.last()
    return Pair(type, id)
}
