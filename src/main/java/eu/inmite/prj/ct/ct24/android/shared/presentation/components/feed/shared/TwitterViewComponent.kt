/*
 * Embeds a single tweet in Compose through a WebView that loads Twitter's widgets script and
 * renders the tweet with `twttr.widgets.createTweet`. The WebView is remembered per URL or reused
 * from the caller's `view`, and it is passed out through `setWebViewState` so it can be kept
 * across recompositions. When the tweet's promise resolves, the page calls `TwitterWebInterface`
 * as "Android", which sets `isLoaded` on the component. Until then the WebView is GONE and a
 * 350.dp `EmbedPlaceholder` is shown.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared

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
    view: WebView?,
    setWebViewState: (WebView) -> Unit
) {
    val webView: WebView
    // This is read on every composition, but the page is only rebuilt when the URL changes, so a
    // theme switch does not restyle a tweet that is already built.
    val theme = if (CtTheme.isThemeInDark()) "dark" else "light"
    val isLoaded = remember { twitterComponent.isLoaded }
    // A reused WebView has already rendered its tweet, so it is marked loaded at once.
    if (view != null) {
        isLoaded.value = true
    }

    val context = LocalContext.current
    webView = remember(twitterComponent.url) {
        view ?: WebView(context).apply {
            this.visibility = View.INVISIBLE
            // The height wraps content, so the view grows to the rendered tweet's height.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            clipToOutline = true
            // Links tapped inside the tweet open in another app through ACTION_VIEW; returning
            // true keeps the WebView on the tweet.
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

            // Setting transparent bg
            setBackgroundColor(Color.Transparent.toArgb())

            // Registered before the page is loaded so the `.then` callback can reach
            // `Android.isLoaded`. The tweet id is the URL's last segment without its query, e.g.
            // ".../status/123?s=20" gives "123". A `hideConversation` of true maps to conversation
            // 'none', while false or null maps to 'all'.
            addJavascriptInterface(TwitterWebInterface(twitterComponent), "Android")

            // Setting alpha to 99%
            this.alpha = 0.99f

            // We are loading nested javascript to call our method when tweet is fully loaded
            loadDataWithBaseURL(
                null,
                """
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
                                        theme: '$theme',
                                        conversation: '${
                    if (twitterComponent.hideConversation == true) {
                        "none"
                    } else {
                        "all"
                    }
                }'
                                      }
                                    ).then( function(el) {
                                        Android.isLoaded(true);
                                    });
                                    </script>
                                </body>
                            </html>
                        """,
                "text/html",
                "UTF-8",
                null
            )
            // Hands the WebView to the caller so it can be passed back as `view` instead of
            // reloading the tweet.
            setWebViewState(this)
        }
    }

    // Nothing is shown without a URL. The same `modifier` is applied to both the WebView and the
    // placeholder.
    twitterComponent.url?.let { _ ->
        // Reuses the same WebView, detaching it from any previous parent first
        AndroidView(factory = {
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView
        },
            modifier = modifier,
            update = {
                it.visibility = if (twitterComponent.isLoaded.value) {
                    // The update block reruns when `isLoaded` changes, revealing the tweet only
                    // after the page's callback.
                    View.VISIBLE
                } else {
                    View.GONE
                }
            })
        if (!twitterComponent.isLoaded.value) {
            EmbedPlaceholder(
                modifier = modifier
                    .fillMaxWidth()
                    .height(350.dp)
            )
        }
    }
}
