/*
 * Shows an embedded tweet inside a Compose layout by hosting a WebView that loads the platform
 * tweet widget script. The WebView is built once per tweet URL, or reused from the caller's saved
 * state, and is handed back to the caller through setWebViewState. When the widget finishes
 * rendering, it calls back through TwitterWebInterface, which sets the component's isLoaded flag.
 * Until that flag is set, a fixed-height placeholder is shown and the WebView is kept GONE.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.TwitterComponent
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
fun TwitterViewComponent(
    modifier: Modifier,
    twitterComponent: TwitterComponent,
    webViewState: WebView?,
    setWebViewState: (WebView) -> Unit,
) {
    val tweetTheme = if (CtTheme.isThemeInDark()) "dark" else "light"
    val isLoaded = remember { twitterComponent.isLoaded }
    // A WebView supplied by the caller was built and loaded on an earlier pass, so the tweet
    // counts as loaded right away and no placeholder appears.
    if (webViewState != null) {
        isLoaded.value = true
    }
    val context = LocalContext.current
    // Keyed on the URL, so a new URL leads to a new WebView unless the caller still holds one. A
    // stored instance is returned as it is, without being set up again.
    val webView = remember(twitterComponent.url) {
        webViewState ?: WebView(context).also { newWebView ->
            newWebView.visibility = View.INVISIBLE
            newWebView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            newWebView.clipToOutline = true
            newWebView.webViewClient = object : WebViewClient() {
                // Returning true stops the WebView from navigating. Any link inside the tweet
                // opens in an external app instead.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean {
                    context.startActivity(Intent(Intent.ACTION_VIEW, request?.url))
                    return true
                }
            }
            newWebView.webChromeClient = WebChromeClient()
            newWebView.settings.javaScriptEnabled = true
            newWebView.settings.domStorageEnabled = true
            newWebView.settings.loadWithOverviewMode = true
            newWebView.settings.useWideViewPort = true
            newWebView.setBackgroundColor(Color.Transparent.toArgb())
            // The name "Android" must match the object the page script calls when the tweet has
            // rendered. That call writes into twitterComponent.isLoaded.
            newWebView.addJavascriptInterface(
                TwitterWebInterface(twitterComponent),
                "Android"
            )

            newWebView.alpha = 0.99F
            // The tweet id is the last path segment with any query string removed. For example, a
            // URL ending in "status/123?s=20" gives "123", and a null URL gives an empty id.
            // Setting hideConversation to true selects "none", while false or null selects "all".
            val twitterHTML = """
                            <html>
                                <head>
                                    <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1, minimum-scale=1, shrink-to-fit=no">
                                    <style type="text/css">html, body { margin: 0; padding: 0; height: 100%; background-color:transparent;}</style>
                                </head>
                                <body>
                                    <script src="https://platform.twitter.com/widgets.js"></script>
                                    <div id="container"></div>
                                    <script>
                                    twttr.widgets.createTweet(
                                      '${twitterComponent.url.orEmpty().substringAfterLast("/").substringBefore("?")}',
                                      document.getElementById('container'),
                                      {
                                        theme: '$tweetTheme',
                                        conversation: '${if (twitterComponent.hideConversation == true) "none" else "all"}'
                                      }
                                    ).then( function(el) {
                                        Android.isLoaded(true);
                                    });
                                    </script>
                                </body>
                            </html>
                        """

            // A null base URL is passed, and the external widget script is loaded by its absolute
            // address.
            newWebView.loadDataWithBaseURL(null, twitterHTML, "text/html", "UTF-8", null)
            // Passes the new WebView to the caller so it can be reused after the composable leaves
            // and re-enters the composition.
            setWebViewState(newWebView)
        }
    }
    // With a null URL nothing is drawn, neither the WebView nor the placeholder.
    if (twitterComponent.url != null) {
        AndroidView(
            factory = { context ->
                // The WebView is reused, so detach it from any previous parent first
                (webView.parent as? ViewGroup)?.removeView(webView)
                webView
            },
            modifier = modifier,
            update = { webView ->
                webView.visibility = if (twitterComponent.isLoaded.value) View.VISIBLE else View.GONE
            }
        )
        // Stays visible until the page script reports that the tweet has loaded.
        if (!twitterComponent.isLoaded.value) {
            EmbedPlaceholder(
                modifier
                    .fillMaxWidth()
                    .height(350.dp)
            )
        }
    }
}
