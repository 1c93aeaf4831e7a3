/*
 * Sends a link to in-app navigation when it points at one of the current environment's web hosts
 * and its path names a known page ending in a numeric id. Any other link goes to onUrlNavigate.
 * handleUrl decodes HTML entities, parses the result with OkHttp, checks the host and then chooses
 * a callback by path segment.
 */
package eu.inmite.prj.ct.ct24.android.utils

import android.text.Html
import eu.inmite.prj.ct.ct24.android.shared.networking.Environment
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class UrlHandler(private val actions: UrlHandlerActions) {

    fun handleUrl(url: String) {
        // HTML entities such as "&amp;" are decoded before parsing, but fallbacks pass on the raw
        // url.
        val decodedUrl = decodeHtmlEntities(url)
        val httpUrl = decodedUrl.toHttpUrlOrNull()

        // toHttpUrlOrNull returns null for malformed input and for schemes other than http and
        // https, so such links are passed on unchanged.
        if (httpUrl == null) {
            actions.onUrlNavigate(url)
            return
        }

        val host = httpUrl.host
        val path = httpUrl.encodedPath

        val baseHost = Environment.current.publicWebHost.toHttpUrlOrNull()?.host
        val altHost = Environment.current.webHost.toHttpUrlOrNull()?.host

        if (host != baseHost && host != altHost) {
            actions.onUrlNavigate(url)
            return
        }

        // Takes the digits after the final hyphen at the very end of the path. For example,
        // "/clanek/some-title-123" gives "123", while a path that does not end in hyphen-digits
        // gives null.
        val extractedId = extractIdFromPath(path)

        // Branches are checked in order, so the first segment found wins.
        when {
            // When a known segment matches but no id is found, no callback runs at all.
            path.contains("/clanek/") -> {
                if (extractedId != null) actions.onArticleNavigate(extractedId)
            }
            path.contains("/rubrika/") -> {
                if (extractedId != null) actions.onSectionNavigate(extractedId)
            }
            path.contains("/tema/") -> {
                if (extractedId != null) actions.onTagNavigate(extractedId)
            }
            path.contains("/textovy-prenos/") -> {
                if (extractedId != null) actions.onFlashNewsDetailNavigate(extractedId)
            }
            else -> {
                actions.onUrlNavigate(url)
            }
        }
    }

    private fun extractIdFromPath(path: String): String? {
        val regex = Regex("-(\\d+)$")
        return regex.find(path)?.groupValues?.get(1)
    }

    private fun decodeHtmlEntities(url: String): String {
        return Html.fromHtml(url, 0).toString()
    }
}
