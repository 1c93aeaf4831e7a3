/*
 * Shows an embedded election web page inside a Compose layout, with a placeholder on top until the
 * page first becomes visible. The WebView is either built here and passed up through
 * setWebViewState, or reused when the caller already holds one, so the loaded page survives
 * recomposition and scrolling. Analytics consent is read from a flow before any view is built. The
 * page address carries that consent, the last viewed event type and the stored view parameters.
 * Links tapped inside the page are intercepted and sent either to the in-app browser or to the URL
 * handler.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import android.annotation.SuppressLint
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.ElectionComponent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.services.AnalyticsService
import eu.inmite.prj.ct.ct24.android.shared.cookies.CookieConsentManager
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavigator
import eu.inmite.prj.ct.ct24.android.shared.networking.Environment
import eu.inmite.prj.ct.ct24.android.utils.ElectionViewStateHelper
import eu.inmite.prj.ct.ct24.android.utils.urlhandler.UrlHandlerFactory
import org.koin.compose.koinInject

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun ElectionViewComponent(
    modifier: Modifier,
    electionComponent: ElectionComponent,
    webViewState: WebView?,
    setWebViewState: (webView: WebView) -> Unit,
    listPosition: Int?,
    cookieManager: CookieConsentManager = koinInject(),
    analyticsOnLinkClick: (ItemInteractionEvent) -> Unit,
    analyticsService: AnalyticsService = koinInject(),
    electionViewStateHelper: ElectionViewStateHelper = koinInject(),
    standardNavigator: StandardNavigator,
) {
    val context = LocalContext.current
    // The component's own loaded flag is held here, so a component already marked loaded shows no
    // placeholder.
    var loadedState = remember { electionComponent.isLoaded }

    val openUrl: (String) -> Unit = remember(context) {
        { url: String ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
            context.startActivity(intent)
        }
    }

    // Remembered without keys, so the handler keeps the navigator, callback, context and list
    // position from the first composition.
    val urlHandler = remember {
        UrlHandlerFactory(standardNavigator, analyticsOnLinkClick, context, listPosition).create()
    }

    // A WebView passed in that is already shown has loaded its page, so the placeholder is dropped
    // at once.
    if (webViewState != null && webViewState.visibility == View.VISIBLE) {
        loadedState.value = true
    }
    // Nothing is built until the stored consent is read, so the page gets the consent given.
    val consentForAnalytics = cookieManager.consentForAnalyticsFlow.collectAsState(null).value ?: return
    // Keyed on the encoded election, so recomposing with the same election keeps the same view and
    // no second page load happens.
    val localWebView = remember(electionComponent.base64encoded) {
        if (webViewState == null) {
            WebView(context).apply {
                // The view stays hidden until the page is committed visible, so no blank page
                // shows under the placeholder.
                visibility = View.GONE
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                clipToOutline = true
                webViewClient = object : WebViewClient() {
                    override fun onPageCommitVisible(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // Marking the component loaded as well as the local state lets a later
                        // composition of the same component skip the placeholder.
                        electionComponent.isLoaded.value = true
                        loadedState.value = true
                        view?.visibility = View.VISIBLE
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // With inAppBrowser=TRUE or inAppBrowser=1 the link opens in the in-app
                        // browser, while inAppBrowser=0 or no such parameter sends it to the URL
                        // handler. Returning true stops the WebView from loading the link itself.
                        // A null request returns false, and the WebView loads it normally.
                        request?.url?.let { url ->
                            val inAppBrowserExtra = url.getQueryParameter("inAppBrowser")
                            if (
                                inAppBrowserExtra != null &&
                                (
                                    inAppBrowserExtra.equals("true", ignoreCase = true) ||
                                        inAppBrowserExtra == "1"
                                    )
                            ) {
                                // Uri.encode escapes '/', '?' and '&', so the navigator gets the
                                // full address, query included, as a single escaped string.
                                val encodedUrl = Uri.encode(url.toString())
                                standardNavigator.navigateToInAppBrowser(encodedUrl)
                            } else {
                                // The parameters are saved before the link is handled, so a
                                // WebView built later appends them to its page address.
                                electionViewStateHelper.setElectionViewParametersFromUrl(url.toString())
                                urlHandler.handleUrl(url.toString())
                            }
                            return true
                        }
                        return false
                    }
                }
                webChromeClient = WebChromeClient()
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                alpha = 0.99F

                val lastViewedEventType = analyticsService.getLastViewEventType()
                // For example, election "abc" with consent true gives webHost +
                // "election/abc?mobile=true&cookiesEnabled=true&pageType=" + the event type,
                // followed by the stored parameters.
                loadUrl(
                    Environment.current.webHost + "election/${electionComponent.base64encoded}?mobile=true" +
                        "&cookiesEnabled=$consentForAnalytics" + "&pageType=$lastViewedEventType" +
                        electionViewStateHelper.getElectionViewParametersAsString()
                )

                // Passing the view up lets the caller return it as webViewState, which takes the
                // reuse branch instead of reloading.
                setWebViewState(this)
            }
        } else {
            webViewState
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        AndroidView(
            factory = {
                // A reused WebView has to be detached from its previous parent before it can be added again
                (localWebView.parent as? ViewGroup)?.removeView(localWebView)
                localWebView
            },
            modifier = Modifier.background(Color.Transparent)
        )

        // The Box stacks its children, so the 350 dp placeholder is drawn over the hidden WebView
        // from the top-start corner.
        if (!loadedState.value) {
            EmbedPlaceholder(Modifier.fillMaxWidth().height(350.dp))
        }
    }
}
