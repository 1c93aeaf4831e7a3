/*
 * Renders an HTML string as styled, clickable Compose text and sends taps on links to a URL
 * handler. Each entry point turns the HTML into an annotated string with parseHtml, builds a
 * handler from UrlHandlerFactory, and uses ClickableText to map a tap offset to a "URL"
 * annotation. A tap outside any annotated span does nothing. The first overload gets its styling
 * from flags and delegates to the private HtmlText; the second takes a caller-supplied style and
 * color.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString

import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavigator
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.utils.parseHtml
import eu.inmite.prj.ct.ct24.android.utils.urlhandler.UrlHandlerFactory

/**
 * Adds listPosition, insideComponent and invertColors to the handler and parser, which the
 * style-based overload below does not.
 */
@Composable
fun HtmlView(
    modifier: Modifier = Modifier,
    html: String,
    insideComponent: Boolean = false,
    invertColors: Boolean = false,
    analyticsOnLinkClick: (ItemInteractionEvent) -> Unit,
    listPosition: Int? = null,
    standardNavigator: StandardNavigator,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        HtmlText(
            html = html,
            insideComponent = insideComponent,
            invertColors = invertColors,
            analyticsOnLinkClick = analyticsOnLinkClick,
            listPosition = listPosition,
            standardNavigator = standardNavigator
        )
    }
}

/**
 * Always parses with insideComponent = false and builds its handler without a listPosition.
 */
@Composable
fun HtmlView(
    modifier: Modifier = Modifier,
    html: String,
    analyticsOnLinkClick: (ItemInteractionEvent) -> Unit,
    textStyle: TextStyle = CtTheme.typography.body18semibold,
    textColor: Color = CtTheme.colors.onBg,
    standardNavigator: StandardNavigator,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        val context = LocalContext.current
        // Rebuilt on every recomposition; AnnotatedString compares by content, so identical HTML
        // still keeps the remembered onClick below.
        val annotatedSpannableString = buildAnnotatedString {
            parseHtml(html = html, insideComponent = false)
        }

        // Has no keys, so the handler is built on the first composition and reused across
        // recompositions.
        val urlHandler = remember {
            UrlHandlerFactory(
                standardNavigator = standardNavigator,
                analyticsOnLinkClick = analyticsOnLinkClick,
                context = context,
            ).create()
        }
        // The click looks up annotations at a zero-width range at the tap offset; if spans
        // overlap, only the first "URL" match is handled.
        ClickableText(
            text = annotatedSpannableString,
            style = textStyle.copy(color = textColor),
            onClick = remember(annotatedSpannableString, urlHandler) {
                { offset ->
                    annotatedSpannableString.getStringAnnotations(
                        start = offset, end = offset, tag = "URL"
                    ).firstOrNull()?.let { annotation ->
                        urlHandler.handleUrl(annotation.item)
                    }
                }
            },
        )
    }
}

/**
 * Fixes the style to body18regular and chooses only the color from invertColors.
 */
@Composable
private fun HtmlText(
    html: String,
    insideComponent: Boolean = false,
    invertColors: Boolean = false,
    analyticsOnLinkClick: (ItemInteractionEvent) -> Unit,
    standardNavigator: StandardNavigator,
    listPosition: Int? = null,
) {
    val context = LocalContext.current
    val annotatedSpannableString = buildAnnotatedString {
        parseHtml(html, 0, insideComponent = insideComponent)
    }
    // Same keyless remember as above; listPosition is read only when the handler is first created.
    val urlHandler = remember {
        UrlHandlerFactory(
            standardNavigator = standardNavigator,
            analyticsOnLinkClick = analyticsOnLinkClick,
            context = context,
            listPosition = listPosition,
        ).create()
    }

    // The colors.overlay color replaces colors.onBg when invertColors is true.
    ClickableText(
        text = annotatedSpannableString,
        style = CtTheme.typography.body18regular.copy(
            color = if (invertColors) CtTheme.colors.overlay else CtTheme.colors.onBg
        ),
        onClick = remember(annotatedSpannableString, urlHandler) {
            { offset ->
                annotatedSpannableString.getStringAnnotations(
                    start = offset, end = offset, tag = "URL"
                ).firstOrNull()?.let { annotation ->
                    urlHandler.handleUrl(annotation.item)
                }
            }
        },
    )
}
