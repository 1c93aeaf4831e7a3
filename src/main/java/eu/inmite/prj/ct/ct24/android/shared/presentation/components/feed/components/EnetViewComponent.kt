/*
 * Embeds a remote script widget in a Compose layout through a WebView and shows a shimmer
 * placeholder until the page first commits visible content. The WebView is built once per url, or
 * taken from webViewState, and is handed back through setWebViewState so a caller can keep it and
 * pass it in again later. Loading state lives in enetComponent.isLoaded: it is set when the page
 * commits or when a stored WebView is supplied, and the placeholder is drawn only while it is
 * false. Links opened inside the page go to an external activity through a view intent.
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.EnetComponent

@Composable
fun EnetViewComponent(
    modifier: Modifier,
    enetComponent: EnetComponent,
    listPosition: Int? = null,
    webViewState: WebView?,
    setWebViewState: (WebView) -> Unit
) {
    val context = LocalContext.current

    // This holds the component's own MutableState rather than a copy, so writing isLoaded.value
    // also changes enetComponent.isLoaded, which is read at the placeholder check.
    val isLoaded: MutableState<Boolean> = remember {
        enetComponent.isLoaded
    }

    // A supplied WebView has already loaded its page, so the placeholder is skipped for it.
    if (webViewState != null) {
        isLoaded.value = true
    }

    // Keyed on the url, so a new WebView is built only when the url changes; if webViewState is
    // set, that view is reused whatever the url.
    val webView = remember(enetComponent.url) {
        webViewState ?: WebView(context).apply {
            // It stays hidden until onPageCommitVisible makes it visible, so a half-rendered page
            // never shows.
            visibility = View.INVISIBLE
            this.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            clipToOutline = true
            webViewClient = object : WebViewClient() {
                // Returning true keeps the WebView on the embed and sends every navigation the
                // page starts to an external ACTION_VIEW activity instead.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    context.startActivity(Intent(Intent.ACTION_VIEW, request?.url))
                    return true
                }

                override fun onPageCommitVisible(
                    view: WebView?,
                    url: String?
                ) {
                    super.onPageCommitVisible(view, url)

                    // Setting the shared flag removes the placeholder on the next recomposition.
                    enetComponent.isLoaded.value = true
                    view?.visibility = View.VISIBLE
                }
            }
            webChromeClient = WebChromeClient()
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            setBackgroundColor(Color.Transparent.toArgb())
            alpha = 0.99f
            // The page's only content is a script tag whose src is the component url; the base URL
            // gives the document an origin for its requests, and the history URL is null.
            loadDataWithBaseURL(
                "https://widget.enetscores.com",
                """
                            <html>
                                <head>
                                    <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1, minimum-scale=1, shrink-to-fit=no">
                                    <style type="text/css">html, body { margin: 0; padding: 0; background-color:transparent;}</style>
                                </head>
                                <body>
                                    <script type="application/javascript" src="${enetComponent.url}"></script>
                                </body>
                            </html>
                            """,
                "text/html",
                "UTF-8",
                null
            )

            // This runs only when a new WebView is built, so the caller stores it and can pass it
            // back as webViewState without reloading.
            setWebViewState.invoke(this)
        }
    }

    Box(modifier = modifier) {
        AndroidView(
            modifier = Modifier.background(Color.White),
            factory = {
                // A reused WebView may still be attached to a previous parent
                (webView.parent as? ViewGroup)?.removeView(webView)
                webView
            }
        )

        // The placeholder is declared after the AndroidView, so inside the Box it is drawn over
        // it.
        if (!enetComponent.isLoaded.value) {
            EmbedPlaceholder(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(500.dp)
            )
        }
    }
}
