/*
 * Shows an election results web page inside a Compose layout, with a fixed-height placeholder
 * until the page first becomes visible. A single WebView is reused: the caller may pass one back
 * through view, and a newly built one is returned through setWebViewState. Links tapped in the
 * page are intercepted. Each goes either to the in-app browser callback or to a UrlHandler, which
 * turns it into article, section, tag or flash-news navigation, or an external browser launch, and
 * logs a click event for most of these. The page URL carries the analytics consent flag, so
 * nothing is rendered until that consent is known.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared

import android.content.Intent
import android.net.Uri
import android.provider.Browser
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.ElectionComponent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemContentType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.services.AnalyticsService
import eu.inmite.prj.ct.ct24.android.shared.cookies.CookieConsentManager
import eu.inmite.prj.ct.ct24.android.shared.networking.Environment
import eu.inmite.prj.ct.ct24.android.utils.ElectionViewStateHelper
import eu.inmite.prj.ct.ct24.android.utils.UrlHandler
import eu.inmite.prj.ct.ct24.android.utils.UrlHandlerActions
import org.koin.compose.koinInject

@Composable
fun ElectionViewComponent(
    modifier: Modifier,
    electionComponent: ElectionComponent,
    view: WebView?,
    setWebViewState: (WebView) -> Unit,
    onArticleNavigate: (String) -> Unit,
    onTagNavigate: (String) -> Unit,
    onSectionNavigate: (String) -> Unit,
    onFlashNewsNavigate: (String) -> Unit,
    analyticsOnLinkClick: (ItemInteractionEvent) -> Unit,
    onInAppBrowserNavigate: (String) -> Unit,
    manager: CookieConsentManager = koinInject(),
    service: AnalyticsService = koinInject(),
    electionViewStateHelper: ElectionViewStateHelper = koinInject(),
) {
    val context = LocalContext.current
    // Remembered without a key, so this keeps the holder from the first composition even if a
    // different electionComponent arrives later.
    val isLoaded = remember { electionComponent.isLoaded }

    // Rebuilt on every recomposition, but the WebViewClient below captures only the instance from
    // the composition that built the WebView.
    val urlHandler = UrlHandler(
        actions = object : UrlHandlerActions {
            override fun onUrlNavigate(url: String) {
                // Each click is reported before navigating, as a click with empty list metadata
                // and the target as content.
                analyticsOnLinkClick(
                    ItemInteractionEvent(
                        itemMetadata = ItemMetadata(
                            false,
                            content = ContentMetadata(
                                url,
                                type = ItemContentType.EXTERNAL_LINK
                            )
                        ),
                        listMetadata = ListMetadata(),
                        interactionType = ItemInteractionType.CLICK
                    )
                )
                // EXTRA_APPLICATION_ID asks the browser to reuse one window for links from this
                // app rather than opening a new one each time.
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                        putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
                    }
                )
            }

            override fun onArticleNavigate(articleId: String) {
                analyticsOnLinkClick(
                    ItemInteractionEvent(
                        itemMetadata = ItemMetadata(
                            false,
                            content = ContentMetadata(
                                articleId,
                                type = ItemContentType.ARTICLE
                            )
                        ),
                        listMetadata = ListMetadata(),
                        interactionType = ItemInteractionType.CLICK
                    )
                )
                onArticleNavigate.invoke(articleId)
            }

            override fun onSectionNavigate(sectionId: String) {
                analyticsOnLinkClick(
                    ItemInteractionEvent(
                        itemMetadata = ItemMetadata(
                            false,
                            content = ContentMetadata(
                                sectionId,
                                type = ItemContentType.SECTION
                            )
                        ),
                        listMetadata = ListMetadata(),
                        interactionType = ItemInteractionType.CLICK
                    )
                )
                onSectionNavigate.invoke(sectionId)
            }

            override fun onTagNavigate(tagId: String) {
                analyticsOnLinkClick(
                    ItemInteractionEvent(
                        itemMetadata = ItemMetadata(
                            false,
                            content = ContentMetadata(
                                tagId,
                                type = ItemContentType.TAG
                            )
                        ),
                        listMetadata = ListMetadata(),
                        interactionType = ItemInteractionType.CLICK
                    )
                )
                onTagNavigate.invoke(tagId)
            }

            // Unlike the other targets, flash-news navigation sends no analytics event.
            override fun onFlashNewsDetailNavigate(streamId: String) {
                onFlashNewsNavigate.invoke(streamId)
            }
        }
    )

    // A WebView handed back from earlier that is already shown has committed its page, so the
    // placeholder is skipped.
    if (view != null && view.visibility == View.VISIBLE) {
        isLoaded.value = true
    }
    // Nothing is built until the stored consent is read, so the page gets the consent given.
    val adsEnabled = manager.consentForAnalyticsFlow.collectAsState(initial = null).value ?: return
    val url = electionComponent.base64encoded
    // Keyed on the encoded id, so a new id builds a new WebView. A caller-supplied view always
    // takes precedence and is used as is, with no reload.
    val webView: WebView = remember(url) {
        view ?: (WebView(context).apply {
            // Kept hidden until onPageCommitVisible shows it. Until then only the placeholder
            // below is seen.
            visibility = View.GONE
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            clipToOutline = true

            webViewClient = object : WebViewClient() {
                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Sets both the model's flag and the remembered holder. These can be different
                    // objects when the component changed after first composition.
                    electionComponent.isLoaded.value = true
                    isLoaded.value = true
                    if (view != null) {
                        view.visibility = View.VISIBLE
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Every request with a non-null URL is consumed (true), so the WebView itself
                    // never navigates away. Only a missing request or URL lets it load normally
                    // (false).
                    return request?.url?.let { requestUrl ->
                        val inAppBrowser = requestUrl.getQueryParameter("inAppBrowser")

                        // True for "true" in any case or for "1". Example: inAppBrowser=TRUE gives
                        // true, while inAppBrowser=0 or no parameter gives false.
                        val isInAppBrowserEnabled = inAppBrowser
                            ?.equals("true", ignoreCase = true)
                            ?.or(inAppBrowser == "1") == true

                        if (isInAppBrowserEnabled) {
                            val encodedUrl = Uri.encode(requestUrl.toString())
                            onInAppBrowserNavigate(encodedUrl)
                        } else {
                            // Hands the tapped URL to the helper before routing it. That helper's
                            // getElectionViewParametersAsString output is appended to the URL of
                            // the next WebView built.
                            electionViewStateHelper.setElectionViewParametersFromUrl(requestUrl.toString())
                            urlHandler.handleUrl(requestUrl.toString())
                        }

                        true
                    } ?: false
                }
            }
            webChromeClient = WebChromeClient()
            // JavaScript and DOM storage are switched on for the page. The two viewport settings
            // make it lay out at its own width and start zoomed out to fit.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            alpha = 0.99f


            // The consent flag and page type are read once, when the WebView is built.
            val url =
                "${Environment.current.webHost}election/${electionComponent.base64encoded}?mobile=true&cookiesEnabled=${adsEnabled}&pageType=${service.getLastViewEventType()}${electionViewStateHelper.getElectionViewParametersAsString()}"

            loadUrl(
                url
            )

            // Called during the remember block, so the caller receives the WebView before it is
            // attached. Passing it back later as view skips rebuilding and reloading.
            setWebViewState(this)
        })
    }

    Box(modifier = modifier) {
        // A View can have only one parent. Adding one that is still attached elsewhere, for
        // example after this composable left and re-entered composition, would throw, so the
        // factory detaches it first.
        AndroidView(
            factory = {
                // Remove the WebView from its old parent.
                (webView.parent as? ViewGroup)?.removeView(webView)
                webView
            },
            modifier = Modifier
                .background(color = Color.Transparent)
        )

        // Reads the remembered state, so this recomposes away once the page commits or a visible
        // reused view is passed in.
        if (!isLoaded.value) {
            EmbedPlaceholder(modifier = Modifier.fillMaxWidth().height(350.dp))
        }
    }
}
