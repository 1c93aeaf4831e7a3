/*
 * Shows an Instagram post in Compose by putting a WebView inside a Box, with a placeholder drawn
 * over it until the page commits. A WebView passed in as view is reused as is. Otherwise one is
 * built once per URL, loads HTML that embeds the post with Instagram's embed script, and is handed
 * to setWebViewState. The caller can then pass it back as view later and avoid a reload. The
 * component's shared isLoaded state decides whether the placeholder shows.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.InstagramComponent

@Composable
fun InstagramViewComponent(
    modifier: Modifier,
    instagramComponent: InstagramComponent,
    view: WebView?,
    setWebViewState: (WebView) -> Unit,
) {
    val context = LocalContext.current
    val isLoaded = remember { instagramComponent.isLoaded }
    // A WebView passed in has already loaded its content, so the placeholder is hidden at once
    // without waiting for a page callback.
    if (view != null) {
        isLoaded.value = true
    }
    // Keyed on the URL, so a new WebView is built only when the post changes, not on every
    // recomposition.
    val webView = remember(instagramComponent.url) {
        if (view == null) {
            WebView(context).apply {
                // The WebView stays hidden until onPageCommitVisible fires, so a blank or
                // half-drawn page is never shown under the placeholder.
                visibility = View.INVISIBLE
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                clipToOutline = true
                webViewClient = object : WebViewClient() {
                    override fun onPageCommitVisible(view: WebView?, url: String?) {
                        super.onPageCommitVisible(view, url)
                        instagramComponent.isLoaded.value = true
                        view?.visibility = View.VISIBLE
                    }

                    // Each link navigation goes to an external ACTION_VIEW activity. Returning
                    // true stops the WebView from opening the target itself.
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?,
                    ): Boolean {
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                request?.url
                            )
                        )
                        return true
                    }
                }
                webChromeClient = WebChromeClient()
                settings.apply {
                    // The embed needs JavaScript and DOM storage, because the embed script builds
                    // the post on the client side.
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    loadWithOverviewMode = true
                    useWideViewPort = true
                }
                setBackgroundColor(Color.Transparent.toArgb())
                alpha = 0.99f
                loadDataWithBaseURL(
                    null,
                    """
                            <html>
                                <head>
                                    <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1, minimum-scale=1, shrink-to-fit=no">
                                    <style type="text/css">html, body { margin: 0; padding: 0; height: 100%; background-color:transparent;}</style>
                                </head>
                                <body>
                                    <blockquote style="width:width=device-width;" class="instagram-media" data-instgrm-version="14">
                                        <a href="${instagramComponent.url}" ></a>
                                    </blockquote>
                                    <script src="https://www.instagram.com/embed.js"></script>
                                </body>
                            </html>
                            """,
                    "text/html",
                    "UTF-8",
                    null
                )
                // The caller keeps this instance, so it can later be passed back as view and
                // reused.
                setWebViewState(this)
            }
        } else {
            view
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        AndroidView(
            factory = {
                // A reused WebView may still be attached to a previous parent
                (webView.parent as? ViewGroup)?.removeView(webView)
                webView

            },
            modifier = Modifier.background(color = Color.Transparent)
        )
        // A fixed 500 dp placeholder sits over the WebView at the top start until isLoaded turns
        // true.
        if (!instagramComponent.isLoaded.value)
            EmbedPlaceholder(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(500.dp)
            )
    }
}
