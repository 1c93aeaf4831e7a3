package eu.inmite.prj.ct.ct24.android.features.videogrid.presentation.navigation

import com.squareup.moshi.Moshi
import eu.inmite.prj.ct.ct24.android.features.videogrid.domain.VideoGridRequest

/**
 * The request as the VideoGrid route carries it. The Moshi given must know VideoGridRequest as a
 * polymorphic type ("VideoGridMoshi" in Koin), so the JSON names its subtype.
 */
fun encodeVideoGridRequest(moshi: Moshi, request: VideoGridRequest): String =
    moshi.adapter(VideoGridRequest::class.java).toJson(request)

/**
 * Rebuilds the request from the route's JSON; a string that is no request throws.
 */
fun decodeVideoGridRequest(moshi: Moshi, json: String): VideoGridRequest =
    requireNotNull(moshi.adapter(VideoGridRequest::class.java).fromJson(json)) {
        "No video grid request in $json"
    }
