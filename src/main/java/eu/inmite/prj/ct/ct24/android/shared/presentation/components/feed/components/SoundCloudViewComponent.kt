/*
 * Shows an embedded SoundCloud player in a Compose layout by hosting a WebView that loads a
 * generated HTML page containing the player iframe. The composable builds one WebView per url, or
 * reuses the one passed in through webViewState. A newly built view is handed back through
 * setWebViewState so the caller can keep it across recompositions. The component's isLoaded state
 * decides whether a fixed-height placeholder covers the view. Link navigations are sent out of the
 * WebView to an external activity.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.SoundCloudComponent
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.toHexString
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun SoundCloudViewComponent(
    modifier: Modifier,
    soundCloudComponent: SoundCloudComponent,
    webViewState: WebView?,
    setWebViewState: (WebView) -> Unit,
) {

    val context = LocalContext.current
    val color = CtTheme.colors.accent.toHexString()
    // This is the component's own isLoaded state object, so setting its value also marks the
    // component as loaded.
    val isSoundCloudReady = remember { soundCloudComponent.isLoaded }
    // A WebView passed in by the caller counts as loaded, so no placeholder is drawn for it.
    if (webViewState != null) {
        isSoundCloudReady.value = true
    }

    // Keyed on the url, so the same WebView instance survives recomposition and is only rebuilt or
    // re-fetched when the url changes.
    val webView = remember(soundCloudComponent.url) {
        if (webViewState != null) {
            webViewState
        } else {
            val webView = WebView(context).apply {
                // The view stays hidden until onPageCommitVisible shows it, and the placeholder
                // covers it meanwhile.
                visibility = View.INVISIBLE
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                webViewClient = object : WebViewClient() {
                    override fun onPageCommitVisible(view: WebView?, url: String?) {
                        super.onPageCommitVisible(view, url)
                        // Setting isLoaded recomposes the Box below and removes the placeholder.
                        soundCloudComponent.isLoaded.value = true
                        view?.visibility = View.VISIBLE
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?,
                    ): Boolean {
                        // Navigation requests go to any app handling ACTION_VIEW, and returning
                        // true stops the WebView from loading them itself.
                        context.startActivity(Intent(Intent.ACTION_VIEW, request?.url))
                        return true
                    }
                }

                clipToOutline = true
                webChromeClient = WebChromeClient()
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                alpha = 0.99f

                // The iframe height is 450 for the "visual" theme and 166 otherwise, which matches
                // the placeholder heights. Uri.encode keeps the article url as a single query
                // value. The player colour is the theme accent written as hex.
                val data = """
                            <html>
                                <head>
                                    <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1, minimum-scale=1, shrink-to-fit=no">
                                    <style type="text/css">html, body { margin: 0; padding: 0; height: 100%; background-color:transparent;}</style>
                                </head>
                                <body>
                                    <iframe
                                      allow="autoplay"
                                      width="100%" 
                                      height="${if (soundCloudComponent.theme == "visual") "450" else "166"}" 
                                      scrolling="no" 
                                      frameborder="no"
                                      title="SoundCloud"
                                      style="border: 0px; overflow: hidden;" 
                                      src="https://w.soundcloud.com/player/?url=${Uri.encode(soundCloudComponent.url)}&amp;auto_play=false&amp;hide_related=false&amp;show_comments=true&amp;show_user=true&amp;show_reposts=false&amp;color=$color&amp;show_teaser=false&amp;visual=${if (soundCloudComponent.theme == "visual") "true" else "false"}"></iframe>
                                </body>
                            </html>
                            """

                // The page comes from this string, with no base URL or history URL.
                loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
            }
            // The new view is reported before it is returned, so a later composition can pass it
            // back as webViewState.
            setWebViewState(webView)
            webView
        }
    }

    // With a null url nothing is drawn.
    if (soundCloudComponent.url != null) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // A View can have only one parent, so a reused WebView is first detached from any
            // ViewGroup it still sits in.
            androidx.compose.ui.viewinterop.AndroidView(
                factory = {
                    val parent = webView.parent
                    if (parent != null) {
                        if (parent is ViewGroup) {
                            parent.removeView(webView)
                        }
                    }
                    webView
                },
                modifier = Modifier.background(Color.Transparent)
            )

            // The placeholder is drawn over the WebView at the top start of the Box until loading
            // commits.
            if (!soundCloudComponent.isLoaded.value) {
                EmbedPlaceholder(
                    Modifier
                        .fillMaxWidth()
                        .height(
                            if (soundCloudComponent.theme == "visual") 450.dp
                            else 166.dp
                        )
                )
            }
        }
    }
}
