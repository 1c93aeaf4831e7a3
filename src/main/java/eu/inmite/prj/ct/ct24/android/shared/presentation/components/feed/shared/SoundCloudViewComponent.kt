/*
 * Embeds a SoundCloud player by loading a small HTML page, which holds the player iframe, into a
 * WebView. A placeholder covers the player until the page first becomes visible. The caller may
 * pass in an existing WebView to reuse. A newly built one is handed back through setWebViewState
 * so that the caller can keep it. The load flag lives on soundCloudComponent.isLoaded, which the
 * WebViewClient writes and this composable reads. A theme of "visual" picks the 450 visual player,
 * and any other theme, null included, picks the 166 compact one.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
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

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.SoundCloudComponent
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.toHexString
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * The suppression covers the JavaScript setting enabled below, which the embedded player page runs
 * with.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun SoundCloudViewComponent(
    modifier: Modifier,
    soundCloudComponent: SoundCloudComponent,
    view: WebView?,
    setWebViewState: (WebView) -> Unit
) {
    val context = LocalContext.current
    val accent = toHexString(CtTheme.colors.accent)
    val isLoaded = remember { soundCloudComponent.isLoaded }
    // A WebView supplied by the caller is treated as already loaded, so the placeholder is skipped
    // when the view is reused.
    view?.let {
        isLoaded.value = true
    }
    // Keyed on the url, so the same instance survives recomposition and is rebuilt only when the
    // url changes. The apply block runs only on a newly created WebView; a supplied view gets no
    // new settings and no new load.
    val webView = remember(soundCloudComponent.url) {
        view ?: WebView(context).apply {
            // The view stays invisible until onPageCommitVisible makes it visible, so the blank
            // page does not show through before the player paints.
            visibility = View.INVISIBLE
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            clipToOutline = true
            webViewClient = object : WebViewClient() {
                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    super.onPageCommitVisible(view, url)
                    soundCloudComponent.isLoaded.value = true
                    view?.visibility = View.VISIBLE
                }

                // Every navigation the page asks for is sent to an external ACTION_VIEW activity.
                // Returning true keeps this WebView on the embed page.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    context.startActivity(Intent(Intent.ACTION_VIEW, request?.url))
                    return true
                }
            }
            webChromeClient = WebChromeClient()
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
            }
            alpha = 0.99f

            // The page is loaded with a null base URL. The url is URI-encoded so that its own
            // query characters cannot break the player's query string, and the accent colour is
            // inserted as the player colour.
            loadDataWithBaseURL(
                null,
                """
                            <html>
                                <head>
                                    <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1, minimum-scale=1, shrink-to-fit=no">
                                    <style type="text/css">html, body { margin: 0; padding: 0; height: 100%; background-color:transparent;}</style>
                                </head>
                                <body>
                                    <iframe
                                      allow="autoplay"
                                      width="100%" 
                                      height="${if (soundCloudComponent.theme != "visual") "166" else "450"}" 
                                      scrolling="no" 
                                      frameborder="no"
                                      title="SoundCloud"
                                      style="border: 0px; overflow: hidden;" 
                                      src="https://w.soundcloud.com/player/?url=${Uri.encode(soundCloudComponent.url)}&amp;auto_play=false&amp;hide_related=false&amp;show_comments=true&amp;show_user=true&amp;show_reposts=false&amp;color=$accent&amp;show_teaser=false&amp;visual=${if (soundCloudComponent.theme != "visual") "false" else "true"}"></iframe>
                                </body>
                            </html>
                            """,
                "text/html",
                "UTF-8",
                null
            )
            // Only WebViews created here are reported to the caller; a reused view is not reported
            // again.
            setWebViewState.invoke(this)
        }
    }

    // With a null url nothing is drawn, even though the WebView above is still built and loading.
    if (soundCloudComponent.url != null) {
        Box(modifier) {
            AndroidView(
                factory = {
                    // Remove the WebView from the old parent before assigning a new one.
                    (webView.parent as? ViewGroup)?.removeView(webView)
                    webView
                }, modifier = Modifier.background(Color.Transparent)
            )
            // The placeholder is drawn after the AndroidView, so it sits on top in the Box. It
            // uses the same height as the iframe, 166dp or 450dp, and disappears once isLoaded
            // turns true.
            if (!isLoaded.value) {
                EmbedPlaceholder(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(if (soundCloudComponent.theme != "visual") 166.dp else 450.dp)
                )
            }
        }
    }
}
