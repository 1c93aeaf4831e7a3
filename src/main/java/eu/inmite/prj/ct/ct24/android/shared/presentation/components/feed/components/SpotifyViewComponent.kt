/*
 * Embeds a Spotify player by building a WebView that loads an inline HTML page driven by Spotify's
 * iframe API, and shows it in Compose through AndroidView. The WebView is built once per component
 * URL, or taken from webViewState, and handed back through setWebViewState so a later composition
 * can reuse it without reloading. When the player's controller is ready, page script calls the
 * "Android" bridge, which sets spotifyComponent.isLoaded. Until then a fixed-height placeholder is
 * shown and the WebView is hidden. Links followed inside the player are handed to other apps as
 * ACTION_VIEW intents.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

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
import java.net.URI
import java.net.URL
import org.json.JSONObject

@Composable
fun SpotifyViewComponent(
    modifier: Modifier,
    spotifyComponent: SpotifyComponent,
    webViewState: WebView?,
    setWebViewState: (webView: WebView) -> Unit
) {
    val context = LocalContext.current
    val contentHeight = remember { mutableStateOf(0f) }
    var isLoaded = remember { spotifyComponent.isLoaded }

    // A WebView passed in has already loaded its page, so the component is marked loaded at once
    // instead of waiting for the bridge callback.
    if (webViewState != null) {
        isLoaded.value = true
    }
    // Keyed on the URL, so a new URL builds a new view, unless webViewState is non-null, in which
    // case that view is reused as is.
    val spotifyWebView = remember(spotifyComponent.url) {
        webViewState ?: WebView(context).apply {
            // The view starts invisible; the update block below sets its visibility from isLoaded.
            this.visibility = View.INVISIBLE
            this.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            this.clipToOutline = true
            this.webViewClient = object : WebViewClient() {
                // Every navigation request is opened outside the app, and returning true stops the
                // WebView from loading it itself.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                    val url = request?.url
                    val intent = Intent(Intent.ACTION_VIEW, url)
                    context.startActivity(intent)
                    return true
                }
            }
            this.webChromeClient = WebChromeClient()
            this.settings.javaScriptEnabled = true
            this.settings.domStorageEnabled = true
            this.settings.loadWithOverviewMode = true
            this.settings.useWideViewPort = true
            this.alpha = 0.99f
            this.setBackgroundColor(Color.Transparent.toArgb())
            // The page script reaches this object as the global "Android"; controllerJs calls
            // Android.isLoaded(true) once the controller exists.
            this.addJavascriptInterface(SpotifyWebAppInterface(contentHeight, spotifyComponent), "Android")

            spotifyComponent.url?.let {
                val sourceConfig = getSpotifyDataFromUrl(it)
                // The compact widget asks the player for a height of 152, the same height as the
                // compact placeholder below.
                val compactSize = if (spotifyComponent.size == SpotifyComponent.SpotifyWidgetSize.COMPACT) "height: '152'," else ""
                val controllerJs = """
                            <script type="text/javascript">
                                window.onSpotifyIframeApiReady = (IFrameAPI) => {
                                    const element = document.getElementById('embed-iframe');
                                    const options = {
                                        $compactSize
                                        uri: ${JSONObject.quote("spotify:${sourceConfig.first}:${sourceConfig.second}")}
                                    };
                                    const callback = (EmbedController) => {
                                        Android.isLoaded(true);
                                    };
                                    IFrameAPI.createController(element, options, callback);
                                };
                            </script>
                         """
                // The loaded iframe-api script calls window.onSpotifyIframeApiReady, which creates
                // the player inside the embed-iframe div.
                this.loadDataWithBaseURL(
                    null, """
                            <html>
                                <head>
                                    <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1, minimum-scale=1, shrink-to-fit=no">
                                    <style type="text/css">html, body { margin: 0; padding: 0; height: 100%; background-color:transparent;}</style>
                                </head>
                                <body>
                                    <script src="https://open.spotify.com/embed/iframe-api/v1" async></script>
                                    <div id="embed-iframe"></div>
                                    $controllerJs
                                </body>
                            </html>
                        """, "text/html", "UTF-8", null
                )
                // Runs only when a URL exists, so only views that loaded a page are handed to the
                // caller.
                setWebViewState(this)
            }
        }
    }

    // With no URL nothing is drawn; the view remembered above still exists but holds no page.
    if (spotifyComponent.url == null) return

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        AndroidView(
            factory = {
                spotifyWebView.let { webView ->
                    // Remove the WebView from its parent if it already has one
                    val parentView = webView.parent as? ViewGroup
                    // A reused WebView can still be attached to an earlier container, and Android
                    // will not add a view that already has a parent.
                    parentView?.removeView(webView)
                }
                spotifyWebView
            },
            modifier = Modifier
                .background(Color.Transparent),
            update = {
                it.visibility = if (!spotifyComponent.isLoaded.value) View.GONE else View.VISIBLE
            }
        )
        // The placeholder is 152dp tall for the compact widget and 352dp otherwise.
        if (!spotifyComponent.isLoaded.value) {
            EmbedPlaceholder(
                Modifier
                    .fillMaxWidth()
                    .height(
                        if (spotifyComponent.size == SpotifyComponent.SpotifyWidgetSize.COMPACT) 152.dp else 352.dp
                    )
            )
        }
    }
}

private fun getSpotifyDataFromUrl(url: String): Pair<String, String> {
    val uri = runCatching { URI(url) }.getOrNull()
    val path = uri?.path.orEmpty().trim('/').split('/')
    val type = path.getOrElse(path.lastIndex - 1) { "" } // "track", "album", etc.
    val id = path.last() // The Spotify ID

    return Pair(type, id)
}
/**
 * The path keeps its leading slash, so index 0 is always "" and index 1 is the first segment; an
 * index out of range gives "".
 */
private fun getUrlComponent(
    url: String,
    index: Int
): String {
    val path = URL(url).path
    return path.split("/").getOrNull(index) ?: ""
}
