/*
 * Renders an HTML fragment as tappable Compose text and turns link taps into analytics events plus
 * navigation callbacks. Both public HtmlView overloads end in the same path: parseHtml fills an
 * AnnotatedString, ClickableText looks up the "URL" annotation under the tapped offset, and
 * UrlHandler.handleUrl routes that string into a UrlHandlerActions object built right here. Each
 * action except flash news first reports an ItemInteractionEvent of type CLICK and then calls the
 * caller's navigation lambda. External links open through an ACTION_VIEW intent. The second
 * overload delegates to the private HtmlText, which also records the list position and picks its
 * colour from the theme flag.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemContentType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.utils.UrlHandler
import eu.inmite.prj.ct.ct24.android.utils.UrlHandlerActions
import eu.inmite.prj.ct.ct24.android.utils.parseHtml

/**
 * Self-contained variant whose caller chooses style and colour; it never renders images and sends
 * no list position with its analytics.
 */
@Composable
fun HtmlView(
    modifier: Modifier = Modifier,
    html: String,
    analyticsOnLinkClick: (ItemInteractionEvent) -> Unit,
    onArticleNavigate: (articleId: String) -> Unit,
    onTagNavigate: (tagId: String) -> Unit,
    onSectionNavigate: (sectionId: String) -> Unit,
    onFlashNewsNavigateWithId: (streamId: String) -> Unit,
    textStyle: TextStyle = CtTheme.typography.body18semibold,
    textColor: Color = CtTheme.colors.onBg
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        val context = LocalContext.current
        // The HTML is parsed again on every recomposition, because the result is not remembered;
        // enableImages is fixed to false here.
        val annotatedString = buildAnnotatedString { parseHtml(html = html, enableImages = false) }
        // Builds a String-to-Unit lambda that captures the current Context, so the UrlHandler
        // actions below can open a URL without reaching for a Context of their own.
        val openUri = Intent.ACTION_VIEW.let { action ->
            { s: String ->
                Intent(action, Uri.parse(s)).let {
                    // The browser application-id extra carries this app's package to a browser
                    // that reads it, which lets repeated launches from the app be associated with
                    // the same caller.
                    it.putExtra("com.android.browser.application_id", context.packageName)
                    context.startActivity(it)
                }
            }
        }
        // The anonymous UrlHandlerActions is the only route from handleUrl back to the
        // composable's lambdas; which override runs for a given URL is decided inside UrlHandler.
        val urlHandler = UrlHandler(
            object : UrlHandlerActions {
                // Analytics is sent before navigation, so the CLICK event is emitted even if the
                // navigation lambda throws or leaves the screen.
                override fun onArticleNavigate(articleId: String) {
                    analyticsOnLinkClick.invoke(
                        ItemInteractionEvent(
                            metadata = ItemMetadata(
                                false,
                                content = ContentMetadata(
                                    id = articleId,
                                    type = ItemContentType.ARTICLE
                                )
                            ),
                            ListMetadata(),
                            interaction = ItemInteractionType.CLICK
                        )
                    )
                    onArticleNavigate.invoke(articleId)
                }

                override fun onSectionNavigate(sectionId: String) {
                    analyticsOnLinkClick.invoke(
                        ItemInteractionEvent(
                            metadata = ItemMetadata(
                                false,
                                content = ContentMetadata(
                                    id = sectionId,
                                    type = ItemContentType.SECTION
                                )
                            ),
                            ListMetadata(),
                            interaction = ItemInteractionType.CLICK
                        )
                    )
                    onSectionNavigate.invoke(sectionId)
                }

                override fun onTagNavigate(tagId: String) {
                    analyticsOnLinkClick.invoke(
                        ItemInteractionEvent(
                            metadata = ItemMetadata(
                                false,
                                content = ContentMetadata(
                                    id = tagId,
                                    type = ItemContentType.TAG
                                )
                            ),
                            ListMetadata(),
                            interaction = ItemInteractionType.CLICK
                        )
                    )
                    onTagNavigate.invoke(tagId)
                }

                // Unlike the other actions, flash-news links forward the stream id without
                // emitting any analytics event.
                override fun onFlashNewsDetailNavigate(streamId: String) {
                    onFlashNewsNavigateWithId.invoke(streamId)
                }

                // For external links the URL itself is sent as the content id with type
                // EXTERNAL_LINK, and the link is then opened through the ACTION_VIEW lambda
                // instead of a caller callback.
                override fun onUrlNavigate(url: String) {
                    analyticsOnLinkClick.invoke(
                        ItemInteractionEvent(
                            metadata = ItemMetadata(
                                false,
                                content = ContentMetadata(
                                    id = url,
                                    type = ItemContentType.EXTERNAL_LINK,
                                )
                            ),
                            ListMetadata(),
                            interaction = ItemInteractionType.CLICK
                        )
                    )
                    openUri(url)
                }
            }
        )
        // getStringAnnotations with start and end both set to the tap offset returns only the
        // annotations whose range covers that character. For example, with a link spanning 10 to
        // 20, a tap at 15 yields it, while a tap at 25 yields an empty list and firstOrNull makes
        // the tap a no-op. If ranges overlap, only the first match is handled.
        ClickableText(
            text = annotatedString,
            style = textStyle.copy(color = textColor),
            onClick = { offset ->
                annotatedString.getStringAnnotations(tag = "URL", start = offset, end = offset)
                    .firstOrNull()?.let { annotation ->
                        urlHandler.handleUrl(annotation.item)
                    }
            }
        )
    }
}

/**
 * Overload that draws its colour from the theme and can carry a list position into analytics; it
 * only wraps HtmlText in a top-start Box carrying the modifier.
 */
