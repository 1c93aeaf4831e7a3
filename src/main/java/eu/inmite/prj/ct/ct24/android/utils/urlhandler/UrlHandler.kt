/*
 * Routes a tapped link either to an in-app screen or to external navigation through
 * UrlHandlerActions. Links on the current environment's public web host are matched by path
 * segment and trailing numeric id. Links on other hosts, and strings that don't parse as URLs, go
 * to onUrlNavigate with the original undecoded string.
 */
package eu.inmite.prj.ct.ct24.android.utils.urlhandler

import android.text.Html
import eu.inmite.prj.ct.ct24.android.shared.networking.Environment
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class UrlHandler(
    private val actions: UrlHandlerActions,
) {
    fun handleUrl(url: String) {
        // HTML entities are decoded first, so "&amp;" in a link taken from markup becomes "&"
        // before parsing.
        val decodedUrl = decodeHtmlEntities(url)
        val httpUrl = decodedUrl.toHttpUrlOrNull() ?: run {
            actions.onUrlNavigate(url)
            return
        }

        if (httpUrl.host != Environment.current.publicWebHost.toHttpUrlOrNull()?.host) {
            actions.onUrlNavigate(url)
            return
        }

        val path = httpUrl.encodedPath
        val id = extractIdFromPath(path)

        // The first matching segment decides. If the path has no trailing id, a recognised segment
        // does nothing at all, not even external navigation. For example, /clanek/some-title-123
        // gives the article id "123".
        when {
            path.contains("/clanek/") -> id?.let { actions.onArticleNavigate(it) }
            path.contains("/rubrika/") -> id?.let { actions.onSectionNavigate(it) }
            path.contains("/tema/") -> id?.let { actions.onTagNavigate(it) }
            path.contains("/textovy-prenos/") -> id?.let { actions.onFlashNewsDetailNavigate(it) }
            path.contains("/videostream/") -> id?.toInt()?.let { actions.onPlannedProgramNavigate(it) }
            else -> actions.onUrlNavigate(url)
        }
    }

    private fun extractIdFromPath(path: String): String? {
        return PATH_ID_REGEX.find(path)?.groupValues?.get(1)
    }

    private fun decodeHtmlEntities(url: String): String {
        return Html.fromHtml(url, Html.FROM_HTML_MODE_LEGACY).toString()
    }

    private companion object {
        /**
         * Captures the digits after a hyphen at the very end of the path, so a trailing slash or a
         * non-numeric suffix gives no id.
         */
        val PATH_ID_REGEX = "-(\\d+)$".toRegex()
    }
}
