/*
 * Shows a full-screen web page under a top app bar with a back action, taking its URL from the
 * view model's state stream. The composable collects that state and, once url is non-null, creates
 * an Android WebView that decodes the URL and loads it with JavaScript enabled. A remembered
 * isLoading flag, flipped by the WebView client's page callbacks, overlays a full-screen loading
 * indicator while a page loads.
 */
package eu.inmite.prj.ct.ct24.android.features.utility.webview

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import org.koin.compose.viewmodel.koinViewModel

import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavController
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.Ct24CommonTopAppBar
import eu.inmite.prj.ct.ct24.android.shared.presentation.ui.CommonLoadingFullScreen
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
fun WebViewFullScreen(
    standardNavController: StandardNavController,
    viewModel: WebViewFullViewModel = koinViewModel()
) {
    Scaffold(
        topBar = {
            Ct24CommonTopAppBar(title = "", navController = standardNavController.navController, hasNavigateBack = true)
        },
    ) {
        // Starts true, so the loader also shows while url is still null; remember keeps the flag
        // across recompositions, so writes from the WebView callbacks redraw the screen.
        var isLoading by remember { mutableStateOf(true) }
        // Reading .value subscribes this composable, so a new state recomposes it.
        val state = viewModel.screenStateStream.collectAsState().value
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = it.calculateTopPadding())
                .background(CtTheme.colors.bg),
            contentAlignment = Alignment.TopStart
        ) {
            if (state.url != null) {
                // The factory runs once for this AndroidView, so the WebView loads state.url as it
                // was at creation; with no update block, a later url change does not reload it.
                AndroidView(
                    factory = { context ->
                        WebView(context).apply {
                            webViewClient = object : WebViewClient() {

                                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                                    isLoading = true
                                }

                                override fun onPageFinished(view: WebView?, url: String?) {
                                    isLoading = false
                                }

                                override fun shouldOverrideUrlLoading(
                                    view: WebView?,
                                    request: WebResourceRequest?
                                ): Boolean {
                                    // Returning false lets this WebView load clicked links itself
                                    // instead of handing them to another app.
                                    return false
                                }

                            }
                            settings.javaScriptEnabled = true
                            loadUrl(Uri.decode(state.url))
                        }
                    },
                    modifier = Modifier
                        .fillMaxSize()
                )
            }
            // Declared after the WebView in the Box, so the loader is drawn on top until
            // onPageFinished clears the flag.
            if (isLoading) {
                CommonLoadingFullScreen()
            }

        }
    }
}