@Composable
fun HtmlView(
    modifier: Modifier = Modifier,
    html: String,
    enableImages: Boolean = false,
    isDarkTheme: Boolean = false,
    analyticsOnLinkClick: (ItemInteractionEvent) -> Unit,
    onArticleNavigate: (articleId: String) -> Unit,
    onTagNavigate: (tagId: String) -> Unit,
    onSectionNavigate: (sectionId: String) -> Unit,
    onFlashNewsNavigateWithId: (streamId: String) -> Unit,
    listPosition: Int? = null,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        HtmlText(
            html = html,
            enableImages = enableImages,
            isDarkTheme = isDarkTheme,
            analyticsOnLinkClick = analyticsOnLinkClick,
            onArticleNavigate = onArticleNavigate,
            onTagNavigate = onTagNavigate,
            onSectionNavigate = onSectionNavigate,
            onFlashNewsNavigateWithId = onFlashNewsNavigateWithId,
            listPosition = listPosition
        )
    }
}

/**
 * Shared body for the themed overload. It matches the first HtmlView except that the caller
 * controls enableImages, parseHtml gets an extra positional 0, and every event's ContentMetadata
 * carries listPosition.
 */
@Composable
private fun HtmlText(
    html: String,
    enableImages: Boolean = false,
    isDarkTheme: Boolean = false,
    analyticsOnLinkClick: (ItemInteractionEvent) -> Unit,
    onArticleNavigate: (articleId: String) -> Unit,
    onTagNavigate: (tagId: String) -> Unit,
    onSectionNavigate: (sectionId: String) -> Unit,
    onFlashNewsNavigateWithId: (streamId: String) -> Unit,
    listPosition: Int? = null,
) {
    val context = LocalContext.current
    val annotatedString = buildAnnotatedString {
        // The 0 is passed positionally and its meaning lives in parseHtml; enableImages comes from
        // the caller here instead of being fixed.
        parseHtml(html = html, 0, enableImages = enableImages)
    }
    // Same ACTION_VIEW launcher as in the first overload, capturing this composition's Context.
    val openUri = Intent.ACTION_VIEW.let { action ->
        { s: String ->
            Intent(action, Uri.parse(s)).let {
                it.putExtra("com.android.browser.application_id", context.packageName)
                context.startActivity(it)
            }
        }
    }
    val urlHandler = UrlHandler(
        object : UrlHandlerActions {
            // listPosition is copied into the metadata as is, so a null position (the default) is
            // reported as null, not as a number.
            override fun onArticleNavigate(articleId: String) {
            analyticsOnLinkClick.invoke(
                ItemInteractionEvent(
                    metadata = ItemMetadata(
                        false,
                        content = ContentMetadata(
                            id = articleId,
                            type = ItemContentType.ARTICLE,
                            listPosition = listPosition
                        )
                    ),
                    ListMetadata(),
                    interaction = ItemInteractionType.CLICK
                )
            )
            onArticleNavigate.invoke(articleId)
        }

            override fun onSectionNavigate(sectionId: String) {
                analyticsOnLinkClick.invoke(
                    ItemInteractionEvent(
                        metadata = ItemMetadata(
                            false,
                            content = ContentMetadata(
                                id = sectionId,
                                type = ItemContentType.SECTION,
                                listPosition = listPosition
                            )
                        ),
                        ListMetadata(),
                        interaction = ItemInteractionType.CLICK
                    )
                )
                onSectionNavigate.invoke(sectionId)
            }

        override fun onTagNavigate(tagId: String) {
            analyticsOnLinkClick.invoke(
                ItemInteractionEvent(
                    metadata = ItemMetadata(
                        false,
                        content = ContentMetadata(
                            id = tagId,
                            type = ItemContentType.TAG,
                            listPosition = listPosition
                        )
                    ),
                    ListMetadata(),
                    interaction = ItemInteractionType.CLICK
                )
            )
            onTagNavigate.invoke(tagId)
        }

        // Flash-news navigation again skips analytics and passes the stream id straight through.
        override fun onFlashNewsDetailNavigate(streamId: String) {
            onFlashNewsNavigateWithId.invoke(streamId)
        }

        // External-link taps report the raw URL with the list position, then open it through
        // openUri.
        override fun onUrlNavigate(url: String) {
            analyticsOnLinkClick.invoke(
                ItemInteractionEvent(
                    metadata = ItemMetadata(
                        false,
                        content = ContentMetadata(
                            id = url,
                            type = ItemContentType.EXTERNAL_LINK,
                            listPosition = listPosition
                        )
                    ),
                    ListMetadata(),
                    interaction = ItemInteractionType.CLICK
                )
            )
            openUri(url)
        }
    }
    )
    // The style is fixed to body18regular here, unlike the first overload, whose default is the
    // semibold body style and which the caller can replace.
    val textStyle = CtTheme.typography.body18regular
    // With isDarkTheme true the text uses the overlay colour; otherwise it uses onBg, the same
    // default as the first overload.
    val textColor = if (isDarkTheme)
        CtTheme.colors.overlay
    else
        CtTheme.colors.onBg

    // Tap handling mirrors the first overload: only an annotation tagged "URL" covering the tapped
    // offset reaches urlHandler, and taps on plain text do nothing.
    ClickableText(
        text = annotatedString,
        style = textStyle.copy(color = textColor),
        onClick = { offset ->
            annotatedString.getStringAnnotations(tag = "URL", start = offset, end = offset)
                .firstOrNull()?.let { annotation ->
                    urlHandler.handleUrl(annotation.item)
                }
        }
    )
}
