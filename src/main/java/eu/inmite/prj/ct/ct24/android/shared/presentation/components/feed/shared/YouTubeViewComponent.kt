/*
 * Embeds a YouTube video in a 16:9 box by hosting a WebView through AndroidView, with a
 * placeholder drawn over it until the page first becomes visible. A WebView passed in as view is
 * reused as it is. Otherwise a new one is built, loaded and handed to setWebViewState so the
 * caller can pass it back on later calls. The component's isLoaded holder is shared state: the
 * WebView client sets it when the page commits, and the Box reads it to decide whether the
 * placeholder stays.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.YouTubeComponent

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun YouTubeViewComponent(
    modifier: Modifier,
    youTubeComponent: YouTubeComponent,
    view: WebView?,
    setWebViewState: (WebView) -> Unit
) {
    val customHeaders = mutableMapOf<String, String>()
    val context = LocalContext.current
    customHeaders["Referer"] = "https://${context.packageName}"
    // A reused WebView is treated as already loaded, so the placeholder is not drawn over it.
    val isLoaded = remember { youTubeComponent.isLoaded }
    if (view != null)
        isLoaded.value = true

    // Keyed on youTubeId, so a new id builds a new WebView. When view is non-null, that view is
    // returned for any id.
    val webView = remember(youTubeComponent.youTubeId) {
        return@remember if (view == null) {
            WebView(context).apply {
                // The view stays hidden until onPageCommitVisible shows it, so the placeholder is
                // seen instead of a blank page.
                visibility = View.INVISIBLE
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                clipToOutline = true
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        main: WebView?,
                        request: WebResourceRequest?,
                    ): Boolean {
                        // Every navigation the page starts is sent to an external activity through
                        // ACTION_VIEW. Returning true keeps the WebView from loading it itself. A
                        // null request gives an intent with no data.
                        val homePageIntent = Intent(Intent.ACTION_VIEW, request?.url)
                        context.startActivity(homePageIntent)
                        return true
                    }

                    override fun onPageCommitVisible(view: WebView?, url: String?) {
                        super.onPageCommitVisible(view, url)
                        // Once the page is visible, mark it loaded and show the WebView
                        youTubeComponent.isLoaded.value = true
                        view?.visibility = View.VISIBLE
                    }
                }
                settings.javaScriptEnabled = true // Enable JavaScript
                settings.domStorageEnabled = true // Enable local storage
                settings.loadWithOverviewMode = true
                alpha = 0.99f
                setBackgroundColor(Color.Transparent.toArgb())

                val url: String = resolveVideoIdUrl(youTubeComponent)
                loadUrl(
                    url,
                    customHeaders,
                )
                // This runs inside the remember block, so the caller receives the instance once
                // per remembered creation.
                setWebViewState(this)
            }
        } else {
            return@remember view
        }
    }

    Box(
        modifier = modifier.aspectRatio(ratio = 16f / 9),
        contentAlignment = Alignment.TopStart
    ) {
        AndroidView(
            modifier = Modifier.background(Color.Transparent),
            factory = {
                (webView.parent as? ViewGroup)?.removeView(webView)
                webView
            },
        )
        // The placeholder is drawn on top of the WebView inside the Box and disappears once
        // isLoaded turns true.
        if (!youTubeComponent.isLoaded.value)
            EmbedPlaceholder(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9),
            )
    }
}

/**
 * A null or non-positive startTime drops the query. For example, id "abc" with startTime 30 gives
 * ".../embed/abc?start=30", and startTime 0 gives ".../embed/abc".
 */
private fun resolveVideoIdUrl(youTubeComponent: YouTubeComponent): String =
    if ((youTubeComponent.startTime ?: 0) <= 0) {
        "https://www.youtube-nocookie.com/embed/${youTubeComponent.youTubeId}"
    } else {
        "https://www.youtube-nocookie.com/embed/${youTubeComponent.youTubeId}?start=${youTubeComponent.startTime}"
    }
