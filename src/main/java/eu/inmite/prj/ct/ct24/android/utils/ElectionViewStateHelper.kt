/*
 * Stores the query parameters of the last URL passed to the setter and re-encodes them as a string
 * of "&key=value" pairs. Each set replaces the previous map entirely.
 */
package eu.inmite.prj.ct.ct24.android.utils

import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.koin.core.component.KoinComponent

class ElectionViewStateHelper : KoinComponent {

    private var electionViewParameters: Map<String, String> = emptyMap()

    fun setElectionViewParametersFromUrl(url: String) {
        // A string that OkHttp cannot parse as an http or https URL clears the stored parameters.
        val httpUrl = url.toHttpUrlOrNull()
        electionViewParameters = httpUrl?.let { nonNullHttpUrl ->
            nonNullHttpUrl.queryParameterNames.associateWith { paramName ->
                nonNullHttpUrl.queryParameter(paramName) ?: ""
            }
        } ?: emptyMap()
    }

    fun getElectionViewParametersAsString(): String {
        // For example, {a=1, b="x y"} gives "&a=1&b=x+y", since URLEncoder encodes spaces as "+".
        // An empty map gives "".
        return electionViewParameters.entries.joinToString(separator = "") { (key, value) ->
            "&${URLEncoder.encode(key, StandardCharsets.UTF_8.toString())}=${
                URLEncoder.encode(
                    value,
                    StandardCharsets.UTF_8.toString()
                )
            }"
        }
    }
}
