/*
 * Shows an embedded Bluesky post in a WebView inside a Box, with a fixed-height placeholder over
 * it until the page is first drawn. The WebView is built once per post url, reported to the
 * caller, and reused when the caller passes it back as webViewState. The post's isLoaded flag
 * links the parts: the page callback sets it, a handed-back view sets it at once, and the
 * placeholder shows only while it is false.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.BlueskyComponent

/**
 * A Bluesky post embedded through its embed script in a WebView. The WebView is handed to the
 * caller once built and comes back as webViewState, so a post scrolled away and back is not loaded
 * again; links in the post open outside the app.
 */
@Composable
fun BlueskyViewComponent(
    modifier: Modifier = Modifier,
    instagramComponent: BlueskyComponent,
    webViewState: WebView?,
    onWebViewStateChanged: (WebView) -> Unit,
) {
    val blueskyComponent = instagramComponent
    val context = LocalContext.current
    // A handed-back view has already drawn its page, and the commit callback does not fire again
    // without a reload, so the placeholder is dropped right away.
    if (webViewState != null) {
        blueskyComponent.isLoaded.value = true
    }
    // Keyed on the url, so a different post builds a new view, while recomposing with the same url
    // keeps this one.
    val webView = remember(blueskyComponent.url) {
        webViewState ?: WebView(context).apply {
            // Kept invisible until the page is committed, so an empty page is never shown before
            // the post appears.
            visibility = View.INVISIBLE
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            webViewClient = object : WebViewClient() {
                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    super.onPageCommitVisible(view, url)
                    blueskyComponent.isLoaded.value = true
                    view?.visibility = View.VISIBLE
                }

                // Every link the page tries to open goes to another app through ACTION_VIEW.
                // Returning true keeps the WebView on the post.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean {
                    context.startActivity(Intent(Intent.ACTION_VIEW, request?.url))
                    return true
                }
            }
            webChromeClient = WebChromeClient()
            settings.apply {
                // A script builds the embed, so JavaScript and DOM storage must stay on or the
                // post is never built.
                javaScriptEnabled = true
                domStorageEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
            }
            // Transparent, together with the page's transparent style, so the surrounding
            // background shows through.
            setBackgroundColor(Color.Transparent.toArgb())
            loadDataWithBaseURL(
                null,
                """
                    <html>
                        <head>
                            <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1, minimum-scale=1, shrink-to-fit=no">
                            <style type="text/css">html, body { margin: 0; padding: 0; background-color:transparent;}</style>
                        </head>
                        <body>
                            <blockquote class="bluesky-embed">
                                <a href="${blueskyComponent.url}"></a>
                            </blockquote>
                            <script async src="https://embed.bsky.app/static/embed.js" charset="utf-8"></script>
                        </body>
                    </html>
                """,
                "text/html",
                "UTF-8",
                null
            )
            // Runs only when a new view is built, so the caller receives each view once.
            onWebViewStateChanged(this)
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // A View can have only one parent, so the reused view is first detached from the one it
        // was last shown in.
        AndroidView(
            factory = {
                (webView.parent as? ViewGroup)?.removeView(webView)
                webView
            },
            modifier = Modifier.background(color = Color.Transparent)
        )
        // Drawn after the AndroidView, so the Box places the placeholder on top of the WebView.
        if (!blueskyComponent.isLoaded.value) {
            EmbedPlaceholder(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(300.dp)
            )
        }
    }
}
