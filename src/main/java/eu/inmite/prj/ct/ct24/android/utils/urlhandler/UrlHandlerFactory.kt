/*
 * Builds a UrlHandler whose actions forward in-app destinations to StandardNavigator and open
 * every other link with an ACTION_VIEW intent. Article, section, tag and external-link taps first
 * report a click event through the optional analytics callback, tagged with the list position when
 * one was given. Text stream and planned program taps are not reported. Each create call returns a
 * new handler, but all of them share the same navigator, context and callback.
 */
package eu.inmite.prj.ct.ct24.android.utils.urlhandler

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemContentType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavigator

class UrlHandlerFactory(
    private val standardNavigator: StandardNavigator,
    private val analyticsOnLinkClick: ((ItemInteractionEvent) -> Unit)? = null,
    private val context: Context,
    private val listPosition: Int? = null,
) {
    fun create(): UrlHandler {
        // Sets the browser application id extra to this app's package, so a browser can tell which
        // app sent the link.
        val uriHandler = { uri: String ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            intent.putExtra(
                "com.android.browser.application_id",
                context.packageName,
            )
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No installed app can open this link, so the tap does nothing.
            }
        }

        return UrlHandler(object : UrlHandlerActions {
            override fun onArticleNavigate(articleId: String) {
                // The click is reported before navigation starts, with the article id as the
                // content id.
                sendAnalytics(articleId, ItemContentType.ARTICLE)
                standardNavigator.onArticleNavigate(articleId)
            }

            override fun onSectionNavigate(sectionId: String) {
                sendAnalytics(sectionId, ItemContentType.SECTION)
                standardNavigator.onSectionNavigate(sectionId)
            }

            override fun onTagNavigate(tagId: String) {
                sendAnalytics(tagId, ItemContentType.TAG)
                standardNavigator.onTagNavigate(tagId)
            }

            // Text stream and planned program navigation send no analytics event.
            override fun onFlashNewsDetailNavigate(streamId: String) {
                standardNavigator.onFlashNewsNavigateWithId(streamId)
            }

            override fun onPlannedProgramNavigate(programId: Int) {
                standardNavigator.navigateToPlannedProgramDetail(programId)
            }

            // For external links, the raw URL string serves as the analytics content id.
            override fun onUrlNavigate(url: String) {
                sendAnalytics(url, ItemContentType.EXTERNAL_LINK)
                uriHandler(url)
            }
        })
    }

    /**
     * Does nothing when no analytics callback was given. Otherwise the event is always a CLICK,
     * with isPinned false and default list metadata.
     */
    private fun sendAnalytics(id: String, type: ItemContentType) {
        analyticsOnLinkClick?.invoke(
            ItemInteractionEvent(
                itemMetadata = ItemMetadata(
                    isPinned = false,
                    content = ContentMetadata(id = id, type = type, position = listPosition),
                ),
                listMetadata = ListMetadata(),
                type = ItemInteractionType.CLICK,
            ),
        )
    }
}
