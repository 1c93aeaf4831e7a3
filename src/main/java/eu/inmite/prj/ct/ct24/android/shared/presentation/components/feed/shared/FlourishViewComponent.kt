/*
 * Renders a Flourish chart inside a WebView for a Compose feed. The chart is built from the first
 * two path segments of the component's url, which become an embed script page. Every link tapped
 * inside the WebView goes to a UrlHandler, which logs an analytics click and routes to the
 * matching navigation callback or to an external browser. The shared isLoaded state controls a
 * placeholder: it is shown until the page first becomes visible, or skipped when a WebView from an
 * earlier composition is handed back through view. A newly created WebView is reported through
 * setWebViewState.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared

import android.content.Intent
import android.net.Uri
import android.provider.Browser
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
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.FlourishComponent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemContentType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.toDp
import eu.inmite.prj.ct.ct24.android.shared.networking.Environment
import eu.inmite.prj.ct.ct24.android.utils.UrlHandler
import eu.inmite.prj.ct.ct24.android.utils.UrlHandlerActions
import java.net.URI

@Composable
fun FlourishViewComponent(
    modifier: Modifier,
    flourishComponent: FlourishComponent,
    onArticleNavigate: (String) -> Unit,
    onTagNavigate: (String) -> Unit,
    onSectionNavigate: (String) -> Unit,
    onFlashNewsNavigateWithId: (String) -> Unit,
    listPosition: Int? = null,
    analyticsOnLinkClick: (ItemInteractionEvent) -> Unit,
    view: WebView?,
    setWebViewState: (WebView) -> Unit,

    ) {

    val context = LocalContext.current
    // The component's own state object is kept. Setting it here, in onPageCommitVisible or below
    // updates the same value, and reading it later triggers recomposition.
    val state = remember { flourishComponent.isLoaded }

    // A new handler is built on each composition. The WebViewClient below keeps the one from the
    // composition that created the WebView.
    val urlHandler = UrlHandler(actions = object : UrlHandlerActions {
        override fun onArticleNavigate(articleId: String) {
            analyticsOnLinkClick.invoke(
                ItemInteractionEvent(
                    itemMetadata = ItemMetadata(
                        false,
                        content = ContentMetadata(
                            id = articleId,
                            type = ItemContentType.ARTICLE,
                            position = listPosition
                        )
                    ),
                    listMetadata = ListMetadata(),
                    type = ItemInteractionType.CLICK
                )
            )
            onArticleNavigate.invoke(articleId)
        }

        override fun onSectionNavigate(sectionId: String) {
            analyticsOnLinkClick.invoke(
                ItemInteractionEvent(
                    itemMetadata = ItemMetadata(
                        false,
                        content = ContentMetadata(
                            id = sectionId,
                            type = ItemContentType.SECTION,
                            position = listPosition
                        )
                    ),
                    listMetadata = ListMetadata(),
                    type = ItemInteractionType.CLICK
                )
            )
            onSectionNavigate.invoke(sectionId)
        }

        override fun onTagNavigate(tagId: String) {
            analyticsOnLinkClick.invoke(
                ItemInteractionEvent(
                    itemMetadata = ItemMetadata(
                        false,
                        content = ContentMetadata(
                            id = tagId,
                            type = ItemContentType.TAG,
                            position = listPosition
                        )
                    ),
                    listMetadata = ListMetadata(),
                    type = ItemInteractionType.CLICK
                )
            )
            onTagNavigate.invoke(tagId)
        }

        // Unlike the other routes, no analytics event is sent before navigating.
        override fun onFlashNewsDetailNavigate(streamId: String) {
            onFlashNewsNavigateWithId(streamId)
        }

        override fun onUrlNavigate(url: String) {
            analyticsOnLinkClick.invoke(
                ItemInteractionEvent(
                    itemMetadata = ItemMetadata(
                        false,
                        content = ContentMetadata(
                            id = url,
                            type = ItemContentType.EXTERNAL_LINK,
                            position = listPosition
                        )
                    ),
                    listMetadata = ListMetadata(),
                    type = ItemInteractionType.CLICK
                )
            )

            val openUrl =
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // The app's package name as EXTRA_APPLICATION_ID lets a browser reuse one window for
            // links from this app.
            openUrl.putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
            context.startActivity(openUrl)
        }
    })

    // A WebView that was passed in has already rendered its page, so the placeholder is skipped.
    if (view != null) {
        state.value = true
    }

    // The WebView is rebuilt only when the url changes. A WebView that was passed in is used as
    // is, without the setup below.
    val localWebView = remember(flourishComponent.url) {
        view ?: WebView(context).apply {
            // It stays hidden until onPageCommitVisible shows it, so the placeholder is not
            // covered by a blank view.
            visibility = View.INVISIBLE
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            setClipToOutline(true)

            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?, request: WebResourceRequest?
                ): Boolean {
                    // Returning true stops the WebView from navigating itself. Every link goes
                    // through urlHandler instead.
                    urlHandler.handleUrl(request?.url.toString())
                    return true
                }

                // This runs once the new page content can be drawn. It marks the shared state as
                // loaded, which hides the placeholder, and shows the view.
                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    super.onPageCommitVisible(view, url)
                    flourishComponent.isLoaded.value = true
                    view?.visibility = View.VISIBLE
                }
            }
            webChromeClient = WebChromeClient()

            // The embed script needs JavaScript enabled to build the chart into the div.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            alpha = 0.99f
            // data-src is the HTML-encoded first and second url path segments joined by a slash. A
            // path "/a/b/c" gives "a/b"; an empty or unparsable url gives "/".
            loadDataWithBaseURL(
                Environment.current.webHost,
                """
                            <html>
                                <head>
                                    <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1, minimum-scale=1, shrink-to-fit=no">
                                    <style type="text/css">html, body { margin: 0; padding: 0; height: 100%; background-color:transparent;}</style>
                                </head>
                                <body>
                                   <script src="https://public.flourish.studio/resources/embed.js"></script>
                                   <div class="flourish-embed" data-src="${TextUtils.htmlEncode("${getFloursihDataFromUrl(flourishComponent.url.orEmpty()).first}/${getFloursihDataFromUrl(flourishComponent.url.orEmpty()).second}")}"></div>
                                </body>
                            </html>
                            """,
                "text/html",
                "UTF-8",
                null,
            ) // string HTML provided here

            // Only a newly created WebView is reported, so the caller can pass it back as view and
            // avoid reloading.
            setWebViewState(this)
        }
    }

    // This check runs after the WebView is set up, so a null url emits no view and no placeholder.
    if (flourishComponent.url == null) {
        // we don't display anything if the url is null
        return
    }

    Box(
        modifier = modifier
    ) {
        AndroidView(
            modifier = Modifier
                .background(Color.Transparent)
                ,
            factory = {
                val localParent = localWebView.parent
                if (localParent is ViewGroup) {
                    // A reused WebView may still be attached to an earlier parent. Android allows
                    // only one parent per view, so it is detached first.
                    localParent.removeView(localWebView)
                }
                localWebView
            },
            update = {

            },
        )

        // The Box stacks the placeholder above the WebView. Its height is the component's height
        // converted to dp, or 500.dp when the height is null.
        if (!state.value) {
            EmbedPlaceholder(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(flourishComponent.height?.toDp() ?: 500.dp)
                ,
            )
        }
    }
}

/**
 * The function splits the url path into its first two segments. A missing second segment becomes
 * an empty string.
 */
private fun getFloursihDataFromUrl(url: String): Pair<String, String> {
    // A malformed url makes URI throw; runCatching turns this into an empty path.
    val fullPath = runCatching { URI(url).path }.getOrNull().orEmpty()

    // Outer slashes are trimmed so "/a/b/" splits into ["a","b"]. split always returns at least
    // one element, so index 0 exists even for an empty path.
    val stripSlash = fullPath.trim('/').split('/')

    return Pair(
        stripSlash[0],
        stripSlash.getOrElse(1) { "" },
    )
}
