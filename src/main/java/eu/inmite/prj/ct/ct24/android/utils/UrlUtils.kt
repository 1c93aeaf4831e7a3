/*
 * Gets an article id from a link on the public web host whose path contains "/clanek/".
 */
package eu.inmite.prj.ct.ct24.android.utils

import eu.inmite.prj.ct.ct24.android.shared.networking.Environment
import java.net.URI
import java.net.URISyntaxException

object UrlUtils {
	
	@Throws(URISyntaxException::class)
	fun getArticleIdFromUrlOrNull(url: String): String? {
		// A malformed url throws URISyntaxException; it does not return null.
		val uri = URI(url)
		val isSameDomain = uri.host == URI(Environment.current.publicWebHost).host
		if (!isSameDomain) {
			return null
		}
		val path = uri.path
		if (!path.contains("/clanek/")) {
            return null
        }
		
		val regex = Regex("-(\\d+)$")
        // The id is taken from the trailing hyphen-digits of the whole url string. For example,
        // ".../clanek/title-42" gives "42".
        return regex.find(url)?.groupValues?.get(1)
	}
}
