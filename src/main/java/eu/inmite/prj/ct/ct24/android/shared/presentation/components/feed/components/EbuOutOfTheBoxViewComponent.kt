/*
 * Embeds a remotely scripted overlay in a Compose layout by hosting a WebView that renders a
 * generated HTML page. The page carries the component's fields as escaped data attributes on a
 * root div. It then appends an external script and calls that script's global initializer once the
 * script loads. The WebView is built once per dataId, or taken from the caller's saved instance,
 * and handed back through setWebViewState so the caller can keep it. Page callbacks set the shared
 * isLoaded holder, which decides both the WebView's visibility and whether a fixed-height
 * placeholder is drawn instead.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.content.Context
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
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.EbuOutOfTheBoxComponent

// Escapes a value for use inside a double-quoted HTML attribute
private fun htmlAttr(value: Any?): String = TextUtils.htmlEncode(value.toString())

/**
 * Callers should pass the view they received through setWebViewState back in as webViewState; a
 * non-null webViewState is reused as it is and nothing is loaded into it again.
 */
@Composable
fun EbuOutOfTheBoxViewComponent(
    ebuComponent: EbuOutOfTheBoxComponent,
    webViewState: WebView?,
    setWebViewState: (WebView) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Remembered without keys, so this holder is fixed for the composable's lifetime; the page
    // callbacks and the update block both read and write this same instance.
    val isLoaded = remember { ebuComponent.isLoaded }

    // Keyed on dataId alone, so a new component with the same dataId keeps the existing WebView
    // and its page, while a different dataId builds or reuses a view again.
    val webView = remember(ebuComponent.dataId) {
        webViewState
            ?: WebView(context).apply {
                id = View.generateViewId()
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                clipToOutline = true
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false

                // Render on a hardware layer
                setLayerType(View.LAYER_TYPE_HARDWARE, null)

                isSaveEnabled = true

                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // Every navigation request goes to an external app through ACTION_VIEW,
                        // and returning true cancels loading inside the WebView, so the generated
                        // page stays in place; a request without a URL is cancelled and no intent
                        // is sent.
                        request?.url?.let { uri ->
                            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        }
                        return true
                    }

                    // Try to detect when the overlay content is rendering
                    override fun onPageCommitVisible(view: WebView?, url: String?) {
                        super.onPageCommitVisible(view, url)
                        // Marks the overlay as loaded once the page's content is first committed
                        // for drawing; this is the only place here that sets the flag to true.
                        isLoaded.value = true
                    }


                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        // Hides the view while a page loads; the update block later replaces this
                        // with VISIBLE or GONE based on isLoaded.
                        view?.visibility = View.INVISIBLE
                    }
                }

                webChromeClient = WebChromeClient()

                settings.apply {
                    // JavaScript and DOM storage let the inline loader and the script it fetches
                    // run.
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    builtInZoomControls = false
                    displayZoomControls = false
                    cacheMode = WebSettings.LOAD_DEFAULT
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }

                // Transparent
                setBackgroundColor(Color.Transparent.toArgb())

                // Kept just below full opacity on purpose
                alpha = 0.99f

                // With a null base URL the page has no origin of its own, so the overlay script is
                // fetched by an absolute URL. Each field passes through htmlAttr: a null becomes
                // the text null, and a quote becomes &quot; so it cannot end the attribute early.
                // The inline init calls the global initializer only if the loaded script defined
                // it, and it logs any exception that call throws.
                loadDataWithBaseURL(
                    null,
                    """
                <html>
                <head>
                  <meta name="viewport" content="width=device-width, initial-scale=1.0, shrink-to-fit=no">
                  <style>
                    html, body {
                      margin: 0;
                      padding: 0;
                      background: transparent;
                      overflow-x: hidden;
                    }
                  </style>
                </head>
                <body>
                  <div id="ebu-root"
                       class="ebu-out-of-the-box"
                       data-organisation="${htmlAttr(ebuComponent.organisation)}"
                       data-id="${htmlAttr(ebuComponent.dataId)}"
                       data-language="${htmlAttr(ebuComponent.language)}"
                       data-version="${htmlAttr(ebuComponent.version)}"
                       data-countryname="${htmlAttr(ebuComponent.countryName)}"
                       data-countrycode="${htmlAttr(ebuComponent.countryCode)}"
                       data-url="${htmlAttr(ebuComponent.articleUrl)}">
                  </div>
                
                  <script>
                    (function() {
                      function init() {
                        if (window.NewsOverlay) {
                          try {
                            window.NewsOverlay();
                          } catch (e) {
                            console.log("EBU init error", e);
                          }
                        }
                      }
                
                      var script = document.createElement('script');
                      script.src = 'https://ct.overlay.ebu-uer.be/news-overlay-ct.js';
                      script.async = true;
                      script.onload = init;
                      document.body.appendChild(script);
                    })();
                  </script>
                </body>
                </html>
                """.trimIndent(),
                    "text/html",
                    "UTF-8",
                    null
                )

                // Hands the new view back so the caller can store it and pass it in as
                // webViewState later.
                setWebViewState(this)
            }
    }



    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Detach the WebView from any previous parent before reusing it
        val factory = remember(webView) {
            { _: Context ->
                (webView.parent as? ViewGroup)?.removeView(webView)
                // The same instance is returned on every factory call; it must be detached first
                // because adding a View that still has a parent throws IllegalStateException.
                webView
            }
        }

        // Keyed on ebuComponent; reads the shared isLoaded holder that the page callbacks set.
        val update = remember<(WebView) -> Unit>(ebuComponent) {
            { w ->
                w.visibility = if (isLoaded.value) View.VISIBLE else View.GONE
            }
        }

        // The update block runs once after the factory and again when state it reads changes, so
        // the view shows once isLoaded turns true.
        AndroidView(
            factory = factory,
            modifier = Modifier.background(Color.Transparent),
            update = update
        )
        // While the flag is false, the WebView is GONE and takes no space, and a full-width 500 dp
        // placeholder fills the Box instead; once the flag is true, the placeholder is dropped.
        if (!isLoaded.value) {
            EmbedPlaceholder(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(500.dp)
            )
        }
    }
}
