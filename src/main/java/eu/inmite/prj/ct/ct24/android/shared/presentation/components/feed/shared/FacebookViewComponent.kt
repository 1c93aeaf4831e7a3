/*
 * Shows an embedded social post in a WebView hosted inside Compose, with a placeholder until the
 * page first becomes visible. A WebView passed in by the caller is reused as is. Otherwise a new
 * one is built, loaded with inline HTML that pulls in the Facebook SDK, and handed back through
 * setWebViewState so the caller can keep it. The component's isLoaded state is shared by the
 * WebView client, which sets it, and the placeholder check, which reads it.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.FacebookComponent

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun FacebookViewComponent(
    modifier: Modifier,
    facebookComponent: FacebookComponent,
    view: WebView?,
    setWebViewState: (WebView) -> Unit
) {
    val context = LocalContext.current
    // remember returns the component's own isLoaded state object, so writes here and in
    // onPageCommitVisible reach the value the placeholder check reads.
    val isViewLoaded = remember { facebookComponent.isLoaded }
    // A WebView from the caller has already been loaded, so the placeholder is dropped straight
    // away.
    view?.let { isViewLoaded.value = true }
    // Keyed on the URL: the same URL keeps this instance across recompositions, while a new URL
    // picks the view again or builds a new one.
    val webView: WebView = remember(facebookComponent.url) {
        (view ?: WebView(context).apply {
            // Kept hidden until onPageCommitVisible reports that the page's first content is ready
            // to draw.
            visibility = View.INVISIBLE
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            clipToOutline = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Any navigation the page starts, such as tapping a link in the post, is sent
                    // to an external app, and returning true stops the WebView from loading it
                    // itself.
                    val intent = Intent(Intent.ACTION_VIEW, request?.url)
                    context.startActivity(intent)
                    return true
                }

                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    super.onPageCommitVisible(view, url)
                    // Setting the shared state removes the placeholder on the next recomposition.
                    facebookComponent.isLoaded.value = true
                    view?.visibility = View.VISIBLE
                }
            }
            webChromeClient = WebChromeClient()

            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            alpha = 0.99f

            // The post URL is placed inside an HTML attribute, so it is escaped first
            val postUrl = facebookComponent.url?.let { TextUtils.htmlEncode(it) }
            // The escaped URL fills data-href, while fullPost is placed unquoted into
            // data-show-text, so its text form becomes the raw attribute value.
            val source = """
                            <html>
                                <head>
                                    <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1, minimum-scale=1, shrink-to-fit=no">
                                    <style type="text/css">html, body { margin: 0; margin-right: 0.4px; margin-left: 0.2px; padding: 0; height: 100%; background-color:transparent;}</style>
                                </head>
                                <body>
                                    <div id="fb-root"></div>
                                    <script async defer crossorigin="anonymous" src="https://connect.facebook.net/cs_CZ/sdk.js#xfbml=1&version=v19.0" nonce="HmLhc6nU"></script>
                                    <div class="fb-post" data-href="${postUrl}" data-show-text=${facebookComponent.fullPost}></div>
                                </body>
                            </html>
                            """

            // With a null base URL the inline HTML is loaded as data, and the new WebView is then
            // handed to the caller so later compositions can pass it back as view.
            loadDataWithBaseURL(null, source, "text/html", "UTF-8", null)
            setWebViewState(this)
        })
    }
    // Nothing is drawn when the component has no URL, although the WebView above is still built
    // and loaded.
    facebookComponent.url?.let { url ->
        Box(modifier = modifier) {
            AndroidView(
                factory = {
                    // Detach the reused WebView from any previous parent before attaching it here
                    (webView.parent as? ViewGroup)?.removeView(webView)
                    webView
                },
                modifier = Modifier.background(Color.Transparent)
            )
            // Drawn after the AndroidView in the Box, so it covers the WebView at a fixed 500 dp
            // height until loading finishes.
            if (!facebookComponent.isLoaded.value) {
                EmbedPlaceholder(
                    Modifier
                        .fillMaxWidth()
                        .height(500.dp)
                )
            }
        }
    }
}
